package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import standin.AdNetwork;

/** Stand-in for AppLovin's interstitial: shows a loaded ad once, as a plain dialog. */
public class AppLovinInterstitialAdDialog
{
	public final Context context;
	public AppLovinAdDisplayListener listener;

	public AppLovinInterstitialAdDialog(Context context)
	{
		this.context = context;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener)
	{
		this.listener = listener;
	}

	public void showAndRender(AppLovinAd ad)
	{
		if(ad.shown)
			return;

		ad.shown = true;

		AdNetwork.show(context, () -> { if(listener != null) listener.adHidden(ad); });

		if(listener != null)
			listener.adDisplayed(ad);
	}
}
