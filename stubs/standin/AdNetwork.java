package standin;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in shared by the ad network stand-ins (no ad network is reached): a load is answered on
 * the main thread, filled when the device has a network connection, else failed; a filled
 * banner is a plain placeholder and a shown interstitial a plain dialog.
 */
public class AdNetwork
{
	public static final int NETWORK_ERROR = 2;

	public static void load(Context context, Runnable filled, Runnable failed)
	{
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

		new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? filled : failed);
	}

	public static void fill(ViewGroup slot, int heightDp)
	{
		TextView ad = new TextView(slot.getContext());

		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(0xFF000000);
		ad.setBackgroundColor(0xFFFFD54F);

		slot.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightDp * slot.getResources().getDisplayMetrics().density)));
	}

	public static void show(Context context, Runnable closed)
	{
		new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).setOnDismissListener(dialog -> closed.run()).show();
	}
}
