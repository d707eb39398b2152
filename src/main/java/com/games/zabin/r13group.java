/*
 * Runs a screen of 39 check boxes, read as 13 groups of three, with 26 styled labels, a count
 * spinner and OK and clear buttons. onCreate starts a team request behind a progress dialog, then
 * binds the views. It loads the stored user record into the static values list and sends the user
 * to login when the decoded second entry is empty or absent. countSelected and seatCode turn each
 * group of three boxes into a count or an l/m pattern, and calculateTotal multiplies the thirteen
 * counts by 5. applyDrawables redraws each box with a percentage image, startRequest submits five
 * values and polls behind a dialog, and startCountdown starts a one-second-tick timer.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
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

@SuppressWarnings({ "unchecked", "unused" })
public class r13group extends Activity {
	// Shared by every instance because it is static. loadDatabase fills it in read order: 0 user
	// id, 1 agency part, 2 team name, 3 type name, 4 type number. onCreate clears it first so
	// entries from an earlier screen do not shift these indexes.
	public static final ArrayList<String> values = new ArrayList<String>();;
	public String value;
	public static String mode = "1";
	public String fontFileName = "BZarBd.ttf";
	public String decodedValue = "";
	public static String selectionA = "";
	public static String selectionB = "";
	int scoreA = 0;
	int scoreB = 0;
	TextView timesText;
	TextView moneyText;

	// The trailing number is the box's zero-based slot in the seat array of applyDrawables.
	// calculateTotal reads the boxes in consecutive triples, seat1 to seat3 first and seat37 to
	// seat39 last.
	CheckBox seat1;// 0
	TextView label1;
	CheckBox seat2;// 1
	TextView label2;
	CheckBox seat3;// 2
	TextView label3;
	CheckBox seat4;// 3
	TextView label4;
	CheckBox seat5;// 4
	TextView label5;
	CheckBox seat6;// 5
	TextView label6;
	CheckBox seat7;// 6
	TextView label7;
	CheckBox seat8;// 7
	TextView label8;
	CheckBox seat9;// 8

	CheckBox seat10;// 9
	TextView label9;
	CheckBox seat11;// 10
	TextView label10;
	CheckBox seat12;// 11
	TextView label11;
	CheckBox seat13;// 12
	TextView label12;
	CheckBox seat14;// 13
	TextView label13;
	CheckBox seat15;// 14
	TextView label14;
	CheckBox seat16;// 15
	TextView label15;
	CheckBox seat17;// 16

	CheckBox seat18;// 17
	TextView label16;
	CheckBox seat19;// 18
	TextView label17;
	CheckBox seat20;// 19
	TextView label18;
	CheckBox seat21;// 20
	TextView label19;
	CheckBox seat22;// 21
	TextView label20;
	CheckBox seat23;// 22
	TextView label21;
	CheckBox seat24_;// 23

	CheckBox seat25;// 24
	TextView label22;
	CheckBox seat26;// 25
	TextView label23;
	CheckBox seat27;// 26
	TextView label24;
	CheckBox seat28;// 27
	TextView label25;
	CheckBox seat29;// 28
	TextView label26;
	CheckBox seat30;// 29

	CheckBox seat31;// 30
	CheckBox seat32;// 31
	CheckBox seat33;// 32
	CheckBox seat34;// 33
	CheckBox seat35;// 34
	CheckBox seat36;// 35
	CheckBox seat37;// 36
	CheckBox seat38;// 37
	CheckBox seat39;// 38
	private ImageView clearButton;
	private ImageView okButton;

	// rounds to the nearest int, truncating when the fraction check is zero
	public static int roundToInt(final float f) {
		// Worked values: f = 2.3 gives rounded 2 and diff 0.8, so the result is 2. f = 2.7 gives
		// rounded 3 and diff 0.2, so the result is 3.
		final int rounded = (int) (f + 0.5f);
		final float diff = (f + 0.5f) - rounded;
		// diff % 2 is zero only when diff is exactly 0, that is, when f + 0.5 is whole. So an
		// exact half goes down: 2.5 gives rounded 3 and diff 0, and the result is (int) 2.5 = 2.
		if ((diff % 2) == 0) {
			return (int) f;
		} else {
			return rounded;
		}
	}

	// check box state
	final String seatCode(CheckBox b1, CheckBox b2, CheckBox b3, int chalgerr) {
		// Each checked box becomes "l" and each unchecked box "m", in box order. A chalgerr of 0
		// appends a trailing comma so groups can be concatenated; any other value except 5 leaves
		// it off.
		String text = "";
		// For 5 the boxes are not read at all, so b1 to b3 may be null in that case.
		if (chalgerr == 5) {
			text = "m,m,m";
		} else {
			// Seven branches cover every mix with at least one box checked. Example: only b2
			// checked with chalgerr 0 gives "m,l,m,".
			if ((b1.isChecked() && b2.isChecked() && b3.isChecked())) {
				if (chalgerr == 0)
					text = "l,l,l,";
				else
					text = "l,l,l";
			} else if (!(b1.isChecked()) && b2.isChecked()
					&& b3.isChecked()) {
				if (chalgerr == 0)
					text = "m,l,l,";
				else
					text = "m,l,l";
			} else if (b1.isChecked() && !(b2.isChecked())
					&& b3.isChecked()) {
				if (chalgerr == 0)
					text = "l,m,l,";
				else
					text = "l,m,l";
			} else if (b1.isChecked() && b2.isChecked()
					&& !(b3.isChecked())) {
				if (chalgerr == 0)
					text = "l,l,m,";
				else
					text = "l,l,m";
			} else if (!(b1.isChecked()) && !(b2.isChecked())
					&& b3.isChecked()) {
				if (chalgerr == 0)
					text = "m,m,l,";
				else
					text = "m,m,l";
			} else if (!(b1.isChecked()) && b2.isChecked()
					&& !(b3.isChecked())) {
				if (chalgerr == 0)
					text = "m,l,m,";
				else
					text = "m,l,m";
			} else if (b1.isChecked() && !(b2.isChecked())
					&& !(b3.isChecked())) {
				if (chalgerr == 0)
					text = "l,m,m,";
				else
					text = "l,m,m";
			}
		}
		// With all three boxes unchecked no branch matches, so the result is "", not "m,m,m" or
		// "m,m,m,".
		return text;
	}

	public static String decodeBase64(String coded) {
		// Base64.decode throws IllegalArgumentException on malformed input. new String decodes the
		// bytes with the platform default charset.
		byte[] valueDecoded = Base64.decode(coded.getBytes(), Base64.DEFAULT);
		return new String(valueDecoded);
	}

	final void startRequest(String first, String second, String third, String fourth,
			String fifth) {
		// The first two arguments reach the task in swapped order (second, then first), and
		// FormPollTask4 below gets the same order. Keep both calls aligned if the signature
		// changes.
		new FormSubmitTask4(ApiEndpoints.r13GroupUrl, second, first, third, fourth, fifth).execute();

		// The dialog and the timer are local and are not stored in any field. Only the poll task
		// receives them, so anything that later closes them must go through that task.
		final ProgressDialog progressBar = new ProgressDialog(this);
		progressBar.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		progressBar.show();
		// First run after 1 ms, then every 1000 ms at a fixed rate, on the timer's own thread
		// rather than the UI thread.
		final Timer timer = new Timer();
		timer.scheduleAtFixedRate(new FormPollTask4(this, progressBar, timer, second,
				first, third, fourth, fifth), 1, 1000);
	}

	private int countSelected(CheckBox B1, CheckBox B2, CheckBox B3,
			int chalgerr) {

		// Returns how many of the three boxes are checked (0 to 3). A chalgerr of 5 skips the
		// boxes and returns 0.
		int ret = 0;
		if (chalgerr == 5) {

		} else {
			// The six mixed branches give 2 or 1 depending on how many are checked. All three
			// unchecked falls through and keeps ret at 0.
			if (B1.isChecked() && B2.isChecked() && B3.isChecked()) {
				ret = 3;
			} else if (!B1.isChecked() && B2.isChecked() && B3.isChecked()) {
				ret = 2;
			} else if (B1.isChecked() && !B2.isChecked() && B3.isChecked()) {
				ret = 2;
			} else if (B1.isChecked() && B2.isChecked() && !B3.isChecked()) {
				ret = 2;
			} else if (!B1.isChecked() && !B2.isChecked() && B3.isChecked()) {
				ret = 1;
			} else if (!B1.isChecked() && B2.isChecked() && !B3.isChecked()) {
				ret = 1;
			} else if (B1.isChecked() && !B2.isChecked() && !B3.isChecked()) {
				ret = 1;
			}
		}
		return ret;

	}

	final void closeActivity() {
		this.finish();
	}

	@SuppressWarnings("unused")
	final void applyDrawables(String balances) {
		// 101 images indexed by percentage, so the computed index must stay within 0 to 100.
		Integer[] drawables = new Integer[] { R.drawable.a0_min,
				R.drawable.a1_min, R.drawable.a2_min, R.drawable.a3_min,
				R.drawable.a4_min, R.drawable.a5_min, R.drawable.a6_min,
				R.drawable.a7_min, R.drawable.a8_min, R.drawable.a9_min,
				R.drawable.a10_min, R.drawable.a11_min, R.drawable.a12_min,
				R.drawable.a13_min, R.drawable.a14_min, R.drawable.a15_min,
				R.drawable.a16_min, R.drawable.a17_min, R.drawable.a18_min,
				R.drawable.a19_min, R.drawable.a20_min, R.drawable.a21_min,
				R.drawable.a22_min, R.drawable.a23_min, R.drawable.a24_min,
				R.drawable.a25_min, R.drawable.a26_min, R.drawable.a27_min,
				R.drawable.a28_min, R.drawable.a29_min, R.drawable.a30_min,
				R.drawable.a31_min, R.drawable.a32_min, R.drawable.a33_min,
				R.drawable.a34_min, R.drawable.a35_min, R.drawable.a36_min,
				R.drawable.a37_min, R.drawable.a38_min, R.drawable.a39_min,
				R.drawable.a40_min, R.drawable.a41_min, R.drawable.a42_min,
				R.drawable.a43_min, R.drawable.a44_min, R.drawable.a45_min,
				R.drawable.a46_min, R.drawable.a47_min, R.drawable.a48_min,
				R.drawable.a49_min, R.drawable.a50_min, R.drawable.a51_min,
				R.drawable.a52_min, R.drawable.a53_min, R.drawable.a54_min,
				R.drawable.a55_min, R.drawable.a56_min, R.drawable.a57_min,
				R.drawable.a58_min, R.drawable.a59_min, R.drawable.a60_min,
				R.drawable.a61_min, R.drawable.a62_min, R.drawable.a63_min,
				R.drawable.a64_min, R.drawable.a65_min, R.drawable.a66_min,
				R.drawable.a67_min, R.drawable.a68_min, R.drawable.a69_min,
				R.drawable.a70_min, R.drawable.a71_min, R.drawable.a72_min,
				R.drawable.a73_min, R.drawable.a74_min, R.drawable.a75_min,
				R.drawable.a76_min, R.drawable.a77_min, R.drawable.a78_min,
				R.drawable.a79_min, R.drawable.a80_min, R.drawable.a81_min,
				R.drawable.a82_min, R.drawable.a83_min, R.drawable.a84_min,
				R.drawable.a85_min, R.drawable.a86_min, R.drawable.a87_min,
				R.drawable.a88_min, R.drawable.a89_min, R.drawable.a90_min,
				R.drawable.a91_min, R.drawable.a92_min, R.drawable.a93_min,
				R.drawable.a94_min, R.drawable.a95_min, R.drawable.a96_min,
				R.drawable.a97_min, R.drawable.a98_min, R.drawable.a99_min,
				R.drawable.a100_min };
		// Example: "200-50-…" gives c = 200, and seat1 then maps to 50 * 100 / 200 = 25.
		String[] sb = balances.split("-");
		// sb[0] is the divisor for every seat. A value of 0 makes the division below throw
		// ArithmeticException, and sb needs at least 40 parts or the loop throws
		// ArrayIndexOutOfBoundsException.
		int c = Integer.parseInt(sb[0]);
		// seat39 is listed twice; the loop reads only the first 39 entries.
		CheckBox[] seat = new CheckBox[] { seat1, seat2, seat3, seat4, seat5,
				seat6, seat7, seat8, seat9, seat10, seat11, seat12, seat13,
				seat14, seat15, seat16, seat17, seat18, seat19, seat20, seat21,
				seat22, seat23, seat24_, seat25, seat26, seat27, seat28, seat29,
				seat30, seat31, seat32, seat33, seat34, seat35, seat36, seat37,
				seat38, seat39, seat39 };
		// i runs from 1 to 39. Balance sb[i] pairs with seat[i - 1], so sb[1] styles seat1 and
		// sb[39] styles seat39.
		for (int i = 1; i < 40; i++) {
			// The division is integer division before the float conversion, so fractions are
			// already truncated. 33 * 100 / 200 = 3300 / 200 = 16, not 16.5. A balance above c
			// gives an index over 100.
			float p = ((Integer.parseInt(sb[i])) * 100 / c);
			// p is always whole here, so roundToInt returns it unchanged. 16.0 gives rounded 16
			// and diff 0.5, so the result is 16.
			int percent = (roundToInt(p));
			seat[i - 1].setButtonDrawable(drawables[percent]);
		}
	}

	private void bindViews() {
		// Must run after setContentView, or every findViewById lookup returns null.
		TableLayout tl = (TableLayout) findViewById(R.id.padding);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = wm.getDefaultDisplay().getWidth();
		// Left padding equals half the display width in pixels. On a 1080-pixel-wide screen the
		// table starts 540 pixels in.
		tl.setPadding(displayWidth / 2, 0, 0, 0);
		okButton = (ImageView) findViewById(R.id.index_ok);
		clearButton = (ImageView) findViewById(R.id.index_clear);
		timesText = (TextView) findViewById(R.id.times);
		// Seat n binds to view id Cn, so the seat fields follow the layout's numbering.
		seat1 = (CheckBox) findViewById(R.id.C1);
		seat2 = (CheckBox) findViewById(R.id.C2);
		seat3 = (CheckBox) findViewById(R.id.C3);
		seat4 = (CheckBox) findViewById(R.id.C4);
		seat5 = (CheckBox) findViewById(R.id.C5);
		seat6 = (CheckBox) findViewById(R.id.C6);
		seat7 = (CheckBox) findViewById(R.id.C7);
		seat8 = (CheckBox) findViewById(R.id.C8);
		seat9 = (CheckBox) findViewById(R.id.C9);
		seat10 = (CheckBox) findViewById(R.id.C10);
		seat11 = (CheckBox) findViewById(R.id.C11);
		seat12 = (CheckBox) findViewById(R.id.C12);
		seat13 = (CheckBox) findViewById(R.id.C13);
		seat14 = (CheckBox) findViewById(R.id.C14);
		seat15 = (CheckBox) findViewById(R.id.C15);
		seat16 = (CheckBox) findViewById(R.id.C16);
		seat17 = (CheckBox) findViewById(R.id.C17);
		seat18 = (CheckBox) findViewById(R.id.C18);
		seat19 = (CheckBox) findViewById(R.id.C19);
		seat20 = (CheckBox) findViewById(R.id.C20);
		seat21 = (CheckBox) findViewById(R.id.C21);
		seat22 = (CheckBox) findViewById(R.id.C22);
		seat23 = (CheckBox) findViewById(R.id.C23);
		seat24_ = (CheckBox) findViewById(R.id.C24);
		seat25 = (CheckBox) findViewById(R.id.C25);
		seat26 = (CheckBox) findViewById(R.id.C26);
		seat27 = (CheckBox) findViewById(R.id.C27);
		seat28 = (CheckBox) findViewById(R.id.C28);
		seat29 = (CheckBox) findViewById(R.id.C29);
		seat30 = (CheckBox) findViewById(R.id.C30);
		seat31 = (CheckBox) findViewById(R.id.C31);
		seat32 = (CheckBox) findViewById(R.id.C32);
		seat33 = (CheckBox) findViewById(R.id.C33);
		seat34 = (CheckBox) findViewById(R.id.C34);
		seat35 = (CheckBox) findViewById(R.id.C35);
		seat36 = (CheckBox) findViewById(R.id.C36);
		seat37 = (CheckBox) findViewById(R.id.C37);
		seat38 = (CheckBox) findViewById(R.id.C38);
		seat39 = (CheckBox) findViewById(R.id.C39);

		moneyText = (TextView) findViewById(R.id.moneym);
		// Only 26 labels exist for the 39 boxes, and label n binds to view id Tn.
		label1 = (TextView) findViewById(R.id.T1);
		label2 = (TextView) findViewById(R.id.T2);
		label3 = (TextView) findViewById(R.id.T3);
		label4 = (TextView) findViewById(R.id.T4);
		label5 = (TextView) findViewById(R.id.T5);
		label6 = (TextView) findViewById(R.id.T6);
		label7 = (TextView) findViewById(R.id.T7);
		label8 = (TextView) findViewById(R.id.T8);
		label9 = (TextView) findViewById(R.id.T9);
		label10 = (TextView) findViewById(R.id.T10);
		label11 = (TextView) findViewById(R.id.T11);
		label12 = (TextView) findViewById(R.id.T12);
		label13 = (TextView) findViewById(R.id.T13);
		label14 = (TextView) findViewById(R.id.T14);
		label15 = (TextView) findViewById(R.id.T15);
		label16 = (TextView) findViewById(R.id.T16);
		label17 = (TextView) findViewById(R.id.T17);
		label18 = (TextView) findViewById(R.id.T18);
		label19 = (TextView) findViewById(R.id.T19);
		label20 = (TextView) findViewById(R.id.T20);
		label21 = (TextView) findViewById(R.id.T21);
		label22 = (TextView) findViewById(R.id.T22);
		label23 = (TextView) findViewById(R.id.T23);
		label24 = (TextView) findViewById(R.id.T24);
		label25 = (TextView) findViewById(R.id.T25);
		label26 = (TextView) findViewById(R.id.T26);

		// The typeface is loaded from assets once and shared by all 26 labels. Each label is drawn
		// bold at size 20.
		Typeface externalFont = Typeface.createFromAsset(getAssets(),
				"BNazanin.ttf");

		label1.setTypeface(externalFont, Typeface.BOLD);
		label1.setTextSize(20);
		label2.setTextSize(20);
		label2.setTypeface(externalFont, Typeface.BOLD);
		label3.setTextSize(20);
		label3.setTypeface(externalFont, Typeface.BOLD);
		label4.setTextSize(20);
		label4.setTypeface(externalFont, Typeface.BOLD);
		label5.setTextSize(20);
		label5.setTypeface(externalFont, Typeface.BOLD);
		label6.setTextSize(20);
		label6.setTypeface(externalFont, Typeface.BOLD);
		label7.setTextSize(20);
		label7.setTypeface(externalFont, Typeface.BOLD);
		label8.setTextSize(20);
		label8.setTypeface(externalFont, Typeface.BOLD);
		label9.setTextSize(20);
		label9.setTypeface(externalFont, Typeface.BOLD);
		label10.setTextSize(20);
		label10.setTypeface(externalFont, Typeface.BOLD);
		label11.setTextSize(20);
		label11.setTypeface(externalFont, Typeface.BOLD);
		label12.setTextSize(20);
		label12.setTypeface(externalFont, Typeface.BOLD);
		label13.setTextSize(20);
		label13.setTypeface(externalFont, Typeface.BOLD);
		label14.setTextSize(20);
		label14.setTypeface(externalFont, Typeface.BOLD);
		label15.setTextSize(20);
		label15.setTypeface(externalFont, Typeface.BOLD);
		label16.setTextSize(20);
		label16.setTypeface(externalFont, Typeface.BOLD);
		label17.setTextSize(20);
		label17.setTypeface(externalFont, Typeface.BOLD);
		label18.setTextSize(20);
		label18.setTypeface(externalFont, Typeface.BOLD);
		label19.setTextSize(20);
		label19.setTypeface(externalFont, Typeface.BOLD);
		label20.setTextSize(20);
		label20.setTypeface(externalFont, Typeface.BOLD);
		label21.setTextSize(20);
		label21.setTypeface(externalFont, Typeface.BOLD);
		label22.setTextSize(20);
		label22.setTypeface(externalFont, Typeface.BOLD);
		label23.setTextSize(20);
		label23.setTypeface(externalFont, Typeface.BOLD);
		label24.setTextSize(20);
		label24.setTypeface(externalFont, Typeface.BOLD);
		label25.setTextSize(20);
		label25.setTypeface(externalFont, Typeface.BOLD);
		label26.setTextSize(20);
		label26.setTypeface(externalFont, Typeface.BOLD);

	}

	// counts down to 35 minutes before the given end time
	final void startCountdown(String endtimes) {
		// Now is formatted to text and parsed back into a Calendar. Its milliseconds remain from
		// getInstance.
		SimpleDateFormat ft2 = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
		String times2 = ft2.format(new Date());
		String[] parts = times2.split(":");
		Calendar calNow = Calendar.getInstance();
		// Both calendars take the month as given. The difference therefore stays consistent only
		// if endtimes uses the same 1-based month as the MM pattern.
		calNow.set(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]),
				Integer.valueOf(parts[2]), Integer.valueOf(parts[3]),
				Integer.valueOf(parts[4]), Integer.valueOf(parts[5]));

		Calendar calSet = Calendar.getInstance();
		calSet.set(2017, 8, 13, 20, 10, 10);
		// endtimes must hold at least five comma-separated integers: year, month, day, hour,
		// minute. The seconds are forced to 0.
		String[] parts2 = endtimes.split(",");
		calSet.set(Integer.valueOf(parts2[0]), Integer.valueOf(parts2[1]),
				Integer.valueOf(parts2[2]), Integer.valueOf(parts2[3]),
				Integer.valueOf(parts2[4]), 00);
		// Example on the same day: an end time of 20:45 gives a target of 20:10:00. If now is
		// 20:00:00, millis is 600000.
		calSet.add(Calendar.MINUTE, -35);
		// Negative when the target has already passed. That value goes to the timer unchanged.
		long millis = calSet.getTimeInMillis()
				- calNow.getTimeInMillis();
		// Ticks every 1000 ms for millis in total.
		new TrialCountdownTimer2(this, millis, 1 * 1000).start();

	}

	// reads the stored user record and keeps the needed fields
	private void loadDatabase() {
		ObjectInputStream ois = null;
		try {
			// The read order below must match how the file was written field for field. Fields
			// ending in an underscore are read only to advance the stream.
			String fileAddress = G.dataDir + "/db.unf";

			ois = new ObjectInputStream(new FileInputStream(fileAddress));

			// Values are added as they are read. If an IOException stops the read part-way, values
			// keeps only the entries read so far, so it can hold fewer than five.
			int goOn_ = ois.readInt();
			String userId_ = ois.readUTF();
			String userId = ois.readUTF();
			values.add(userId);
			String agancyId_ = ois.readUTF();
			String agencyName_ = ois.readUTF();
			String agencyPart_ = ois.readUTF();
			String agencyPart = ois.readUTF();
			values.add(agencyPart);
			int account_ = ois.readInt();
			String account = ois.readUTF();
			String teamName = ois.readUTF();
			values.add(teamName);
			String typeName_ = ois.readUTF();
			String typeName = ois.readUTF();
			values.add(typeName);
			int typeFlag_ = ois.readInt();
			String typeNumber_ = ois.readUTF();
			String typeNumber = ois.readUTF();
			values.add(typeNumber);
			// Consumed and discarded. If this last field is missing, the resulting EOFException is
			// caught after all five entries were already added.
			ois.readUTF();

		} catch (FileNotFoundException e) {
			// Failures are only printed. The caller tells that loading failed from values.size()
			// and decodedValue.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			// The stream is closed on every path. A failure while closing is printed as well.
			try {
				if (ois != null) {
					ois.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void startPolling(String teamId) {
		// The team id and the tag "r13group" go to the team endpoint in the background.
		new NoePostTask(ApiEndpoints.teamUrl, teamId, "r13group").execute();
		final ProgressDialog progressBar = new ProgressDialog(this);
		progressBar.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progressBar.show();
		// Same pattern as startRequest: ProgressPollTask alone holds the dialog and the timer,
		// polling every 1000 ms after a 1 ms delay.
		final Timer timer = new Timer();
		timer.scheduleAtFixedRate(new ProgressPollTask(this, progressBar, timer,
				teamId), 1, 1000);

	}

	public int calculateTotal() {

		// Any group with no box checked makes the total 0. With one box checked in every group the
		// total is 5. Two boxes in one group and three in another, the rest single, give 2 * 3 * 5
		// = 30. The maximum, 3^13 * 5 = 7971615, fits in an int.
		return (countSelected(seat1, seat2, seat3, 0)
				* countSelected(seat4, seat5, seat6, 0)
				* countSelected(seat7, seat8, seat9, 0)
				* countSelected(seat10, seat11, seat12, 0)
				* countSelected(seat13, seat14, seat15, 0)
				* countSelected(seat16, seat17, seat18, 0)
				* countSelected(seat19, seat20, seat21, 0)
				* countSelected(seat22, seat23, seat24_, 0)
				* countSelected(seat25, seat26, seat27, 0)
				* countSelected(seat28, seat29, seat30, 0)
				* countSelected(seat31, seat32, seat33, 0)
				* countSelected(seat34, seat35, seat36, 0)
				* countSelected(seat37, seat38, seat39, 0) * 5);

	}

	// ---- override and etc :
	@Override
	public void onBackPressed() {
		// Back always goes to index1 and closes this screen, rather than returning to whatever
		// screen opened it.
		startActivity(new Intent(this, index1.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before startPolling and bindViews, which build the dialog and
		// look up views.
		setContentView(R.layout.r13group);
		// The request and its dialog start before the views are bound or the record is loaded.
		startPolling("9");
		bindViews();

		String fileAddress = G.dataDir + "/db.unf";
		File userDbFile = new File(fileAddress);
		// A missing file calls finish(), but onCreate keeps running. decodedValue then stays "",
		// so the login screen below is also started.
		if (userDbFile.exists()) {
			values.clear();
			loadDatabase();
			// Entry 1 is the agency part. Fewer than two entries leaves decodedValue at "", which
			// leads to login.
			if (values.size() > 1) {
				this.decodedValue = decodeBase64(values.get(1));
			}
		} else {
			this.finish();
		}

		if("".equals(this.decodedValue))
		{
			// Reached when decoding produced an empty string or nothing was loaded. This screen
			// closes and login opens, but the rest of onCreate still runs.
			Intent nextScreen = new Intent(this,login.class);
			this.closeActivity();
			startActivity(nextScreen);
		}

		Spinner dynamicSpinner = (Spinner) this
				.findViewById(R.id.dynamic_spinner);

		ArrayList<String> dynamicSpinnerItems = new ArrayList<String>();
		// Position 0 is a prompt entry, so positions 1 to 9 line up with the counts "1" to "9".
		dynamicSpinnerItems.add("تعداد سهم درخواستی");
		dynamicSpinnerItems.add("1");
		dynamicSpinnerItems.add("2");
		dynamicSpinnerItems.add("3");
		dynamicSpinnerItems.add("4");
		dynamicSpinnerItems.add("5");
		dynamicSpinnerItems.add("6");
		dynamicSpinnerItems.add("7");
		dynamicSpinnerItems.add("8");
		dynamicSpinnerItems.add("9");
		ArrayAdapter<String> dynamicSpinnerAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_dropdown_item,
				dynamicSpinnerItems);
		dynamicSpinner.setAdapter(dynamicSpinnerAdapter);
		// The listener receives both the activity and the spinner.
		dynamicSpinner
				.setOnItemSelectedListener(new ShareCountSpinnerListener(this,
						dynamicSpinner));

		// OK gets a submit listener and clear a checkbox-clearing listener. Each seat below gets
		// its own listener class, whose names do not follow seat order.
		okButton.setOnClickListener(new SubmitListener(this));
		seat1.setOnClickListener(new OptionSelectListener14(this));
		seat2.setOnClickListener(new OptionSelectListener25(this));
		seat3.setOnClickListener(new SecondAmountCheckListener(this));
		seat4.setOnClickListener(new ThirdAmountCheckListener(this));
		seat5.setOnClickListener(new FourthAmountCheckListener(this));
		seat6.setOnClickListener(new FifthAmountCheckListener(this));
		seat7.setOnClickListener(new SixthAmountCheckListener(this));
		seat8.setOnClickListener(new GroupAmountListener1(this));
		seat9.setOnClickListener(new GroupAmountListener2(this));
		seat10.setOnClickListener(new SeatClickListener14(this));
		seat11.setOnClickListener(new SeatClickListener15(this));
		seat12.setOnClickListener(new SeatClickListener16(this));
		seat13.setOnClickListener(new SeatClickListener17(this));
		seat14.setOnClickListener(new SeatClickListener18(this));
		seat15.setOnClickListener(new OptionSelectListener01(this));
		seat16.setOnClickListener(new OptionSelectListener02(this));
		seat17.setOnClickListener(new OptionSelectListener03(this));
		seat18.setOnClickListener(new OptionSelectListener04(this));
		seat19.setOnClickListener(new OptionSelectListener05(this));
		seat20.setOnClickListener(new OptionSelectListener06(this));
		seat21.setOnClickListener(new OptionSelectListener07(this));
		seat22.setOnClickListener(new OptionSelectListener08(this));
		seat23.setOnClickListener(new OptionSelectListener09(this));
		seat24_.setOnClickListener(new OptionSelectListener10(this));
		seat25.setOnClickListener(new OptionSelectListener11(this));
		seat26.setOnClickListener(new OptionSelectListener12(this));
		seat27.setOnClickListener(new OptionSelectListener13(this));
		seat28.setOnClickListener(new OptionSelectListener15(this));
		seat29.setOnClickListener(new OptionSelectListener16(this));
		seat30.setOnClickListener(new OptionSelectListener17(this));
		seat31.setOnClickListener(new OptionSelectListener18(this));
		seat32.setOnClickListener(new OptionSelectListener19(this));
		seat33.setOnClickListener(new OptionSelectListener20(this));
		seat34.setOnClickListener(new OptionSelectListener21(this));
		seat35.setOnClickListener(new OptionSelectListener22(this));
		seat36.setOnClickListener(new OptionSelectListener23(this));
		seat37.setOnClickListener(new OptionSelectListener24(this));
		seat38.setOnClickListener(new OptionSelectListener26(this));
		// seat39 is wired after seat38 like the rest, with its own listener class.
		seat39.setOnClickListener(new FirstAmountCheckListener(this));
		clearButton.setOnClickListener(new ClearCheckboxesListener(this));

	}

}
