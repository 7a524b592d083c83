package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import c.f.b.b.a.a_2;
import c.f.b.b.a.c_2;
import c.f.b.b.a.d_2;

import standin.AdNetwork;

/** Stand-in for the mobile-ads SDK's banner view: a() destroys it. */
public class AdView extends FrameLayout
{
	public d_2 adSize = d_2.c_4;
	public String adUnitId;
	public a_2 listener;
	public boolean destroyed;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(d_2 adSize)
	{
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(a_2 listener)
	{
		this.listener = listener;
	}

	public void a(c_2 request)
	{
		AdNetwork.load(getContext(), () -> {
			if(!destroyed) { AdNetwork.fill(this, adSize.height); listener.onAdLoaded(); }
		}, () -> {
			if(!destroyed) listener.onAdFailedToLoad(AdNetwork.NETWORK_ERROR);
		});
	}

	public void a()
	{
		destroyed = true;
	}
}
