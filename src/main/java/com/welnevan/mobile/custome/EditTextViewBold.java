/*
 * An edit text whose typeface is replaced with the app's bold font when it is constructed.
 */
package com.welnevan.mobile.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.welnevan.mobile.AppInitialization;

public class EditTextViewBold extends AppCompatEditText {

	public EditTextViewBold(Context context) {
		super(context);
		init(context);
	}

	public EditTextViewBold(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EditTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Runs after super in all three constructors, so it replaces any typeface set from XML
	 * attributes or styles.
	 */
	private void init(Context context) {
		setTypeface(AppInitialization.getFontBold());
	}

	/**
	 * Only delegates to super, so drawing is the same as in AppCompatEditText.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
