package com.google.android.gms.ads;

import android.content.Context;

import standin.AdNetwork;

/** Stand-in for the mobile-ads SDK's interstitial. */
public class InterstitialAd
{
	public final Context context;
	public String unitId;
	public AdListener listener;
	public boolean loaded;

	public InterstitialAd(Context context)
	{
		this.context = context;
	}

	public void setAdUnitId(String unitId)
	{
		this.unitId = unitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/**
	 * This stub loads without an ad unit id, unlike the real interstitial, which requires
	 * setAdUnitId first.
	 */
	public void loadAd(AdRequest request)
	{
		AdNetwork.load(context, () -> { loaded = true; listener.onAdLoaded(); }, () -> listener.onAdFailedToLoad(AdNetwork.NETWORK_ERROR));
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		AdNetwork.show(context, listener::onAdClosed);
	}
}
