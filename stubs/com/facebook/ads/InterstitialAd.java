package com.facebook.ads;

import android.content.Context;

import standin.AdNetwork;

/** Stand-in for the Facebook audience network's interstitial. */
public class InterstitialAd implements Ad
{
	public final Context context;
	public final String placementId;
	public AbstractAdListener listener;
	public boolean loaded, destroyed;

	public InterstitialAd(Context context, String placementId)
	{
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener(AbstractAdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		AdNetwork.load(context, () -> {
			if(!destroyed) { loaded = true; listener.onAdLoaded(this); }
		}, () -> {
			if(!destroyed) listener.onError(this, AdError.NETWORK_ERROR);
		});
	}

	public boolean isAdLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		// Dismissing the dialog reports nothing to the listener here, unlike the real
		// interstitial, which reports its dismissal.
		AdNetwork.show(context, () -> {});
	}

	public void destroy()
	{
		destroyed = true;
	}
}
