/*
 * Base for the app's screens. onCreate records the display metrics. reqStore and reqCamera ask for
 * permissions with request codes 1 and 2, and onRequestPermissionsResult calls
 * onPermissionsGranted only when the whole request was granted, so subclasses override that hook
 * instead of the platform callback. afterCreate starts an interstitial.
 */
package com.raldevia.youth.activity.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import app.ads.InterstitialAdManager;

import com.rendavio.libs.view.InterestView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by every screen: context and screen size, the banner slot, permission requests and the
 * interstitial start.
 */
public class BaseActivity extends Activity implements View.OnClickListener
{
	/**
	 * Set to the activity itself, so subclasses and their inner classes can pass it wherever a
	 * Context is needed.
	 */
	public Context context = this;
	public DisplayMetrics screen;
	public InterestView adView;
	public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	public String[] cameraPermissions = {Manifest.permission.CAMERA};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// screen stays null until this runs, so subclasses must call super.onCreate before reading
		// it.
		screen = getResources().getDisplayMetrics();
	}

	public void reqStore()
	{
		requestPermissions(storagePermissions, 1);
	}

	public void reqCamera()
	{
		requestPermissions(cameraPermissions, 2);
	}

	/**
	 * Called when every requested permission was granted.
	 */
	public void onPermissionsGranted(int requestCode, List<String> granted)
	{
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		List<String> granted = new ArrayList<>();

		// permissions and grantResults line up by index, so a granted result names the permission
		// at the same position.
		for(int i = 0; i < grantResults.length; i++)
			if(grantResults[i] == PackageManager.PERMISSION_GRANTED)
				granted.add(permissions[i]);

		// An empty result, which the platform gives when a request is interrupted, calls nothing.
		// A partial grant calls nothing too: with storage read granted but write denied, granted
		// has 1 of 2 entries.
		if(grantResults.length > 0 && granted.size() == grantResults.length)
			onPermissionsGranted(requestCode, granted);
	}

	@Override
	public void onClick(View v)
	{
	}

	/**
	 * Starts the interstitial waterfall, showing its ad once loaded.
	 */
	public void afterCreate()
	{
		new InterstitialAdManager(this, true).loadNextAd();
	}
}
