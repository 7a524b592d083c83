package com.google.android.gms.ads;

/** Stand-in for the mobile-ads SDK's banner sizes, by their height on a phone in dp. */
public class AdSize
{
	public static final AdSize LARGE_BANNER = new AdSize(100), SMART_BANNER = new AdSize(50);

	public final int height;

	public AdSize(int height)
	{
		this.height = height;
	}
}
