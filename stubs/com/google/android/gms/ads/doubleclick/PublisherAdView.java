package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import c.f.b.b.a.d_2;

import com.google.android.gms.ads.AdView;

/** Stand-in for the mobile-ads SDK's publisher banner view. */
public class PublisherAdView extends AdView
{
	public PublisherAdView(Context context)
	{
		super(context);
	}

	public void setAdSizes(d_2... adSizes)
	{
		setAdSize(adSizes[0]);
	}
}
