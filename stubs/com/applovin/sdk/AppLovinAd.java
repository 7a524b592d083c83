package com.applovin.sdk;

/** Stand-in for an AppLovin ad; like a real one it is shown once. */
public class AppLovinAd
{
	public boolean shown;
}
