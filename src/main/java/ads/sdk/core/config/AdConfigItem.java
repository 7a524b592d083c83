package ads.sdk.core.config;

/**
 * One entry of a waterfall: the network, its app id, its unit ids as JSON array text, and its
 * priority (0 or less disables it).
 */
public class AdConfigItem
{
	public String type;
	public String appId;
	public String unitIds;
	/**
	 * A priority missing from the JSON reads as 0, which disables the entry.
	 */
	public int priority;
}
