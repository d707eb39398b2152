/*
 * Drives a form screen of 48 check boxes arranged as 16 groups of three. onCreate posts a report,
 * binds the views, and loads saved strings from db.unf into the static history list; the second
 * string, Base64-decoded, becomes code, and when code is empty the login screen opens. Clicks go
 * to separate listener classes built with this activity. Helpers encode a group as an l/m pattern
 * or a count, multiply counts into a combination total, paint boxes with percentage images from a
 * totals string, start a countdown, and post requests while a wait dialog and a one-second timer
 * run.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class r16p extends Activity {
	/**
	 * Static, so it outlives this activity and is shared by every instance; onCreate clears it
	 * before each reload so entries from an earlier load don't pile up. Entry 1 is the Base64 text
	 * that gets decoded into code.
	 */
	public static final ArrayList history = new ArrayList();
	public static String sessionKey = "";
	public static String sessionValue = "";
	/**
	 * code starts empty and stays empty unless the saved file supplies a second history entry, and
	 * onCreate uses that emptiness to decide whether to open the login screen.
	 */
	public String userCode,fontName="BZarBd.ttf",code="";
	private ImageView okImage;
	private ImageView clearImage;
	int selectionLow=0,selectionHigh=0;
	/**
	 * Holds only the most recent request task; each sendRequest call replaces it.
	 */
	SubmitFormTask22 submitTask;
	TextView timesText;
	/**
	 * Sixteen groups of three in order: box1 to box3 form the first group and box46 to box48 the
	 * last, and totalCombinations and applyDrawables both depend on this ordering.
	 */
	CheckBox box1, box2, box3,  box4,  box5,  box6,  box7,  box8,  box9,  box10,  box11,  box12,
			 box13,  box14,  box15,  box16,  box17,  box18,  box19,  box20,  box21,  box22,  box23,  box24,
			 box25,  box26,  box27,  box28,  box29,  box30,  box31,  box32,  box33,  box34,  box35,  box36,
			 box37,  box38,  box39,  box40,  box41,  box42,  box43,  box44,  box45,  box46,  box47,  box48;
	TextView moneyText, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16,
			text17, text18, text19, text20, text22, text23, text24, text25, text26, text27, text28, text29, text30, text31, text32,text21;

	/**
	 * Adds 0.5 and truncates, except when that sum is an exact whole number, where it truncates
	 * the input instead. Traces: 2.7 gives n=3, lDiff 0.2, result 3; 2.3 gives 2; 2.5 gives n=3
	 * and lDiff 0, so it returns 2. A whole input such as 35.0 gives lDiff 0.5 and comes back as
	 * 35.
	 */
	public static int roundToInt(float num) {
		int n = (int) ((float) num + 0.5f);
		float lDiff = (float) (num + 0.5f - n);
		if ((lDiff % 2) == 0)
			return (int) num;
		return n;
	}

	public static String decodeBase64(String str)
	{
		// Decodes with Base64.DEFAULT, then builds the string from the bytes using the platform
		// default charset.
		byte[] brr=Base64.decode(str.getBytes(), Base64.DEFAULT);
		return new String(brr);
	}

	/**
	 * Encodes one group of three boxes as a comma-separated triple in box order, l for a checked
	 * box and m for an unchecked one. With firstIndex 0 a trailing comma is added so the text can
	 * be joined directly to the next group's; firstIndex 5 ignores the boxes and yields m,m,m.
	 * Example: first and third checked with firstIndex 0 gives "l,m,l,".
	 */
	String buildPattern(CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, int firstIndex) {
		// returns "" when no box of the group is checked
		String s = "";
		if (firstIndex == 5) {
			s = "m,m,m";
		} else if (firstCheckBox.isChecked() && secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "l,l,l," : "l,l,l";
		} else if (!firstCheckBox.isChecked() && secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "m,l,l," : "m,l,l";
		} else if (firstCheckBox.isChecked() && !secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "l,m,l," : "l,m,l";
		} else if (firstCheckBox.isChecked() && secondCheckBox.isChecked() && !thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "l,l,m," : "l,l,m";
		} else if (!firstCheckBox.isChecked() && !secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "m,m,l," : "m,m,l";
		} else if (!firstCheckBox.isChecked() && secondCheckBox.isChecked() && !thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "m,l,m," : "m,l,m";
		} else if (firstCheckBox.isChecked() && !secondCheckBox.isChecked() && !thirdCheckBox.isChecked()) {
			s = firstIndex == 0 ? "l,m,m," : "l,m,m";
		}
		return s;
	}

	/**
	 * Starts the submit task for the p16 endpoint with the four values, then shows a wait dialog.
	 * The timer runs ResponseDispatchTask after 1 ms and then every 1000 ms, passing it the
	 * dialog, the timer and the same four values; nothing in this method dismisses the dialog or
	 * cancels the timer.
	 */
	void sendRequest(String tik, String codeShakhs, String codeM, String darsad) {
		submitTask = new SubmitFormTask22(ApiEndpoints.p16Url, codeShakhs, tik, codeM, darsad);
		submitTask.execute();

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		progressDialog.show();
		final Timer t = new Timer();
		t.scheduleAtFixedRate(new ResponseDispatchTask(this, progressDialog, t, codeShakhs, tik, codeM, darsad), 1, 1000);
	}

	// number of checked boxes in a group; 0 when firstIndex is 5
	private int countOptions(CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, int firstIndex) {
		int count = 0;
		if (firstIndex == 5) {
			count = 0;
		} else if (firstCheckBox.isChecked() && secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			count = 3;
		} else if (!firstCheckBox.isChecked() && secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			count = 2;
		} else if (firstCheckBox.isChecked() && !secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			count = 2;
		} else if (firstCheckBox.isChecked() && secondCheckBox.isChecked() && !thirdCheckBox.isChecked()) {
			count = 2;
		} else if (!firstCheckBox.isChecked() && !secondCheckBox.isChecked() && thirdCheckBox.isChecked()) {
			count = 1;
		} else if (!firstCheckBox.isChecked() && secondCheckBox.isChecked() && !thirdCheckBox.isChecked()) {
			count = 1;
		} else if (firstCheckBox.isChecked() && !secondCheckBox.isChecked() && !thirdCheckBox.isChecked()) {
			count = 1;
		}
		return count;
	}


	/**
	 * Used by onCreate to close this screen before it opens the login screen.
	 */
	final void closeScreen() {
		finish();
	}



	/**
	 * Expects tot as dash-separated integers: a maximum first, then 48 per-box values in box
	 * order, so at least 49 parts. Each value is scaled to a whole percentage of the maximum, and
	 * that percentage picks one of the 101 images a0_min to a100_min as that box's button
	 * drawable.
	 */
	final void applyDrawables(String tot) {
		Integer[] imgids = { R.drawable.a0_min, R.drawable.a1_min, R.drawable.a2_min, R.drawable.a3_min,
				R.drawable.a4_min, R.drawable.a5_min, R.drawable.a6_min, R.drawable.a7_min, R.drawable.a8_min,
				R.drawable.a9_min, R.drawable.a10_min, R.drawable.a11_min, R.drawable.a12_min, R.drawable.a13_min,
				R.drawable.a14_min, R.drawable.a15_min, R.drawable.a16_min, R.drawable.a17_min, R.drawable.a18_min,
				R.drawable.a19_min, R.drawable.a20_min, R.drawable.a21_min, R.drawable.a22_min, R.drawable.a23_min,
				R.drawable.a24_min, R.drawable.a25_min, R.drawable.a26_min, R.drawable.a27_min, R.drawable.a28_min,
				R.drawable.a29_min, R.drawable.a30_min, R.drawable.a31_min, R.drawable.a32_min, R.drawable.a33_min,
				R.drawable.a34_min, R.drawable.a35_min, R.drawable.a36_min, R.drawable.a37_min, R.drawable.a38_min,
				R.drawable.a39_min, R.drawable.a40_min, R.drawable.a41_min, R.drawable.a42_min, R.drawable.a43_min,
				R.drawable.a44_min, R.drawable.a45_min, R.drawable.a46_min, R.drawable.a47_min, R.drawable.a48_min,
				R.drawable.a49_min, R.drawable.a50_min, R.drawable.a51_min, R.drawable.a52_min, R.drawable.a53_min,
				R.drawable.a54_min, R.drawable.a55_min, R.drawable.a56_min, R.drawable.a57_min, R.drawable.a58_min,
				R.drawable.a59_min, R.drawable.a60_min, R.drawable.a61_min, R.drawable.a62_min, R.drawable.a63_min,
				R.drawable.a64_min, R.drawable.a65_min, R.drawable.a66_min, R.drawable.a67_min, R.drawable.a68_min,
				R.drawable.a69_min, R.drawable.a70_min, R.drawable.a71_min, R.drawable.a72_min, R.drawable.a73_min,
				R.drawable.a74_min, R.drawable.a75_min, R.drawable.a76_min, R.drawable.a77_min, R.drawable.a78_min,
				R.drawable.a79_min, R.drawable.a80_min, R.drawable.a81_min, R.drawable.a82_min, R.drawable.a83_min,
				R.drawable.a84_min, R.drawable.a85_min, R.drawable.a86_min, R.drawable.a87_min, R.drawable.a88_min,
				R.drawable.a89_min, R.drawable.a90_min, R.drawable.a91_min, R.drawable.a92_min, R.drawable.a93_min,
				R.drawable.a94_min, R.drawable.a95_min, R.drawable.a96_min, R.drawable.a97_min, R.drawable.a98_min,
				R.drawable.a99_min, R.drawable.a100_min };

		String[] totals = tot.split("-");
		int max = Integer.parseInt(totals[0]);
		// A maximum of 0 is treated as 1 so the division below cannot divide by zero; if all
		// values are also 0, every box gets a0_min.
		if(max==0)
			max=1;


		CheckBox[] boxes={ box1, box2, box3,  box4,  box5,  box6,  box7,  box8,  box9,  box10,  box11,  box12,
				box13,  box14,  box15,  box16,  box17,  box18,  box19,  box20,  box21,  box22,  box23,  box24,
				box25,  box26,  box27,  box28,  box29,  box30,  box31,  box32,  box33,  box34,  box35,  box36,
				box37,  box38,  box39,  box40,  box41,  box42,  box43,  box44,  box45,  box46,  box47,  box48};

		for (int m = 1; m < 49; m++) {
			// Integer multiply-then-divide truncates before roundToInt sees the value, so
			// roundToInt receives a whole number and returns it as is. Example: value 7 with max
			// 20 gives 700/20 = 35 and image a35_min; value 7 with max 21 gives 700/21 = 33. The
			// index stays within 0..100 only while each value lies between 0 and max.
			int darsad = roundToInt(Integer.parseInt(totals[m]) * 100 / max);
			boxes[m-1].setButtonDrawable(imgids[darsad]);
		}
	}

	/**
	 * Must run after setContentView, since every lookup reads the inflated r16p layout.
	 */
	private void bindViews() 
	{
		
		TableLayout pl=(TableLayout)findViewById(R.id.padding);
		
		WindowManager w = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		int width = d.getWidth();
		// Left padding of half the display width shifts the table's content to the right by half
		// the screen.
		pl.setPadding(width/2, 0, 0, 0);
		
		
		okImage = (ImageView) findViewById(R.id.index_ok);
		clearImage = (ImageView) findViewById(R.id.index_clear);
		timesText=(TextView)findViewById(R.id.times);
		box1 = (CheckBox) findViewById(R.id.C1);
		box2 = (CheckBox) findViewById(R.id.C2);
		box3= (CheckBox) findViewById(R.id.C3);
		box4= (CheckBox) findViewById(R.id.C4);
		box5= (CheckBox) findViewById(R.id.C5);
		box6= (CheckBox) findViewById(R.id.C6);
		box7= (CheckBox) findViewById(R.id.C7);
		box8= (CheckBox) findViewById(R.id.C8);
		box9= (CheckBox) findViewById(R.id.C9);
		box10= (CheckBox) findViewById(R.id.C10);
		box11 = (CheckBox) findViewById(R.id.C11);
		box12= (CheckBox) findViewById(R.id.C12);
		box13= (CheckBox) findViewById(R.id.C13);
		box14= (CheckBox) findViewById(R.id.C14);
		box15= (CheckBox) findViewById(R.id.C15);
		box16= (CheckBox) findViewById(R.id.C16);
		box17= (CheckBox) findViewById(R.id.C17);
		box18= (CheckBox) findViewById(R.id.C18);
		box19= (CheckBox) findViewById(R.id.C19);
		box20= (CheckBox) findViewById(R.id.C20);
		box21= (CheckBox) findViewById(R.id.C21);
		box22= (CheckBox) findViewById(R.id.C22);
		box23= (CheckBox) findViewById(R.id.C23);
		box24= (CheckBox) findViewById(R.id.C24);
		box25= (CheckBox) findViewById(R.id.C25);
		box26= (CheckBox) findViewById(R.id.C26);
		box27= (CheckBox) findViewById(R.id.C27);
		box28= (CheckBox) findViewById(R.id.C28);
		box29= (CheckBox) findViewById(R.id.C29);
		box30 = (CheckBox) findViewById(R.id.C30);
		box31= (CheckBox) findViewById(R.id.C31);
		box32= (CheckBox) findViewById(R.id.C32);
		box33= (CheckBox) findViewById(R.id.C33);
		box34= (CheckBox) findViewById(R.id.C34);
		box35= (CheckBox) findViewById(R.id.C35);
		box36= (CheckBox) findViewById(R.id.C36);
		box37= (CheckBox) findViewById(R.id.C37);
		box38= (CheckBox) findViewById(R.id.C38);
		box39= (CheckBox) findViewById(R.id.C39);
		box40= (CheckBox) findViewById(R.id.C40);
		box41= (CheckBox) findViewById(R.id.C41);
		box42= (CheckBox) findViewById(R.id.C42);
		box43= (CheckBox) findViewById(R.id.C43);
		box44= (CheckBox) findViewById(R.id.C44);
		box45 = (CheckBox) findViewById(R.id.C45);
		box46= (CheckBox) findViewById(R.id.C46);
		box47= (CheckBox) findViewById(R.id.C47);
		box48= (CheckBox) findViewById(R.id.C48);
		moneyText = (TextView) findViewById(R.id.moneym);
		text1 = (TextView) findViewById(R.id.T1);
		text2 = (TextView) findViewById(R.id.T2);
		text3= (TextView) findViewById(R.id.T3);
		text4= (TextView) findViewById(R.id.T4);
		text5= (TextView) findViewById(R.id.T5);
		text6= (TextView) findViewById(R.id.T6);
		text7= (TextView) findViewById(R.id.T7);
		text8= (TextView) findViewById(R.id.T8);
		text9= (TextView) findViewById(R.id.T9);
		text10= (TextView) findViewById(R.id.T10);
		text11= (TextView) findViewById(R.id.T11);
		text12= (TextView) findViewById(R.id.T12);
		text13= (TextView) findViewById(R.id.T13);
		text14= (TextView) findViewById(R.id.T14);
		text15= (TextView) findViewById(R.id.T15);
		text16= (TextView) findViewById(R.id.T16);
		text17= (TextView) findViewById(R.id.T17);
		text18= (TextView) findViewById(R.id.T18);
		text19= (TextView) findViewById(R.id.T19);
		text20= (TextView) findViewById(R.id.T20);
		text21 = (TextView) findViewById(R.id.T21);
		text22= (TextView) findViewById(R.id.T22);
		text23= (TextView) findViewById(R.id.T23);
		text24= (TextView) findViewById(R.id.T24);
		text25= (TextView) findViewById(R.id.T25);
		text26= (TextView) findViewById(R.id.T26);
		text27= (TextView) findViewById(R.id.T27);
		text28= (TextView) findViewById(R.id.T28);
		text29= (TextView) findViewById(R.id.T29);
		text30= (TextView) findViewById(R.id.T30);
		text31= (TextView) findViewById(R.id.T31);
		text32= (TextView) findViewById(R.id.T32);

		// All 32 labels get the BNazanin asset font in bold at text size 20.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),"BNazanin.ttf");
		text1.setTypeface(custom_font,Typeface.BOLD);text1.setTextSize(20);
		text2.setTextSize(20);text2.setTypeface(custom_font,Typeface.BOLD);
		text3.setTextSize(20);text3.setTypeface(custom_font,Typeface.BOLD);
		text4.setTextSize(20);text4.setTypeface(custom_font,Typeface.BOLD);
		text5.setTextSize(20);text5.setTypeface(custom_font,Typeface.BOLD);
		text6.setTextSize(20);text6.setTypeface(custom_font,Typeface.BOLD);
		text7.setTextSize(20);text7.setTypeface(custom_font,Typeface.BOLD);
		text8.setTextSize(20);text8.setTypeface(custom_font,Typeface.BOLD);
		text9.setTextSize(20);text9.setTypeface(custom_font,Typeface.BOLD);
		text10.setTextSize(20);text10.setTypeface(custom_font,Typeface.BOLD);
		text11.setTextSize(20);text11.setTypeface(custom_font,Typeface.BOLD);
		text12.setTextSize(20);text12.setTypeface(custom_font,Typeface.BOLD);
		text13.setTextSize(20);text13.setTypeface(custom_font,Typeface.BOLD);
		text14.setTextSize(20);text14.setTypeface(custom_font,Typeface.BOLD);
		text15.setTextSize(20);text15.setTypeface(custom_font,Typeface.BOLD);
		text16.setTextSize(20);text16.setTypeface(custom_font,Typeface.BOLD);
		text17.setTextSize(20);text17.setTypeface(custom_font,Typeface.BOLD);
		text18.setTextSize(20);text18.setTypeface(custom_font,Typeface.BOLD);
		text19.setTextSize(20);text19.setTypeface(custom_font,Typeface.BOLD);
		text20.setTextSize(20);text20.setTypeface(custom_font,Typeface.BOLD);
		text21.setTextSize(20);text21.setTypeface(custom_font,Typeface.BOLD);
		text22.setTextSize(20);text22.setTypeface(custom_font,Typeface.BOLD);
		text23.setTextSize(20);text23.setTypeface(custom_font,Typeface.BOLD);
		text24.setTextSize(20);text24.setTypeface(custom_font,Typeface.BOLD);
		text25.setTextSize(20);text25.setTypeface(custom_font,Typeface.BOLD);
		text26.setTextSize(20);text26.setTypeface(custom_font,Typeface.BOLD);
		text27.setTextSize(20);text27.setTypeface(custom_font,Typeface.BOLD);
		text28.setTextSize(20);text28.setTypeface(custom_font,Typeface.BOLD);
		text29.setTextSize(20);text29.setTypeface(custom_font,Typeface.BOLD);
		text30.setTextSize(20);text30.setTypeface(custom_font,Typeface.BOLD);
		text31.setTextSize(20);text31.setTypeface(custom_font,Typeface.BOLD);
		text32.setTextSize(20);text32.setTypeface(custom_font,Typeface.BOLD);

	}

	/**
	 * Takes shShoro as comma-separated year, month, day, hour and minute, and counts down to a
	 * moment 65 minutes before that time. The current time is rebuilt from a formatted string down
	 * to whole seconds, and diff is the gap in milliseconds handed to DeadlineCountDownTimer with
	 * a 1000 ms tick. Example: a start 2 hours away gives 120 minus 65 = 55 minutes, so diff =
	 * 3,300,000; a start under 65 minutes away gives a negative diff.
	 */
	final void startCountdown(String shShoro)
	{
		
		String currentTime=new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date());
		String[] tmp=currentTime.split(":");
		Calendar c = Calendar.getInstance();
		// The month field gets the usual minus one for Calendar. The target date below is built
		// the same way, so both sides use the same month convention and their difference stays
		// meaningful.
		c.set(Integer.valueOf(tmp[0]), (Integer.valueOf(tmp[1]) - 1), Integer.valueOf(tmp[2]), Integer.valueOf(tmp[3]), Integer.valueOf(tmp[4]), Integer.valueOf(tmp[5]));
		
		Calendar d = Calendar.getInstance();
		String[] shShoroArr=shShoro.split(",");
		d.set(Integer.valueOf(shShoroArr[0]), Integer.valueOf(shShoroArr[1]) - 1, Integer.valueOf(shShoroArr[2]), Integer.valueOf(shShoroArr[3]), Integer.valueOf(shShoroArr[4]),0);
		// Seconds were set to 0 above; subtracting 65 minutes can roll back across hour and day
		// boundaries because Calendar.add adjusts the larger fields too.
		d.add(Calendar.MINUTE, -65);


		long diff =(d.getTimeInMillis()-c.getTimeInMillis());

		DeadlineCountDownTimer dc=new DeadlineCountDownTimer(r16p.this,diff, 1000);
		dc.start();
	}

	/**
	 * Reads db.unf as a fixed sequence of ints and UTF strings and appends five of the strings to
	 * history. The calls must follow the exact order the file was written in, because reading a
	 * UTF where an int was stored misreads the stream and throws. Any IOException is only printed,
	 * so history keeps whatever was added before the failure and may end up with fewer than five
	 * entries.
	 */
	private void loadRecords()
	{
		
		ObjectInputStream ois=null;
		try {
			ois = new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));

			// only the values at these fixed positions are kept
			ois.readInt();
			ois.readUTF();
			history.add(ois.readUTF());
			ois.readUTF();
			ois.readUTF();
			ois.readUTF();
			history.add(ois.readUTF());
			ois.readInt();
			ois.readUTF();
			history.add(ois.readUTF());
			ois.readUTF();
			history.add(ois.readUTF());
			ois.readInt();
			ois.readUTF();
			history.add(ois.readUTF());
			ois.readUTF();
	    }catch (FileNotFoundException e) {
	        e.printStackTrace();
	    }catch (IOException e) {
	    	e.printStackTrace();
		}finally{
	      
	      // Closes the stream whether or not reading succeeded; ois is still null when opening the
	      // file failed.
	      try{
	        if (ois != null)
	          ois.close();
	      }catch(IOException ex){
	    	  ex.printStackTrace();
	      }
	    }
	}
	
	/**
	 * Posts noe to the team16 endpoint tagged p16 and shows a wait dialog, while DialogDismissTask
	 * runs 1 ms later and then every second with the dialog, the timer and noe.
	 */
	private void sendReport(String noe)
	{
		new NoePostTask(ApiEndpoints.team16Url, noe, "p16").execute();
		final ProgressDialog progressDialog=new ProgressDialog(r16p.this);
		progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progressDialog.show();
		final Timer t = new Timer();
		t.scheduleAtFixedRate(new DialogDismissTask(r16p.this,progressDialog,t,noe), 1, 1000);
	}
	
	
	
	/**
	 * Multiplies the checked-box counts of all 16 groups, so any group with nothing checked makes
	 * the total 0. Example: two groups with two boxes checked and the rest with one gives 2 × 2 =
	 * 4; all 48 checked gives 3^16 = 43,046,721, which fits in an int.
	 */
	public int totalCombinations() {
		return countOptions( box1,  box2,  box3, 0)*
				 countOptions( box4,  box5,  box6, 0)*
				 countOptions( box7,  box8,  box9, 0)*
				 countOptions( box10,  box11,  box12, 0)*
				 countOptions( box13,  box14,  box15, 0)*
				 countOptions( box16,  box17,  box18, 0)*
				 countOptions( box19,  box20,  box21, 0)*
				 countOptions( box22,  box23,  box24, 0)*
				 countOptions( box25,  box26,  box27, 0)*
				 countOptions( box28,  box29,  box30, 0)*
				 countOptions( box31,  box32,  box33, 0)*
				 countOptions( box34,  box35,  box36, 0)*
				 countOptions( box37,  box38,  box39, 0)*
				 countOptions( box40,  box41,  box42, 0)*
				 countOptions( box43,  box44,  box45, 0)*
				 countOptions( box46,  box47,  box48, 0);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back goes to index1 and closes this screen instead of using the default back navigation.
		startActivity(new Intent(this,index1.class));
		finish();
	}
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r16p);
		// The report is sent before the views are bound and before the saved file is checked, so
		// it goes out even when the screen closes right after.
		sendReport("3");
		bindViews();
		// When the file is missing, code keeps its initial empty value, which also triggers the
		// login branch below.
		if((new File(G.dataDir+"/db.unf")).exists())
		{
			history.clear();
			loadRecords();
			// The size check covers a partial read: with fewer than two entries, code stays empty.
			code=history.size()>1 ? decodeBase64((String) history.get(1)) : "";
		}else {
			finish();
		}
		
		// finish only marks the activity to close; onCreate keeps running, so the listener setup
		// below still executes after the missing-file finish and after the login redirect.
		if("".equals(code))
		{
			Intent i;
			i=new Intent(this,login.class);
			closeScreen();
			startActivity(i);
		}
		// Each listener is built with this activity; box1 to box48 each get their own listener
		// class, so a box's behaviour is changed in its listener, not here.
		okImage.setOnClickListener(new SummaryClickListener(this));
		box1.setOnClickListener(new PriceOptionIListener(this));
		box2.setOnClickListener(new PriceOptionLowerJListener(this));
		box3.setOnClickListener(new Box3ClickListener(this));
		box4.setOnClickListener(new Box4ClickListener(this));
		box5.setOnClickListener(new DonationOptionMListener(this));
		box6.setOnClickListener(new DonationOptionNListener(this));
		box7.setOnClickListener(new DonationOptionOListener(this));
		box8.setOnClickListener(new DonationOptionPListener(this));
		box9.setOnClickListener(new PriceOptionQListener(this));
		box10.setOnClickListener(new PriceOptionRListener(this));
		box11.setOnClickListener(new PriceOptionSListener(this));
		box12.setOnClickListener(new PriceOptionTListener(this));
		box13.setOnClickListener(new PriceOptionUListener(this));
		box14.setOnClickListener(new PriceOptionVListener(this));
		box15.setOnClickListener(new PriceOptionWListener(this));
		box16.setOnClickListener(new PriceOptionXListener(this));
		box17.setOnClickListener(new PriceOptionYListener(this));
		box18.setOnClickListener(new PriceOptionZListener(this));
		box19.setOnClickListener(new PriceOptionAListener(this));
		box20.setOnClickListener(new PriceOptionBListener(this));
		box21.setOnClickListener(new PriceOptionCListener(this));
		box22.setOnClickListener(new PriceOptionDListener(this));
		box23.setOnClickListener(new PriceOptionEListener(this));
		box24.setOnClickListener(new PriceOptionFListener(this));
		box25.setOnClickListener(new PriceOptionG2Listener(this));
		box26.setOnClickListener(new PriceOptionHListener(this));
		box27.setOnClickListener(new PriceOptionIIListener(this));
		box28.setOnClickListener(new PriceOptionJListener(this));
		box29.setOnClickListener(new PriceOptionKListener(this));
		box30.setOnClickListener(new Box30ClickListener(this));
		box31.setOnClickListener(new Box31ClickListener(this));
		box32.setOnClickListener(new Box32ClickListener(this));
		box33.setOnClickListener(new Box33ClickListener(this));
		box34.setOnClickListener(new Box34ClickListener(this));
		box35.setOnClickListener(new Box35ClickListener(this));
		box36.setOnClickListener(new Box36ClickListener(this));
		box37.setOnClickListener(new Box37ClickListener(this));
		box38.setOnClickListener(new Box38ClickListener(this));
		box39.setOnClickListener(new Box39ClickListener(this));
		box40.setOnClickListener(new Box40ClickListener(this));
		box41.setOnClickListener(new Box41ClickListener(this));
		box42.setOnClickListener(new Box42ClickListener(this));
		box43.setOnClickListener(new Box43ClickListener(this));
		box44.setOnClickListener(new Box44ClickListener(this));
		box45.setOnClickListener(new Box45ClickListener(this));
		box46.setOnClickListener(new Box46ClickListener(this));
		box47.setOnClickListener(new Box47ClickListener(this));
		box48.setOnClickListener(new Box48ClickListener(this));
		// The clear image gets its own listener, built with this activity like the box listeners
		// above.
		clearImage.setOnClickListener(new ClearAllSelectionsListener(this));
	}

}
