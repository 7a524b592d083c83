/*
 * Type strings for waterfall entries, matched against the type field of each AdConfigItem read
 * from the settings JSON; the last three mark entries the waterfalls pass over.
 */
package ads.sdk.core.config;

public class AdTypeNames
{
	public static final String FACEBOOK = "facebook";
	public static final String ADMOB = "admob";
	public static final String ADMOB_REWARDED = "admob_rewarded";
	public static final String PUBLISHER = "publisher";
	public static final String APPLOVIN = "applovin";
	public static final String CUSTOM = "custom";
	public static final String SKIPPED = "skipped";
	public static final String SKIPPED_NETWORK = "skipped_network";
	public static final String IGNORED_NETWORK = "ignored_network";
}
