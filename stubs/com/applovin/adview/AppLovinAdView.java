/*
 * Loads through the SDK's ad service. Unlike AppLovin's view, which loads ads for the given zone,
 * this stub ignores the zone id.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import standin.AdNetwork;

/** Stand-in for AppLovin's banner view. */
public class AppLovinAdView extends FrameLayout implements AppLovinAdLoadListener
{
	public final AppLovinAdSize size;
	public AppLovinAdLoadListener listener;
	public boolean destroyed;

	public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context)
	{
		super(context);

		this.size = size;
	}

	public void setAdLoadListener(AppLovinAdLoadListener listener)
	{
		this.listener = listener;
	}

	public void loadNextAd()
	{
		AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, this);
	}

	@Override
	public void adReceived(AppLovinAd ad)
	{
		if(!destroyed) { AdNetwork.fill(this, size.getHeight()); listener.adReceived(ad); }
	}

	@Override
	public void failedToReceiveAd(int errorCode)
	{
		if(!destroyed) listener.failedToReceiveAd(errorCode);
	}

	public void destroy()
	{
		destroyed = true;
	}
}
