/*
 * Gives every subclass the shared ImageLoader singleton through a protected field.
 */
package com.welnevan.mobile;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {
	protected ImageLoader imageLoader = ImageLoader.getInstance();

}
