package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's entry point. */
public class AppLovinSdk
{
	public final Context context;

	public AppLovinSdk(Context context)
	{
		this.context = context;
	}

	/**
	 * This stub does nothing and never calls the listener, unlike AppLovin's, which reports when
	 * initialisation completes.
	 */
	public static void initializeSdk(Context context, Object listener)
	{
	}

	public static AppLovinSdk getInstance(Context context)
	{
		return new AppLovinSdk(context);
	}

	public AppLovinAdService getAdService()
	{
		return new AppLovinAdService(context);
	}
}
