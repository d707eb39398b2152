/*
 * Handles the confirm button of a deletion dialog owned by a teamgroupdel activity. It first
 * passes the stored message, a fixed separator and the code to Crypto.encrypt with a key built by
 * Crypto.generateKey. It then asks the owner to submit the removal, or shows a failure toast and
 * closes the owner when there is no connection.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener
{

	final teamgroupdel owner;
	private final String message;
	private final int code;

	ConfirmClickListener(teamgroupdel teamgroupdel, String s, int i)
	{
		super();
		owner = teamgroupdel;
		message = s;
		code = i;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{

		Crypto crypto = new Crypto();
		// A failure in key generation or encryption is only printed, so the connection check and
		// removal below still run.
		try
		{
			String key="PLACEHOLDER_KEY";  
			Crypto.encrypt(message+"\u200d\u200d\u00acinjacodeastbarayedecodekardan"+String.valueOf(code),Crypto.generateKey(key));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Without a connection no request is made; the activity is finished right after the toast.
		if(owner.checkConnection())
        {
			owner.submitRemoval(message,"PLACEHOLDER_SECRET");
        }
        else
        {
        	 ToastHelper.showFailToast(owner.getApplicationContext(), " \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f ");
        	 owner.finish();
        }
	}
}
