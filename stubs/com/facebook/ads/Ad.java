package com.facebook.ads;

/** Stand-in for the Facebook audience network's ad. */
public interface Ad
{
}
