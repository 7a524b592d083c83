/*
 * Reads a referrer string from the broadcast and, when it is non-empty, saves it into the ad
 * settings store. It always logs an "fb" event carrying either the referrer or the text "null".
 */
package com.rendavio.libs.recivers;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ads.sdk.core.AdStatsKeys;
import ads.sdk.core.config.settings.AdSettingsStore;
import app.util.PhotoUtils;

public class PromotionSReciver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			String referrer = intent.getStringExtra(AdStatsKeys.REFERRER);

			if(!TextUtils.isEmpty(referrer))
			{
				// Stored under the same AdStatsKeys.REFERRER key the extra was read with.
				ContentValues values = new ContentValues();
				values.put(AdStatsKeys.REFERRER, referrer);

				AdSettingsStore.save(values);

			}    

			PhotoUtils.logEvent(context, "fb", TextUtils.isEmpty(referrer) ? "null" : referrer);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}	

}
