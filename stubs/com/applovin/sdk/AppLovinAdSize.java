package com.applovin.sdk;

/** Stand-in for AppLovin's ad sizes. */
public class AppLovinAdSize
{
	public static final AppLovinAdSize BANNER = new AppLovinAdSize(50), INTERSTITIAL = new AppLovinAdSize(-1);

	public final int height;

	public AppLovinAdSize(int height)
	{
		this.height = height;
	}

	public int getHeight()
	{
		return height;
	}
}
