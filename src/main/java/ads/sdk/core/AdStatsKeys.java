package ads.sdk.core;

/**
 * Key names shared between the referrer extra and its stored value.
 */
public class AdStatsKeys
{
	/** The install referrer extra, also the key it is stored under. */
	public static final String REFERRER = "referrer";
}
