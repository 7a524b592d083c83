/*
 * On any broadcast it receives, tries to start InterestService and then MService. Each start has
 * its own try, so a failure starting the first does not prevent the second.
 */
package com.rendavio.libs.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rendavio.libs.back.InterestService;
import com.rendavio.libs.back.MService;

public class NetReciver extends BroadcastReceiver {

		@Override
	public void onReceive(Context context, Intent intent) {
				
				try
				{
						context.startService(new Intent(context, InterestService.class));
				}
				catch(Exception ex)
				{
						ex.printStackTrace();
				}

				try
				{
						context.startService(new Intent(context, MService.class));
				}
				catch(Exception ex)
				{
						ex.printStackTrace();
				}
		}
}
