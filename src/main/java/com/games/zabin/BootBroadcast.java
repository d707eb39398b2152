/*
 * Starts informationservice for any broadcast this receiver gets; the intent's action is never
 * checked.
 */
package com.games.zabin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcast extends BroadcastReceiver   {


	@Override
	public void onReceive(Context context, Intent intent) {
         	
    	Intent serviceIntent = new Intent(context, informationservice.class);
    	context.startService(serviceIntent);
		
	}
}
