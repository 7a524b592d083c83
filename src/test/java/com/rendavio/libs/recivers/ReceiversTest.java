/*
 * Tests the network and install-referrer receivers. A connectivity broadcast starts
 * InterestService and then MService, and the second starts even when starting the first throws. A
 * referrer is stored in the ad settings preferences and logged under AppEventsLogger as an event
 * beginning with "fb ". An empty referrer is logged as null and not stored.
 */
package com.rendavio.libs.recivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import ads.sdk.core.AdStatsKeys;
import ads.sdk.core.config.settings.AdSettingsStore;

import com.rendavio.libs.back.InterestService;
import com.rendavio.libs.back.MService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest
{
	Application app = RuntimeEnvironment.getApplication();

	String startedService()
	{
		return shadowOf(app).getNextStartedService().getComponent().getClassName();
	}

	String lastEvent()
	{
		// Gives the message of the newest AppEventsLogger log line.
		return ShadowLog.getLogsForTag("AppEventsLogger").get(ShadowLog.getLogsForTag("AppEventsLogger").size() - 1).msg;
	}

	@Test
	public void networkChangeStartsBothServicesEvenWhenTheFirstFails()
	{
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(InterestService.class.getName(), startedService());
		assertEquals(MService.class.getName(), startedService());

		// The wrapping context throws only when InterestService is started, so the receiver must
		// catch that failure and still start MService.
		new NetReciver().onReceive(new ContextWrapper(app)
		{
			@Override
			public ComponentName startService(Intent service)
			{
				if(service.getComponent().getClassName().equals(InterestService.class.getName()))
					throw new IllegalStateException("not allowed");

				return super.startService(service);
			}
		}, new Intent());

		assertEquals(MService.class.getName(), startedService());
	}

	@Test
	public void installReferrerIsStoredAndReported()
	{
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra(AdStatsKeys.REFERRER, "utm_source=shop"));
		shadowOf(Looper.getMainLooper()).idle();

		// The stored referrer equals the extra, and the logged event carries it as its value.
		assertEquals("utm_source=shop", AdSettingsStore.preferences().getString(AdStatsKeys.REFERRER, null));
		assertTrue(lastEvent().startsWith("fb ") && lastEvent().contains("value=utm_source=shop"));
	}

	@Test
	public void missingReferrerIsReportedAsNullAndNotStored()
	{
		// An empty referrer counts as missing: nothing is stored and the value is logged as null.
		new PromotionSReciver().onReceive(app, new Intent().putExtra(AdStatsKeys.REFERRER, ""));

		assertFalse(AdSettingsStore.preferences().contains(AdStatsKeys.REFERRER));
		assertTrue(lastEvent().startsWith("fb ") && lastEvent().contains("value=null"));
	}
}
