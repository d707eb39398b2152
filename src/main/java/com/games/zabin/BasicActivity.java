/*
 * Gives subclass activities shared UI helpers. checkConnection asks NetworkChecker for
 * connectivity; when offline it reports this through showAlertDialog and returns false, so the
 * caller can skip network work. The other helpers show a toast or turn an HTTP status code into a
 * short text.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class BasicActivity extends Activity {

	//------ This méthode used to show Info message Dialog.
	public void showAlertDialog(Context context,String title,String message,Boolean icon) {
		
		final AlertDialog dlgAlert =new AlertDialog.Builder(context).create();

		dlgAlert.setTitle(title);
		dlgAlert.setMessage(message);
		// icon is a Boolean, so passing null throws here when it is unboxed. Inside the branch it
		// is true, so the alert drawable is the one that gets set.
		if(icon)
			dlgAlert.setIcon(icon ?R.drawable.alert: android.R.drawable.alert_dark_frame);

		// The OK button's listener receives this activity, not the context argument.
		dlgAlert.setButton("OK", new ActivityDismissListener(this));
		dlgAlert.show();

	}
	
	//------ This méthode used to get status message.
	public String getStatusMessage(int num){
		
		String message ="";
		// Codes with no case, such as 302 or 503, get the default text, so the result is never
		// null.
		switch (num) {
		case 200:
			message = "OK";
			break;
		case 201:
			message = "Created";
			break;
		case 202:
			message = "Accepted";
			break;
		case 204:
			message = "No content";
			break;
		case 400:
			message = "Bad Request";
			break;
		case 401:
			message = "Forbidden";
			break;
		case 403:
			message = "Forbidden";
			break;
		case 404:
			message = "Not found";
			break;
		case 405:
			message = "Method not allowed";
			break;
		case 409:
			message = "Conflict";
			break;
		case 413:
			message = "Request entity too large";
			break;
		case 415:
			message = "Unsupported media type";
			break;
		case 500:
			message = "Server error";
			break;
		case 501:
			message = "Not implemented";
			break;
		default:
			message = "Default (responseCodeErrors)";
			break;
		}
		return message;
	}
	
	
	public void onSetup() { }
	//------ This méthode used to show toast charge message.
	protected void showToast(String sMsg) {
		Toast.makeText(getApplicationContext(), sMsg, 
				 Toast.LENGTH_LONG).show();
	}
	
	//------ This méthode used to check network connection.	
	public boolean checkConnection() {

		NetworkChecker nc = new NetworkChecker(getApplicationContext());

		// When offline, the user sees an alert built from the two string resources and the method
		// returns false.
		if (!nc.isConnected()) {
			showAlertDialog(this, this.getString(R.string.check_your_conexion_or_configuration), this.getString(R.string.verify_your_conection),true);
			return false;
		}
		
		return true;
	}
	
}
