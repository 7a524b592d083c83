package app.util;

import android.net.Uri;
import android.widget.Toast;

import ads.sdk.core.ActiveSessions;

import org.json.JSONArray;

import java.util.Random;
import java.util.UUID;

public class AppUtils
{
	/**
	 * Shared, so every randomElement call draws from one sequence.
	 */
	public static final Random RANDOM = new Random();

	/**
	 * JSON array text to its elements as strings; bad or missing input gives an empty array.
	 */
	public static String[] parseStringArray(String json)
	{
		try
		{
			// Null or malformed text throws here and ends in the empty array.
			JSONArray array = new JSONArray(json);
			String[] result = new String[array.length()];

			for(int i = 0; i < result.length; i++)
				result[i] = array.getString(i);

			return result;
		}
		catch(Exception ex)
		{
			return new String[0];
		}
	}

	/**
	 * One element picked at random, or null when there is none.
	 */
	public static String randomElement(String[] array)
	{
		// Null or empty input gives null, so callers must check the result.
		return array == null || array.length == 0 ? null : array[RANDOM.nextInt(array.length)];
	}

	public static void showToast(String text)
	{
		// Needs ActiveSessions.init to have set the context.
		Toast.makeText(ActiveSessions.context, text, Toast.LENGTH_SHORT).show();
	}

	public static String generateUniqueId()
	{
		return UUID.randomUUID().toString();
	}

	public static Uri assetUri(String path)
	{
		return Uri.parse("file:///android_asset/" + path);
	}
}
