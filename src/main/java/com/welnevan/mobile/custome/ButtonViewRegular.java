/*
 * A button whose typeface is replaced with the app's regular font when it is constructed.
 */
package com.welnevan.mobile.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.welnevan.mobile.AppInitialization;

public class ButtonViewRegular extends AppCompatButton {

	public ButtonViewRegular(Context context) {
		super(context);
		init(context);
	}

	public ButtonViewRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ButtonViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Runs after super in all three constructors, so it replaces any typeface set from XML
	 * attributes or styles.
	 */
	private void init(Context context) {
		setTypeface(AppInitialization.getFontRegular());
	}

	/**
	 * Only delegates to super, so drawing is the same as in AppCompatButton.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
