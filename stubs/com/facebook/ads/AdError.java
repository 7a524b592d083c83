package com.facebook.ads;

/** Stand-in for the Facebook audience network's load error. */
public class AdError
{
	public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

	public final int code;
	public final String message;

	public AdError(int code, String message)
	{
		this.code = code;
		this.message = message;
	}
}
