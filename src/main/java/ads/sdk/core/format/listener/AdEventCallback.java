/*
 * Result of one ad load: onRendered passes the received ad, onFail reports failure.
 */
package ads.sdk.core.format.listener;

import com.applovin.sdk.AppLovinAd;

public interface AdEventCallback
{
	void onRendered(AppLovinAd ad);

	void onFail();
}
