package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's initialisation: keeps the app id it was given. */
public class MobileAds
{
	public static String appId;

	public static class Settings
	{
	}

	public static void initialize(Context context)
	{
		initialize(context, null, null);
	}

	public static void initialize(Context context, String appId, Settings settings)
	{
		MobileAds.appId = appId;
	}
}
