/*
 * Runs a form screen of 16 rows, each with three checkboxes, that prices the marked boxes and
 * turns them into patterns to submit. onCreate loads the layout, starts a background request with
 * a progress dialog, binds every view, reads the stored user key from db.unf and gives each
 * checkbox its own click listener. computeTotal multiplies together the number of checked boxes in
 * each row to get the base amount that updateTotalLabel shows, and stores each row as an "l"/"m"
 * code in rowValues. validateSelection copies the sixteen row-marking checkboxes into rowSelected,
 * within a cap that depends on the chosen option. A showCombos method then expands the marked rows
 * into several full-form patterns in rowHistory, prices them with sumHistoryTotal and asks for
 * confirmation. appendHistory sends one stored pattern at a time through startCountdown, which
 * posts it and polls once a second.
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
import java.util.TimerTask;

import android.view.View;
/**
 * Keeps all form state in instance fields: row codes, selection flags, history patterns and view
 * references. The helper methods and the many listener objects built with this instance read and
 * change that state, so they must run on the same instance and share its arrays.
 */
public class r16pradikal extends Activity {
	/**
	 * Going back opens index1 explicitly and then finishes this activity, so this screen is not
	 * left under the one just opened.
	 */
	public void onBackPressed() {
		startActivity(new Intent(r16pradikal.this, index1.class));
		finish();
	}

	/**
	 * The fields are declared without initialisers, so these assignments are their only starting
	 * values. Each of the four string arrays must hold exactly rowCount (16) entries, because
	 * every loop over rows and every index in chosenCodes assumes that length.
	 */
	public r16pradikal() {
		fontName = "BZarBd.ttf";
		userKey = "";
		// The row count used by every loop here; the 48 reel checkboxes are read as 16 groups of
		// three.
		rowCount = 16;
		maxInvest = 0;
		baseAmount = 0;
		selectedRowCount = 0;
		historyIndex = 0;
		// Every slot starts as "0". Slots that fillChosenCodes does not overwrite therefore point
		// at row 0 when parsed as an index.
		chosenCodes = (new String[] { "0", "0", "0", "0", "0", "0", "0", "0",
				"0", "0", "0", "0", "0", "0", "0", "0" });
		// Per-row flag, "1" when the row is marked for expansion and "0" otherwise;
		// validateSelection writes it and computeTotal clears it.
		rowSelected = (new String[] { "0", "0", "0", "0", "0", "0", "0", "0",
				"0", "0", "0", "0", "0", "0", "0", "0" });
		// Per-row three-cell code such as "l,m,l", filled by computeTotal with no trailing comma.
		rowValues = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0",
				"0", "0", "0", "0", "0", "0", "0" };
		// Working copy used to assemble one pattern at a time; copyRange refills it from rowValues
		// before each pattern is built.
		rowOutput = (new String[] { "0", "0", "0", "0", "0", "0", "0", "0",
				"0", "0", "0", "0", "0", "0", "0", "0" });
		// Holds the full-form patterns built by the showCombos methods, each 16 row codes joined
		// and ended with commas.
		rowHistory = new ArrayList();
	}

	// Rounds to the nearest int; an exact half is rounded down.
	public static int roundToInt(float f) {
		// Adding 0.5 and truncating gives the usual rounding for non-negative input: 2.4 becomes
		// 2.9, truncated to 2.
		int i = (int) (0.5F + f);
		// The remainder is zero only when 0.5 + f is a whole number, that is when f ends in
		// exactly .5. Then plain truncation is used: for 2.5 the sum 3.0 minus 3 leaves 0, so the
		// result becomes (int) 2.5 = 2 rather than 3.
		if (((0.5F + f) - (float) i) % 2.0F == 0.0F)
			i = (int) f;
		return i;
	}

	// Scores a row given as three "l"/"m" cells by how many are "l".
	private int rowScore(String s, String s1, String s2, int i) {
		// Mode 5 always returns 0. Any other mode returns the number of cells equal to "l", so
		// ("l","m","l") scores 2. A cell holding anything other than "l" counts as unmarked, and
		// three unmarked cells reach none of the branches and stay at 0.
		int score = 0;
		if (i != 5)
			if (s.equals("l") && s1.equals("l") && s2.equals("l"))
				score = 3;
			else if (!s.equals("l") && s1.equals("l") && s2.equals("l"))
				score = 2;
			else if (s.equals("l") && !s1.equals("l") && s2.equals("l"))
				score = 2;
			else if (s.equals("l") && s1.equals("l") && !s2.equals("l"))
				score = 2;
			else if (!s.equals("l") && !s1.equals("l") && s2.equals("l"))
				score = 1;
			else if (!s.equals("l") && s1.equals("l") && !s2.equals("l"))
				score = 1;
			else if (s.equals("l") && !s1.equals("l") && !s2.equals("l"))
				score = 1;
		// The score goes from 0 to 3; rowPrice multiplies these, so a single 0 makes the whole
		// product 0.
		return score;
	}

	// Encodes three boxes as "l" (checked) or "m" (unchecked); mode 0 adds a trailing comma.
	private String rowCode(CheckBox checkbox, CheckBox checkbox1,
			CheckBox checkbox2, int i) {
		// With mode 5 the boxes are ignored and the code is "m,m,m". If no box is checked in any
		// other mode, no branch matches and the empty string is returned. computeTotal uses mode
		// 1, so rowValues codes have no trailing comma, which is the form flipRowCode compares
		// against.
		String s = "";
		if (i == 5)
			s = "m,m,m";
		else if (checkbox.isChecked() && checkbox1.isChecked()
				&& checkbox2.isChecked())
			if (i == 0)
				s = "l,l,l,";
			else
				s = "l,l,l";
		else if (!checkbox.isChecked() && checkbox1.isChecked()
				&& checkbox2.isChecked())
			if (i == 0)
				s = "m,l,l,";
			else
				s = "m,l,l";
		else if (checkbox.isChecked() && !checkbox1.isChecked()
				&& checkbox2.isChecked())
			if (i == 0)
				s = "l,m,l,";
			else
				s = "l,m,l";
		else if (checkbox.isChecked() && checkbox1.isChecked()
				&& !checkbox2.isChecked())
			if (i == 0)
				s = "l,l,m,";
			else
				s = "l,l,m";
		else if (!checkbox.isChecked() && !checkbox1.isChecked()
				&& checkbox2.isChecked())
			if (i == 0)
				s = "m,m,l,";
			else
				s = "m,m,l";
		else if (!checkbox.isChecked() && checkbox1.isChecked()
				&& !checkbox2.isChecked())
			if (i == 0)
				s = "m,l,m,";
			else
				s = "m,l,m";
		else if (checkbox.isChecked() && !checkbox1.isChecked()
				&& !checkbox2.isChecked())
			if (i == 0)
				s = "l,m,m,";
			else
				s = "l,m,m";
		return s;
	}

	/**
	 * The bytes are turned into a String with the platform default charset.
	 */
	public static String decodeBase64(String s) {
		// s.getBytes() and new String use the platform default charset in both directions.
		// Base64.DEFAULT accepts line breaks in the input; text that is not valid Base64 makes
		// decode throw IllegalArgumentException.
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Both bounds are inclusive, so copyRange(0, rowCount - 1) copies all 16 row codes; an end of
	 * rowCount would run past the arrays.
	 */
	private void copyRange(int i, int j) {
		for (int k = i; k <= j; k++)
			rowOutput[k] = rowValues[k];

	}

	/**
	 * The parameter order differs from the constructor's: codeShakhs is passed to the task before
	 * tik. Callers give the user key first and the pattern second.
	 */
	private void startCountdown(final String tik, final String codeShakhs,
			String s2, final String darsad) {
		// Starts the submission in the background before the dialog appears, so the request is
		// already running while the screen shows the wait message.
		SubmitFormTask4 submitformtask4 = new SubmitFormTask4(
				ApiEndpoints.p16Url, codeShakhs, tik, s2, darsad);
		submitformtask4.execute();
		// The progress dialog is shown here and handed to the poll task with the timer. This
		// method neither dismisses the dialog nor cancels the timer.
		final ProgressDialog pDialog = new ProgressDialog(this);
		pDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		pDialog.show();
		// java.util.Timer runs its tasks on its own background thread, not on the UI thread.
		final Timer pollTimer = new Timer();
		TimerTask pollTask = new TeamPollTimerTask(this, pDialog, pollTimer,
				codeShakhs, tik, s2, darsad);
		long l = 1000L;
		// The first poll runs after 1 ms and then every 1000 ms at a fixed rate, so a late run is
		// followed by quicker catch-up runs.
		pollTimer.scheduleAtFixedRate(pollTask, 1L, l);
	}

	/**
	 * Same rule as rowScore, but read from live checkboxes: mode 5 gives 0, otherwise the number
	 * of checked boxes from 0 to 3. Every call in this file passes mode 0.
	 */
	final int rowMultiplier(CheckBox checkbox, CheckBox checkbox1,
			CheckBox checkbox2, int i) {
		int score = 0;
		if (i != 5)
			if (checkbox.isChecked() && checkbox1.isChecked()
					&& checkbox2.isChecked())
				score = 3;
			else if (!checkbox.isChecked() && checkbox1.isChecked()
					&& checkbox2.isChecked())
				score = 2;
			else if (checkbox.isChecked() && !checkbox1.isChecked()
					&& checkbox2.isChecked())
				score = 2;
			else if (checkbox.isChecked() && checkbox1.isChecked()
					&& !checkbox2.isChecked())
				score = 2;
			else if (!checkbox.isChecked() && !checkbox1.isChecked()
					&& checkbox2.isChecked())
				score = 1;
			else if (!checkbox.isChecked() && checkbox1.isChecked()
					&& !checkbox2.isChecked())
				score = 1;
			else if (checkbox.isChecked() && !checkbox1.isChecked()
					&& !checkbox2.isChecked())
				score = 1;
		return score;
	}

	/**
	 * Any argument other than 1 hides all 16 line checkboxes.
	 */
	void setRowsVisible(int i) {
		// The sixteen row-marking checkboxes are shown together or removed from layout together;
		// GONE also frees their space.
		if (i == 1) {
			lineCheck1.setVisibility(View.VISIBLE);
			lineCheck2.setVisibility(View.VISIBLE);
			lineCheck3.setVisibility(View.VISIBLE);
			lineCheck4.setVisibility(View.VISIBLE);
			lineCheck5.setVisibility(View.VISIBLE);
			lineCheck6.setVisibility(View.VISIBLE);
			lineCheck7.setVisibility(View.VISIBLE);
			lineCheck8.setVisibility(View.VISIBLE);
			lineCheck9.setVisibility(View.VISIBLE);
			lineCheck10.setVisibility(View.VISIBLE);
			lineCheck11.setVisibility(View.VISIBLE);
			lineCheck12.setVisibility(View.VISIBLE);
			lineCheck13.setVisibility(View.VISIBLE);
			lineCheck14.setVisibility(View.VISIBLE);
			lineCheck15.setVisibility(View.VISIBLE);
			lineCheck16.setVisibility(View.VISIBLE);
		} else {
			lineCheck1.setVisibility(View.GONE);
			lineCheck2.setVisibility(View.GONE);
			lineCheck3.setVisibility(View.GONE);
			lineCheck4.setVisibility(View.GONE);
			lineCheck5.setVisibility(View.GONE);
			lineCheck6.setVisibility(View.GONE);
			lineCheck7.setVisibility(View.GONE);
			lineCheck8.setVisibility(View.GONE);
			lineCheck9.setVisibility(View.GONE);
			lineCheck10.setVisibility(View.GONE);
			lineCheck11.setVisibility(View.GONE);
			lineCheck12.setVisibility(View.GONE);
			lineCheck13.setVisibility(View.GONE);
			lineCheck14.setVisibility(View.GONE);
			lineCheck15.setVisibility(View.GONE);
			lineCheck16.setVisibility(View.GONE);
		}
	}

	// Shows each box's share of the total (first value) as a percentage drawable.
	final void applyButtonDrawables(String s) {
		// The table holds 101 entries, index 0 to 100, so the computed percentage must stay within
		// that range or the lookup throws.
		Integer drawables[] = { Integer.valueOf(R.drawable.a0_min),
				Integer.valueOf(R.drawable.a1_min),
				Integer.valueOf(R.drawable.a2_min),
				Integer.valueOf(R.drawable.a3_min),
				Integer.valueOf(R.drawable.a4_min),
				Integer.valueOf(R.drawable.a5_min),
				Integer.valueOf(R.drawable.a6_min),
				Integer.valueOf(R.drawable.a7_min),
				Integer.valueOf(R.drawable.a8_min),
				Integer.valueOf(R.drawable.a9_min),
				Integer.valueOf(R.drawable.a10_min),
				Integer.valueOf(R.drawable.a11_min),
				Integer.valueOf(R.drawable.a12_min),
				Integer.valueOf(R.drawable.a13_min),
				Integer.valueOf(R.drawable.a14_min),
				Integer.valueOf(R.drawable.a15_min),
				Integer.valueOf(R.drawable.a16_min),
				Integer.valueOf(R.drawable.a17_min),
				Integer.valueOf(R.drawable.a18_min),
				Integer.valueOf(R.drawable.a19_min),
				Integer.valueOf(R.drawable.a20_min),
				Integer.valueOf(R.drawable.a21_min),
				Integer.valueOf(R.drawable.a22_min),
				Integer.valueOf(R.drawable.a23_min),
				Integer.valueOf(R.drawable.a24_min),
				Integer.valueOf(R.drawable.a25_min),
				Integer.valueOf(R.drawable.a26_min),
				Integer.valueOf(R.drawable.a27_min),
				Integer.valueOf(R.drawable.a28_min),
				Integer.valueOf(R.drawable.a29_min),
				Integer.valueOf(R.drawable.a30_min),
				Integer.valueOf(R.drawable.a31_min),
				Integer.valueOf(R.drawable.a32_min),
				Integer.valueOf(R.drawable.a33_min),
				Integer.valueOf(R.drawable.a34_min),
				Integer.valueOf(R.drawable.a35_min),
				Integer.valueOf(R.drawable.a36_min),
				Integer.valueOf(R.drawable.a37_min),
				Integer.valueOf(R.drawable.a38_min),
				Integer.valueOf(R.drawable.a39_min),
				Integer.valueOf(R.drawable.a40_min),
				Integer.valueOf(R.drawable.a41_min),
				Integer.valueOf(R.drawable.a42_min),
				Integer.valueOf(R.drawable.a43_min),
				Integer.valueOf(R.drawable.a44_min),
				Integer.valueOf(R.drawable.a45_min),
				Integer.valueOf(R.drawable.a46_min),
				Integer.valueOf(R.drawable.a47_min),
				Integer.valueOf(R.drawable.a48_min),
				Integer.valueOf(R.drawable.a49_min),
				Integer.valueOf(R.drawable.a50_min),
				Integer.valueOf(R.drawable.a51_min),
				Integer.valueOf(R.drawable.a52_min),
				Integer.valueOf(R.drawable.a53_min),
				Integer.valueOf(R.drawable.a54_min),
				Integer.valueOf(R.drawable.a55_min),
				Integer.valueOf(R.drawable.a56_min),
				Integer.valueOf(R.drawable.a57_min),
				Integer.valueOf(R.drawable.a58_min),
				Integer.valueOf(R.drawable.a59_min),
				Integer.valueOf(R.drawable.a60_min),
				Integer.valueOf(R.drawable.a61_min),
				Integer.valueOf(R.drawable.a62_min),
				Integer.valueOf(R.drawable.a63_min),
				Integer.valueOf(R.drawable.a64_min),
				Integer.valueOf(R.drawable.a65_min),
				Integer.valueOf(R.drawable.a66_min),
				Integer.valueOf(R.drawable.a67_min),
				Integer.valueOf(R.drawable.a68_min),
				Integer.valueOf(R.drawable.a69_min),
				Integer.valueOf(R.drawable.a70_min),
				Integer.valueOf(R.drawable.a71_min),
				Integer.valueOf(R.drawable.a72_min),
				Integer.valueOf(R.drawable.a73_min),
				Integer.valueOf(R.drawable.a74_min),
				Integer.valueOf(R.drawable.a75_min),
				Integer.valueOf(R.drawable.a76_min),
				Integer.valueOf(R.drawable.a77_min),
				Integer.valueOf(R.drawable.a78_min),
				Integer.valueOf(R.drawable.a79_min),
				Integer.valueOf(R.drawable.a80_min),
				Integer.valueOf(R.drawable.a81_min),
				Integer.valueOf(R.drawable.a82_min),
				Integer.valueOf(R.drawable.a83_min),
				Integer.valueOf(R.drawable.a84_min),
				Integer.valueOf(R.drawable.a85_min),
				Integer.valueOf(R.drawable.a86_min),
				Integer.valueOf(R.drawable.a87_min),
				Integer.valueOf(R.drawable.a88_min),
				Integer.valueOf(R.drawable.a89_min),
				Integer.valueOf(R.drawable.a90_min),
				Integer.valueOf(R.drawable.a91_min),
				Integer.valueOf(R.drawable.a92_min),
				Integer.valueOf(R.drawable.a93_min),
				Integer.valueOf(R.drawable.a94_min),
				Integer.valueOf(R.drawable.a95_min),
				Integer.valueOf(R.drawable.a96_min),
				Integer.valueOf(R.drawable.a97_min),
				Integer.valueOf(R.drawable.a98_min),
				Integer.valueOf(R.drawable.a99_min),
				Integer.valueOf(R.drawable.a100_min) };
		// Expected input is a "-"-separated list: a total first, then one count for each of the 48
		// boxes. Fewer than 49 parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
		// throws NumberFormatException.
		String parts[] = s.split("-");
		int i = Integer.parseInt(parts[0]);
		// A zero total is replaced by 1 to avoid division by zero. With that divisor any non-zero
		// count would give an index above 100, so each count must not exceed the total.
		if (i == 0)
			i = 1;
		// The boxes are listed in layout order so that count j in the input maps to reelChecks[j -
		// 1].
		CheckBox reelChecks[] = { reelCheck1, reelCheck2, reelCheck3,
				reelCheck4, reelCheck5, reelCheck6, reelCheck7, reelCheck8,
				reelCheck9, reelCheck10, reelCheck11, reelCheck12, reelCheck13,
				reelCheck14, reelCheck15, reelCheck16, reelCheck17, reelCheck18,
				reelCheck19, reelCheck20, reelCheck21, reelCheck22, reelCheck23,
				reelCheck24, reelCheck25, reelCheck26, reelCheck27, reelCheck28,
				reelCheck29, reelCheck30, reelCheck31, reelCheck32, reelCheck33,
				reelCheck34, reelCheck35, reelCheck36, reelCheck37, reelCheck38,
				reelCheck39, reelCheck40, reelCheck41, reelCheck42, reelCheck43,
				reelCheck44, reelCheck45, reelCheck46, reelCheck47, reelCheck48 };
		// j starts at 1 because parts[0] is the total, and stops before 49 to cover the 48 counts.
		for (int j = 1; j < 49; j++) {
			// The division is integer division done before roundToInt, so the value passed is
			// already whole and is returned unchanged. For example, a total of 120 and a count of
			// 37 give 3700 / 120 = 30, which selects a30_min.
			int k = roundToInt((100 * Integer.parseInt(parts[j])) / i);
			reelChecks[j - 1].setButtonDrawable(drawables[k].intValue());
		}

	}

	// Counts down to 65 minutes before the time given as "year,month,day,hour,minute".
	final void startDelayTimer(String s) {
		// The current time is formatted and then parsed back into a Calendar field by field, down
		// to whole seconds.
		SimpleDateFormat simpledateformat = new SimpleDateFormat(
				"yyyy:MM:dd:HH:mm:ss");
		String nowParts[] = simpledateformat.format(new Date()).split(":");
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so one is subtracted from the formatted month; 07
		// becomes 6.
		calendar.set(Integer.valueOf(nowParts[0]).intValue(), Integer.valueOf(nowParts[1])
				.intValue() - 1, Integer.valueOf(nowParts[2]).intValue(),
				Integer.valueOf(nowParts[3]).intValue(), Integer.valueOf(nowParts[4])
						.intValue(), Integer.valueOf(nowParts[5]).intValue());
		Calendar calendar1 = Calendar.getInstance();
		String targetParts[] = s.split(",");
		// The target string must have at least five comma-separated whole numbers (year, month,
		// day, hour, minute); seconds are set to 0, and the month again has one subtracted.
		calendar1.set(Integer.valueOf(targetParts[0]).intValue(),
				Integer.valueOf(targetParts[1]).intValue() - 1, Integer.valueOf(targetParts[2])
						.intValue(), Integer.valueOf(targetParts[3]).intValue(),
				Integer.valueOf(targetParts[4]).intValue(), 0);
		// The target is moved back 65 minutes.
		calendar1.add(Calendar.MINUTE, -65);
		long l = calendar.getTimeInMillis();
		long l1 = calendar1.getTimeInMillis();
		// The countdown length in milliseconds. For example, a target of 20:30 moved back to 19:25
		// with the current time 19:00:00 gives 1,500,000. If the moved target has already passed,
		// the value is negative.
		long l2 = l1 - l;
		// The countdown object gets the total span and a 1000 ms tick, and it runs from start().
		CountdownTimerTask countdowntimertask = new CountdownTimerTask(this,
				l2, 1000L);
		countdowntimertask.start();
	}

	/**
	 * Posts the request with the fixed tag "p16rad" and, like startCountdown, shows a wait dialog
	 * and polls every second on a Timer thread. onCreate calls it with "3" before any views are
	 * bound.
	 */
	private void startLoadingRequest(String s) {
		String s1 = "p16rad";
		NoePostTask noepostform = new NoePostTask(ApiEndpoints.team16Url, s,
				s1);
		noepostform.execute();
		final ProgressDialog pDialog = new ProgressDialog(this);
		pDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		pDialog.show();
		final Timer pollTimer = new Timer();
		// The poll task gets the same dialog, timer and argument that were given to the request.
		TimerTask pollTask = new PollTimerTask(this, pDialog, pollTimer, s);
		long l = 1000L;
		pollTimer.scheduleAtFixedRate(pollTask, 1L, l);
	}

	// Inverts a row code with a single "l"; any other code becomes "m,m,m".
	private String flipRowCode(String s) {
		// Only the three single-mark codes have a mapping; any two- or three-mark code, or the
		// empty code of a row with no boxes checked, gives "m,m,m". rowScore scores that as 0, so
		// a pattern containing it prices at the 960 floor.
		String s1 = "m,m,m";
		if (s.equals("l,m,m"))
			s1 = "m,l,l";
		else if (s.equals("m,l,m"))
			s1 = "l,m,l";
		else if (s.equals("m,m,l"))
			s1 = "l,l,m";
		return s1;
	}

	/**
	 * Recomputes the total from the boxes. computeTotal also unchecks row markers on rows that no
	 * longer have exactly one box, so calling this may change the marker state.
	 */
	final void updateTotalLabel() {
		baseAmount = computeTotal();
		// Amounts above 972 are shown as computed. For example, a product of 1296 shows 1296, and
		// the row markers are shown.
		if (baseAmount > 972) {
			totalAmountText.setText((new StringBuilder(
					" مبلغ هدیه فرم پایه "))
					.append(String.valueOf(baseAmount)).append(" تومان ")
					.toString());
			setRowsVisible(1);
		} else {
			// At 972 or below the label shows the fixed 960 text, whatever the computed product.
			totalAmountText
					.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			// A positive product means every row has at least one box checked. Only then are the
			// row markers offered; a product of 0 hides them.
			if (baseAmount > 0)
				setRowsVisible(1);
			else
				setRowsVisible(0);
		}
	}

	/**
	 * Wraps finish() so callers outside the activity can close it.
	 */
	final void closeScreen() {
		finish();
	}

	private void bindViews() {
		// "window" is the value of Context.WINDOW_SERVICE. The width is in pixels.
		Display display = ((WindowManager) getSystemService("window"))
				.getDefaultDisplay();
		int i = display.getWidth();
		TableLayout tablelayout = (TableLayout) findViewById(R.id.padding);
		// The table is padded on the left by half the screen width, so on a 1080-pixel-wide screen
		// it starts 540 pixels in.
		int j = i / 2;
		tablelayout.setPadding(j, 0, 0, 0);
		tipsText = (TextView) findViewById(R.id.tipstext);
		okIcon = (ImageView) findViewById(R.id.index_ok);
		clearIcon = (ImageView) findViewById(R.id.index_clear);
		timesText = (TextView) findViewById(R.id.times);
		// The 48 reel boxes come in threes per row: row r (0-based) uses C(3r+1) to C(3r+3), which
		// is how computeTotal and applyButtonDrawables group them.
		reelCheck1 = (CheckBox) findViewById(R.id.C1);
		reelCheck2 = (CheckBox) findViewById(R.id.C2);
		reelCheck3 = (CheckBox) findViewById(R.id.C3);
		reelCheck4 = (CheckBox) findViewById(R.id.C4);
		reelCheck5 = (CheckBox) findViewById(R.id.C5);
		reelCheck6 = (CheckBox) findViewById(R.id.C6);
		reelCheck7 = (CheckBox) findViewById(R.id.C7);
		reelCheck8 = (CheckBox) findViewById(R.id.C8);
		reelCheck9 = (CheckBox) findViewById(R.id.C9);
		reelCheck10 = (CheckBox) findViewById(R.id.C10);
		reelCheck11 = (CheckBox) findViewById(R.id.C11);
		reelCheck12 = (CheckBox) findViewById(R.id.C12);
		reelCheck13 = (CheckBox) findViewById(R.id.C13);
		reelCheck14 = (CheckBox) findViewById(R.id.C14);
		reelCheck15 = (CheckBox) findViewById(R.id.C15);
		reelCheck16 = (CheckBox) findViewById(R.id.C16);
		reelCheck17 = (CheckBox) findViewById(R.id.C17);
		reelCheck18 = (CheckBox) findViewById(R.id.C18);
		reelCheck19 = (CheckBox) findViewById(R.id.C19);
		reelCheck20 = (CheckBox) findViewById(R.id.C20);
		reelCheck21 = (CheckBox) findViewById(R.id.C21);
		reelCheck22 = (CheckBox) findViewById(R.id.C22);
		reelCheck23 = (CheckBox) findViewById(R.id.C23);
		reelCheck24 = (CheckBox) findViewById(R.id.C24);
		reelCheck25 = (CheckBox) findViewById(R.id.C25);
		reelCheck26 = (CheckBox) findViewById(R.id.C26);
		reelCheck27 = (CheckBox) findViewById(R.id.C27);
		reelCheck28 = (CheckBox) findViewById(R.id.C28);
		reelCheck29 = (CheckBox) findViewById(R.id.C29);
		reelCheck30 = (CheckBox) findViewById(R.id.C30);
		reelCheck31 = (CheckBox) findViewById(R.id.C31);
		reelCheck32 = (CheckBox) findViewById(R.id.C32);
		reelCheck33 = (CheckBox) findViewById(R.id.C33);
		reelCheck34 = (CheckBox) findViewById(R.id.C34);
		reelCheck35 = (CheckBox) findViewById(R.id.C35);
		reelCheck36 = (CheckBox) findViewById(R.id.C36);
		reelCheck37 = (CheckBox) findViewById(R.id.C37);
		reelCheck38 = (CheckBox) findViewById(R.id.C38);
		reelCheck39 = (CheckBox) findViewById(R.id.C39);
		reelCheck40 = (CheckBox) findViewById(R.id.C40);
		reelCheck41 = (CheckBox) findViewById(R.id.C41);
		reelCheck42 = (CheckBox) findViewById(R.id.C42);
		reelCheck43 = (CheckBox) findViewById(R.id.C43);
		reelCheck44 = (CheckBox) findViewById(R.id.C44);
		reelCheck45 = (CheckBox) findViewById(R.id.C45);
		reelCheck46 = (CheckBox) findViewById(R.id.C46);
		reelCheck47 = (CheckBox) findViewById(R.id.C47);
		reelCheck48 = (CheckBox) findViewById(R.id.C48);
		// Label that updateTotalLabel rewrites with the current amount.
		totalAmountText = (TextView) findViewById(R.id.moneym);
		// The 32 value labels are bound here and given a font and size below.
		valueText1 = (TextView) findViewById(R.id.T1);
		valueText2 = (TextView) findViewById(R.id.T2);
		valueText3 = (TextView) findViewById(R.id.T3);
		valueText4 = (TextView) findViewById(R.id.T4);
		valueText5 = (TextView) findViewById(R.id.T5);
		valueText6 = (TextView) findViewById(R.id.T6);
		valueText7 = (TextView) findViewById(R.id.T7);
		valueText8 = (TextView) findViewById(R.id.T8);
		valueText9 = (TextView) findViewById(R.id.T9);
		valueText10 = (TextView) findViewById(R.id.T10);
		valueText11 = (TextView) findViewById(R.id.T11);
		valueText12 = (TextView) findViewById(R.id.T12);
		valueText13 = (TextView) findViewById(R.id.T13);
		valueText14 = (TextView) findViewById(R.id.T14);
		valueText15 = (TextView) findViewById(R.id.T15);
		valueText16 = (TextView) findViewById(R.id.T16);
		valueText17 = (TextView) findViewById(R.id.T17);
		valueText18 = (TextView) findViewById(R.id.T18);
		valueText19 = (TextView) findViewById(R.id.T19);
		valueText20 = (TextView) findViewById(R.id.T20);
		valueText21 = (TextView) findViewById(R.id.T21);
		valueText22 = (TextView) findViewById(R.id.T22);
		valueText23 = (TextView) findViewById(R.id.T23);
		valueText24 = (TextView) findViewById(R.id.T24);
		valueText25 = (TextView) findViewById(R.id.T25);
		valueText26 = (TextView) findViewById(R.id.T26);
		valueText27 = (TextView) findViewById(R.id.T27);
		valueText28 = (TextView) findViewById(R.id.T28);
		valueText29 = (TextView) findViewById(R.id.T29);
		valueText30 = (TextView) findViewById(R.id.T30);
		valueText31 = (TextView) findViewById(R.id.T31);
		valueText32 = (TextView) findViewById(R.id.T32);
		// One marker checkbox per row, CR1 to CR16 for rows 0 to 15; validateSelection copies
		// their state into rowSelected.
		lineCheck1 = (CheckBox) findViewById(R.id.CR1);
		lineCheck2 = (CheckBox) findViewById(R.id.CR2);
		lineCheck3 = (CheckBox) findViewById(R.id.CR3);
		lineCheck4 = (CheckBox) findViewById(R.id.CR4);
		lineCheck5 = (CheckBox) findViewById(R.id.CR5);
		lineCheck6 = (CheckBox) findViewById(R.id.CR6);
		lineCheck7 = (CheckBox) findViewById(R.id.CR7);
		lineCheck8 = (CheckBox) findViewById(R.id.CR8);
		lineCheck9 = (CheckBox) findViewById(R.id.CR9);
		lineCheck10 = (CheckBox) findViewById(R.id.CR10);
		lineCheck11 = (CheckBox) findViewById(R.id.CR11);
		lineCheck12 = (CheckBox) findViewById(R.id.CR12);
		lineCheck13 = (CheckBox) findViewById(R.id.CR13);
		lineCheck14 = (CheckBox) findViewById(R.id.CR14);
		lineCheck15 = (CheckBox) findViewById(R.id.CR15);
		lineCheck16 = (CheckBox) findViewById(R.id.CR16);
		// Loads the font from the app's assets; a missing asset makes createFromAsset throw.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"BNazanin.ttf");
		// Style 1 is Typeface.BOLD. setTextSize with a single value is in scaled pixels (sp).
		valueText1.setTypeface(typeface, 1);
		valueText1.setTextSize(20);
		valueText2.setTextSize(20);
		valueText2.setTypeface(typeface, 1);
		valueText3.setTextSize(20);
		valueText3.setTypeface(typeface, 1);
		valueText4.setTextSize(20);
		valueText4.setTypeface(typeface, 1);
		valueText5.setTextSize(20);
		valueText5.setTypeface(typeface, 1);
		valueText6.setTextSize(20);
		valueText6.setTypeface(typeface, 1);
		valueText7.setTextSize(20);
		valueText7.setTypeface(typeface, 1);
		valueText8.setTextSize(20);
		valueText8.setTypeface(typeface, 1);
		valueText9.setTextSize(20);
		valueText9.setTypeface(typeface, 1);
		valueText10.setTextSize(20);
		valueText10.setTypeface(typeface, 1);
		valueText11.setTextSize(20);
		valueText11.setTypeface(typeface, 1);
		valueText12.setTextSize(20);
		valueText12.setTypeface(typeface, 1);
		valueText13.setTextSize(20);
		valueText13.setTypeface(typeface, 1);
		valueText14.setTextSize(20);
		valueText14.setTypeface(typeface, 1);
		valueText15.setTextSize(20);
		valueText15.setTypeface(typeface, 1);
		valueText16.setTextSize(20);
		valueText16.setTypeface(typeface, 1);
		valueText17.setTextSize(20);
		valueText17.setTypeface(typeface, 1);
		valueText18.setTextSize(20);
		valueText18.setTypeface(typeface, 1);
		valueText19.setTextSize(20);
		valueText19.setTypeface(typeface, 1);
		valueText20.setTextSize(20);
		valueText20.setTypeface(typeface, 1);
		valueText21.setTextSize(20);
		valueText21.setTypeface(typeface, 1);
		valueText22.setTextSize(20);
		valueText22.setTypeface(typeface, 1);
		valueText23.setTextSize(20);
		valueText23.setTypeface(typeface, 1);
		valueText24.setTextSize(20);
		valueText24.setTypeface(typeface, 1);
		valueText25.setTextSize(20);
		valueText25.setTypeface(typeface, 1);
		valueText26.setTextSize(20);
		valueText26.setTypeface(typeface, 1);
		valueText27.setTextSize(20);
		valueText27.setTypeface(typeface, 1);
		valueText28.setTextSize(20);
		valueText28.setTypeface(typeface, 1);
		valueText29.setTextSize(20);
		valueText29.setTypeface(typeface, 1);
		valueText30.setTextSize(20);
		valueText30.setTypeface(typeface, 1);
		valueText31.setTextSize(20);
		valueText31.setTypeface(typeface, 1);
		valueText32.setTextSize(20);
		valueText32.setTypeface(typeface, 1);
	}

	// Reads the stored records; only some of them are kept in savedRecords.
	private void loadDatabase() {
		ObjectInputStream objectinputstream = null;
		FileInputStream fileinputstream = null;
		try {
			// The file lives directly under G.dataDir; onCreate checks that it exists before
			// calling this method.
			fileinputstream = new FileInputStream(
					(new StringBuilder(String.valueOf(G.dataDir))).append(
							"/db.unf").toString());
			// The ObjectInputStream constructor reads the stream header at once, so a file not
			// written by an ObjectOutputStream fails here with an IOException.
			objectinputstream = new ObjectInputStream(fileinputstream);
			// The reads must follow the writer's order exactly, since a readInt where a string was
			// written fails. Of the sixteen reads, only the 3rd, 7th, 10th, 12th and 15th are
			// kept, as savedRecords entries 0 to 4.
			objectinputstream.readInt();
			objectinputstream.readUTF();
			String s1 = objectinputstream.readUTF();
			savedRecords.add(s1);
			objectinputstream.readUTF();
			objectinputstream.readUTF();
			objectinputstream.readUTF();
			String s8 = objectinputstream.readUTF();
			// This is savedRecords entry 1, which onCreate Base64-decodes into userKey.
			savedRecords.add(s8);
			objectinputstream.readInt();
			objectinputstream.readUTF();
			String s12 = objectinputstream.readUTF();
			savedRecords.add(s12);
			objectinputstream.readUTF();
			String s16 = objectinputstream.readUTF();
			savedRecords.add(s16);
			objectinputstream.readInt();
			objectinputstream.readUTF();
			String s20 = objectinputstream.readUTF();
			savedRecords.add(s20);
			objectinputstream.readUTF();
		} catch (FileNotFoundException filenotfoundexception) {
			filenotfoundexception.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		} finally {
			// Closing the object stream also closes the file stream under it, so the file stream
			// is closed directly only when the object stream was never created.
			try {
				if (objectinputstream != null)
					objectinputstream.close();
				else if (fileinputstream != null)
					fileinputstream.close();
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		}
	}

	/**
	 * Compacts the marked rows into the front of chosenCodes as index strings. For example, with
	 * rows 2, 5 and 9 marked, slots 0 to 2 become "2", "5" and "9". The later slots keep whatever
	 * they held before, "0" at first or values left from an earlier call.
	 */
	private void fillChosenCodes() {
		int i = 0;
		for (int j = 0; j < rowCount; j++)
			if (rowSelected[j].equals("1")) {
				chosenCodes[i] = Integer.toString(j);
				i++;
			}

	}

	/**
	 * Returns the product of the checked-box counts of all 16 rows and refreshes rowValues as it
	 * goes. For example, counts of 2 in one row, 3 in another and 1 in the other fourteen give 6.
	 * Any empty row makes the result 0. The largest value, 3^16 = 43,046,721, fits in an int.
	 */
	public int computeTotal() {
		int i = rowMultiplier(reelCheck1, reelCheck2, reelCheck3, 0);
		// Mode 1 stores the code without a trailing comma; the showCombos methods add the
		// separators when joining.
		rowValues[0] = rowCode(reelCheck1, reelCheck2, reelCheck3, 1);
		// A row may stay marked only while exactly one of its boxes is checked. Otherwise its flag
		// and its marker checkbox are both cleared, so a row with 0, 2 or 3 boxes cannot be
		// expanded.
		if (rowMultiplier(reelCheck1, reelCheck2, reelCheck3, 0) != 1) {
			rowSelected[0] = "0";
			lineCheck1.setChecked(false);
		}
		i *= rowMultiplier(reelCheck4, reelCheck5, reelCheck6, 0);
		rowValues[1] = rowCode(reelCheck4, reelCheck5, reelCheck6, 1);
		if (rowMultiplier(reelCheck4, reelCheck5, reelCheck6, 0) != 1) {
			rowSelected[1] = "0";
			lineCheck2.setChecked(false);
		}
		i *= rowMultiplier(reelCheck7, reelCheck8, reelCheck9, 0);
		rowValues[2] = rowCode(reelCheck7, reelCheck8, reelCheck9, 1);
		if (rowMultiplier(reelCheck7, reelCheck8, reelCheck9, 0) != 1) {
			rowSelected[2] = "0";
			lineCheck3.setChecked(false);
		}
		i *= rowMultiplier(reelCheck10, reelCheck11, reelCheck12, 0);
		rowValues[3] = rowCode(reelCheck10, reelCheck11, reelCheck12, 1);
		if (rowMultiplier(reelCheck10, reelCheck11, reelCheck12, 0) != 1) {
			rowSelected[3] = "0";
			lineCheck4.setChecked(false);
		}
		i *= rowMultiplier(reelCheck13, reelCheck14, reelCheck15, 0);
		rowValues[4] = rowCode(reelCheck13, reelCheck14, reelCheck15, 1);
		if (rowMultiplier(reelCheck13, reelCheck14, reelCheck15, 0) != 1) {
			rowSelected[4] = "0";
			lineCheck5.setChecked(false);
		}
		i *= rowMultiplier(reelCheck16, reelCheck17, reelCheck18, 0);
		rowValues[5] = rowCode(reelCheck16, reelCheck17, reelCheck18, 1);
		if (rowMultiplier(reelCheck16, reelCheck17, reelCheck18, 0) != 1) {
			rowSelected[5] = "0";
			lineCheck6.setChecked(false);
		}
		i *= rowMultiplier(reelCheck19, reelCheck20, reelCheck21, 0);
		rowValues[6] = rowCode(reelCheck19, reelCheck20, reelCheck21, 1);
		if (rowMultiplier(reelCheck19, reelCheck20, reelCheck21, 0) != 1) {
			rowSelected[6] = "0";
			lineCheck7.setChecked(false);
		}
		i *= rowMultiplier(reelCheck22, reelCheck23, reelCheck24, 0);
		rowValues[7] = rowCode(reelCheck22, reelCheck23, reelCheck24, 1);
		if (rowMultiplier(reelCheck22, reelCheck23, reelCheck24, 0) != 1) {
			rowSelected[7] = "0";
			lineCheck8.setChecked(false);
		}
		i *= rowMultiplier(reelCheck25, reelCheck26, reelCheck27, 0);
		rowValues[8] = rowCode(reelCheck25, reelCheck26, reelCheck27, 1);
		if (rowMultiplier(reelCheck25, reelCheck26, reelCheck27, 0) != 1) {
			rowSelected[8] = "0";
			lineCheck9.setChecked(false);
		}
		i *= rowMultiplier(reelCheck28, reelCheck29, reelCheck30, 0);
		rowValues[9] = rowCode(reelCheck28, reelCheck29, reelCheck30, 1);
		if (rowMultiplier(reelCheck28, reelCheck29, reelCheck30, 0) != 1) {
			rowSelected[9] = "0";
			lineCheck10.setChecked(false);
		}
		i *= rowMultiplier(reelCheck31, reelCheck32, reelCheck33, 0);
		rowValues[10] = rowCode(reelCheck31, reelCheck32, reelCheck33, 1);
		if (rowMultiplier(reelCheck31, reelCheck32, reelCheck33, 0) != 1) {
			rowSelected[10] = "0";
			lineCheck11.setChecked(false);
		}
		i *= rowMultiplier(reelCheck34, reelCheck35, reelCheck36, 0);
		rowValues[11] = rowCode(reelCheck34, reelCheck35, reelCheck36, 1);
		if (rowMultiplier(reelCheck34, reelCheck35, reelCheck36, 0) != 1) {
			rowSelected[11] = "0";
			lineCheck12.setChecked(false);
		}
		i *= rowMultiplier(reelCheck37, reelCheck38, reelCheck39, 0);
		rowValues[12] = rowCode(reelCheck37, reelCheck38, reelCheck39, 1);
		if (rowMultiplier(reelCheck37, reelCheck38, reelCheck39, 0) != 1) {
			rowSelected[12] = "0";
			lineCheck13.setChecked(false);
		}
		i *= rowMultiplier(reelCheck40, reelCheck41, reelCheck42, 0);
		rowValues[13] = rowCode(reelCheck40, reelCheck41, reelCheck42, 1);
		if (rowMultiplier(reelCheck40, reelCheck41, reelCheck42, 0) != 1) {
			rowSelected[13] = "0";
			lineCheck14.setChecked(false);
		}
		i *= rowMultiplier(reelCheck43, reelCheck44, reelCheck45, 0);
		rowValues[14] = rowCode(reelCheck43, reelCheck44, reelCheck45, 1);
		if (rowMultiplier(reelCheck43, reelCheck44, reelCheck45, 0) != 1) {
			rowSelected[14] = "0";
			lineCheck15.setChecked(false);
		}
		i *= rowMultiplier(reelCheck46, reelCheck47, reelCheck48, 0);
		rowValues[15] = rowCode(reelCheck46, reelCheck47, reelCheck48, 1);
		if (rowMultiplier(reelCheck46, reelCheck47, reelCheck48, 0) != 1) {
			rowSelected[15] = "0";
			lineCheck16.setChecked(false);
		}
		// The tips label is hidden as soon as any row has a checked box, and shown only when all
		// 48 boxes are unchecked.
		if (rowMultiplier(reelCheck1, reelCheck2, reelCheck3, 0) > 0
				|| rowMultiplier(reelCheck4, reelCheck5, reelCheck6, 0) > 0
				|| rowMultiplier(reelCheck7, reelCheck8, reelCheck9, 0) > 0
				|| rowMultiplier(reelCheck10, reelCheck11, reelCheck12, 0) > 0
				|| rowMultiplier(reelCheck13, reelCheck14, reelCheck15, 0) > 0
				|| rowMultiplier(reelCheck16, reelCheck17, reelCheck18, 0) > 0
				|| rowMultiplier(reelCheck19, reelCheck20, reelCheck21, 0) > 0
				|| rowMultiplier(reelCheck22, reelCheck23, reelCheck24, 0) > 0
				|| rowMultiplier(reelCheck25, reelCheck26, reelCheck27, 0) > 0
				|| rowMultiplier(reelCheck28, reelCheck29, reelCheck30, 0) > 0
				|| rowMultiplier(reelCheck31, reelCheck32, reelCheck33, 0) > 0
				|| rowMultiplier(reelCheck34, reelCheck35, reelCheck36, 0) > 0
				|| rowMultiplier(reelCheck37, reelCheck38, reelCheck39, 0) > 0
				|| rowMultiplier(reelCheck40, reelCheck41, reelCheck42, 0) > 0
				|| rowMultiplier(reelCheck43, reelCheck44, reelCheck45, 0) > 0
				|| rowMultiplier(reelCheck46, reelCheck47, reelCheck48, 0) > 0)
			tipsText.setVisibility(View.GONE);
		else
			tipsText.setVisibility(View.VISIBLE);
		return i;
	}

	/**
	 * Sends entry i of rowHistory with the user key, the fixed values "1" and "0", and a wait
	 * dialog and poll timer from startCountdown. The guard compares historyIndex, not i, with the
	 * list size, so the caller must pass a valid index. Each send moves historyIndex forward by
	 * one, and once it reaches the size nothing more is sent.
	 */
	public void appendHistory(int i) {
		if (historyIndex < rowHistory.size()) {
			// currentCode is cleared and then has the entry appended, so it ends up equal to the
			// chosen pattern.
			currentCode = "";
			StringBuilder stringbuilder = new StringBuilder(String
					.valueOf(currentCode));
			String s = (String) rowHistory.get(i);
			currentCode = stringbuilder.append(s).toString();
			historyIndex = 1 + historyIndex;
			String s1 = userKey;
			String s2 = currentCode.toString();
			String s3 = "1";
			startCountdown(s1, s2, s3, "0");
		}
	}

	/**
	 * Prices one pattern: split on commas it must give at least 48 cells, three per row.
	 * String.split drops the empty string after the final comma. The product of the 16 rowScore
	 * values is the price, with a floor of 960. For example, all rows with a single "l" give 1,
	 * which is raised to 960, and a row "m,m,m" gives 0, which is also raised to 960.
	 */
	public int rowPrice(String s) {
		String parts[] = s.split(",");
		int i = rowScore(parts[0], parts[1], parts[2], 0);
		i *= rowScore(parts[3], parts[4], parts[5], 0);
		i *= rowScore(parts[6], parts[7], parts[8], 0);
		i *= rowScore(parts[9], parts[10], parts[11], 0);
		i *= rowScore(parts[12], parts[13], parts[14], 0);
		i *= rowScore(parts[15], parts[16], parts[17], 0);
		i *= rowScore(parts[18], parts[19], parts[20], 0);
		i *= rowScore(parts[21], parts[22], parts[23], 0);
		i *= rowScore(parts[24], parts[25], parts[26], 0);
		i *= rowScore(parts[27], parts[28], parts[29], 0);
		i *= rowScore(parts[30], parts[31], parts[32], 0);
		i *= rowScore(parts[33], parts[34], parts[35], 0);
		i *= rowScore(parts[36], parts[37], parts[38], 0);
		i *= rowScore(parts[39], parts[40], parts[41], 0);
		i *= rowScore(parts[42], parts[43], parts[44], 0);
		i *= rowScore(parts[45], parts[46], parts[47], 0);
		// The floor means no pattern is ever priced below 960, even when its product is 0.
		if (i < 960)
			i = 960;
		return i;
	}

	/**
	 * Refreshes rowSelected from the sixteen row markers and enforces the cap on marked rows that
	 * belongs to the chosen option. When the limit is passed or no option is chosen, every flag
	 * and marker is cleared.
	 */
	public void validateSelection() {
		// The first spinner item is the prompt. While it is still selected, nothing may be marked,
		// so the toast is shown and every flag and marker is cleared.
		if (dynamicSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")) {
			ToastHelper
					.showFailToast(
							getApplicationContext(),
							"ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
			rowSelected[0] = "0";
			rowSelected[1] = "0";
			rowSelected[2] = "0";
			rowSelected[3] = "0";
			rowSelected[4] = "0";
			rowSelected[5] = "0";
			rowSelected[6] = "0";
			rowSelected[7] = "0";
			rowSelected[8] = "0";
			rowSelected[9] = "0";
			rowSelected[10] = "0";
			rowSelected[11] = "0";
			rowSelected[12] = "0";
			rowSelected[13] = "0";
			rowSelected[14] = "0";
			rowSelected[15] = "0";
			lineCheck1.setChecked(false);
			lineCheck2.setChecked(false);
			lineCheck3.setChecked(false);
			lineCheck4.setChecked(false);
			lineCheck5.setChecked(false);
			lineCheck6.setChecked(false);
			lineCheck7.setChecked(false);
			lineCheck8.setChecked(false);
			lineCheck9.setChecked(false);
			lineCheck10.setChecked(false);
			lineCheck11.setChecked(false);
			lineCheck12.setChecked(false);
			lineCheck13.setChecked(false);
			lineCheck14.setChecked(false);
			lineCheck15.setChecked(false);
			lineCheck16.setChecked(false);
		} else {
			// Each flag follows its marker checkbox, so the array always ends up matching the
			// screen before the cap is checked.
			if (lineCheck1.isChecked())
				rowSelected[0] = "1";
			else
				rowSelected[0] = "0";
			if (lineCheck2.isChecked())
				rowSelected[1] = "1";
			else
				rowSelected[1] = "0";
			if (lineCheck3.isChecked())
				rowSelected[2] = "1";
			else
				rowSelected[2] = "0";
			if (lineCheck4.isChecked())
				rowSelected[3] = "1";
			else
				rowSelected[3] = "0";
			if (lineCheck5.isChecked())
				rowSelected[4] = "1";
			else
				rowSelected[4] = "0";
			if (lineCheck6.isChecked())
				rowSelected[5] = "1";
			else
				rowSelected[5] = "0";
			if (lineCheck7.isChecked())
				rowSelected[6] = "1";
			else
				rowSelected[6] = "0";
			if (lineCheck8.isChecked())
				rowSelected[7] = "1";
			else
				rowSelected[7] = "0";
			if (lineCheck9.isChecked())
				rowSelected[8] = "1";
			else
				rowSelected[8] = "0";
			if (lineCheck10.isChecked())
				rowSelected[9] = "1";
			else
				rowSelected[9] = "0";
			if (lineCheck11.isChecked())
				rowSelected[10] = "1";
			else
				rowSelected[10] = "0";
			if (lineCheck12.isChecked())
				rowSelected[11] = "1";
			else
				rowSelected[11] = "0";
			if (lineCheck13.isChecked())
				rowSelected[12] = "1";
			else
				rowSelected[12] = "0";
			if (lineCheck14.isChecked())
				rowSelected[13] = "1";
			else
				rowSelected[13] = "0";
			if (lineCheck15.isChecked())
				rowSelected[14] = "1";
			else
				rowSelected[14] = "0";
			if (lineCheck16.isChecked())
				rowSelected[15] = "1";
			else
				rowSelected[15] = "0";
			// The count is rebuilt from zero on every call, so it reflects only the current
			// markers.
			selectedRowCount = 0;
			for (int i = 0; i < rowCount; i++) {
				// The != check compares string identity. It matches "1" only because every value
				// stored in rowSelected is the literal "0" or "1"; a computed "1" would be
				// skipped.
				if (rowSelected[i] != "1")
					continue;
				// Each label in selectedOption has its own cap, taken from the comparisons: 3, 4,
				// 5, 6, 4, 5 and 9 for the options listed in onCreate. selectedOption is static
				// and only given its initial value "1" here, and "1" matches no label, so no
				// counting happens until it is set elsewhere.
				if (selectedOption.equals("یک از سه")
						&& selectedRowCount <= 2)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("یک از سه")
						&& selectedRowCount > 2) {
					// Going over the cap clears every flag and marker. The rest of the loop then
					// finds no "1" flags, so it ends without further counting.
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// Cap of 4: the count may rise while it is 3 or less, and the fifth marked row
				// trips the reset.
				if (selectedOption.equals("یک از چهار")
						&& selectedRowCount <= 3)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("یک از چهار")
						&& selectedRowCount > 3) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// Cap of 5: counting continues while the count is 4 or less.
				if (selectedOption.equals("یک از پنج")
						&& selectedRowCount <= 4)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("یک از پنج")
						&& selectedRowCount > 4) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// Cap of 6 for this label: counting continues while the count is 5 or less.
				if (selectedOption.equals("یک ازشش")
						&& selectedRowCount <= 5)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("یک ازشش")
						&& selectedRowCount > 5) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// This label also allows four marked rows, the same limit as the single-choice
				// label of four.
				if (selectedOption.equals("دو از چهار")
						&& selectedRowCount <= 3)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("دو از چهار")
						&& selectedRowCount > 3) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// This label allows five marked rows before the reset.
				if (selectedOption.equals("دو از پنج")
						&& selectedRowCount <= 4)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("دو از پنج")
						&& selectedRowCount > 4) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// This label allows six rows, but it is not among the spinner items listed in
				// onCreate, so it matches only if selectedOption is given this exact text
				// elsewhere.
				if (selectedOption.equals("دو از شش")
						&& selectedRowCount <= 5)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("دو از شش")
						&& selectedRowCount > 5) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
				// The largest cap: nine rows may be marked, matching the nine chosen codes that
				// showCombos9 reads.
				if (selectedOption.equals("یک از نه")
						&& selectedRowCount <= 8)
					selectedRowCount = 1 + selectedRowCount;
				else if (selectedOption.equals("یک از نه")
						&& selectedRowCount > 8) {
					ToastHelper
							.showFailToast(
									getApplicationContext(),
									"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 9 تا ردیف چرخشی انتخاب کنید");
					rowSelected[0] = "0";
					rowSelected[1] = "0";
					rowSelected[2] = "0";
					rowSelected[3] = "0";
					rowSelected[4] = "0";
					rowSelected[5] = "0";
					rowSelected[6] = "0";
					rowSelected[7] = "0";
					rowSelected[8] = "0";
					rowSelected[9] = "0";
					rowSelected[10] = "0";
					rowSelected[11] = "0";
					rowSelected[12] = "0";
					rowSelected[13] = "0";
					rowSelected[14] = "0";
					rowSelected[15] = "0";
					lineCheck1.setChecked(false);
					lineCheck2.setChecked(false);
					lineCheck3.setChecked(false);
					lineCheck4.setChecked(false);
					lineCheck5.setChecked(false);
					lineCheck6.setChecked(false);
					lineCheck7.setChecked(false);
					lineCheck8.setChecked(false);
					lineCheck9.setChecked(false);
					lineCheck10.setChecked(false);
					lineCheck11.setChecked(false);
					lineCheck12.setChecked(false);
					lineCheck13.setChecked(false);
					lineCheck14.setChecked(false);
					lineCheck15.setChecked(false);
					lineCheck16.setChecked(false);
				}
			}

		}
	}

	/**
	 * Expands three marked rows into three patterns. In pattern j, the marked rows before j are
	 * set to "l,l,l", row j keeps its own code, and the marked rows after j get flipRowCode.
	 * Unmarked rows keep their codes in every pattern. The first three chosenCodes slots must name
	 * the marked rows; otherwise the stale or "0" slots point at row 0. Finally the total of all
	 * stored patterns is shown for confirmation.
	 */
	public void showCombos3() {
		int i = 0;
		String pattern = "";
		// Must run first so chosenCodes reflects the current rowSelected before any index is
		// parsed.
		fillChosenCodes();
		// Starts the pattern from the current codes of all 16 rows; the changes below then replace
		// only the marked rows.
		copyRange(0, rowCount - 1);
		// Pattern 0: the first marked row keeps its code and the other two are flipped. For
		// example, "m,l,m" becomes "l,m,l".
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		// add(index, …) inserts and shifts any existing entries back. rowHistory is not cleared
		// here, so patterns from an earlier call stay after the new ones and are counted in the
		// total and can still be sent.
		rowHistory.add(0, pattern);
		// The working array is blanked between patterns; copyRange then refills every row from
		// rowValues.
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 1: the first marked row becomes all three marks, the second keeps its code and
		// the third is flipped.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		pattern = "";
		// i is 0, so this loop covers all rows just like the earlier ones.
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		// The same listener handles both the yes and the no button.
		RetryDialogClickListener clicklistener3 = new RetryDialogClickListener(this);
		// The message shows sumHistoryTotal over the whole list, not only the three patterns just
		// added. For example, three patterns at the 960 floor give 2880.
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener3)
				.setNegativeButton("خیر", clicklistener3)
				.show();
	}

	/**
	 * Expands four marked rows into all six ways of keeping two of them. For each kept pair, the
	 * marked rows before the first kept row become "l,l,l" and every other marked row is flipped.
	 * The patterns run in order through the kept pairs (0,1), (0,2), (0,3), (1,2), (1,3) and
	 * (2,3), counted among the marked rows. It needs four filled chosenCodes slots.
	 */
	public void showCombos6() {
		int i = 0;
		String pattern = "";
		fillChosenCodes();
		copyRange(0, rowCount - 1);
		// Pattern 0 keeps the first two marked rows and flips the third and fourth.
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(0, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 1 keeps marked rows 0 and 2, so rows 1 and 3 are flipped.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 2 keeps marked rows 0 and 3, flipping the two between them.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 3 keeps marked rows 1 and 2. Row 0, before the first kept row, becomes all
		// marks, and row 3 is flipped.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(3, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 4 keeps marked rows 1 and 3; row 0 becomes all marks and row 2, between them, is
		// flipped.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(4, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 5 keeps the last two marked rows, with the first two set to all marks.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		pattern = "";
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(5, pattern);
		RetryDialogClickListener2 clicklistener6 = new RetryDialogClickListener2(this);
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener6)
				.setNegativeButton("خیر", clicklistener6)
				.show();
	}

	/**
	 * Expands four marked rows into four patterns, following the same rule as showCombos3. In
	 * pattern j, marked rows before j become "l,l,l", row j keeps its code and later marked rows
	 * are flipped. Four chosenCodes slots must be filled.
	 */
	public void showCombos4() {
		int i = 0;
		String pattern = "";
		fillChosenCodes();
		copyRange(0, rowCount - 1);
		// Pattern 0: the first marked row keeps its code and the other three are flipped.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(0, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 1: one row of all marks, the second marked row kept, the last two flipped.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 3: the first three marked rows are all marks and the fourth keeps its code.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		pattern = "";
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(3, pattern);
		RetryDialogClickListener3 clicklistener4 = new RetryDialogClickListener3(this);
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener4)
				.setNegativeButton("خیر", clicklistener4)
				.show();
	}

	/**
	 * Expands five marked rows into five patterns with the same rule: before j all marks, j kept,
	 * after j flipped. Five chosenCodes slots must name marked rows.
	 */
	public void showCombos5() {
		int i = 0;
		String pattern = "";
		fillChosenCodes();
		copyRange(0, rowCount - 1);
		// Pattern 0 keeps the first marked row and flips the remaining four.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(0, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 1 sets the first marked row to all marks, keeps the second and flips the last
		// three.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(3, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 4: four rows of all marks and the fifth marked row kept.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		pattern = "";
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(4, pattern);
		RetryDialogClickListener4 clicklistener5 = new RetryDialogClickListener4(this);
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener5)
				.setNegativeButton("خیر", clicklistener5)
				.show();
	}

	/**
	 * Expands six marked rows into six patterns by the same rule as showCombos3, using chosenCodes
	 * slots 0 to 5. Despite the similar name, this method does not build the keep-two pairs that
	 * showCombos6 builds.
	 */
	public void showCombos6Shifted() {
		int i = 0;
		String pattern = "";
		fillChosenCodes();
		copyRange(0, rowCount - 1);
		// Pattern 0 keeps the first marked row and flips the other five.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(0, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(3, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(4, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 5: the first five marked rows are all marks and the sixth keeps its code.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = "l,l,l";
		pattern = "";
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(5, pattern);
		RetryDialogClickListener5 clicklistener5shifted = new RetryDialogClickListener5(
				this);
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener5shifted)
				.setNegativeButton("خیر", clicklistener5shifted)
				.show();
	}

	/**
	 * Expands five marked rows into all ten ways of keeping two of them, using the same rule as
	 * showCombos6: marked rows before the first kept row become "l,l,l" and every other marked row
	 * is flipped. The kept pairs run (0,1), (0,2), (0,3), (0,4), (1,2), (1,3), (1,4), (2,3),
	 * (2,4), (3,4). Five chosenCodes slots must be filled.
	 */
	public void showCombos10() {
		int i = 0;
		String pattern = "";
		fillChosenCodes();
		copyRange(0, rowCount - 1);
		// Pair (0,1): marked rows 2, 3 and 4 are flipped.
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(0, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pair (0,2): marked rows 1, 3 and 4 are flipped, including row 1 between the kept ones.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(3, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pair (1,2): row 0 becomes all marks, and rows 3 and 4 are flipped.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(4, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(5, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(6, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pair (2,3): rows 0 and 1 are all marks and row 4 is flipped.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(7, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(8, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pair (3,4): the first three marked rows are all marks and the last two keep their codes.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		pattern = "";
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(9, pattern);
		RetryDialogClickListener6 clicklistener6shifted = new RetryDialogClickListener6(
				this);
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener6shifted)
				.setNegativeButton("خیر", clicklistener6shifted)
				.show();
	}

	/**
	 * Expands nine marked rows into nine patterns by the same rule as showCombos3, reading
	 * chosenCodes slots 0 to 8. Nine is the most the caps in validateSelection allow, and fewer
	 * marked rows leave stale or "0" slots in use.
	 */
	public void showCombos9() {
		int i = 0;
		String pattern = "";
		fillChosenCodes();
		copyRange(0, rowCount - 1);
		// Pattern 0 keeps the first marked row and flips the other eight.
		rowOutput[Integer.parseInt(chosenCodes[1])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[1])]);
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		rowOutput[Integer.parseInt(chosenCodes[6])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[6])]);
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(0, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Each later pattern turns one more leading marked row into all marks and keeps the next
		// one; here row 0 is all marks and row 1 is kept.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[2])]);
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		rowOutput[Integer.parseInt(chosenCodes[6])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[6])]);
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(1, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[3])]);
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		rowOutput[Integer.parseInt(chosenCodes[6])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[6])]);
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(2, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[4])]);
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		rowOutput[Integer.parseInt(chosenCodes[6])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[6])]);
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(3, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[5])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[5])]);
		rowOutput[Integer.parseInt(chosenCodes[6])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[6])]);
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(4, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[6])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[6])]);
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(5, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[5])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[7])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[7])]);
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(6, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[5])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[6])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[8])] = flipRowCode(rowValues[Integer
				.parseInt(chosenCodes[8])]);
		pattern = "";
		for (int i1 = 0; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(7, pattern);
		for (int j = 0; j < rowCount; j++)
			rowOutput[j] = "0";

		copyRange(0, rowCount - 1);
		// Pattern 8: the first eight marked rows are all marks and the ninth keeps its code.
		rowOutput[Integer.parseInt(chosenCodes[0])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[1])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[2])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[3])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[4])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[5])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[6])] = "l,l,l";
		rowOutput[Integer.parseInt(chosenCodes[7])] = "l,l,l";
		pattern = "";
		for (int i1 = i; i1 < rowCount; i1++)
			pattern += rowOutput[i1] + ",";

		rowHistory.add(8, pattern);
		RetryDialogClickListener7 clicklistener7 = new RetryDialogClickListener7(this);
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				this)).setMessage((new StringBuilder(
				" مبلغ کل فرمتان میشود "))
				.append(sumHistoryTotal())
				.append(" تومان, آیا میخواهید ثبت کنید؟ ").toString());
		builder
				.setPositiveButton("بله", clicklistener7)
				.setNegativeButton("خیر", clicklistener7)
				.show();
	}

	/**
	 * Adds rowPrice over every stored pattern, including any left from earlier calls. Each pattern
	 * counts at least 960, so n patterns total at least 960 × n.
	 */
	public int sumHistoryTotal() {
		int i = 0;
		for (int j = 0; j < rowHistory.size(); j++)
			i += rowPrice((String) rowHistory.get(j));

		return i;
	}

	/**
	 * setContentView must come before bindViews and the spinner lookup, because findViewById
	 * returns views only from the loaded layout. The background request is started even before the
	 * views are bound.
	 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.r16radikal);
		startLoadingRequest("3");
		bindViews();
		// The same path that loadDatabase opens.
		File file = new File(
				(new StringBuilder(String.valueOf(G.dataDir)))
						.append("/db.unf").toString());
		if (file.exists()) {
			// savedRecords is static and would keep entries from an earlier instance, so it is
			// cleared before reloading.
			savedRecords.clear();
			loadDatabase();
			// The user key is entry 1, so at least two entries must have been read; otherwise
			// userKey stays empty.
			if (savedRecords.size() > 1)
				userKey = decodeBase64((String) savedRecords.get(1));
		} else {
			// A missing file finishes the activity, but the method keeps going. userKey is then
			// still empty, so the login screen below is started as well.
			finish();
		}
		// An empty key, from a missing file, a short read or a key that decodes to nothing, sends
		// the user to the login screen and closes this one. The rest of onCreate still runs.
		if ("".equals(userKey)) {
			Intent intent = new Intent(this, login.class);
			closeScreen();
			startActivity(intent);
		}
		dynamicSpinner = (Spinner) findViewById(R.id.dynamic_spinner);
		ArrayList arraylist = new ArrayList();
		// The first item is the prompt that validateSelection treats as "nothing chosen"; the
		// labels after it are the exact strings the caps compare against.
		arraylist.add("نوع رادیکالی مورد نظر");
		arraylist.add("یک از سه");
		arraylist.add("یک از چهار");
		arraylist.add("یک از پنج");
		arraylist.add("یک ازشش");
		arraylist.add("دو از چهار");
		arraylist.add("دو از پنج");
		arraylist.add("یک از نه");
		// The last item matches no cap, so choosing it applies no limit in validateSelection.
		arraylist.add("گزینه های دیگر به زودی..");
		ArrayAdapter arrayadapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);
		dynamicSpinner.setAdapter(arrayadapter);
		// The listener gets this activity so it can read and change the form state.
		dynamicSpinner
				.setOnItemSelectedListener(new RadikalTypeSelectedListener(
						this));
		// The confirm icon triggers the validation listener.
		okIcon.setOnClickListener(new SelectionValidateClickListener(this));
		// Each of the 48 reel boxes gets its own listener instance built with this activity.
		reelCheck1.setOnClickListener(new PriceDisplayClickListener(this));
		reelCheck2.setOnClickListener(new ReelCheck2ClickListener(this));
		reelCheck3.setOnClickListener(new ReelCheck3ClickListener(this));
		reelCheck4.setOnClickListener(new ResetPrimaryClickListener(this));
		reelCheck5.setOnClickListener(new ResetSecondaryClickListener(this));
		reelCheck6.setOnClickListener(new FirstOptionClickListener3(this));
		reelCheck7.setOnClickListener(new SecondOptionClickListener3(this));
		reelCheck8.setOnClickListener(new RadikalOptionTListener(this));
		reelCheck9.setOnClickListener(new RadikalOptionUListener(this));
		reelCheck10.setOnClickListener(new RadikalOptionVListener(this));
		reelCheck11.setOnClickListener(new RadikalOptionWListener(this));
		reelCheck12.setOnClickListener(new RadikalOptionXListener(this));
		reelCheck13.setOnClickListener(new RadikalOptionYListener(this));
		reelCheck14.setOnClickListener(new RadikalOptionZListener(this));
		reelCheck15.setOnClickListener(new RadikalOptionAListener(this));
		reelCheck16.setOnClickListener(new RadikalOptionBListener(this));
		reelCheck17.setOnClickListener(new RadikalOptionCListener(this));
		reelCheck18.setOnClickListener(new ReelCheck18ClickListener(this));
		reelCheck19.setOnClickListener(new ReelCheck19ClickListener(this));
		reelCheck20.setOnClickListener(new ReelCheck20ClickListener(this));
		reelCheck21.setOnClickListener(new ReelCheck21ClickListener(this));
		reelCheck22.setOnClickListener(new ReelCheck22ClickListener(this));
		reelCheck23.setOnClickListener(new ReelCheck23ClickListener(this));
		reelCheck24.setOnClickListener(new ReelCheck24ClickListener(this));
		reelCheck25.setOnClickListener(new ReelCheck25ClickListener(this));
		reelCheck26.setOnClickListener(new ReelCheck26ClickListener(this));
		reelCheck27.setOnClickListener(new ReelCheck27ClickListener(this));
		reelCheck28.setOnClickListener(new ReelCheck28ClickListener(this));
		reelCheck29.setOnClickListener(new ReelCheck29ClickListener(this));
		reelCheck30.setOnClickListener(new ReelCheck30ClickListener(this));
		reelCheck31.setOnClickListener(new ReelCheck31ClickListener(this));
		reelCheck32.setOnClickListener(new ReelCheck32ClickListener(this));
		reelCheck33.setOnClickListener(new ReelCheck33ClickListener(this));
		reelCheck34.setOnClickListener(new ReelCheck34ClickListener(this));
		reelCheck35.setOnClickListener(new ReelCheck35ClickListener(this));
		reelCheck36.setOnClickListener(new ReelCheck36ClickListener(this));
		reelCheck37.setOnClickListener(new ReelCheck37ClickListener(this));
		reelCheck38.setOnClickListener(new ReelCheck38ClickListener(this));
		reelCheck39.setOnClickListener(new ReelCheck39ClickListener(this));
		reelCheck40.setOnClickListener(new ReelCheck40ClickListener(this));
		reelCheck41.setOnClickListener(new ReelCheck41ClickListener(this));
		reelCheck42.setOnClickListener(new ReelCheck42ClickListener(this));
		reelCheck43.setOnClickListener(new ReelCheck43ClickListener(this));
		reelCheck44.setOnClickListener(new ReelCheck44ClickListener(this));
		reelCheck45.setOnClickListener(new ReelCheck45ClickListener(this));
		reelCheck46.setOnClickListener(new ReelCheck46ClickListener(this));
		reelCheck47.setOnClickListener(new ReelCheck47ClickListener(this));
		reelCheck48.setOnClickListener(new ReelCheck48ClickListener(this));
		// The clear icon gets its own listener, built with this activity like the others.
		clearIcon.setOnClickListener(new ResetAllChoicesClickListener(this));
		// Each row marker gets its own listener, also built with this activity.
		lineCheck1.setOnClickListener(new GroupOneCheckClickListener(this));
		lineCheck2.setOnClickListener(new GroupTwoCheckClickListener(this));
		lineCheck3.setOnClickListener(new Choice1ClickListener(this));
		lineCheck4.setOnClickListener(new Choice2ClickListener(this));
		lineCheck5.setOnClickListener(new Choice3ClickListener(this));
		lineCheck6.setOnClickListener(new Choice4ClickListener(this));
		lineCheck7.setOnClickListener(new Choice5ClickListener(this));
		lineCheck8.setOnClickListener(new Choice6ClickListener(this));
		lineCheck9.setOnClickListener(new Choice7ClickListener(this));
		lineCheck10.setOnClickListener(new Choice8ClickListener(this));
		lineCheck11.setOnClickListener(new Choice9ClickListener(this));
		lineCheck12.setOnClickListener(new Choice10ClickListener(this));
		lineCheck13.setOnClickListener(new Choice11ClickListener(this));
		lineCheck14.setOnClickListener(new Choice12ClickListener(this));
		lineCheck15.setOnClickListener(new Choice13ClickListener(this));
		lineCheck16.setOnClickListener(new Choice14ClickListener(this));
	}

	/**
	 * Static, so it is shared by every instance of this activity and outlives any one of them;
	 * onCreate clears it before each load.
	 */
	public static final ArrayList savedRecords;
	public String fontName;
	/**
	 * The decoded key sent with every submission; an empty value means no login.
	 */
	public String userKey;
	private int rowCount;
	int maxInvest;
	/**
	 * The last product from computeTotal, set by updateTotalLabel.
	 */
	int baseAmount;
	/**
	 * Number of marked rows counted by validateSelection under the current cap.
	 */
	int selectedRowCount;
	/**
	 * How many history entries appendHistory has sent; it only grows, so after rowHistory.size()
	 * sends no more go out.
	 */
	int historyIndex;
	String chosenCodes[];
	String rowSelected[];
	private String rowValues[];
	private String rowOutput[];
	public static String serverAddress = "";
	public static String userName = "";
	/**
	 * Static label of the chosen option that validateSelection compares against; the starting "1"
	 * matches no label.
	 */
	public static String selectedOption = "1";
	/**
	 * The pattern most recently passed to startCountdown by appendHistory.
	 */
	public String currentCode;
	/**
	 * A raw list holding String patterns; callers cast entries back to String.
	 */
	ArrayList rowHistory;
	Spinner dynamicSpinner;
	private TextView tipsText;
	private ImageView okIcon;
	private ImageView clearIcon;
	TextView timesText;
	TextView totalAmountText;
	/**
	 * Reel boxes: three per row in order, 48 in all.
	 */
	CheckBox reelCheck1;
	CheckBox reelCheck2;
	CheckBox reelCheck3;
	CheckBox reelCheck4;
	CheckBox reelCheck5;
	CheckBox reelCheck6;
	CheckBox reelCheck7;
	CheckBox reelCheck8;
	CheckBox reelCheck9;
	CheckBox reelCheck10;
	CheckBox reelCheck11;
	CheckBox reelCheck12;
	CheckBox reelCheck13;
	CheckBox reelCheck14;
	CheckBox reelCheck15;
	CheckBox reelCheck16;
	CheckBox reelCheck17;
	CheckBox reelCheck18;
	CheckBox reelCheck19;
	CheckBox reelCheck20;
	CheckBox reelCheck21;
	CheckBox reelCheck22;
	CheckBox reelCheck23;
	CheckBox reelCheck24;
	CheckBox reelCheck25;
	CheckBox reelCheck26;
	CheckBox reelCheck27;
	CheckBox reelCheck28;
	CheckBox reelCheck29;
	CheckBox reelCheck30;
	CheckBox reelCheck31;
	CheckBox reelCheck32;
	CheckBox reelCheck33;
	CheckBox reelCheck34;
	CheckBox reelCheck35;
	CheckBox reelCheck36;
	CheckBox reelCheck37;
	CheckBox reelCheck38;
	CheckBox reelCheck39;
	CheckBox reelCheck40;
	CheckBox reelCheck41;
	CheckBox reelCheck42;
	CheckBox reelCheck43;
	CheckBox reelCheck44;
	CheckBox reelCheck45;
	CheckBox reelCheck46;
	CheckBox reelCheck47;
	CheckBox reelCheck48;
	/**
	 * Row markers, one per row, shown only when the base amount is positive.
	 */
	CheckBox lineCheck1;
	CheckBox lineCheck2;
	CheckBox lineCheck3;
	CheckBox lineCheck4;
	CheckBox lineCheck5;
	CheckBox lineCheck6;
	CheckBox lineCheck7;
	CheckBox lineCheck8;
	CheckBox lineCheck9;
	CheckBox lineCheck10;
	CheckBox lineCheck11;
	CheckBox lineCheck12;
	CheckBox lineCheck13;
	CheckBox lineCheck14;
	CheckBox lineCheck15;
	CheckBox lineCheck16;
	/**
	 * Value labels, styled in bindViews with the bundled font at 20 sp.
	 */
	TextView valueText1;
	TextView valueText2;
	TextView valueText3;
	TextView valueText4;
	TextView valueText5;
	TextView valueText6;
	TextView valueText7;
	TextView valueText8;
	TextView valueText9;
	TextView valueText10;
	TextView valueText11;
	TextView valueText12;
	TextView valueText13;
	TextView valueText14;
	TextView valueText15;
	TextView valueText16;
	TextView valueText17;
	TextView valueText18;
	TextView valueText19;
	TextView valueText20;
	TextView valueText21;
	TextView valueText22;
	TextView valueText23;
	TextView valueText24;
	TextView valueText25;
	TextView valueText26;
	TextView valueText27;
	TextView valueText28;
	TextView valueText29;
	TextView valueText30;
	TextView valueText31;
	TextView valueText32;

	static {
		// Runs once when the class loads, so every instance shares this one list.
		savedRecords = new ArrayList();
	}

}
