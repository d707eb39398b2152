/*
 * Reads a locally stored record file from G.dataDir and Base64-decodes one of its values, which
 * identifies the user in the requests. onCreate checks connectivity, loads the record into the
 * static dbValues and sends a balance request. sendpools then checks the typed amount, which must
 * be at least 100, and sends it to ApiEndpoints.depositRefundUrl. Each request starts a task with
 * execute(), shows a progress dialog and runs a timeout task every second. If the file is missing,
 * sendpools opens the login screen instead.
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

public class Varizdaraee extends BasicActivity {

    public static String sdcardDir = "";

	EditText numberInput;
	String firstValue = "", secondValue = "";
    /**
     * loadDatabase declares a local of the same name, so loading the record never writes to this
     * static field.
     */
    public static String phoneNumber = "";

	JSONArray firstArray = null, secondArray = null;



    // Reads the stored record field by field and keeps only some of the values.
    private void loadDatabase() {
        ObjectInputStream input = null;
        try {
            String dbFilePath = G.dataDir + "/" + "db.unf";
            // The ObjectInputStream constructor reads and checks the stream header; a file not
            // written by ObjectOutputStream fails here with an IOException, and nothing is added.
            input = new ObjectInputStream(new FileInputStream(dbFilePath));

            // The reads must follow the file's write order exactly. Kept values land at index 0
            // code_shakhs, 1 shakhs, 2 token, 3 phone number and 4 deposit address. A read past
            // the end throws EOFException and leaves only the values added so far.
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

            // Consumes the final field; if it is missing, all five values are already in the list.
            input.readUTF();
        } catch (FileNotFoundException e) {
            // Failures are only printed, so callers must judge success by the size of dbValues.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // If the file cannot be opened, input is still null here and there is nothing to close.
                if (input != null) {
                    input.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Static, so it is shared by every instance; onCreate clears it before loading so that values
     * from an earlier screen do not pile up.
     */
    public static final ArrayList dbValues = new ArrayList();

	/**
	 * Example: "YWJj" decodes to "abc". Input that is not valid Base64 makes Base64.decode throw
	 * IllegalArgumentException.
	 */
	public static String decodeBase64(String s) {
		// The bytes are decoded with the default charset.
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	int retryCount = 0, requestCount = 0;
	boolean loading = false, connected = true;

	private void startPoolRequest(String servicePostAddress, String number) {
		// requestCount is reset to 0 at the start of each request.
		requestCount = 0;
		PoolSaveTask poolTask = new PoolSaveTask(ApiEndpoints.depositRefundUrl, servicePostAddress, number);
		poolTask.execute();
		final ProgressDialog progress = new ProgressDialog(this);
		String waitMsg = "لطفا صبر کنید";
		progress.setMessage(ArabicTextShaper.shape(waitMsg));
		progress.show();
		// The timer first fires after 1 ms and then every 1000 ms. The dialog and the timer are
		// final locals, so after this method returns they are reachable only through the timeout
		// task that received them.
		final Timer poolTimer = new Timer();
		TimerTask poolTimerTask = new VarizdaraeeTimeoutTask(this, progress, poolTimer, servicePostAddress, number);
		poolTimer.scheduleAtFixedRate(poolTimerTask, 1, 1000);
	}

	private void startSubmitRequest(String servicePostAddress) {
		requestCount = 0;
		// Same pattern as startPoolRequest, but it posts to balanceUrl with the tag "varizdaraee".
		CodeShakhsTargetPostTask submitTask = new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, servicePostAddress, "varizdaraee");
		submitTask.execute();
		final ProgressDialog progress = new ProgressDialog(this);
		String waitMsg = "لطفا صبر کنید";
		progress.setMessage(ArabicTextShaper.shape(waitMsg));
		progress.show();
		final Timer poolTimer = new Timer();
		TimerTask poolTimerTask = new VarizdaraeeBalanceTimeoutTask(this, progress, poolTimer, servicePostAddress);
		poolTimer.scheduleAtFixedRate(poolTimerTask, 1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.varizdaraee);

		// When offline, the screen shows a toast and closes before anything is read or sent.
		if (!checkConnection()) {
			ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
			finish();
		} else {
			numberInput = (EditText) findViewById(R.id.myNumber);
			String dbFilePath = G.dataDir + "/" + "db.unf";
			File myFile = new File(dbFilePath);
			boolean fileExist = myFile.exists();
			// If the file is missing, the screen stays open with no request sent; a later
			// sendpools then routes to login.
			if (fileExist) {
				dbValues.clear();
				loadDatabase();
				// If loading failed, the list may be empty or partial, so the screen closes.
				if (dbValues.size() > 1) {
					// Index 1 holds the shakhs value, which is Base64-decoded before it is sent.
					startSubmitRequest(decodeBase64((String) dbValues.get(1)));
				} else {
					finish();
				}
			}
		}
	}

	/**
	 * Takes a View, the signature Android requires for an onClick handler declared in XML. It
	 * relies on the values onCreate loaded and does not reload them.
	 */
	public void sendpools(View v) {
		String dbFilePath = G.dataDir + "/" + "db.unf";
		File myFile = new File(dbFilePath);

		if (myFile.exists()) {
			EditText amountInput = (EditText) findViewById(R.id.myNumber);
			String number = amountInput.getText().toString();

            if ( !number.equals("") ) {
                // Non-digit input or values beyond the int range only show a toast.
                int numberInt;
                try {
                    numberInt = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    ToastHelper.showFailToast(getApplicationContext(), "مبلغ نامعتبر است");
                    return;
                }
                // Example: "100" passes and "99" shows the minimum-amount toast. The text is sent
                // as typed, so "0150" parses as 150 and is sent as "0150".
                if (numberInt >= 100) {
                    startPoolRequest(decodeBase64((String) dbValues.get(1)), number);
                } else {
                    String message = "حداقل مبلغ درخواست باید 100  تومان باشد";
                    ToastHelper.showFailToast(getApplicationContext(), message);
                }
            } else {
                String message = "مبلغ نباید خالی باشد";
                ToastHelper.showFailToast(getApplicationContext(), message);
            }
		} else {
			// With no stored record, the user goes to the login screen and this screen closes.
			startActivity(new Intent(Varizdaraee.this, login.class));
			finish();
		}
	}
}
