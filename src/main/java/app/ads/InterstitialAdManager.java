/*
 * Loads one full-screen interstitial by walking the ordered network entries in the current ad
 * settings until one of them loads. loadNextAd reads the entry at adIndex and hands it to a
 * per-network loader. A throttled entry, a bad config, a skipped network or a failed load calls
 * advanceToNextAd, which bumps adIndex and calls loadNextAd again; the walk ends once the index
 * passes the list end. Each network listener sets ready when its ad loads, and calls showAd right
 * away when showOnLoad was passed in. destroyAds sets destroyed, which the loaders and showAd
 * check before doing any work.
 */
package app.ads;

import ads.sdk.core.format.listener.AdEventCallback;
import app.adnet.wrapper.AdDialogWrapper;
import ads.sdk.core.config.AdConfigItem;
import ads.sdk.core.config.AdTypeNames;
import ads.sdk.core.config.settings.AdSettings;
import ads.sdk.core.config.settings.AdSettingsStore;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class InterstitialAdManager {
    public Context context;
    /**
     * Once true, loadNextAd, the loaders and showAd return without work; nothing in this class
     * sets it back to false.
     */
    public boolean destroyed;
    public boolean showOnLoad;
    /**
     * destroyAds leaves this set, so showAd also checks destroyed.
     */
    public boolean ready;
    public List<AdConfigItem> adConfigs;
    /**
     * Starts at 0 and only increases, so an instance tries each entry at most once per walk.
     */
    public int adIndex;
    /**
     * Entry at adIndex, read by the per-network loaders after loadNextAd selects it.
     */
    public AdConfigItem currentConfig;
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Wrapper used for the AppLovin entry; showAd shows it once its loaded flag is set.
     */
    public AdDialogWrapper adLoader;
    /**
     * Filled by appLovinListener.onRendered; showAd renders it through a new SDK dialog.
     */
    public AppLovinAd appLovinAd;
    public PublisherInterstitialAd publisherInterstitial;
    public AdRequest admobRequest;
    public PublisherAdRequest publisherRequest;

    /**
     * The two request objects are built once here and reused for every AdMob and publisher
     * interstitial load.
     */
    public InterstitialAdManager(Context context, boolean showOnLoad) {
        this.admobRequest = new AdRequest.Builder().build();
        this.publisherRequest = new PublisherAdRequest.Builder().build();
        this.context = context;
        this.showOnLoad = showOnLoad;
    }

    /**
     * Every network's load callback follows the same rule: it sets ready, then calls showAd when
     * showOnLoad is set.
     */
    public final AbstractAdListener facebookListener = new AbstractAdListener() {
        // A load error moves the walk to the next configured entry instead of ending it.
        public void onError(Ad ad, AdError adError) {
            advanceToNextAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            ready = true;
            if (showOnLoad) {
                showAd();
            }
        }
    };
    /**
     * Closing the ad calls destroyAds, so any later loadNextAd or showAd on this instance returns
     * at once.
     */
    public final AdListener admobListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            ready = true;
            if (showOnLoad) {
                showAd();
            }
        }

        @Override
        public void onAdClosed() {
            destroyAds();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            advanceToNextAd();
        }
    };

    public final AdListener publisherListener = new AdListener() {
        @Override
        public void onAdClosed() {
            destroyAds();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            advanceToNextAd();
        }

        @Override
        public void onAdLoaded() {
            ready = true;
            if (showOnLoad) {
                showAd();
            }
        }
    };
    /**
     * Unlike the other listeners, this one keeps the rendered ad, because showAd needs the ad
     * object to build the AppLovin dialog.
     */
    public final AdEventCallback appLovinListener = new AdEventCallback() {

        public void onRendered(AppLovinAd ad) {
            appLovinAd = ad;
            ready = true;
            if (showOnLoad) {
                showAd();
            }
        }

        public void onFail() {
            advanceToNextAd();
        }
    };

    /**
     * Only the Facebook ad is given a destroy call; the other ads are just dropped.
     */
    public final void destroyAds() {
        destroyed = true;
        try {
            if (facebookInterstitial != null) {
                facebookInterstitial.destroy();
            }
            facebookInterstitial = null;
            publisherInterstitial = null;
            admobInterstitial = null;
            appLovinAd = null;
            adLoader = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when destroyed, when adsDisabled is 1, when there are no configs, or when
     * adIndex is past the end. The config list is read fresh from AdSettingsStore on each call.
     */
    public final void loadNextAd() {
        try {
            if (destroyed) return;
            AdSettings settings = AdSettingsStore.current();
            if (settings.adsDisabled == 1) {
                return;
            }
            adConfigs = settings.configs;
            if (adConfigs == null || adConfigs.isEmpty()) {
                return;
            }
            // Example: three entries that all fail advance through indices 0, 1 and 2; at index 3
            // this returns and no ad is shown.
            if (adIndex >= adConfigs.size()) return;
            currentConfig = adConfigs.get(adIndex);
            long currentTime = System.currentTimeMillis();
            long lastTime;
            if (AdTypeNames.FACEBOOK.equals(currentConfig.type)) {
                lastTime = settings.lastFacebookTime;
                // Elapsed whole seconds since this network's last recorded time. Example:
                // minIntervalSeconds 60 and a last time 59,999 ms ago gives 59, which is below 60,
                // so this entry is skipped.
                if (((currentTime - lastTime) / 1000) < settings.minIntervalSeconds) {
                    advanceToNextAd();
                    return;
                }
                loadFacebookInterstitial();
            } else if (AdTypeNames.ADMOB.equals(currentConfig.type)) {
                lastTime = settings.lastAdmobTime;
                if (((currentTime - lastTime) / 1000) < settings.minIntervalSeconds) {
                    advanceToNextAd();
                    return;
                }
                loadAdmobInterstitial();
            } else if (AdTypeNames.ADMOB_REWARDED.equals(currentConfig.type)) {
                // The rewarded-type entry is throttled on lastRewardedTime but is loaded as a
                // publisher interstitial.
                lastTime = settings.lastRewardedTime;
                if (((currentTime - lastTime) / 1000) < settings.minIntervalSeconds) {
                    advanceToNextAd();
                    return;
                }
                loadPublisherInterstitial();
            } else if (AdTypeNames.SKIPPED_NETWORK.equals(currentConfig.type)) {
                advanceToNextAd();
            } else if (AdTypeNames.APPLOVIN.equals(currentConfig.type)) {
                try {
                    if (destroyed) return;
                    // A priority of zero or less disables an entry; every loader checks this the
                    // same way.
                    if (currentConfig.priority <= 0) {
                        advanceToNextAd();
                    } else {
                        adLoader = new AdDialogWrapper(context);
                        adLoader.listener = appLovinListener;
                        adLoader.load();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AdTypeNames.IGNORED_NETWORK.equals(currentConfig.type)) {
                advanceToNextAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each synchronous skip adds a nested loadNextAd call, so the recursion depth is bounded by
     * the number of entries.
     */
    public final void advanceToNextAd() {
        adIndex++;
        loadNextAd();
    }

    /**
     * Needs a non-empty appId, because it is passed to MobileAds.initialize, plus a usable unit
     * id; if either is missing, the walk moves on.
     */
    public final void loadAdmobInterstitial() {
        try {
            if (destroyed || currentConfig == null) return;
            if (TextUtils.isEmpty(currentConfig.appId)) {
                advanceToNextAd();
                return;
            }
            // One unit id is picked at random from the entry's list on each attempt, so repeated
            // loads may use different units.
            String[] array = AppUtils.parseStringArray(currentConfig.unitIds);
            String adUnitId = AppUtils.randomElement(array);
            if (TextUtils.isEmpty(adUnitId)) {
                advanceToNextAd();
                return;
            }
            if (currentConfig.priority <= 0) {
                advanceToNextAd();
            } else {
                MobileAds.initialize(context, currentConfig.appId, null);
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                admobInterstitial.setAdUnitId(adUnitId);
                admobInterstitial.setAdListener(admobListener);
                admobInterstitial.loadAd(admobRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the AdMob loader, but it needs no app id and initializes MobileAds without one.
     */
    public final void loadPublisherInterstitial() {
        try {
            if (destroyed || currentConfig == null) return;
            String[] array = AppUtils.parseStringArray(currentConfig.unitIds);
            String adUnitId = AppUtils.randomElement(array);
            if (TextUtils.isEmpty(adUnitId)) {
                advanceToNextAd();
                return;
            }
            if (currentConfig.priority <= 0) {
                advanceToNextAd();
            } else {
                MobileAds.initialize(context);
                publisherInterstitial = new PublisherInterstitialAd(context);
                publisherInterstitial.setAdUnitId(adUnitId);
                publisherInterstitial.setAdListener(publisherListener);
                publisherInterstitial.loadAd(publisherRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same unit-id pick and priority check as the Google loaders; the Facebook ad is built
     * directly, with no SDK initialize call here.
     */
    public final void loadFacebookInterstitial() {
        try {
            if (destroyed) return;
            if (currentConfig == null) return;
            String[] array = AppUtils.parseStringArray(currentConfig.unitIds);
            String adUnitId = AppUtils.randomElement(array);
            if (TextUtils.isEmpty(adUnitId)) {
                advanceToNextAd();
                return;
            }
            if (currentConfig.priority <= 0) {
                advanceToNextAd();
            } else {
                facebookInterstitial = new InterstitialAd(context, adUnitId);
                facebookInterstitial.setAdListener(facebookListener);
                facebookInterstitial.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows every held ad that reports itself loaded. Ads left over from earlier failed entries
     * stay non-null but are skipped, because they are not loaded.
     */
    public final void showAd() {
        try {
            boolean canShow = ready && !destroyed;
            if (!canShow) return;
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }
            if (publisherInterstitial != null && publisherInterstitial.isLoaded()) {
                publisherInterstitial.show();
            }
            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
            if (adLoader != null && adLoader.loaded) {
                adLoader.show();
            }
            // The display listener's callbacks are empty, so hiding an AppLovin ad does not call
            // destroyAds.
            try {
                if (appLovinAd != null) {
                    AppLovinInterstitialAdDialog dialog =
                            AppLovinInterstitialAd.create(AppLovinSdk.getInstance
                                    (context), context);
                    dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                        public void adDisplayed(AppLovinAd appLovinAd) {
                        }

                        public void adHidden(AppLovinAd appLovinAd) {
                        }
                    });
                    dialog.showAndRender(appLovinAd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
