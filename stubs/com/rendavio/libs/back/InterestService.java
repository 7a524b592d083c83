package com.rendavio.libs.back;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the maker's background ad service: a plain service that stops itself. */
public class InterestService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		stopSelf();

		return START_NOT_STICKY;
	}
}
