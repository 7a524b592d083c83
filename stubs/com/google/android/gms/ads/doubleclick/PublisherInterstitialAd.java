package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/** Stand-in for the mobile-ads SDK's publisher interstitial: loads and shows as the interstitial does. */
public class PublisherInterstitialAd extends InterstitialAd
{
	public PublisherInterstitialAd(Context context)
	{
		super(context);
	}
}
