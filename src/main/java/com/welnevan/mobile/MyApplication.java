/*
 * Holds process-wide state: a static instance and context, a cached company list and tone list. It
 * starts crash reporting and the image loader, and records whether the app is in the background as
 * the "checkAppBackGround" flag in the "CheckAppBackGround" preferences. sharedPreferences is set
 * in onCreate before the listener that writes it is registered.
 */
package com.welnevan.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.welnevan.mobile.model.AlertToneModel;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.service.Foreground;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.splunk.mint.Mint;

import java.util.ArrayList;

public class MyApplication extends Application {
	public HomeListModel listOfCompany;

	SharedPreferences sharedPreferences;
	boolean checkBackground = false;

	ArrayList<AlertToneModel> arrayListTones;
	/**
	 * Going to the background writes true only if the app is still in the background 10 ms later;
	 * a quick return to the foreground clears checkBackground first and cancels that write.
	 */
	Foreground.Listener myListener = new Foreground.Listener() {
		public void onBecameForeground() {
			checkBackground = false;
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putBoolean("checkAppBackGround", false);
			edit.commit();
		}

		public void onBecameBackground(){
			checkBackground = true;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (checkBackground) {
						SharedPreferences.Editor edit = sharedPreferences.edit();
						edit.putBoolean("checkAppBackGround", true);
						edit.commit();
					}
				}
			}, 10);
		}
	};
	private static MyApplication instance;

	public MyApplication() {
		// Set in the constructor, so getInstance returns this object as soon as the platform
		// creates the application.
		instance = this;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
		// from then on.
		MultiDex.install(this);
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public HomeListModel getListOfCompany() {
		return listOfCompany;
	}

	public void setListOfCompany(HomeListModel listOfCompany) {
		this.listOfCompany = listOfCompany;
	}

	public ArrayList<AlertToneModel> getArrayListTones() {
		return arrayListTones;
	}

	public void setArrayListTones(ArrayList<AlertToneModel> arrayListTones) {
		this.arrayListTones = arrayListTones;
	}

	public void onCreate() {
		super.onCreate();
		Mint.initAndStartSession(getBaseContext(), "YOUR_MINT_API_KEY");
		// Create global configuration and initialize ImageLoader with this
		// configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2).memoryCacheSize(1500000) // 1.5 MiB
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).enableLogging()
				.build();
		

		ImageLoader.getInstance().init(config);
		
		mContext = this;
		
		sharedPreferences = getSharedPreferences("CheckAppBackGround", MODE_PRIVATE);
		Foreground.get(this).addListener(myListener);
	}

	/**
	 * Null until onCreate runs.
	 */
	private static Context mContext;

	public static Context getContext() {
		return mContext;
	}
}
