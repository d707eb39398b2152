/*
 * Full-screen activity that shows one record's seat grid of sixty checkboxes, laid out as 20 rows
 * of three, plus forty text labels read from a database under G.dataDir. onCreate loads the
 * layout, binds every view in initViews, and then runs three queries only when the launching
 * intent carries extras. The "gavabie" row paints red backgrounds through markSeatRow. The "barge"
 * summary for the serial sets checked states through checkSeatRow. The "team" summary fills the
 * labels in pairs. Each query splits its string on "¬", "%" and "," and indexes the parts
 * directly, so every query's string must have the expected number of parts.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

public class photokolview extends Activity {

	/**
	 * Taken from the "serial" extra, or "0" when that extra is absent. It is the key for the
	 * "barge" lookup and is also shown unchanged as the title.
	 */
	private String serial;
	/**
	 * Created in onCreate and opened before each of the three queries, then closed after each one.
	 */
	private DatabaseHelper database;

	private TextView titleLabel;
	/**
	 * Forty labels filled two at a time from the "team" list: list entry i goes to seatInfo(2i+1)
	 * and seatInfo(2i+2).
	 */
	private TextView seatInfo1;
	private TextView seatInfo2;
	private TextView seatInfo3;
	private TextView seatInfo4;
	private TextView seatInfo5;
	private TextView seatInfo6;
	private TextView seatInfo7;
	private TextView seatInfo8;
	private TextView seatInfo9;
	private TextView seatInfo10;
	private TextView seatInfo11;
	private TextView seatInfo12;
	private TextView seatInfo13;
	private TextView seatInfo14;
	private TextView seatInfo15;
	private TextView seatInfo16;
	private TextView seatInfo17;
	private TextView seatInfo18;
	private TextView seatInfo19;
	private TextView seatInfo20;
	private TextView seatInfo21;
	private TextView seatInfo22;
	private TextView seatInfo23;
	private TextView seatInfo24;
	private TextView seatInfo25;
	private TextView seatInfo26;
	private TextView seatInfo27;
	private TextView seatInfo28;
	private TextView seatInfo29;
	private TextView seatInfo30;
	private TextView seatInfo31;
	private TextView seatInfo32;
	private TextView seatInfo33;
	private TextView seatInfo34;
	private TextView seatInfo35;
	private TextView seatInfo36;
	private TextView seatInfo37;
	private TextView seatInfo38;
	private TextView seatInfo39;
	private TextView seatInfo40;

	/**
	 * Sixty boxes grouped as 20 rows of three: row k (from 0) is seatBox(3k+1) to seatBox(3k+3),
	 * and one code string drives each row.
	 */
	private CheckBox seatBox1;
	private CheckBox seatBox2;
	private CheckBox seatBox3;
	private CheckBox seatBox4;
	private CheckBox seatBox5;
	private CheckBox seatBox6;
	private CheckBox seatBox7;
	private CheckBox seatBox8;
	private CheckBox seatBox9;
	private CheckBox seatBox10;
	private CheckBox seatBox11;
	private CheckBox seatBox12;
	private CheckBox seatBox13;
	private CheckBox seatBox14;
	private CheckBox seatBox15;
	private CheckBox seatBox16;
	private CheckBox seatBox17;
	private CheckBox seatBox18;
	private CheckBox seatBox19;
	private CheckBox seatBox20;
	private CheckBox seatBox21;
	private CheckBox seatBox22;
	private CheckBox seatBox23;
	private CheckBox seatBox24;
	private CheckBox seatBox25;
	private CheckBox seatBox26;
	private CheckBox seatBox27;
	private CheckBox seatBox28;
	private CheckBox seatBox29;
	private CheckBox seatBox30;
	private CheckBox seatBox31;
	private CheckBox seatBox32;
	private CheckBox seatBox33;
	private CheckBox seatBox34;
	private CheckBox seatBox35;
	private CheckBox seatBox36;
	private CheckBox seatBox37;
	private CheckBox seatBox38;
	private CheckBox seatBox39;
	private CheckBox seatBox40;
	private CheckBox seatBox41;
	private CheckBox seatBox42;
	private CheckBox seatBox43;
	private CheckBox seatBox44;
	private CheckBox seatBox45;
	private CheckBox seatBox46;
	private CheckBox seatBox47;
	private CheckBox seatBox48;
	private CheckBox seatBox49;
	private CheckBox seatBox50;
	private CheckBox seatBox51;
	private CheckBox seatBox52;
	private CheckBox seatBox53;
	private CheckBox seatBox54;
	private CheckBox seatBox55;
	private CheckBox seatBox56;
	private CheckBox seatBox57;
	private CheckBox seatBox58;
	private CheckBox seatBox59;
	private CheckBox seatBox60;

	private TextView moneyLabel;

	/**
	 * The activity itself, handed to DatabaseHelper as its context.
	 */
	final Context context = this;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	private boolean loaded = false;
	private String defaultStatus = "0";

	private int baseSize = 320;
	private int startPage = 1;
	private int currentPage = 1;

	String databasePath = "";

	int textSize = 25;

	private boolean busy = false;

	/**
	 * Binds the fields by layout id. It must run after setContentView(R.layout.matn), because
	 * findViewById searches the current content view; an id missing from that layout returns null,
	 * and the setTextSize calls below would then throw NullPointerException.
	 */
	private void initViews() {
		seatBox1 = (CheckBox) findViewById(R.id.C1);
		seatBox2 = (CheckBox) findViewById(R.id.C2);
		seatBox3 = (CheckBox) findViewById(R.id.C3);
		seatBox4 = (CheckBox) findViewById(R.id.C4);
		seatBox5 = (CheckBox) findViewById(R.id.C5);
		seatBox6 = (CheckBox) findViewById(R.id.C6);
		seatBox7 = (CheckBox) findViewById(R.id.C7);
		seatBox8 = (CheckBox) findViewById(R.id.C8);
		seatBox9 = (CheckBox) findViewById(R.id.C9);
		seatBox10 = (CheckBox) findViewById(R.id.C10);
		seatBox11 = (CheckBox) findViewById(R.id.C11);
		seatBox12 = (CheckBox) findViewById(R.id.C12);
		seatBox13 = (CheckBox) findViewById(R.id.C13);
		seatBox14 = (CheckBox) findViewById(R.id.C14);
		seatBox15 = (CheckBox) findViewById(R.id.C15);
		seatBox16 = (CheckBox) findViewById(R.id.C16);
		seatBox17 = (CheckBox) findViewById(R.id.C17);
		seatBox18 = (CheckBox) findViewById(R.id.C18);
		seatBox19 = (CheckBox) findViewById(R.id.C19);
		seatBox20 = (CheckBox) findViewById(R.id.C20);
		seatBox21 = (CheckBox) findViewById(R.id.C21);
		seatBox22 = (CheckBox) findViewById(R.id.C22);
		seatBox23 = (CheckBox) findViewById(R.id.C23);
		seatBox24 = (CheckBox) findViewById(R.id.C24);
		seatBox25 = (CheckBox) findViewById(R.id.C25);
		seatBox26 = (CheckBox) findViewById(R.id.C26);
		seatBox27 = (CheckBox) findViewById(R.id.C27);
		seatBox28 = (CheckBox) findViewById(R.id.C28);
		seatBox29 = (CheckBox) findViewById(R.id.C29);
		seatBox30 = (CheckBox) findViewById(R.id.C30);
		seatBox31 = (CheckBox) findViewById(R.id.C31);
		seatBox32 = (CheckBox) findViewById(R.id.C32);
		seatBox33 = (CheckBox) findViewById(R.id.C33);
		seatBox34 = (CheckBox) findViewById(R.id.C34);
		seatBox35 = (CheckBox) findViewById(R.id.C35);
		seatBox36 = (CheckBox) findViewById(R.id.C36);
		seatBox37 = (CheckBox) findViewById(R.id.C37);
		seatBox38 = (CheckBox) findViewById(R.id.C38);
		seatBox39 = (CheckBox) findViewById(R.id.C39);
		seatBox40 = (CheckBox) findViewById(R.id.C40);
		seatBox41 = (CheckBox) findViewById(R.id.C41);
		seatBox42 = (CheckBox) findViewById(R.id.C42);
		seatBox43 = (CheckBox) findViewById(R.id.C43);
		seatBox44 = (CheckBox) findViewById(R.id.C44);
		seatBox45 = (CheckBox) findViewById(R.id.C45);
		seatBox46 = (CheckBox) findViewById(R.id.C46);
		seatBox47 = (CheckBox) findViewById(R.id.C47);
		seatBox48 = (CheckBox) findViewById(R.id.C48);
		seatBox49 = (CheckBox) findViewById(R.id.C49);
		seatBox50 = (CheckBox) findViewById(R.id.C50);
		seatBox51 = (CheckBox) findViewById(R.id.C51);
		seatBox52 = (CheckBox) findViewById(R.id.C52);
		seatBox53 = (CheckBox) findViewById(R.id.C53);
		seatBox54 = (CheckBox) findViewById(R.id.C54);
		seatBox55 = (CheckBox) findViewById(R.id.C55);
		seatBox56 = (CheckBox) findViewById(R.id.C56);
		seatBox57 = (CheckBox) findViewById(R.id.C57);
		seatBox58 = (CheckBox) findViewById(R.id.C58);
		seatBox59 = (CheckBox) findViewById(R.id.C59);
		seatBox60 = (CheckBox) findViewById(R.id.C60);

		moneyLabel = (TextView) findViewById(R.id.moneym);

		seatInfo1 = (TextView) findViewById(R.id.T1);
		seatInfo2 = (TextView) findViewById(R.id.T2);
		seatInfo3 = (TextView) findViewById(R.id.T3);
		seatInfo4 = (TextView) findViewById(R.id.T4);
		seatInfo5 = (TextView) findViewById(R.id.T5);
		seatInfo6 = (TextView) findViewById(R.id.T6);
		seatInfo7 = (TextView) findViewById(R.id.T7);
		seatInfo8 = (TextView) findViewById(R.id.T8);
		seatInfo9 = (TextView) findViewById(R.id.T9);
		seatInfo10 = (TextView) findViewById(R.id.T10);
		seatInfo11 = (TextView) findViewById(R.id.T11);
		seatInfo12 = (TextView) findViewById(R.id.T12);
		seatInfo13 = (TextView) findViewById(R.id.T13);
		seatInfo14 = (TextView) findViewById(R.id.T14);
		seatInfo15 = (TextView) findViewById(R.id.T15);
		seatInfo16 = (TextView) findViewById(R.id.T16);
		seatInfo17 = (TextView) findViewById(R.id.T17);
		seatInfo18 = (TextView) findViewById(R.id.T18);
		seatInfo19 = (TextView) findViewById(R.id.T19);
		seatInfo20 = (TextView) findViewById(R.id.T20);
		seatInfo21 = (TextView) findViewById(R.id.T21);
		seatInfo22 = (TextView) findViewById(R.id.T22);
		seatInfo23 = (TextView) findViewById(R.id.T23);
		seatInfo24 = (TextView) findViewById(R.id.T24);
		seatInfo25 = (TextView) findViewById(R.id.T25);
		seatInfo26 = (TextView) findViewById(R.id.T26);
		seatInfo27 = (TextView) findViewById(R.id.T27);
		seatInfo28 = (TextView) findViewById(R.id.T28);
		seatInfo29 = (TextView) findViewById(R.id.T29);
		seatInfo30 = (TextView) findViewById(R.id.T30);
		seatInfo31 = (TextView) findViewById(R.id.T31);
		seatInfo32 = (TextView) findViewById(R.id.T32);
		seatInfo33 = (TextView) findViewById(R.id.T33);
		seatInfo34 = (TextView) findViewById(R.id.T34);
		seatInfo35 = (TextView) findViewById(R.id.T35);
		seatInfo36 = (TextView) findViewById(R.id.T36);
		seatInfo37 = (TextView) findViewById(R.id.T37);
		seatInfo38 = (TextView) findViewById(R.id.T38);
		seatInfo39 = (TextView) findViewById(R.id.T39);
		seatInfo40 = (TextView) findViewById(R.id.T40);

		// setTextSize(float) uses scaled-pixel units, so these labels follow the user's font-size
		// setting.
		seatInfo1.setTextSize(16);
		seatInfo2.setTextSize(16);
		seatInfo3.setTextSize(16);
		seatInfo4.setTextSize(16);
		seatInfo5.setTextSize(16);
		seatInfo6.setTextSize(16);
		seatInfo7.setTextSize(16);
		seatInfo8.setTextSize(16);
		seatInfo9.setTextSize(16);
		seatInfo10.setTextSize(16);
		seatInfo11.setTextSize(16);
		seatInfo12.setTextSize(16);
		seatInfo13.setTextSize(16);
		seatInfo14.setTextSize(16);
		seatInfo15.setTextSize(16);
		seatInfo16.setTextSize(16);
		seatInfo17.setTextSize(16);
		seatInfo18.setTextSize(16);
		seatInfo19.setTextSize(16);
		seatInfo20.setTextSize(16);
		seatInfo21.setTextSize(16);
		seatInfo22.setTextSize(16);
		seatInfo23.setTextSize(16);
		seatInfo24.setTextSize(16);
		seatInfo25.setTextSize(16);
		seatInfo26.setTextSize(16);
		seatInfo27.setTextSize(16);
		seatInfo28.setTextSize(16);
		seatInfo29.setTextSize(16);
		seatInfo30.setTextSize(16);
		seatInfo31.setTextSize(16);
		seatInfo32.setTextSize(16);
		seatInfo33.setTextSize(16);
		seatInfo34.setTextSize(16);
		seatInfo35.setTextSize(16);
		seatInfo36.setTextSize(16);
		seatInfo37.setTextSize(16);
		seatInfo38.setTextSize(16);
		seatInfo39.setTextSize(16);
		seatInfo40.setTextSize(16);

	}

	// Code is a 3-bit mask over the row: set bits get a red background, others are unchecked.
	private void markSeatRow(CheckBox seatBox1, CheckBox seatBox2,
			CheckBox seatBox3, String background) {

		// One red drawable is built per call and shared by whichever boxes of this row are marked.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.RED);
        
			// Codes map to subsets of the row: 7 is all three boxes, 6 the first two, 5 the first
			// and third, 4 the last two, 3 the first only, 2 the second only, 1 the third only,
			// and 0 none. Boxes outside the subset are only unchecked and keep any background they
			// already had. Any other string, such as "8" or "", changes nothing in the row.
			// Example: "5" paints boxes 1 and 3 red and unchecks box 2.
			if (background.equals("7")) {
				seatBox1.setBackgroundDrawable(gd);
				seatBox2.setBackgroundDrawable(gd);
				seatBox3.setBackgroundDrawable(gd);
			} else if (background.equals("6")) {
				seatBox1.setBackgroundDrawable(gd);
				seatBox2.setBackgroundDrawable(gd);
				seatBox3.setChecked(false);
			} else if (background.equals("5")) {
				seatBox1.setBackgroundDrawable(gd);
				seatBox2.setChecked(false);
				seatBox3.setBackgroundDrawable(gd);
			} else if (background.equals("4")) {
				seatBox1.setChecked(false);
				seatBox2.setBackgroundDrawable(gd);
				seatBox3.setBackgroundDrawable(gd);
			} else if (background.equals("3")) {
				seatBox1.setBackgroundDrawable(gd);
				seatBox2.setChecked(false);
				seatBox3.setChecked(false);
			} else if (background.equals("2")) {
				seatBox1.setChecked(false);
				seatBox2.setBackgroundDrawable(gd);
				seatBox3.setChecked(false);
			} else if (background.equals("1")) {
				seatBox1.setChecked(false);
				seatBox2.setChecked(false);
				seatBox3.setBackgroundDrawable(gd);
			}else if (background.equals("0")) {
				seatBox1.setChecked(false);
				seatBox2.setChecked(false);
				seatBox3.setChecked(false);
			}

	}

	/**
	 * Uses the same code-to-subset table as markSeatRow, but for the checked state: every
	 * recognised code sets all three boxes explicitly, so it overwrites whatever markSeatRow left.
	 * An unrecognised code leaves the row's current check state as it was. Example: "4" gives
	 * unchecked, checked, checked.
	 */
	private void checkSeatRow(CheckBox seatBox1, CheckBox seatBox2,
			CheckBox seatBox3, String srtseat) {

		if (srtseat.equals("7")) {
			seatBox1.setChecked(true);
			seatBox2.setChecked(true);
			seatBox3.setChecked(true);
		} else if (srtseat.equals("6")) {
			seatBox1.setChecked(true);
			seatBox2.setChecked(true);
			seatBox3.setChecked(false);
		} else if (srtseat.equals("5")) {
			seatBox1.setChecked(true);
			seatBox2.setChecked(false);
			seatBox3.setChecked(true);
		} else if (srtseat.equals("4")) {
			seatBox1.setChecked(false);
			seatBox2.setChecked(true);
			seatBox3.setChecked(true);
		} else if (srtseat.equals("3")) {
			seatBox1.setChecked(true);
			seatBox2.setChecked(false);
			seatBox3.setChecked(false);
		} else if (srtseat.equals("2")) {
			seatBox1.setChecked(false);
			seatBox2.setChecked(true);
			seatBox3.setChecked(false);
		} else if (srtseat.equals("1")) {
			seatBox1.setChecked(false);
			seatBox2.setChecked(false);
			seatBox3.setChecked(true);
		}else if (srtseat.equals("0")) {
			seatBox1.setChecked(false);
			seatBox2.setChecked(false);
			seatBox3.setChecked(false);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView; the platform throws if a window
		// feature is requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The fullscreen flag hides the status bar for this activity.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.matn);

		// The views exist only once the layout is inflated, so binding comes after setContentView.
		initViews();

		databasePath = G.dataDir + "/photokol/";

		// With no extras nothing below runs, the database is never opened, and the screen shows
		// only the layout's defaults.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			databasePath = G.dataDir + "/photokol/";
			if (extras.getString("serial") != null) {
				serial = extras.getString("serial");
			} else {
				serial = "0";
			}
			
			// The helper is built from this activity and the directory path. openDatabase must run
			// before each query, because the helper is closed between queries.
			database = new DatabaseHelper(context, databasePath);
			database.openDatabase();
			
			// Expects at least 20 "%"-separated row codes; fewer parts make the later mvin indexes
			// throw ArrayIndexOutOfBoundsException. Example: "7%0%3%..." paints row 1 fully red,
			// leaves row 2 unchecked and paints only box 7 of row 3.
			String vin=database.getRowString("gavabie");
			String[] mvin = vin.split("%");
			// Code i drives boxes 3i+1 to 3i+3. This marking runs before checkSeatRow, so its
			// unchecks are later overwritten by the "barge" codes for the same rows.
			markSeatRow(seatBox1, seatBox2, seatBox3, mvin[0]);
			markSeatRow(seatBox4, seatBox5, seatBox6, mvin[1]);
			markSeatRow(seatBox7, seatBox8, seatBox9, mvin[2]);
			markSeatRow(seatBox10, seatBox11, seatBox12, mvin[3]);

			markSeatRow(seatBox13, seatBox14, seatBox15, mvin[4]);
			markSeatRow(seatBox16, seatBox17, seatBox18, mvin[5]);
			markSeatRow(seatBox19, seatBox20, seatBox21, mvin[6]);
			markSeatRow(seatBox22, seatBox23, seatBox24, mvin[7]);
			markSeatRow(seatBox25, seatBox26, seatBox27, mvin[8]);
			markSeatRow(seatBox28, seatBox29, seatBox30, mvin[9]);

			markSeatRow(seatBox31, seatBox32, seatBox33, mvin[10]);
			markSeatRow(seatBox34, seatBox35, seatBox36, mvin[11]);
			markSeatRow(seatBox37, seatBox38, seatBox39, mvin[12]);
			markSeatRow(seatBox40, seatBox41, seatBox42, mvin[13]);
			markSeatRow(seatBox43, seatBox44, seatBox45, mvin[14]);
			markSeatRow(seatBox46, seatBox47, seatBox48, mvin[15]);

			markSeatRow(seatBox49, seatBox50, seatBox51, mvin[16]);
			markSeatRow(seatBox52, seatBox53, seatBox54, mvin[17]);
			markSeatRow(seatBox55, seatBox56, seatBox57, mvin[18]);
			markSeatRow(seatBox58, seatBox59, seatBox60, mvin[19]);
			
			// Each query runs on a freshly opened connection; keep the close/open pair in front of
			// every getRow call.
			database.close();
			database.openDatabase();
			
			// Expected shape: some prefix, then "¬", then a "%"-separated field list. Only fields
			// 3 to 22 are read here, as the 20 row codes; fields 0 to 2 are skipped.
			String temp = database.getRowSummary("barge", serial);
			
			titleLabel = (TextView) findViewById(R.id.onvan);

			// The title shows the raw serial, which is "0" when no serial extra was given.
			titleLabel.setText(serial);
			
			String[] mtemp = temp.split("¬");

			// The second "¬" part is required; a string without "¬" makes mtemp[1] throw.
			String barge = mtemp[1];

			String[] msub = barge.split("%");

			// Field 3+i sets row i's checks. Example: msub[3] = "5" checks seatBox1 and seatBox3
			// and unchecks seatBox2.
			checkSeatRow(seatBox1, seatBox2, seatBox3, msub[3]);
			checkSeatRow(seatBox4, seatBox5, seatBox6, msub[4]);
			checkSeatRow(seatBox7, seatBox8, seatBox9, msub[5]);
			checkSeatRow(seatBox10, seatBox11, seatBox12, msub[6]);

			checkSeatRow(seatBox13, seatBox14, seatBox15, msub[7]);
			checkSeatRow(seatBox16, seatBox17, seatBox18, msub[8]);
			checkSeatRow(seatBox19, seatBox20, seatBox21, msub[9]);
			checkSeatRow(seatBox22, seatBox23, seatBox24, msub[10]);
			checkSeatRow(seatBox25, seatBox26, seatBox27, msub[11]);
			checkSeatRow(seatBox28, seatBox29, seatBox30, msub[12]);

			checkSeatRow(seatBox31, seatBox32, seatBox33, msub[13]);
			checkSeatRow(seatBox34, seatBox35, seatBox36, msub[14]);
			checkSeatRow(seatBox37, seatBox38, seatBox39, msub[15]);
			checkSeatRow(seatBox40, seatBox41, seatBox42, msub[16]);
			checkSeatRow(seatBox43, seatBox44, seatBox45, msub[17]);
			checkSeatRow(seatBox46, seatBox47, seatBox48, msub[18]);

			checkSeatRow(seatBox49, seatBox50, seatBox51, msub[19]);
			checkSeatRow(seatBox52, seatBox53, seatBox54, msub[20]);
			checkSeatRow(seatBox55, seatBox56, seatBox57, msub[21]);
			checkSeatRow(seatBox58, seatBox59, seatBox60, msub[22]);

			database.close();
			
			database.openDatabase();
			// Expected shape: a decimal count, then "¬", then "%"-separated entries that each hold
			// "first,second".
			temp = database.getHostGuestSummary("team");
			
			mtemp = temp.split("¬");
			
			String list = mtemp[1];

			String[] temparray = list.split("%");

			// The first 13 entries are read unconditionally, so the list must have at least 13
			// entries, each containing a comma; otherwise the index on tempStr[1] or temparray
			// throws.
			String[] tempStr = temparray[0].split(",");
			seatInfo1.setText(tempStr[0]);
			seatInfo2.setText(tempStr[1]);

			tempStr = temparray[1].split(",");
			seatInfo3.setText(tempStr[0]);
			seatInfo4.setText(tempStr[1]);

			tempStr = temparray[2].split(",");
			seatInfo5.setText(tempStr[0]);
			seatInfo6.setText(tempStr[1]);

			tempStr = temparray[3].split(",");
			seatInfo7.setText(tempStr[0]);
			seatInfo8.setText(tempStr[1]);

			tempStr = temparray[4].split(",");
			seatInfo9.setText(tempStr[0]);
			seatInfo10.setText(tempStr[1]);

			tempStr = temparray[5].split(",");
			seatInfo11.setText(tempStr[0]);
			seatInfo12.setText(tempStr[1]);

			tempStr = temparray[6].split(",");
			seatInfo13.setText(tempStr[0]);
			seatInfo14.setText(tempStr[1]);

			tempStr = temparray[7].split(",");
			seatInfo15.setText(tempStr[0]);
			seatInfo16.setText(tempStr[1]);

			tempStr = temparray[8].split(",");
			seatInfo17.setText(tempStr[0]);
			seatInfo18.setText(tempStr[1]);

			tempStr = temparray[9].split(",");
			seatInfo19.setText(tempStr[0]);
			seatInfo20.setText(tempStr[1]);

			tempStr = temparray[10].split(",");
			seatInfo21.setText(tempStr[0]);
			seatInfo22.setText(tempStr[1]);

			tempStr = temparray[11].split(",");
			seatInfo23.setText(tempStr[0]);
			seatInfo24.setText(tempStr[1]);

			tempStr = temparray[12].split(",");
			seatInfo25.setText(tempStr[0]);
			seatInfo26.setText(tempStr[1]);

			// Entries 13 to 19 are filled only while the count exceeds their index. For example, a
			// count of 15 fills entries 13 and 14 into seatInfo27 to seatInfo30 and leaves
			// seatInfo31 to seatInfo40 at their layout text. A count that is not a number makes
			// parseInt throw NumberFormatException.
			if (Integer.parseInt(mtemp[0]) > 13) {
				tempStr = temparray[13].split(",");
				seatInfo27.setText(tempStr[0]);
				seatInfo28.setText(tempStr[1]);
			}
			if (Integer.parseInt(mtemp[0]) > 14) {
				tempStr = temparray[14].split(",");
				seatInfo29.setText(tempStr[0]);
				seatInfo30.setText(tempStr[1]);
			}
			if (Integer.parseInt(mtemp[0]) > 15) {
				tempStr = temparray[15].split(",");
				seatInfo31.setText(tempStr[0]);
				seatInfo32.setText(tempStr[1]);
			}
			if (Integer.parseInt(mtemp[0]) > 16) {
				tempStr = temparray[16].split(",");
				seatInfo33.setText(tempStr[0]);
				seatInfo34.setText(tempStr[1]);
			}
			if (Integer.parseInt(mtemp[0]) > 17) {
				tempStr = temparray[17].split(",");
				seatInfo35.setText(tempStr[0]);
				seatInfo36.setText(tempStr[1]);
			}

			if (Integer.parseInt(mtemp[0]) > 18) {
				tempStr = temparray[18].split(",");
				seatInfo37.setText(tempStr[0]);
				seatInfo38.setText(tempStr[1]);
			}
			if (Integer.parseInt(mtemp[0]) > 19) {
				tempStr = temparray[19].split(",");
				seatInfo39.setText(tempStr[0]);
				seatInfo40.setText(tempStr[1]);
			}
		

			// Closes the connection opened for the "team" query; this is the last database access
			// in the activity.
			database.close();
		}

	}

}
