/*
 * Shows a splash layout and posts continueRunnable to run after 1000 ms. openHome finishes this
 * activity and starts HomeActivity. onDestroy removes the pending runnable, so leaving the splash
 * early does not fire it against a destroyed activity.
 */
package com.raldevia.youth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.photo.tasks.InitSetupTask;

import com.raldevia.youth.R;
import com.raldevia.youth.activity.base.BaseActivity;

public class InitActivity extends BaseActivity
{
	public Handler handler = new Handler();


	public Runnable continueRunnable = new InitSetupTask(this);

	// Called from the delayed start task
	public static void openHome(InitActivity activity)
	{
		activity.finish();
		activity.startActivity(new Intent(activity, HomeActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_init);

		handler.postDelayed(continueRunnable, 1000);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		handler.removeCallbacks(continueRunnable);
	}
}
