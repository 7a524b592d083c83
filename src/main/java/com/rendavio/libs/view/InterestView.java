/*
 * Shows one banner at a time while walking the list of ad configurations from AdSettingsStore.
 * loadCurrentItem takes the item at itemIndex and dispatches on its type to a loader. A loader
 * skips to moveToNextItem when the item has priority 0 or below or, for the unit-based loaders, no
 * usable unit id; the AdMob loader also skips an item with no app id. moveToNextItem clears the
 * views, bumps the index and tries again until the list is exhausted. adPending blocks a second
 * load while one is in flight, and detached stops all loading once the view leaves its window.
 */
package com.rendavio.libs.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.sdk.core.banner.AdMobBannerListener;
import ads.sdk.core.banner.AdvanceRunnable;
import ads.sdk.core.banner.AppLovinBannerListener;
import ads.sdk.core.banner.CustomBannerListener;
import ads.sdk.core.banner.FacebookAdListener;
import ads.sdk.core.banner.PublisherBannerListener;
import ads.sdk.core.config.AdConfigItem;
import ads.sdk.core.config.AdTypeNames;
import ads.sdk.core.config.settings.AdSettings;
import ads.sdk.core.config.settings.AdSettingsStore;
import ads.sdk.core.format.listener.AdEventCallback;
import ads.sdk.core.format.view.CustomBannerView;
import app.util.AppUtils;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AbstractAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

public class InterestView extends FrameLayout
{
    public AppLovinAdView appLovinBanner;
	public Context context;
	public com.facebook.ads.AdView facebookBanner;
	public AdView gmsBanner;
	public PublisherAdView publisherBanner;
	public CustomBannerView customBanner;
	/**
	 * Set in onDetachedFromWindow; nothing here resets it, so a detached view loads no further
	 * ads.
	 */
	public boolean detached;
	/**
	 * Set by the Facebook, AppLovin and custom loaders when they start a load; only moveToNextItem
	 * clears it.
	 */
	public boolean adPending;
	public AdConfigItem currentItem;
	/**
	 * Requests are built once and reused for every load.
	 */
	public AdRequest gmsRequest = new AdRequest.Builder().build();
	public PublisherAdRequest publisherRequest = new PublisherAdRequest.Builder().build();
	/**
	 * Only moveToNextItem changes it, by adding one, so once it passes the end loadCurrentItem
	 * stops.
	 */
	public int itemIndex;
	public List<AdConfigItem> adItems;

	// Entry points used by the banner listener classes
	public static void accessMoveToNextItem(InterestView view)
	{
		view.moveToNextItem();
	}

	public static void accessDestroyAds(InterestView view)
	{
		view.destroyAds();
	}

	public static void accessLoadFacebookBanner(InterestView view)
	{
		view.loadFacebookBanner();
	}
    
	/**
	 * For example, with items [FACEBOOK without unit ids, ADMOB]: index 0 skips here, index 1
	 * loads AdMob. Recursion through the loaders is bounded by the list length.
	 */
	public final void moveToNextItem()
	{
		try
		{
			adPending = false;
			itemIndex ++;

			removeAllViews();

			loadCurrentItem();


		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}	
	}

	public final void loadGmsBanner()
	{
		try
		{
			if(!detached && !adPending)
			{	
				if(TextUtils.isEmpty(currentItem.appId))
				{
					moveToNextItem();
					return;
				}

				// AppUtils.randomElement chooses one id from the parsed unitIds; an empty result
				// skips the item.
				final String adUnitId = AppUtils.randomElement(AppUtils.parseStringArray(currentItem.unitIds));

				if(TextUtils.isEmpty(adUnitId))
				{
					moveToNextItem();
					return;
				}


				if(currentItem.priority <= 0)
				{
					moveToNextItem();
					return;
				}

				MobileAds.initialize(context, currentItem.appId, null);

				gmsBanner = new AdView(context);

				// A bannerLevel below 2 uses LARGE_BANNER; 2 or more uses SMART_BANNER.
				AdSize adSize = AdSettingsStore.current().bannerLevel < 2 ? AdSize.LARGE_BANNER : AdSize.SMART_BANNER;

				gmsBanner.setAdSize(adSize);
				gmsBanner.setAdUnitId(adUnitId);

				gmsBanner.setAdListener(gmsListener);

				gmsBanner.loadAd(gmsRequest);

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void loadPublisherBanner()
	{
		try
		{
			if(!detached && !adPending)
			{	
				final String adUnitId = AppUtils.randomElement(AppUtils.parseStringArray(currentItem.unitIds));

				if(TextUtils.isEmpty(adUnitId))
				{
					moveToNextItem();
					return;
				}


				if(currentItem.priority <= 0)
				{
					moveToNextItem();
					return;
				}

				MobileAds.initialize(context);

				publisherBanner = new PublisherAdView(context);

				AdSize adSize = AdSettingsStore.current().bannerLevel < 2 ? AdSize.LARGE_BANNER : AdSize.SMART_BANNER;

				publisherBanner.setAdSizes(adSize);
				publisherBanner.setAdUnitId(adUnitId);

				publisherBanner.setAdListener(publisherListener);

				publisherBanner.loadAd(publisherRequest);

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	
	public final void loadAppLovinBanner()
    {
        try
		{
			if(!detached && !adPending)
			{
				final String adUnitId = AppUtils.randomElement(AppUtils.parseStringArray(currentItem.unitIds));
			    
                if(TextUtils.isEmpty(adUnitId))
				{
					moveToNextItem();
					return;
				}


				if(currentItem.priority <= 0)
				{
					moveToNextItem();
					return;
				}
			    
                // Passing null gives no initialization listener, so the SDK's readiness is not
                // waited for.
                AppLovinSdk.initializeSdk(context, null);
			    
                appLovinBanner = new AppLovinAdView(AppLovinAdSize.BANNER, null, context);
			    appLovinBanner.setAdLoadListener(new AppLovinBannerListener(this));
                
                addView(appLovinBanner);
                
                adPending = true;
                
                // The height follows the BANNER size converted from dp to pixels, and the width
                // fills the parent.
                appLovinBanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(context, AppLovinAdSize.BANNER.getHeight())));

                appLovinBanner.loadNextAd();

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void loadFacebookBanner()
	{
		try
		{
			if(!detached && !adPending && currentItem != null)
			{
				final String adUnitId = AppUtils.randomElement(AppUtils.parseStringArray(currentItem.unitIds));

				if(TextUtils.isEmpty(adUnitId))
				{
					moveToNextItem();
					return;
				}


				if(currentItem.priority <= 0)
				{
					moveToNextItem();
					return;
				}

				facebookBanner = new com.facebook.ads.AdView(context, adUnitId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

				facebookBanner.setAdListener(facebookListener);


				adPending = true;

				addView(facebookBanner);

				facebookBanner.loadAd();

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void loadCustomBanner()
	{
		try
		{
			if(!detached && !adPending)
			{
				if(currentItem.priority <= 0)
				{
					moveToNextItem();
					return;
				}

				AdSettings settings = AdSettingsStore.current();

				// A bannerLevel above 2 passes 1, otherwise 0; for example, level 3 gives 1 and
				// level 2 gives 0.
				customBanner = new CustomBannerView(context, settings.bannerLevel > 2 ? 1 : 0);

				adPending = true;

				addView(customBanner);

				customBanner.setAdListener(customListener);

				customBanner.loadAd();

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void scheduleAdvance()
	{
		// Removing before posting keeps at most one advanceRunnable queued, however often this is
		// called.
		removeCallbacks(advanceRunnable);

		post(advanceRunnable);
	}


    @Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		// Set before destroying so callbacks arriving later find the loaders disabled.
		detached = true;

		destroyAds();
		removeAllViews();

		removeCallbacks(advanceRunnable);
	}

	public final void destroyAds()
	{
		try{
			if(gmsBanner != null)
				gmsBanner.destroy();
			if(facebookBanner != null)
				facebookBanner.destroy();
			if(publisherBanner != null)
				publisherBanner.destroy();
            if(appLovinBanner != null)
                appLovinBanner.destroy();
						
			// Nulling the fields after destroy keeps a second call from destroying the same banner
			// twice.
			gmsBanner = null;
			facebookBanner = null;
			publisherBanner = null;
            appLovinBanner = null;
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public final void initContext()
	{
		// Cached by every constructor, so the loaders build ad views with the view's own context.
		context = getContext();
	}

	public InterestView(Context context)
	{
		super(context);

		initContext();
	}

	public InterestView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initContext();
	}

	public InterestView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		initContext();
	}

	public final void loadCurrentItem()
	{
		try
		{
			if(!detached)
			{
				AdSettings settings = AdSettingsStore.current();

				// A value of 1 turns off all banners before any item is read.
				if(settings.adsDisabled == 1)
					return;

				adItems = settings.items;

				if(adItems == null || adItems.isEmpty())
					return;


				if(itemIndex >= adItems.size())
					return;

				// An unrecognized type matches no branch, leaving the view empty without
				// advancing.
				currentItem = adItems.get(itemIndex);

				if(AdTypeNames.FACEBOOK.equals(currentItem.type))
					loadFacebookBanner();
				else if(AdTypeNames.ADMOB.equals(currentItem.type))
					loadGmsBanner();
				else if(AdTypeNames.PUBLISHER.equals(currentItem.type))
					loadPublisherBanner();
				else if(AdTypeNames.SKIPPED.equals(currentItem.type))
				{
					try{
					moveToNextItem();
					}catch(Exception ex){ex.printStackTrace();}
				}
				else if(AdTypeNames.CUSTOM.equals(currentItem.type))
					loadCustomBanner();
                else if(AdTypeNames.APPLOVIN.equals(currentItem.type))
					loadAppLovinBanner();

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}	

	/**
	 * Field initializers run before any constructor body finishes, so these listeners exist before
	 * any loader can run.
	 */
	public final Runnable advanceRunnable = new AdvanceRunnable(this);
	public final AbstractAdListener facebookListener = new FacebookAdListener(this);

	public final AdListener gmsListener = new AdMobBannerListener(this);
	public final AdListener publisherListener = new PublisherBannerListener(this);
    public final AdEventCallback customListener = new CustomBannerListener(this);
	



}
