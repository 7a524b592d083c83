package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's utilities. */
public class AppLovinSdkUtils
{
	public static int dpToPx(Context context, int dp)
	{
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}
}
