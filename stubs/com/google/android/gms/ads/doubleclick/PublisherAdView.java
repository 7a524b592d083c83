package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Stand-in for the mobile-ads SDK's publisher banner view. */
public class PublisherAdView extends AdView
{
	public PublisherAdView(Context context)
	{
		super(context);
	}

	public void setAdSizes(AdSize... adSizes)
	{
		// Keeps only the first size; the SDK may serve any.
		setAdSize(adSizes[0]);
	}
}
