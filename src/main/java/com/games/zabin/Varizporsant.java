/*
 * Commission payout screen. onCreate needs a connection and the stored login file; it loads that
 * record into the static dbValues and, if index 1 exists, base64-decodes it and posts it to the
 * balance endpoint. sendpools posts the same decoded value with the entered amount to the
 * commission endpoint. Each request pairs an AsyncTask with a progress dialog and a Timer tick
 * task.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Commission payout screen. Same flow as Varizdaraee: it asks for the balance on open (the
 * commission is the fourth field of the reply) and sends the entered amount with the "por" type.
 */
public class Varizporsant extends BasicActivity {
	EditText numberInput;

	/** Reply of the balance request and of the payout request, left here by the request tasks. */
	public static String serverResponse = "";

	/** Same index layout as Varizdaraee.dbValues: 1 is shakhs. */
	public static final ArrayList dbValues = new ArrayList();

	int requestCount = 0;

	/**
	 * Decodes standard base64 and builds the String with the platform default charset; malformed
	 * input makes Base64.decode throw IllegalArgumentException.
	 */
	public static String decodeBase64(String s) {
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	// Reads the stored login record in the order it was written (see Varizdaraee).
	private void loadDatabase() {
		ObjectInputStream input = null;
		try {
			// A read failure partway leaves dbValues holding only the values read before it, and
			// onCreate's size check catches a record that stops before index 1.
			input = new ObjectInputStream(new FileInputStream(G.dataDir + "/" + "db.unf"));
			input.readInt();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readUTF();
			input.readUTF();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readInt();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readInt();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readUTF();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (input != null)
					input.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	private void startPoolRequest(String servicePostAddress, String number) {
		requestCount = 0;
		PoolPostTask poolTask = new PoolPostTask(ApiEndpoints.depositPercentUrl, servicePostAddress, number, "por");
		poolTask.execute();
		final ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progress.show();
		final Timer poolTimer = new Timer();
		TimerTask poolTimerTask = new VarizporsantTimeoutTask(this, progress, poolTimer, servicePostAddress, number);
		// The first tick comes after 1 ms and then one every 1000 ms; the tick task gets the
		// dialog and the timer along with the request values.
		poolTimer.scheduleAtFixedRate(poolTimerTask, 1, 1000);
	}

	private void startSubmitRequest(String servicePostAddress) {
		requestCount = 0;
		// Despite the method's name, this sends the balance request: the decoded value goes to
		// balanceUrl with the "por" type.
		CodeShakhsTargetPostTask submitTask = new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, servicePostAddress, "por");
		submitTask.execute();
		final ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progress.show();
		final Timer poolTimer = new Timer();
		TimerTask poolTimerTask = new VarizporsantBalanceTimeoutTask(this, progress, poolTimer, servicePostAddress);
		poolTimer.scheduleAtFixedRate(poolTimerTask, 1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.varizporsant);

		if (!checkConnection()) {
			ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
			finish();
		} else {
			numberInput = (EditText) findViewById(R.id.myNumber);
			if (new File(G.dataDir + "/" + "db.unf").exists()) {
				// dbValues is static and outlives this activity. Without the clear, the file's
				// values would be appended after those from an earlier open, and index 1 would
				// still hold the old value.
				dbValues.clear();
				loadDatabase();
				// Fewer than two values means the record could not be read as far as index 1, so
				// the user is sent to login.
				if (dbValues.size() > 1) {
					startSubmitRequest(decodeBase64((String) dbValues.get(1)));
				} else {
					startActivity(new Intent(Varizporsant.this, login.class));
					finish();
				}
			} else {
				startActivity(new Intent(Varizporsant.this, login.class));
				finish();
			}
		}
	}

	public void sendpools(View v) {
		// The file is checked again because the button can be pressed long after onCreate; if the
		// file is gone, the user is sent to login.
		if (new File(G.dataDir + "/" + "db.unf").exists()) {
			String number = numberInput.getText().toString();
			if (!number.equals("")) {
				startPoolRequest(decodeBase64((String) dbValues.get(1)), number);
			} else {
				ToastHelper.showFailToast(getApplicationContext(), "مبلغ نباید خالی باشد");
			}
		} else {
			startActivity(new Intent(Varizporsant.this, login.class));
			finish();
		}
	}
}
