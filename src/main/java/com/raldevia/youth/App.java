/*
 * Initializes the ActiveSessions ads core for each process start, handing it this application, two
 * key strings, InitActivity's class and four numbers.
 */
package com.raldevia.youth;

import android.app.Application;

import ads.sdk.core.ActiveSessions;

import com.raldevia.youth.activity.InitActivity;

public class App extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		ActiveSessions.init(this, "YOUR_APP_KEY", InitActivity.class, "YOUR_FACEBOOK_APP_ID", 2131296287, 2131296286, 2131296288, 2131296289);
	}
}
