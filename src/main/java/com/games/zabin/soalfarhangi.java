/*
 * Activity screen that reads a stored record from db.unf in G.dataDir, keeps five of its strings
 * in the static db0 list, and Base64-decodes the first two into firstValue and secondValue. It
 * then sends secondValue to request a question. A missing file, or fewer than two kept strings,
 * sends the user to the login screen instead. Each network request runs as a task while a progress
 * dialog shows and a Timer drives a companion task once per second.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;

public class soalfarhangi extends BasicActivity {
	String secondValue;
	String firstValue;
	String thirdValue;
	Button button1;
	Button button2;
	TextView soalfarhangi;
	TextView kodamteamod0;
	RadioGroup rdgp;
	RadioButton goz1;
	RadioButton goz2;
	RadioButton goz3;
	RadioButton goz4;
	JSONArray items = null;
	JSONArray jsonItems = null;
	int choice = 0;
	boolean skip = false;
	boolean ks = true;
	int jawab = 0;
	String placeholderText = "----";
	/**
	 * Static, so one list is shared by every instance of this activity; onCreate clears it before
	 * loading, so reloads do not append to earlier entries.
	 */
	public static final ArrayList<String> db0 = new ArrayList<String>();
	public static String defaultName = "";
	public static String defaultFamily = "";
	/**
	 * The decoded bytes use the platform default charset.
	 */
	public static String decodeBase64(String base64) {
		// Android's Base64.decode throws IllegalArgumentException on malformed input; that
		// exception is not caught here and reaches the caller.
		return new String(Base64.decode(base64.getBytes(), Base64.DEFAULT));
	}

	private void loaddb() {
		ObjectInputStream ois = null;
		try {
			// The ObjectInputStream constructor reads a stream header, so a file not written by
			// ObjectOutputStream fails here with an IOException.
			ois = new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));
			// only some of the stored record fields are kept
			ois.readInt();
			ois.readUTF();
			// Kept strings land in db0 at indexes 0 to 4 in read order; this one becomes index 0,
			// and the fourth read after it becomes index 1.
			db0.add(ois.readUTF());
			ois.readUTF();
			ois.readUTF();
			ois.readUTF();
			db0.add(ois.readUTF());
			ois.readInt();
			ois.readUTF();
			db0.add(ois.readUTF());
			ois.readUTF();
			db0.add(ois.readUTF());
			ois.readInt();
			ois.readUTF();
			db0.add(ois.readUTF());
			ois.readUTF();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (ois != null) ois.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	void postAnswer(String musab, String namefamily, String shahr, String jema) {
		// The request starts asynchronously before the dialog appears. The timer task gets the
		// dialog and the timer itself, with jema and shahr in the reverse of PostFormTask's order.
		new PostFormTask(ApiEndpoints.culturalQuestionSabtUrl,musab,namefamily,shahr,jema).execute();
		ProgressDialog progDialog = new ProgressDialog(soalfarhangi.this);
		CharSequence message = ArabicTextShaper.shape("لطفا صبر کنید");
		progDialog.setMessage(message);
		progDialog.show();
		final Timer timer = new Timer();
		timer.scheduleAtFixedRate(new SabtTimeoutTask(this, progDialog, timer, musab,namefamily,jema,shahr),
			1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soalfarhangi);
		soalfarhangi = (TextView) findViewById(R.id.soalfarhangi);
		kodamteamod0 = (TextView) findViewById(R.id.kodamteamozvid0);

		rdgp = (RadioGroup) findViewById(R.id.radioSex);
		goz1 = (RadioButton) findViewById(R.id.goz1);
		goz2 = (RadioButton) findViewById(R.id.goz2);
		goz3 = (RadioButton) findViewById(R.id.goz3);
		goz4 = (RadioButton) findViewById(R.id.goz4);

		File runfile=new File(G.dataDir+"/db.unf");
		if(runfile.exists()){
			db0.clear();
			loaddb();
			// Index 1 feeds the question request, so fewer than two kept strings is handled like a
			// missing file.
			if (db0.size() > 1) {
				secondValue = decodeBase64(db0.get(1));
				firstValue = decodeBase64(db0.get(0));
			} else {
				startActivity(new Intent(soalfarhangi.this, login.class));
				finish();
				// Returning stops onCreate, so loadQuestion never runs without secondValue.
				return;
			}
		}else{
			startActivity(new Intent(soalfarhangi.this, login.class));
			finish();
			return;
		}
		
		loadQuestion(secondValue);
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new FarhangiSearchClickListener(this));

		button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new FarhangiListClickListener(this));
	}

	private void loadQuestion(String musab) {
		// Same pattern as postAnswer: SoalTimeoutTask first runs after 1 ms, then every 1000 ms,
		// holding the dialog and the timer.
		new CodeShakhsSoalPostTask(ApiEndpoints.culturalQuestionUrl,musab).execute();
		ProgressDialog progDialog = new ProgressDialog(soalfarhangi.this);
		CharSequence message = ArabicTextShaper.shape("لطفا صبر کنید");
		progDialog.setMessage(message);
		progDialog.show();
		final Timer timer = new Timer();
		timer.scheduleAtFixedRate(new SoalTimeoutTask(this, progDialog, timer, musab), 1, 1000);
	}

	public void confirmAnswer(String alcinema) {
		AlertDialog.Builder al = new AlertDialog.Builder(this);
		Random r = new Random();
		// nextInt(7999935) yields 0 to 7999934, so i1 ranges from 65 to 7999999; it goes to the
		// confirm listener together with the answer.
		int i1 = r.nextInt(8000000 - 65) + 65;
		al.setMessage("آیا میخواهید جوابتان ثبت شود؟");
		SoalAnswerClickListener av = new SoalAnswerClickListener(this, alcinema, i1);
		NoOpDialogClickListener avk = new NoOpDialogClickListener(this);
		al.setPositiveButton("تایید ثبت", av);
		al.setNegativeButton("انصراف", avk);
		al.show();
	}
	
}
