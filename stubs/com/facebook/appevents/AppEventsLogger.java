package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Facebook app-events logger: writes each event to the log. */
public class AppEventsLogger
{
	public static AppEventsLogger newLogger(Context context)
	{
		return new AppEventsLogger();
	}

	public void logEvent(String event, Bundle parameters)
	{
		Log.i("AppEventsLogger", event + " " + parameters);
	}
}
