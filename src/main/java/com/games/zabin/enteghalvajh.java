/*
 * Activity that posts a source record, a typed target code and an amount to
 * ApiEndpoints.transferPositionUrl. onCreate reads a local record file into the static
 * accountRecords list and decodes two of its Base64 entries; a missing file or fewer than two
 * entries sends the user to login. sendpools validates the form and calls startTransfer, which
 * starts a PostRequestTask, shows a progress dialog and polls once a second with PaymentPollTask2;
 * startCodeRequest does the same with CodeShakhsPostTask and CodeCheckTask. The static
 * lastResponse and lastCode are reset to empty just before their request starts.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;

public class enteghalvajh extends BasicActivity {

	/**
	 * Static, so it outlives the activity and is shared by all instances; onCreate clears it
	 * before loading so entries don't pile up across launches.
	 */
	public static final ArrayList<String> accountRecords = new ArrayList<String>();
	public static String lastResponse = "";
	public static String lastCode = "";
	EditText codeInput, amountInput;
	String destAccount, ownAccount;
	Button confirmButton, payButton;
	TextView userLabel;
	JSONArray resultArray = null, extraArray = null;
	String pendingText = "", pendingExtra = "";

	int counter = 0, extraCounter = 0;
	PostRequestTask transferTask;

	// Reads the stored account file and keeps selected fields in accountRecords.
	private void loadAccounts() {
		InputStream fileStream = null;
		ObjectInputStream objectStream = null;
		try {
			fileStream = new FileInputStream(G.dataDir + "/db.unf");
			objectStream = new ObjectInputStream(fileStream);
			// The reads must follow the exact order the file was written in: each discarded
			// readInt or readUTF skips a field, and five strings are kept, at list indices 0 to 4.
			objectStream.readInt();
			objectStream.readUTF();
			String primaryAccount = objectStream.readUTF();
			accountRecords.add(primaryAccount);
			objectStream.readUTF();
			objectStream.readUTF();
			objectStream.readUTF();
			String secondaryAccount = objectStream.readUTF();
			accountRecords.add(secondaryAccount);
			objectStream.readInt();
			objectStream.readUTF();
			String nameTwo = objectStream.readUTF();
			accountRecords.add(nameTwo);
			objectStream.readUTF();
			String extraRecord = objectStream.readUTF();
			accountRecords.add(extraRecord);
			objectStream.readInt();
			objectStream.readUTF();
			String checkCode = objectStream.readUTF();
			accountRecords.add(checkCode);
			objectStream.readUTF();
		} catch (FileNotFoundException fault) {
			fault.printStackTrace();
		} catch (IOException fault) {
			fault.printStackTrace();
		} finally {
			try {
				// Closing the ObjectInputStream also closes the file stream beneath it; the file
				// stream is closed directly only when the object stream could not be built.
				if (objectStream != null) {
					objectStream.close();
				} else if (fileStream != null) {
					fileStream.close();
				}
			} catch (IOException fault) {
				fault.printStackTrace();
			}
		}
	}

	private void startTransfer(String sourceAcc, String targetAcc, String transferAmt) {
		transferTask = new PostRequestTask(ApiEndpoints.transferPositionUrl, sourceAcc, targetAcc, transferAmt);
		transferTask.execute();
		ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(enteghalvajh.this);
		progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progressDialog.show();
		Timer pollTimer = new Timer();
		// First run after 1 ms, then every 1000 ms; the poll task receives the dialog, the timer
		// itself and the transfer arguments.
		pollTimer.scheduleAtFixedRate(new PaymentPollTask2(this, progressDialog, pollTimer, sourceAcc, targetAcc, transferAmt), 1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(
				android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.enteghalvajh);

		codeInput = (EditText) findViewById(R.id.codekarbar);
		userLabel=(TextView) findViewById(R.id.kodamkarbar);
		confirmButton = (Button) findViewById(R.id.taeedasli);
		amountInput = (EditText) findViewById(R.id.mablaght);

		if (new File(G.dataDir + "/db.unf").exists()) {
			accountRecords.clear();
			loadAccounts();
			// With fewer than two entries index 1 can't be read, so the user goes to login and
			// this activity finishes.
			if (accountRecords.size() < 2) {
				startActivity(new Intent(this, login.class));
				finish();
			} else {
				// Both entries are stored Base64-encoded; destAccount takes record 1 and
				// ownAccount record 0.
				destAccount = decodeBase64(accountRecords.get(1));
				ownAccount = decodeBase64(accountRecords.get(0));
			}
		} else {
			startActivity(new Intent(this, login.class));
			finish();
		}
		payButton = (Button) findViewById(R.id.taeedavalie);
		payButton.setOnClickListener(new SubmitClickListener2(this));
	}



	public void sendpools(View view) {
		// Checks run in order: file present, amount not empty, amount at least 1000, and target
		// code different from decoded record 1; each failed check shows its own toast, and a
		// missing file leads to login.
		if (new File(G.dataDir + "/db.unf").exists()) {
			if (!amountInput.getText().toString().equals("")) {
				// parseAmount gives -1 for text that isn't an int, so "abc", "12.5" or a value
				// past Integer.MAX_VALUE fails the minimum just as "999" does, while "1000"
				// passes.
				if (parseAmount(amountInput.getText().toString()) >= 1000) {
					if (!decodeBase64(accountRecords.get(1)).equals(codeInput
							.getText().toString())) {

						lastResponse = "";
						// Source is decoded record 1, target the typed code, and the amount is
						// sent as the typed text rather than the parsed number.
						startTransfer(decodeBase64(accountRecords.get(1)), codeInput
								.getText().toString(), amountInput.getText()
								.toString());

					} else {
						ToastHelper.showFailToast(getApplicationContext(),
								"نباید دو طرف یک نفر باشد");
					}
				} else {
					ToastHelper.showFailToast(getApplicationContext(),
							"حداقل مبلغ انتقال باید 1000 تومان باشد");
				}

			} else {
				ToastHelper.showFailToast(getApplicationContext(),
						"مبلغ نباید خالی باشد");
			}

		} else {
			startActivity(new Intent(this, login.class));
			finish();
		}

	}

	/**
	 * Decodes with Base64.DEFAULT and the platform charset, e.g. "MTIz" gives "123"; malformed
	 * input makes Base64.decode throw IllegalArgumentException.
	 */
	public static String decodeBase64(String encoded) {
		return new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Returns the parsed int, or -1 for empty or non-integer text, e.g. "1500" gives 1500 and ""
	 * gives -1.
	 */
	private static int parseAmount(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException fault) {
			return -1;
		}
	}
	/**
	 * Same request-then-poll pattern as startTransfer, against ApiEndpoints.userCodeUrl, with
	 * CodeCheckTask run every 1000 ms after a 1 ms delay.
	 */
	final void startCodeRequest( String targetCode) {
		lastCode = "";
		new CodeShakhsPostTask (ApiEndpoints.userCodeUrl, targetCode).execute();
		ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(enteghalvajh.this);
		progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progressDialog.show();

		Timer codeTimer = new Timer();
		codeTimer.scheduleAtFixedRate(new CodeCheckTask(this, progressDialog, codeTimer, targetCode), 1, 1000);
	}

}
