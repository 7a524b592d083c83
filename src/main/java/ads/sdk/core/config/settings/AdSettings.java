/*
 * Plain holder for parsed ad settings: AdSettingsStore.current fills it, and any field missing
 * from the JSON stays 0 or an empty list.
 */
package ads.sdk.core.config.settings;

import ads.sdk.core.config.AdConfigItem;

import java.util.ArrayList;
import java.util.List;

public class AdSettings
{
	public int adsDisabled;
	public int bannerLevel;
	public long minIntervalSeconds;
	public long lastFacebookTime;
	public long lastAdmobTime;
	public long lastRewardedTime;
	/** The banner waterfall. */
	public List<AdConfigItem> items = new ArrayList<>();
	/** The interstitial waterfall. */
	public List<AdConfigItem> configs = new ArrayList<>();
}
