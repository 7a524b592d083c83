package com.facebook.ads;

/** Stand-in for the Facebook audience network's ad listener. */
public abstract class AbstractAdListener
{
	public void onError(Ad ad, AdError error)
	{
	}

	public void onAdLoaded(Ad ad)
	{
	}
}
