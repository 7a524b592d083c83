package com.applovin.sdk;

import android.content.Context;

import standin.AdNetwork;

/** Stand-in for AppLovin's ad service: loads one ad of a size. */
public class AppLovinAdService
{
	public static final int NO_NETWORK = -1009;

	public final Context context;

	public AppLovinAdService(Context context)
	{
		this.context = context;
	}

	/**
	 * The size is ignored here, unlike AppLovin, which loads an ad of that size.
	 */
	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener)
	{
		AdNetwork.load(context, () -> listener.adReceived(new AppLovinAd()), () -> listener.failedToReceiveAd(NO_NETWORK));
	}
}
