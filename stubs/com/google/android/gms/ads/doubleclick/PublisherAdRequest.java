package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the mobile-ads SDK's publisher ad request and its builder. */
public class PublisherAdRequest extends AdRequest
{
	public static class Builder
	{
		public PublisherAdRequest build()
		{
			return new PublisherAdRequest();
		}
	}
}
