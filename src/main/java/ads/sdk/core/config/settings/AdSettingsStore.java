/*
 * Reads and writes the ad settings. save puts strings into the private "ads" preferences, and
 * current parses the stored SETTINGS JSON into a fresh AdSettings, falling back to the bundled
 * asset when nothing is stored. Both go through ActiveSessions.context, so ActiveSessions.init
 * must have run first.
 */
package ads.sdk.core.config.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import ads.sdk.core.ActiveSessions;
import ads.sdk.core.config.AdConfigItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Scanner;

/**
 * Ad settings store: the settings JSON stored under SETTINGS in the app's preferences, else the
 * bundled assets/ad_settings.json.
 */
public class AdSettingsStore
{
	/**
	 * The one key under which the whole settings JSON is saved and read back.
	 */
	public static final String SETTINGS = "ad_settings";

	public static SharedPreferences preferences()
	{
		// save and current share this single private preferences file named "ads".
		return ActiveSessions.context.getSharedPreferences("ads", Context.MODE_PRIVATE);
	}

	public static AdSettings current()
	{
		AdSettings settings = new AdSettings();

		// Any failure (missing asset, bad JSON, an item that isn't an object) is printed, and the
		// settings filled so far are returned, so callers get defaults rather than an exception.
		try
		{
			String json = preferences().getString(SETTINGS, null);

			// The \A delimiter makes next() return the whole asset as one token.
			if(json == null)
				json = new Scanner(ActiveSessions.context.getAssets().open("ad_settings.json")).useDelimiter("\\A").next();

			JSONObject o = new JSONObject(json);

			settings.adsDisabled = o.optInt("adsDisabled");
			settings.bannerLevel = o.optInt("bannerLevel");
			settings.minIntervalSeconds = o.optLong("minIntervalSeconds");
			settings.lastFacebookTime = o.optLong("lastFacebookTime");
			settings.lastAdmobTime = o.optLong("lastAdmobTime");
			settings.lastRewardedTime = o.optLong("lastRewardedTime");

			readItems(o.optJSONArray("items"), settings.items);
			readItems(o.optJSONArray("configs"), settings.configs);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return settings;
	}

	public static void readItems(JSONArray array, List<AdConfigItem> items) throws Exception
	{
		// A null array, because the key is missing or isn't an array, adds nothing.
		for(int i = 0; array != null && i < array.length(); i++)
		{
			JSONObject o = array.getJSONObject(i);
			AdConfigItem item = new AdConfigItem();

			// optString turns a unitIds array into its JSON text, so ['unit'] is stored as
			// ["unit"]; missing fields give empty strings and priority 0.
			item.type = o.optString("type");
			item.appId = o.optString("appId");
			item.unitIds = o.optString("unitIds");
			item.priority = o.optInt("priority");

			items.add(item);
		}
	}

	/**
	 * Stores each value as text under its key; SETTINGS replaces the bundled settings.
	 */
	public static void save(ContentValues values)
	{
		SharedPreferences.Editor editor = preferences().edit();

		for(String key: values.keySet())
			editor.putString(key, values.getAsString(key));

		// apply writes to disk asynchronously, but the in-memory preferences change at once, so a
		// following current() already sees the new value.
		editor.apply();
	}
}
