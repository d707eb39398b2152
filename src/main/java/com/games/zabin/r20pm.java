/*
 * Runs an Android form screen of sixty check boxes in twenty rows of three, with forty bold
 * labels, a confirm icon and a clear icon. onCreate sets the layout, then startRequest sends a
 * background post and shows a waiting dialog that a one-second timer task receives. It then binds
 * the views, reads a serialized record file into the static records list and decodes the second
 * entry as sessionCode, opening the login activity if that code is empty. Each box and icon is
 * handed a listener built with this activity. The helpers comboLabel, countValue and calculateOdds
 * read the row states, while runSubmit and startCountdown start a second post or a countdown.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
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

/**
 * Every view field is filled by initializeUI, so none of them can be used until onCreate has set
 * the layout and called initializeUI.
 */
public class r20pm extends Activity {

	/**
	 * Static, so the list outlives this activity and is shared by every instance; loadRecords only
	 * appends, which is why onCreate clears it first, and index 1 holds the Base64 text that
	 * becomes sessionCode.
	 */
	public static final ArrayList<String> records = new ArrayList<String>();

	private ImageView okIcon;
	private ImageView clearIcon;

	/**
	 * The sixty boxes form twenty rows of three consecutive numbers (1 to 3, 4 to 6, up to 58 to
	 * 60), which is how calculateOdds groups them.
	 */
	CheckBox checkBox1;
	CheckBox checkBox2;
	CheckBox checkBox3;
	CheckBox checkBox4;
	CheckBox checkBox5;
	CheckBox checkBox6;
	CheckBox checkBox7;
	CheckBox checkBox8;
	CheckBox checkBox9;
	CheckBox checkBox10;
	CheckBox checkBox11;
	CheckBox checkBox12;
	CheckBox checkBox13;
	CheckBox checkBox14;
	CheckBox checkBox15;
	CheckBox checkBox16;
	CheckBox checkBox17;
	CheckBox checkBox18;
	/**
	 * textView1 to textView40 all get the same bold asset font and size 20 in initializeUI.
	 */
	TextView textView1;
	TextView textView2;
	TextView textView3;
	TextView textView4;
	TextView textView5;
	TextView textView6;
	TextView textView7;
	TextView textView8;
	TextView textView9;
	TextView textView10;
	CheckBox checkBox19;
	CheckBox checkBox20;
	CheckBox checkBox21;
	CheckBox checkBox22;
	CheckBox checkBox23;
	CheckBox checkBox24;
	CheckBox checkBox25;
	CheckBox checkBox26;
	CheckBox checkBox27;
	CheckBox checkBox28;
	CheckBox checkBox29;
	CheckBox checkBox30;
	CheckBox checkBox31;
	CheckBox checkBox32;
	CheckBox checkBox33;
	CheckBox checkBox34;
	CheckBox checkBox35;
	CheckBox checkBox36;
	CheckBox checkBox37;
	CheckBox checkBox38;
	CheckBox checkBox39;
	CheckBox checkBox40;
	CheckBox checkBox41;
	CheckBox checkBox42;
	CheckBox checkBox43;
	CheckBox checkBox44;
	CheckBox checkBox45;
	CheckBox checkBox46;
	CheckBox checkBox47;
	CheckBox checkBox48;
	CheckBox checkBox49;
	CheckBox checkBox50;
	CheckBox checkBox51;
	CheckBox checkBox52;
	CheckBox checkBox53;
	CheckBox checkBox54;
	CheckBox checkBox55;
	CheckBox checkBox56;
	CheckBox checkBox57;
	CheckBox checkBox58;
	CheckBox checkBox59;
	CheckBox checkBox60;
	TextView textView11;
	TextView textView12;
	TextView textView13;
	TextView textView14;
	TextView textView15;
	TextView textView16;
	TextView textView17;
	TextView textView18;
	TextView textView19;
	TextView textView20;
	TextView textView21;
	TextView textView22;
	TextView textView23;
	TextView textView24;
	TextView textView25;
	TextView textView26;
	TextView textView27;
	TextView textView28;
	TextView textView29;
	TextView textView30;
	TextView textView31;
	TextView textView32;
	TextView textView33;
	TextView textView34;
	TextView textView35;
	TextView textView36;
	TextView textView37;
	TextView textView38;
	TextView textView39;
	TextView textView40;
	TextView timesView;

	TextView moneyView;

	public String titleFontFile = "BZarBd.ttf";

	public String fontName;

	/**
	 * Stays empty unless the record file exists and yields at least two entries; an empty value
	 * after loading makes onCreate start the login activity.
	 */
	public String sessionCode = "";

	public static String lastSelection = "";
	public static String lastTitle = "";
	int spareCounterA = 0;
	int spareCounterB = 0;

	/**
	 * Builds a label from one row, with l for a checked box and m for an unchecked one, in box
	 * order and comma separated; column 0 adds a trailing comma. With no box checked and any
	 * column other than 5, no branch matches and the result is empty. Example: unchecked, checked,
	 * checked gives m,l,l, for column 0 and m,l,l for column 3.
	 */
	String comboLabel(CheckBox first, CheckBox second, CheckBox third, int column) {
		String label = "";
				// Column 5 is tested first, so it returns m,m,m even when all three boxes are
				// checked.
				if (column == 5) {
					label = "m,m,m";
				} else if (first.isChecked() && second.isChecked() && third.isChecked()) {
					label = column == 0 ? "l,l,l," : "l,l,l";
				} else if (!first.isChecked() && second.isChecked() && third.isChecked()) {
					label = column == 0 ? "m,l,l," : "m,l,l";
				} else if (first.isChecked() && !second.isChecked() && third.isChecked()) {
					label = column == 0 ? "l,m,l," : "l,m,l";
				} else if (first.isChecked() && second.isChecked() && !third.isChecked()) {
					label = column == 0 ? "l,l,m," : "l,l,m";
				} else if (!first.isChecked() && !second.isChecked() && third.isChecked()) {
					label = column == 0 ? "m,m,l," : "m,m,l";
				} else if (!first.isChecked() && second.isChecked() && !third.isChecked()) {
					label = column == 0 ? "m,l,m," : "m,l,m";
				} else if (first.isChecked() && !second.isChecked() && !third.isChecked()) {
					label = column == 0 ? "l,m,m," : "l,m,m";
				}
		return label;
	}

	/**
	 * Counts the checked boxes in one row, from 0 to 3, through the same seven cases as
	 * comboLabel. Column 5, or a row with nothing checked, gives 0. Example: checked, unchecked,
	 * checked gives 2.
	 */
	private int countValue(CheckBox first, CheckBox second, CheckBox third, int column) {
		int count = 0;
				if (column != 5) {
					if (first.isChecked() && second.isChecked() && third.isChecked()) {
						count = 3;
					} else if (!first.isChecked() && second.isChecked() && third.isChecked()) {
						count = 2;
					} else if (first.isChecked() && !second.isChecked() && third.isChecked()) {
						count = 2;
					} else if (first.isChecked() && second.isChecked() && !third.isChecked()) {
						count = 2;
					} else if (!first.isChecked() && !second.isChecked() && third.isChecked()) {
						count = 1;
					} else if (!first.isChecked() && second.isChecked() && !third.isChecked()) {
						count = 1;
					} else if (first.isChecked() && !second.isChecked() && !third.isChecked()) {
						count = 1;
					}
				}
		return count;
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen.
	}

	/**
	 * Wraps finish(), which only marks the activity to close, so the caller keeps running;
	 * onCreate relies on this when it starts the login activity right after calling it.
	 */
	final void exitActivity() {
		finish();
	}


	/**
	 * Must run after setContentView, because every findViewById here searches that layout; an id
	 * missing from it leaves the field null, and the typeface calls below would then fail on it.
	 */
	private void initializeUI() {
		((TableLayout) findViewById(R.id.padding)).setPadding(
				((WindowManager) (getSystemService(Context.WINDOW_SERVICE)))
						.getDefaultDisplay().getWidth() / 2, 0, 0, 0);
		// The two icons are bound here but receive their listeners only at the end of onCreate.
		okIcon = (ImageView) findViewById(R.id.index_ok);

		clearIcon = (ImageView) findViewById(R.id.index_clear);

		timesView = (TextView) findViewById(R.id.times);

		checkBox1 = (CheckBox) findViewById(R.id.C1);
		checkBox2 = (CheckBox) findViewById(R.id.C2);
		checkBox3 = (CheckBox) findViewById(R.id.C3);
		checkBox4 = (CheckBox) findViewById(R.id.C4);
		checkBox5 = (CheckBox) findViewById(R.id.C5);
		checkBox6 = (CheckBox) findViewById(R.id.C6);
		checkBox7 = (CheckBox) findViewById(R.id.C7);
		checkBox8 = (CheckBox) findViewById(R.id.C8);
		checkBox9 = (CheckBox) findViewById(R.id.C9);
		checkBox10 = (CheckBox) findViewById(R.id.C10);
		checkBox11 = (CheckBox) findViewById(R.id.C11);
		checkBox12 = (CheckBox) findViewById(R.id.C12);
		checkBox13 = (CheckBox) findViewById(R.id.C13);
		checkBox14 = (CheckBox) findViewById(R.id.C14);
		checkBox15 = (CheckBox) findViewById(R.id.C15);
		checkBox16 = (CheckBox) findViewById(R.id.C16);
		checkBox17 = (CheckBox) findViewById(R.id.C17);
		checkBox18 = (CheckBox) findViewById(R.id.C18);
		checkBox19 = (CheckBox) findViewById(R.id.C19);
		checkBox20 = (CheckBox) findViewById(R.id.C20);
		checkBox21 = (CheckBox) findViewById(R.id.C21);
		checkBox22 = (CheckBox) findViewById(R.id.C22);
		checkBox23 = (CheckBox) findViewById(R.id.C23);
		checkBox24 = (CheckBox) findViewById(R.id.C24);
		checkBox25 = (CheckBox) findViewById(R.id.C25);
		checkBox26 = (CheckBox) findViewById(R.id.C26);
		checkBox27 = (CheckBox) findViewById(R.id.C27);
		checkBox28 = (CheckBox) findViewById(R.id.C28);
		checkBox29 = (CheckBox) findViewById(R.id.C29);
		checkBox30 = (CheckBox) findViewById(R.id.C30);
		checkBox31 = (CheckBox) findViewById(R.id.C31);
		checkBox32 = (CheckBox) findViewById(R.id.C32);
		checkBox33 = (CheckBox) findViewById(R.id.C33);
		checkBox34 = (CheckBox) findViewById(R.id.C34);
		checkBox35 = (CheckBox) findViewById(R.id.C35);
		checkBox36 = (CheckBox) findViewById(R.id.C36);
		checkBox37 = (CheckBox) findViewById(R.id.C37);
		checkBox38 = (CheckBox) findViewById(R.id.C38);
		checkBox39 = (CheckBox) findViewById(R.id.C39);
		checkBox40 = (CheckBox) findViewById(R.id.C40);
		checkBox41 = (CheckBox) findViewById(R.id.C41);
		checkBox42 = (CheckBox) findViewById(R.id.C42);
		checkBox43 = (CheckBox) findViewById(R.id.C43);
		checkBox44 = (CheckBox) findViewById(R.id.C44);
		checkBox45 = (CheckBox) findViewById(R.id.C45);
		checkBox46 = (CheckBox) findViewById(R.id.C46);
		checkBox47 = (CheckBox) findViewById(R.id.C47);
		checkBox48 = (CheckBox) findViewById(R.id.C48);
		checkBox49 = (CheckBox) findViewById(R.id.C49);
		checkBox50 = (CheckBox) findViewById(R.id.C50);
		checkBox51 = (CheckBox) findViewById(R.id.C51);
		checkBox52 = (CheckBox) findViewById(R.id.C52);
		checkBox53 = (CheckBox) findViewById(R.id.C53);
		checkBox54 = (CheckBox) findViewById(R.id.C54);
		checkBox55 = (CheckBox) findViewById(R.id.C55);
		checkBox56 = (CheckBox) findViewById(R.id.C56);
		checkBox57 = (CheckBox) findViewById(R.id.C57);
		checkBox58 = (CheckBox) findViewById(R.id.C58);
		checkBox59 = (CheckBox) findViewById(R.id.C59);
		checkBox60 = (CheckBox) findViewById(R.id.C60);

		moneyView = (TextView) findViewById(R.id.moneym);
		textView1 = (TextView) findViewById(R.id.T1);
		textView2 = (TextView) findViewById(R.id.T2);
		textView3 = (TextView) findViewById(R.id.T3);
		textView4 = (TextView) findViewById(R.id.T4);
		textView5 = (TextView) findViewById(R.id.T5);
		textView6 = (TextView) findViewById(R.id.T6);
		textView7 = (TextView) findViewById(R.id.T7);
		textView8 = (TextView) findViewById(R.id.T8);
		textView9 = (TextView) findViewById(R.id.T9);
		textView10 = (TextView) findViewById(R.id.T10);
		textView11 = (TextView) findViewById(R.id.T11);
		textView12 = (TextView) findViewById(R.id.T12);
		textView13 = (TextView) findViewById(R.id.T13);
		textView14 = (TextView) findViewById(R.id.T14);
		textView15 = (TextView) findViewById(R.id.T15);
		textView16 = (TextView) findViewById(R.id.T16);
		textView17 = (TextView) findViewById(R.id.T17);
		textView18 = (TextView) findViewById(R.id.T18);
		textView19 = (TextView) findViewById(R.id.T19);
		textView20 = (TextView) findViewById(R.id.T20);
		textView21 = (TextView) findViewById(R.id.T21);
		textView22 = (TextView) findViewById(R.id.T22);
		textView23 = (TextView) findViewById(R.id.T23);
		textView24 = (TextView) findViewById(R.id.T24);
		textView25 = (TextView) findViewById(R.id.T25);
		textView26 = (TextView) findViewById(R.id.T26);
		textView27 = (TextView) findViewById(R.id.T27);
		textView28 = (TextView) findViewById(R.id.T28);
		textView29 = (TextView) findViewById(R.id.T29);
		textView30 = (TextView) findViewById(R.id.T30);
		textView31 = (TextView) findViewById(R.id.T31);
		textView32 = (TextView) findViewById(R.id.T32);
		textView33 = (TextView) findViewById(R.id.T33);
		textView34 = (TextView) findViewById(R.id.T34);
		textView35 = (TextView) findViewById(R.id.T35);
		textView36 = (TextView) findViewById(R.id.T36);
		textView37 = (TextView) findViewById(R.id.T37);
		textView38 = (TextView) findViewById(R.id.T38);
		textView39 = (TextView) findViewById(R.id.T39);
		textView40 = (TextView) findViewById(R.id.T40);

		// The font is loaded once from the app assets and shared by all forty labels; setTextSize
		// with a single number uses scaled pixels.
		Typeface type = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
		textView1.setTypeface(type, Typeface.BOLD);
		textView1.setTextSize(20);
		textView2.setTextSize(20);
		textView2.setTypeface(type, Typeface.BOLD);
		textView3.setTextSize(20);
		textView3.setTypeface(type, Typeface.BOLD);
		textView4.setTextSize(20);
		textView4.setTypeface(type, Typeface.BOLD);
		textView5.setTextSize(20);
		textView5.setTypeface(type, Typeface.BOLD);
		textView6.setTextSize(20);
		textView6.setTypeface(type, Typeface.BOLD);
		textView7.setTextSize(20);
		textView7.setTypeface(type, Typeface.BOLD);
		textView8.setTextSize(20);
		textView8.setTypeface(type, Typeface.BOLD);
		textView9.setTextSize(20);
		textView9.setTypeface(type, Typeface.BOLD);
		textView10.setTextSize(20);
		textView10.setTypeface(type, Typeface.BOLD);
		textView11.setTextSize(20);
		textView11.setTypeface(type, Typeface.BOLD);
		textView12.setTextSize(20);
		textView12.setTypeface(type, Typeface.BOLD);
		textView13.setTextSize(20);
		textView13.setTypeface(type, Typeface.BOLD);
		textView14.setTextSize(20);
		textView14.setTypeface(type, Typeface.BOLD);
		textView15.setTextSize(20);
		textView15.setTypeface(type, Typeface.BOLD);
		textView16.setTextSize(20);
		textView16.setTypeface(type, Typeface.BOLD);
		textView17.setTextSize(20);
		textView17.setTypeface(type, Typeface.BOLD);
		textView18.setTextSize(20);
		textView18.setTypeface(type, Typeface.BOLD);
		textView19.setTextSize(20);
		textView19.setTypeface(type, Typeface.BOLD);
		textView20.setTextSize(20);
		textView20.setTypeface(type, Typeface.BOLD);
		textView21.setTextSize(20);
		textView21.setTypeface(type, Typeface.BOLD);
		textView22.setTextSize(20);
		textView22.setTypeface(type, Typeface.BOLD);
		textView23.setTextSize(20);
		textView23.setTypeface(type, Typeface.BOLD);
		textView24.setTextSize(20);
		textView24.setTypeface(type, Typeface.BOLD);
		textView25.setTextSize(20);
		textView25.setTypeface(type, Typeface.BOLD);
		textView26.setTextSize(20);
		textView26.setTypeface(type, Typeface.BOLD);
		textView27.setTextSize(20);
		textView27.setTypeface(type, Typeface.BOLD);
		textView28.setTextSize(20);
		textView28.setTypeface(type, Typeface.BOLD);
		textView29.setTextSize(20);
		textView29.setTypeface(type, Typeface.BOLD);
		textView30.setTextSize(20);
		textView30.setTypeface(type, Typeface.BOLD);
		textView31.setTextSize(20);
		textView31.setTypeface(type, Typeface.BOLD);
		textView32.setTextSize(20);
		textView32.setTypeface(type, Typeface.BOLD);
		textView33.setTextSize(20);
		textView33.setTypeface(type, Typeface.BOLD);
		textView34.setTextSize(20);
		textView34.setTypeface(type, Typeface.BOLD);
		textView35.setTextSize(20);
		textView35.setTypeface(type, Typeface.BOLD);
		textView36.setTextSize(20);
		textView36.setTypeface(type, Typeface.BOLD);
		textView37.setTextSize(20);
		textView37.setTypeface(type, Typeface.BOLD);
		textView38.setTextSize(20);
		textView38.setTypeface(type, Typeface.BOLD);
		textView39.setTextSize(20);
		textView39.setTypeface(type, Typeface.BOLD);
		textView40.setTextSize(20);
		textView40.setTypeface(type, Typeface.BOLD);
	}

	 /**
	  * Decodes Base64 text into a String, with both getBytes and the String constructor using the
	  * platform default charset; Android's Base64.decode throws IllegalArgumentException on
	  * malformed input.
	  */
	 public static String decodeBase64(String input)
	    {
	        return new String(Base64.decode( input.getBytes() , Base64.DEFAULT));
	    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initializeUI, since every view lookup depends on it.
		setContentView(R.layout.r20p);
		// Starts the background post with code 7 and its waiting dialog before any view is bound.
		startRequest("7");
		initializeUI();
// The file is read only when it exists; the path is G.dataDir followed by /db.unf, the same one
// loadRecords opens.
if(new File(G.dataDir + "/db.unf").exists())
{
// Cleared first because records is static and loadRecords appends; otherwise a second launch would
// keep the earlier entries in front, and index 1 would point at old data.
records.clear();
		// قرار دادن مقادیر ذخیره شده کاربر در آرایه
		loadRecords();
		// تعریف شناسه کاربر
		sessionCode = records.size() > 1 ? decodeBase64(records.get(1)) : "";

}else
{
	// finish() only schedules the close, so execution goes on with sessionCode still empty, and
	// the check below also starts the login activity.
	finish();
}		
		
		// بررسی محتوای متغیر sessionCode
		if ("".equals(sessionCode)) {
			// An empty code means no saved session, so this screen finishes and login opens in its
			// place; the branch does not return, so the listeners below are still attached.
			Intent intent = new Intent(r20pm.this,
					login.class);
			exitActivity();
			startActivity(intent);
		}

		okIcon.setOnClickListener(new BuildResultClickListener(this));

		// Boxes 1 to 3, 9 and 11 to 39 share AmountClickListener, box 10 uses
		// AmountClickListener2, boxes 4 to 8 each get their own class, and boxes 40 to 60 use
		// BidPriceListener01 to 23, skipping 10 and 21, which go to boxes 4 and 5.
		checkBox1.setOnClickListener(new AmountClickListener(this));

		checkBox2.setOnClickListener(new AmountClickListener(this));

		checkBox3.setOnClickListener(new AmountClickListener(this));

		checkBox4.setOnClickListener(new BidPriceListener10(this));

		checkBox5.setOnClickListener(new BidPriceListener21(this));

		checkBox6.setOnClickListener(new DonationAmountListener(this));

		checkBox7.setOnClickListener(new DonationAmountRefreshListener(this));

		checkBox8.setOnClickListener(new DonationAmountCheckListener(this));

		checkBox9.setOnClickListener(new AmountClickListener(this));

		checkBox10.setOnClickListener(new AmountClickListener2(this));

		checkBox11.setOnClickListener(new AmountClickListener(this));

		checkBox12.setOnClickListener(new AmountClickListener(this));

		checkBox13.setOnClickListener(new AmountClickListener(this));

		checkBox14.setOnClickListener(new AmountClickListener(this));

		checkBox15.setOnClickListener(new AmountClickListener(this));

		checkBox16.setOnClickListener(new AmountClickListener(this));

		checkBox17.setOnClickListener(new AmountClickListener(this));

		checkBox18.setOnClickListener(new AmountClickListener(this));

		checkBox19.setOnClickListener(new AmountClickListener(this));

		checkBox20.setOnClickListener(new AmountClickListener(this));

		checkBox21.setOnClickListener(new AmountClickListener(this));

		checkBox22.setOnClickListener(new AmountClickListener(this));

		checkBox23.setOnClickListener(new AmountClickListener(this));

		checkBox24.setOnClickListener(new AmountClickListener(this));

		checkBox25.setOnClickListener(new AmountClickListener(this));

		checkBox26.setOnClickListener(new AmountClickListener(this));

		checkBox27.setOnClickListener(new AmountClickListener(this));

		checkBox28.setOnClickListener(new AmountClickListener(this));

		checkBox29.setOnClickListener(new AmountClickListener(this));

		checkBox30.setOnClickListener(new AmountClickListener(this));

		checkBox31.setOnClickListener(new AmountClickListener(this));

		checkBox32.setOnClickListener(new AmountClickListener(this));

		checkBox33.setOnClickListener(new AmountClickListener(this));

		checkBox34.setOnClickListener(new AmountClickListener(this));

		checkBox35.setOnClickListener(new AmountClickListener(this));

		checkBox36.setOnClickListener(new AmountClickListener(this));

		checkBox37.setOnClickListener(new AmountClickListener(this));

		checkBox38.setOnClickListener(new AmountClickListener(this));

		checkBox39.setOnClickListener(new AmountClickListener(this));

		checkBox40.setOnClickListener(new BidPriceListener01(this));

		checkBox41.setOnClickListener(new BidPriceListener02(this));

		checkBox42.setOnClickListener(new BidPriceListener03(this));

		checkBox43.setOnClickListener(new BidPriceListener04(this));

		checkBox44.setOnClickListener(new BidPriceListener05(this));

		checkBox45.setOnClickListener(new BidPriceListener06(this));

		checkBox46.setOnClickListener(new BidPriceListener07(this));

		checkBox47.setOnClickListener(new BidPriceListener08(this));

		checkBox48.setOnClickListener(new BidPriceListener09(this));

		checkBox49.setOnClickListener(new BidPriceListener11(this));

		checkBox50.setOnClickListener(new BidPriceListener12(this));

		checkBox51.setOnClickListener(new BidPriceListener13(this));

		checkBox52.setOnClickListener(new BidPriceListener14(this));

		checkBox53.setOnClickListener(new BidPriceListener15(this));

		checkBox54.setOnClickListener(new BidPriceListener16(this));

		checkBox55.setOnClickListener(new BidPriceListener17(this));

		checkBox56.setOnClickListener(new BidPriceListener18(this));

		checkBox57.setOnClickListener(new BidPriceListener19(this));

		checkBox58.setOnClickListener(new BidPriceListener20(this));

		checkBox59.setOnClickListener(new BidPriceListener22(this));

		checkBox60.setOnClickListener(new BidPriceListener23(this));
		clearIcon.setOnClickListener(new ResetCheckboxesClickListener(this));

	}

	/**
	 * The parameter is a request code such as 7, not an address: the post goes to
	 * ApiEndpoints.teamUrl with that code and the fixed tag p20. PollTimerTask2 first runs after 1
	 * ms and then once a second, and it receives the dialog, the timer and the code; nothing in
	 * this method dismisses the dialog or cancels the timer.
	 */
	private void startRequest(String url) {
		new NoePostTask(ApiEndpoints.teamUrl, url, "p20").execute();
		ProgressDialog dialoa = new ProgressDialog(this);
		dialoa.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		dialoa.show();
		Timer celendar = new Timer();
		celendar.scheduleAtFixedRate(new PollTimerTask2(this, dialoa, celendar, url), 1, 1000);
	}

	/**
	 * Expects date as comma-separated year, month, day, hour and minute. Fewer than five fields
	 * throw ArrayIndexOutOfBoundsException, and non-numeric fields throw NumberFormatException.
	 * The end time has its seconds set to 0, while the start keeps the current seconds. Example:
	 * an end one minute past the current minute, read at 30 seconds, gives 60000 - 30000 = 30000
	 * ms.
	 */
	final void startCountdown(String date) {
		Calendar pEndTime = null;
		Calendar pBeginTime = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy:MM:dd:HH:mm:ss");
		// The current time goes through a formatted string so that both times are built the same
		// way. Both months are one-based, so 1 is subtracted before they go into Calendar.set.
		String data = dateFormat.format(new Date());
		String[] arr00 = data.split(":");
		// The current time is split on colons and the target on commas, so the two inputs use
		// different separators.
		String[] arr000 = date.split(",");
		pBeginTime = Calendar.getInstance();
		// Calendar.set leaves the milliseconds alone, so each Calendar keeps the milliseconds of
		// its own getInstance call.
		pBeginTime.set(Integer.valueOf(arr00[0]), Integer.valueOf(arr00[1]) - 1,
				Integer.valueOf(arr00[2]), Integer.valueOf(arr00[3]),
				Integer.valueOf(arr00[4]), Integer.valueOf(arr00[5]));
		pEndTime = Calendar.getInstance();
		pEndTime.set(Integer.valueOf(arr000[0]), Integer.valueOf(arr000[1]) - 1,
				Integer.valueOf(arr000[2]), Integer.valueOf(arr000[3]),
				Integer.valueOf(arr000[4]), 0);
		// An end time in the past makes this negative, and it is passed unchanged to
		// ExpiryCountdownTimer with a 1000 ms tick.
		final long diffken = pEndTime.getTimeInMillis()
				- pBeginTime.getTimeInMillis();
		ExpiryCountdownTimer firstTimer = new ExpiryCountdownTimer(
				r20pm.this, diffken, 1000);
		firstTimer.start();
	}

	/**
	 * Multiplies the checked count of all twenty rows, then divides by 10. Any row with nothing
	 * checked makes the whole result 0. Java evaluates left to right, so the division runs last
	 * and truncates. For example, one box per row gives 1 / 10 = 0, and two boxes in every row
	 * gives 2^20 = 1048576, then 104857. The product is a long, so all rows at 3
	 * (3^20 = 3486784401) does not wrap, and after the division it fits in an int.
	 */
	public int calculateOdds() {
		// Every row passes column 0, so the column-5 case in countValue never applies here.
		int diff = countValue(checkBox1, checkBox2, checkBox3, 0);
		int pick = countValue(checkBox4, checkBox5, checkBox6, 0);
		int sale = countValue(checkBox7, checkBox8, checkBox9, 0);
		int free = countValue(checkBox10, checkBox11, checkBox12, 0);
		int login = countValue(checkBox13, checkBox14, checkBox15, 0);
		int act = countValue(checkBox16, checkBox17, checkBox18, 0);
		int play = countValue(checkBox19, checkBox20, checkBox21, 0);
		int hot = countValue(checkBox22, checkBox23, checkBox24, 0);
		int off = countValue(checkBox25, checkBox26, checkBox27, 0);
		int eta = countValue(checkBox28, checkBox29, checkBox30, 0);
		int weak = countValue(checkBox31, checkBox32, checkBox33, 0);
		int uno = countValue(checkBox34, checkBox35, checkBox36, 0);
		int made = countValue(checkBox37, checkBox38, checkBox39, 0);
		int wic = countValue(checkBox40, checkBox41, checkBox42, 0);
		int urt = countValue(checkBox43, checkBox44, checkBox45, 0);
		int alt = countValue(checkBox46, checkBox47, checkBox48, 0);
		int led = countValue(checkBox49, checkBox50, checkBox51, 0);
		int stu = countValue(checkBox52, checkBox53, checkBox54, 0);
		int oec = countValue(checkBox55, checkBox56, checkBox57, 0);
		int nee = countValue(checkBox58, checkBox59, checkBox60, 0);
		return (int) ((long) diff * pick * sale * free * login * act * play * hot * off
				* eta * weak * uno * made * wic * urt * alt * led * stu * oec
				* nee / 10);

	}
	
	/**
	 * Reads a fixed sequence of ints and UTF strings and keeps five of the strings in records, in
	 * read order; the sequence must match the way the file was written, value by value, or a read
	 * fails. ObjectInputStream's constructor first checks the serialization header, so a file not
	 * written by ObjectOutputStream throws StreamCorruptedException, which is an IOException.
	 */
	private void loadRecords() {
		ObjectInputStream inputStream = null;
		try {
			String path = G.dataDir + "/db.unf";
			inputStream = new ObjectInputStream(new FileInputStream(path));
			inputStream.readInt();
			inputStream.readUTF();
			// The third value read becomes records index 0.
			records.add(inputStream.readUTF());

			inputStream.readUTF();
			inputStream.readUTF();
			inputStream.readUTF();
			// The seventh value read becomes index 1, which onCreate decodes as sessionCode.
			records.add(inputStream.readUTF());
			inputStream.readInt();
			inputStream.readUTF();
			records.add(inputStream.readUTF());
			inputStream.readUTF();
			records.add(inputStream.readUTF());
			inputStream.readInt();
			inputStream.readUTF();
			records.add(inputStream.readUTF());
			// The last string is read and dropped.
			inputStream.readUTF();
			
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();

		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// Closing in finally releases the file on both the success and the error paths; a null
			// stream means the open itself failed.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
		/**
		 * Sends the four values to ApiEndpoints.pm20Url, shows a waiting dialog and starts
		 * FormTimerTask after 1 ms, then once a second. Both FormSubmitTask3 and FormTimerTask
		 * take guid before radi, the reverse of this method's parameter order, so callers pass
		 * radi first. Nothing here dismisses the dialog or cancels the timer.
		 */
		void runSubmit(String radi,String guid,String wdr,String amoun) {
		new FormSubmitTask3(ApiEndpoints.pm20Url, guid, radi, wdr,amoun).execute();
			ProgressDialog dialoa = new ProgressDialog(this);
		dialoa.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		dialoa.show();
		Timer celender = new Timer();
		celender.scheduleAtFixedRate(new FormTimerTask(this, dialoa, celender, guid, radi, wdr, amoun),
			1, 1000);

	}
	
}
