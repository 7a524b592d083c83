/*
 * Robolectric tests for the banner slot and the interstitial manager. Each case first writes its
 * waterfall JSON through AdSettingsStore.save, so the stored settings replace the bundled asset.
 * Connectivity is switched through the shadow ConnectivityManager to exercise the offline path,
 * and idle drains the main looper so posted steps run. The banner cases check which item index the
 * slot ends on and what view it holds; the interstitial cases check where loadNextAd stops and
 * which network object it created.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import ads.sdk.core.config.settings.AdSettingsStore;

import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raldevia.youth.activity.HomeActivity;
import com.raldevia.youth.activity.LayerPictureActivity;
import com.rendavio.libs.view.InterestView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest
{
	/**
	 * Shared tail of a usable item: one unit id and priority 1. org.json's lenient parser accepts
	 * the unquoted keys and single quotes.
	 */
	static final String OK = "unitIds: ['unit'], priority: 1";
	Activity activity = Robolectric.setupActivity(Activity.class);
	ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	/**
	 * Kept so a test can restore connectivity after setting the active network to null.
	 */
	NetworkInfo connected = network.getActiveNetworkInfo();

	/**
	 * Every call overwrites the same SETTINGS key, so each banner or interstitial built afterwards
	 * sees only this JSON.
	 */
	static void settings(String json)
	{
		ContentValues values = new ContentValues();

		values.put(AdSettingsStore.SETTINGS, json);
		AdSettingsStore.save(values);
	}

	static void idle()
	{
		// Runs the tasks waiting on the main looper, such as the advances that failed loads
		// schedule.
		shadowOf(Looper.getMainLooper()).idle();
	}

	InterestView banner(String json)
	{
		settings(json);

		InterestView slot = new InterestView(activity);

		activity.setContentView(slot);
		slot.loadCurrentItem();
		return slot;
	}

	InterstitialAdManager interstitial(String json)
	{
		settings(json);

		InterstitialAdManager manager = new InterstitialAdManager(activity, false);

		manager.loadNextAd();
		return manager;
	}

	@Test
	public void bannerShowsAfterASkippedAndAFailedItemAndGoesWithTheScreen()
	{
		// Offline while loading: the skipped item is passed over and the admob item fails; back
		// online, the slot is expected to end on the publisher item at index 2.
		shadowOf(network).setActiveNetworkInfo(null);
		InterestView slot = banner("{items: [{type: 'skipped'}, {type: 'admob', appId: 'app', " + OK + "}, {type: 'publisher', " + OK + "}]}");
		shadowOf(network).setActiveNetworkInfo(connected);
		idle();

		assertEquals(2, slot.itemIndex);
		assertEquals(slot.publisherBanner, slot.getChildAt(0));
		assertEquals(1, slot.publisherBanner.getChildCount());

		// A full screen's banner is expected to be destroyed and removed from its slot when the
		// activity is destroyed.
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		AdView shown = home.get().adView.gmsBanner;

		assertEquals(shown, home.get().adView.getChildAt(0));
		home.pause().stop().destroy();
		assertTrue(shown.destroyed);
		assertEquals(0, home.get().adView.getChildCount());
	}

	@Test
	public void bannerSkipRules()
	{
		// With adsDisabled set, the slot is expected to pick no item at all.
		assertNull(banner("{adsDisabled: 1, items: [{type: 'facebook', " + OK + "}]}").currentItem);

		// A priority-0 custom item, admob without an appId and facebook with an empty unit list
		// are each expected to be passed over, landing on applovin at index 3.
		InterestView slot = banner("{items: [{type: 'custom', priority: 0}, {type: 'admob', " + OK + "}, {type: 'facebook', unitIds: [], priority: 1}, {type: 'applovin', " + OK + "}]}");

		assertEquals(3, slot.itemIndex);
		assertTrue(slot.getChildAt(0) instanceof AppLovinAdView);

		// bannerLevel picks size or mode: at level 2 admob gets a smart banner and custom gets
		// mode 0, while level 3 gives custom mode 1.
		assertEquals(AdSize.SMART_BANNER, banner("{bannerLevel: 2, items: [{type: 'admob', appId: 'app', " + OK + "}]}").gmsBanner.adSize);
		assertEquals(0, banner("{bannerLevel: 2, items: [{type: 'custom', " + OK + "}]}").customBanner.mode);
		assertEquals(1, banner("{bannerLevel: 3, items: [{type: 'custom', " + OK + "}]}").customBanner.mode);

		// Offline, the only facebook item is passed over, so the index moves past the end to 1 and
		// the slot stays empty.
		shadowOf(network).setActiveNetworkInfo(null);
		slot = banner("{items: [{type: 'facebook', " + OK + "}]}");
		idle();
		assertEquals(1, slot.itemIndex);
		assertEquals(0, slot.getChildCount());
	}

	@Test
	public void interstitialIsShownOnceLoadedAndClosingEndsIt()
	{
		// Setting up LayerPictureActivity is expected to leave a dialog showing.
		Robolectric.setupActivity(LayerPictureActivity.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		settings("{configs: [{type: 'admob', appId: 'app', " + OK + "}]}");
		// Built with true, the manager is expected to show its loaded ad as an AlertDialog.
		// Tapping the positive button closes it, destroys the manager and clears
		// admobInterstitial.
		InterstitialAdManager manager = new InterstitialAdManager(activity, true);
		manager.loadNextAd();
		idle();

		AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();

		assertTrue(manager.ready);
		ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(ad.isShowing());
		assertTrue(manager.destroyed);
		assertNull(manager.admobInterstitial);
	}

	@Test
	public void interstitialSkipRules()
	{
		long now = System.currentTimeMillis();

		// With ads disabled, the index stays at 0 and no facebook interstitial is created.
		assertEquals(0, interstitial("{adsDisabled: 1, configs: [{type: 'facebook', " + OK + "}]}").adIndex);
		assertNull(interstitial("{adsDisabled: 1, configs: [{type: 'facebook', " + OK + "}]}").facebookInterstitial);

		// skipped_network, admob without an appId, a priority-0 rewarded item and ignored_network
		// are all expected to be passed over, landing on applovin at index 4 with its loader
		// built.
		InterstitialAdManager manager = interstitial("{configs: [{type: 'skipped_network'}, {type: 'admob', " + OK + "}, {type: 'admob_rewarded', unitIds: ['unit'], priority: 0}, {type: 'ignored_network'}, {type: 'applovin', " + OK + "}]}");

		assertEquals(4, manager.adIndex);
		assertNotNull(manager.adLoader);
		assertNull(manager.admobInterstitial);

		// minIntervalSeconds is 60: admob was last shown now and rewarded 30 s ago, both inside
		// the interval, so the waterfall is expected to go on to facebook at index 2.
		manager = interstitial("{minIntervalSeconds: 60, lastAdmobTime: " + now + ", lastRewardedTime: " + (now - 30000) + ", configs: [{type: 'admob', appId: 'app', " + OK + "}, {type: 'admob_rewarded', " + OK + "}, {type: 'facebook', " + OK + "}]}");

		assertEquals(2, manager.adIndex);
		assertNotNull(manager.facebookInterstitial);
		assertNull(manager.publisherInterstitial);
	}
}
