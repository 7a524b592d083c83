package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdNetwork;

/** Stand-in for the mobile-ads SDK's banner view. */
public class AdView extends FrameLayout
{
	/**
	 * This stub sets a default size, but the real view requires the size and unit id to be set
	 * before loadAd.
	 */
	public AdSize adSize = AdSize.LARGE_BANNER;
	public String adUnitId;
	public AdListener listener;
	public boolean destroyed;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		AdNetwork.load(getContext(), () -> {
			if(!destroyed) { AdNetwork.fill(this, adSize.height); listener.onAdLoaded(); }
		}, () -> {
			if(!destroyed) listener.onAdFailedToLoad(AdNetwork.NETWORK_ERROR);
		});
	}

	public void destroy()
	{
		destroyed = true;
	}
}
