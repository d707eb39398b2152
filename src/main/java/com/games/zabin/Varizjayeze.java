/*
 * Loads the stored record the same way and sends a balance request from onCreate. sendpools
 * requires an amount of at least 20000 and posts it through PoolPostTask to depositPoolUrl with
 * the extra argument "j". Before each amount request, sendpools clears dbValues and reloads the
 * record, and it sends only if at least two values were loaded. Its static value list is separate
 * from the one in Varizdaraee.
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

import org.json.JSONArray;

public class Varizjayeze extends BasicActivity {
	EditText numberInput;
	String firstValue = "", secondValue = "";

	public static String sdcardDir = "";

	JSONArray firstArray = null, secondArray = null;

	/**
	 * Static and shared by all instances of this class only; onCreate and sendpools both clear it
	 * before reading.
	 */
	public static final ArrayList dbValues = new ArrayList();

	/**
	 * Example: "YWJj" decodes to "abc"; input that is not valid Base64 throws
	 * IllegalArgumentException.
	 */
	public static String decodeBase64(String s) {
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	int retryCount = 0, requestCount = 0;
	boolean loading = false, connected = true;
	// Reads the stored record field by field and keeps only some of the values.
	private void loadDatabase() {
		ObjectInputStream input = null;
		try {
			String dbFilePath = G.dataDir + "/" + "db.unf";
			// A file without a valid object-stream header fails here, and no values are added.
			input = new ObjectInputStream(new FileInputStream(dbFilePath));

			// The reads mirror the file's write order. Kept values land at index 0 code_shakhs, 1
			// shakhs, 2 token, 3 phone number and 4 deposit address; an early EOFException leaves
			// a partial list.
			input.readInt();
			input.readUTF();

			String code_shakhs = "";
			code_shakhs = input.readUTF();
			dbValues.add(code_shakhs);

			input.readUTF();
			input.readUTF();
			input.readUTF();

			String shakhs = "";
			shakhs = input.readUTF();
			dbValues.add(shakhs);

			input.readInt();
			input.readUTF();
			String token = "";
			token = input.readUTF();
			dbValues.add(token);

			input.readUTF();
			String phoneNumber = "";
			phoneNumber = input.readUTF();
			dbValues.add(phoneNumber);

			input.readInt();
			input.readUTF();
			String variz_shakhs_address = "";
			variz_shakhs_address = input.readUTF();
			dbValues.add(variz_shakhs_address);

			input.readUTF();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	private void startPoolRequest(String servicePostAddress, String number) {
		// requestCount is reset for each new request.
		requestCount = 0;
		PoolPostTask poolTask = new PoolPostTask(ApiEndpoints.depositPoolUrl, servicePostAddress, number, "j");
		poolTask.execute();
		final ProgressDialog progress = new ProgressDialog(this);
		String waitMsg = "لطفا صبر کنید";
		progress.setMessage(ArabicTextShaper.shape(waitMsg));
		progress.show();
		// The first run comes after 1 ms and then every 1000 ms; the dialog and the timer stay
		// reachable only through the timeout task.
		final Timer poolTimer = new Timer();
		TimerTask poolTimerTask = new VarizjayezeTimeoutTask(this, progress, poolTimer, servicePostAddress, number);
		poolTimer.scheduleAtFixedRate(poolTimerTask, 1, 1000);
	}

	private void startSubmitRequest(String servicePostAddress) {
		requestCount = 0;
		// The tag "varizjayeze" is what separates this balance request from the one sent by
		// Varizdaraee.
		CodeShakhsTargetPostTask submitTask = new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, servicePostAddress, "varizjayeze");
		submitTask.execute();
		final ProgressDialog progress = new ProgressDialog(this);
		String waitMsg = "لطفا صبر کنید";
		progress.setMessage(ArabicTextShaper.shape(waitMsg));
		progress.show();
		final Timer poolTimer = new Timer();
		TimerTask poolTimerTask = new VarizjayezeBalanceTimeoutTask(this, progress, poolTimer, servicePostAddress);
		poolTimer.scheduleAtFixedRate(poolTimerTask, 1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.varizjayeze);

		// When offline, the screen shows a toast and closes without reading the file.
		if (!checkConnection()) {
			ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
			finish();
		} else {
			numberInput = (EditText) findViewById(R.id.myNumber);
			String dbFilePath = G.dataDir + "/" + "db.unf";
			File myFile = new File(dbFilePath);
			boolean fileExist = myFile.exists();
			// If the file is missing, no request is sent, and sendpools later routes to login.
			if (fileExist) {
				dbValues.clear();
				loadDatabase();
				if (dbValues.size() > 1) {
					startSubmitRequest(decodeBase64((String) dbValues.get(1)));
				} else {
					finish();
				}
			}
		}
	}

	public void sendpools(View v) {
		// Clearing here means a rejected amount leaves the list empty until a later press reloads
		// it.
		dbValues.clear();

		String dbFilePath = G.dataDir + "/" + "db.unf";
		File myFile = new File(dbFilePath);

		if (myFile.exists()) {
			EditText amountInput = (EditText) findViewById(R.id.myNumber);
			String number = amountInput.getText().toString();

			if ( !number.equals("") ) {
				int numberInt;
				try {
					numberInt = Integer.parseInt(number);
				} catch (NumberFormatException e) {
					ToastHelper.showFailToast(getApplicationContext(), "مبلغ نامعتبر است");
					return;
				}
				// Example: "20000" passes, while "19999" shows the minimum-amount toast.
				if (numberInt >= 20000) {
					loadDatabase();
					// If loading yields fewer than two values, nothing is sent and no message
					// appears.
					if (dbValues.size() > 1) {
						startPoolRequest(decodeBase64((String) dbValues.get(1)), number);
					}
				} else {
					String message = "حداقل مبلغ درخواست باید 20000 تومان باشد";
					ToastHelper.showFailToast(getApplicationContext(), message);
				}
			} else {
				String message = "مبلغ نباید خالی باشد";
				ToastHelper.showFailToast(getApplicationContext(), message);
			}
		} else {
			// With no stored record, the user goes to the login screen and this screen closes.
			startActivity(new Intent(Varizjayeze.this, login.class));
			finish();
		}
	}
}
