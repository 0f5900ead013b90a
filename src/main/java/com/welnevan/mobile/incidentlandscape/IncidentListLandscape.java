/*
 * Activity that shows the change_status layout with no title bar. The title feature is requested
 * before setContentView because window features must be set before content is attached.
 */
package com.welnevan.mobile.incidentlandscape;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.welnevan.mobile.R;

public class IncidentListLandscape extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_status);
	}
}
