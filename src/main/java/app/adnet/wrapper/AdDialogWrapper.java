/*
 * Wraps one AppLovin interstitial load. load asks the SDK ad service for the next interstitial
 * with this object as its listener, the two callbacks store the result and forward it to listener,
 * and show displays the stored ad. listener must be set before load, and show has an ad only after
 * adReceived.
 */
package app.adnet.wrapper;

import android.content.Context;

import ads.sdk.core.format.listener.AdEventCallback;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Loads one AppLovin interstitial, tells the listener, and shows it on request.
 */
public class AdDialogWrapper implements AppLovinAdLoadListener
{
	public final Context context;
	public AdEventCallback listener;
	public boolean loaded;
	public AppLovinAd ad;

	public AdDialogWrapper(Context context)
	{
		this.context = context;
	}

	public void load()
	{
		AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
	}

	@Override
	public void adReceived(AppLovinAd ad)
	{
		// The ad is stored before the listener runs, so onRendered can call show straight away.
		this.ad = ad;
		loaded = true;
		listener.onRendered(ad);
	}

	@Override
	public void failedToReceiveAd(int errorCode)
	{
		listener.onFail();
	}

	public void show()
	{
		AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context).showAndRender(ad);
	}
}
