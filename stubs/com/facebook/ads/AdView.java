package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdNetwork;

/** Stand-in for the Facebook audience network's banner view. */
public class AdView extends FrameLayout implements Ad
{
	public final String placementId;
	public final AdSize adSize;
	public AbstractAdListener listener;
	public boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize)
	{
		super(context);

		this.placementId = placementId;
		this.adSize = adSize;
	}

	public void setAdListener(AbstractAdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		AdNetwork.load(getContext(), () -> {
			if(!destroyed) { AdNetwork.fill(this, adSize.height); listener.onAdLoaded(this); }
		}, () -> {
			if(!destroyed) listener.onError(this, AdError.NETWORK_ERROR);
		});
	}

	/**
	 * Only sets a flag that mutes a pending load's callbacks, and the placeholder stays attached.
	 */
	public void destroy()
	{
		destroyed = true;
	}
}
