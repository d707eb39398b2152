/*
 * Drives a 13-row pick form in which each row has three check boxes and a row's tick count acts as
 * its multiplier. Rows ticked on the side can be expanded into several alternative entries, whose
 * prices are summed and confirmed in a dialog. computeTotal fills rowCodes from the boxes and
 * saveCurrentRows fills rowSelection from the side boxes, so both must run before any builder
 * reads them. collectSelectedRows then compacts the selected row numbers into rowIndexes. Each
 * builder copies rowCodes into the scratch array rowResults, rewrites the selected rows and
 * inserts the joined string into historyList, which totalPrice and loadHistoryEntry read.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

import android.view.View;
public class r13radikal extends Activity {
	/**
	 * Shared by every instance because it is static, so onCreate clears it before reloading;
	 * loadSavedData appends the strings it keeps from the saved file in read order, and index 1 is
	 * decoded into loginToken.
	 */
	public static final ArrayList dbEntries = new ArrayList();
	public static String statusText = "";
	public static String lastCode = "";
	/**
	 * Compared against the spinner labels in saveCurrentRows to choose a row limit; the initial
	 * "1" matches none of them, so no limit applies until it is replaced.
	 */
	public static String selectedOption = "1";
	CheckBox cellCheck16;
	CheckBox cellCheck17;
	CheckBox cellCheck18;
	CheckBox cellCheck19;
	CheckBox cellCheck20;
	CheckBox cellCheck21;
	CheckBox cellCheck22;
	CheckBox cellCheck23;
	CheckBox cellCheck24;
	CheckBox cellCheck25;
	CheckBox cellCheck26;
	CheckBox cellCheck27;
	CheckBox cellCheck28;
	CheckBox cellCheck29;
	CheckBox cellCheck30;
	CheckBox cellCheck31;
	CheckBox cellCheck32;
	CheckBox cellCheck33;
	CheckBox cellCheck34;
	CheckBox cellCheck35;
	CheckBox cellCheck36;
	CheckBox cellCheck37;
	CheckBox cellCheck38;
	CheckBox cellCheck39;
	CheckBox rowCheck1;
	CheckBox rowCheck2;
	/**
	 * Holds the entry most recently sent by loadHistoryEntry; it is reset to the empty string
	 * before each one is read.
	 */
	public String currentEntry;
	TextView cellText16;
	TextView cellText17;
	TextView totalMoneyText;
	TextView cellText18;
	TextView cellText19;
	TextView cellText20;
	TextView cellText21;
	TextView cellText22;
	TextView cellText23;
	TextView cellText24;
	TextView cellText25;
	TextView cellText26;
	TextView timesText;
	private TextView tipText;
	Spinner typeSpinner;
	CheckBox rowCheck3;
	CheckBox rowCheck4;
	CheckBox rowCheck5;
	CheckBox rowCheck6;
	CheckBox rowCheck7;
	CheckBox rowCheck8;
	CheckBox rowCheck9;
	CheckBox rowCheck10;
	CheckBox rowCheck11;
	CheckBox rowCheck12;
	CheckBox rowCheck13;
	TextView cellText1;
	TextView cellText2;
	TextView cellText3;
	TextView cellText4;
	TextView cellText5;
	TextView cellText6;
	TextView cellText7;
	TextView cellText8;
	TextView cellText9;
	TextView cellText10;
	TextView cellText11;
	TextView cellText12;
	TextView cellText13;
	TextView cellText14;
	TextView cellText15;
	private ImageView okButton;
	private ImageView clearButton;
	CheckBox cellCheck1;
	CheckBox cellCheck2;
	CheckBox cellCheck3;
	CheckBox cellCheck4;
	CheckBox cellCheck5;
	CheckBox cellCheck6;
	CheckBox cellCheck7;
	CheckBox cellCheck8;
	CheckBox cellCheck9;
	CheckBox cellCheck10;
	CheckBox cellCheck11;
	CheckBox cellCheck12;
	CheckBox cellCheck13;
	CheckBox cellCheck14;
	CheckBox cellCheck15;
	public String fontFileName = "BZarBd.ttf";
	/**
	 * Decoded from the saved file in onCreate; if it stays empty, onCreate starts the login
	 * screen, and loadHistoryEntry sends it as the data of every request.
	 */
	public String loginToken = "";
	int spareCounterA = 0;
	int spareCounterB = 0;
	/**
	 * Running count of selected rows while saveCurrentRows checks them against the chosen type's
	 * limit; reset to 0 at the start of each check.
	 */
	int selectedRowCount = 0;
	/**
	 * The field, not the parameter, that loadHistoryEntry compares with historyList.size() and
	 * advances by one per send.
	 */
	int historyPosition = 0;
	/**
	 * The front slots hold the numbers of the selected rows (0 to 12, as strings) in ascending
	 * order, written by collectSelectedRows; slots past the current selection count keep whatever
	 * an earlier pass left there.
	 */
	String[] rowIndexes = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	/**
	 * One flag per row: "1" when the row's side box is ticked and accepted, "0" otherwise;
	 * saveCurrentRows writes it and computeTotal clears rows whose multiplier is not 1.
	 */
	String[] rowSelection = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	/**
	 * Each row's triple, such as "l,m,m" when only the first box is ticked, refreshed by
	 * computeTotal; builders read it but never change it.
	 */
	private String[] rowCodes = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	/**
	 * Scratch copy of rowCodes that each builder rewrites for one entry and then joins into a
	 * 13-triple string.
	 */
	private String[] rowResults = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	/**
	 * Ordered list of entry strings; builders insert at fixed indexes with add(index, value),
	 * which shifts any entry already at or after that index one place right.
	 */
	ArrayList historyList;

	/**
	 * Gives each instance its own empty history list, unlike the static dbEntries.
	 */
	public r13radikal() {
		historyList = new ArrayList();
	}

	/**
	 * Counts how many of the three values are exactly "l", giving 1 to 3; when none is "l" no
	 * branch matches and it returns 0, and n == 5 forces 0. Example: "l","m","l" matches the third
	 * else-if branch and gives 2. computePrice feeds it consecutive parts of an entry string.
	 */
	private int rowFactor(String selectionA, String selectionB, String selectionC, int n) {
		int output = 0;
		if (n != 5) {
			if (selectionA.equals("l") && selectionB.equals("l") && selectionC.equals("l")) {
				output = 3;
			} else if (!selectionA.equals("l") && selectionB.equals("l") && selectionC.equals("l")) {
				output = 2;
			} else if (selectionA.equals("l") && !selectionB.equals("l") && selectionC.equals("l")) {
				output = 2;
			} else if (selectionA.equals("l") && selectionB.equals("l") && !selectionC.equals("l")) {
				output = 2;
			} else if (!selectionA.equals("l") && !selectionB.equals("l") && selectionC.equals("l")) {
				output = 1;
			} else if (!selectionA.equals("l") && selectionB.equals("l") && !selectionC.equals("l")) {
				output = 1;
			} else if (selectionA.equals("l") && !selectionB.equals("l") && !selectionC.equals("l")) {
				output = 1;
			}
		}
		return output;
	}

	/**
	 * Turns the three boxes into an "l"/"m" triple in box order, with "l" for ticked. n == 0
	 * appends a trailing comma, and n == 5 gives "m,m,m" whatever the boxes hold. With no box
	 * ticked no branch matches and the result is the empty string. Example: only the second box
	 * ticked gives "m,l,m".
	 */
	private String rowCode(CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, int n) {
		String code = "";
		if (n == 5) {
			code = "m,m,m";
		} else if (checkbox1.isChecked() && checkbox2.isChecked() && checkbox3.isChecked()) {
			code = n == 0 ? "l,l,l," : "l,l,l";
		} else if (!checkbox1.isChecked() && checkbox2.isChecked() && checkbox3.isChecked()) {
			code = n == 0 ? "m,l,l," : "m,l,l";
		} else if (checkbox1.isChecked() && !checkbox2.isChecked() && checkbox3.isChecked()) {
			code = n == 0 ? "l,m,l," : "l,m,l";
		} else if (checkbox1.isChecked() && checkbox2.isChecked() && !checkbox3.isChecked()) {
			code = n == 0 ? "l,l,m," : "l,l,m";
		} else if (!checkbox1.isChecked() && !checkbox2.isChecked() && checkbox3.isChecked()) {
			code = n == 0 ? "m,m,l," : "m,m,l";

		} else if (!checkbox1.isChecked() && checkbox2.isChecked() && !checkbox3.isChecked()) {
			code = n == 0 ? "m,l,m," : "m,l,m";
		} else if (checkbox1.isChecked() && !checkbox2.isChecked() && !checkbox3.isChecked()) {
			code = n == 0 ? "l,m,m," : "l,m,m";
		}
		return code;
	}

	/**
	 * Decodes with Base64.DEFAULT and builds the String with the platform default charset;
	 * malformed input makes Base64.decode throw IllegalArgumentException.
	 */
	public static String decodeBase64(String input) {
		return new String(Base64.decode(input.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Copies rowCodes into rowResults over an inclusive range, so (0, 12) refreshes all 13 rows
	 * and discards any earlier edits.
	 */
	private void copyRowRange(int startIndex, int untilIndex) {
		int i = startIndex;
		while (i <= untilIndex) {
			rowResults[i] = rowCodes[i];
			i++;
		}
	}

	/**
	 * Starts the form post asynchronously and shows a modal progress dialog. It then runs
	 * FormPollTask6 after 1 ms and every 1000 ms, handing it the dialog, the timer and the same
	 * arguments. The method returns at once without waiting for either.
	 */
	private void submitAndWait(String data, String filePath, String paramTwo, String paramThree) {
		new PostFormTaskOne(ApiEndpoints.r13Url, filePath, data, paramTwo, paramThree).execute();
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		progressDialog.show();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new FormPollTask6(this, progressDialog, timer, filePath, data, paramTwo, paramThree), 1L, 1000L);
	}

	/**
	 * Same count as rowFactor but read from check boxes: 3 when all three are ticked, 2 or 1 for
	 * partial ticks, and 0 when none is ticked or n == 5. computeTotal multiplies these, so one
	 * empty row makes the whole total 0.
	 */
	final int rowMultiplier(CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, int n) {
		int output = 0;
		if (n != 5) {
			if (checkbox1.isChecked() && checkbox2.isChecked() && checkbox3.isChecked()) {
				output = 3;
			} else if (!checkbox1.isChecked() && checkbox2.isChecked() && checkbox3.isChecked()) {
				output = 2;
			} else if (checkbox1.isChecked() && !checkbox2.isChecked() && checkbox3.isChecked()) {
				output = 2;
			} else if (checkbox1.isChecked() && checkbox2.isChecked() && !checkbox3.isChecked()) {
				output = 2;
			} else if (!checkbox1.isChecked() && !checkbox2.isChecked() && checkbox3.isChecked()) {
				output = 1;
			} else if (!checkbox1.isChecked() && checkbox2.isChecked() && !checkbox3.isChecked()) {
				output = 1;
			} else if (checkbox1.isChecked() && !checkbox2.isChecked() && !checkbox3.isChecked()) {
				output = 1;
			}

		}
		return output;
	}

	/**
	 * n == 1 shows all 13 side boxes; any other value sets them GONE, which also removes the space
	 * they take in the layout.
	 */
	void setRowsVisible(int n) {
		if (n == 1) {
			rowCheck1.setVisibility(View.VISIBLE);
			rowCheck2.setVisibility(View.VISIBLE);
			rowCheck3.setVisibility(View.VISIBLE);
			rowCheck4.setVisibility(View.VISIBLE);
			rowCheck5.setVisibility(View.VISIBLE);
			rowCheck6.setVisibility(View.VISIBLE);
			rowCheck7.setVisibility(View.VISIBLE);
			rowCheck8.setVisibility(View.VISIBLE);
			rowCheck9.setVisibility(View.VISIBLE);
			rowCheck10.setVisibility(View.VISIBLE);
			rowCheck11.setVisibility(View.VISIBLE);
			rowCheck12.setVisibility(View.VISIBLE);
			rowCheck13.setVisibility(View.VISIBLE);
		} else {
			rowCheck1.setVisibility(View.GONE);
			rowCheck2.setVisibility(View.GONE);
			rowCheck3.setVisibility(View.GONE);
			rowCheck4.setVisibility(View.GONE);
			rowCheck5.setVisibility(View.GONE);
			rowCheck6.setVisibility(View.GONE);
			rowCheck7.setVisibility(View.GONE);
			rowCheck8.setVisibility(View.GONE);
			rowCheck9.setVisibility(View.GONE);
			rowCheck10.setVisibility(View.GONE);
			rowCheck11.setVisibility(View.GONE);
			rowCheck12.setVisibility(View.GONE);
			rowCheck13.setVisibility(View.GONE);
		}
	}

	/**
	 * Walks the 13 rows in order. For each row it multiplies the running product by the row's tick
	 * count, stores the row's triple in rowCodes and unticks the row's side box unless exactly one
	 * box is ticked. Example: one row with 2 ticks, one with 3 and eleven with 1 give a product of
	 * 2 × 3 = 6, returned as 30.
	 */
	public int computeTotal() {
		// The first row seeds the product, so an unticked first row leaves it at 0 whatever
		// follows.
		int result = rowMultiplier(cellCheck1, cellCheck2, cellCheck3, 0);
		// n = 1 stores the triple without a trailing comma; an unticked row stores the empty
		// string.
		rowCodes[0] = rowCode(cellCheck1, cellCheck2, cellCheck3, 1);
		// Only single-tick rows may stay selected as side rows; a row with 0, 2 or 3 ticks loses
		// its selection here.
		if (rowMultiplier(cellCheck1, cellCheck2, cellCheck3, 0) != 1) {
			rowSelection[0] = "0";
			rowCheck1.setChecked(false);
		}
		result *= rowMultiplier(cellCheck4, cellCheck5, cellCheck6, 0);
		rowCodes[1] = rowCode(cellCheck4, cellCheck5, cellCheck6, 1);
		if (rowMultiplier(cellCheck4, cellCheck5, cellCheck6, 0) != 1) {
			rowSelection[1] = "0";
			rowCheck2.setChecked(false);
		}
		result *= rowMultiplier(cellCheck7, cellCheck8, cellCheck9, 0);
		rowCodes[2] = rowCode(cellCheck7, cellCheck8, cellCheck9, 1);
		if (rowMultiplier(cellCheck7, cellCheck8, cellCheck9, 0) != 1) {
			rowSelection[2] = "0";
			rowCheck3.setChecked(false);
		}
		result *= rowMultiplier(cellCheck10, cellCheck11, cellCheck12, 0);
		rowCodes[3] = rowCode(cellCheck10, cellCheck11, cellCheck12, 1);
		if (rowMultiplier(cellCheck10, cellCheck11, cellCheck12, 0) != 1) {
			rowSelection[3] = "0";
			rowCheck4.setChecked(false);
		}
		result *= rowMultiplier(cellCheck13, cellCheck14, cellCheck15, 0);
		rowCodes[4] = rowCode(cellCheck13, cellCheck14, cellCheck15, 1);
		if (rowMultiplier(cellCheck13, cellCheck14, cellCheck15, 0) != 1) {
			rowSelection[4] = "0";
			rowCheck5.setChecked(false);
		}
		result *= rowMultiplier(cellCheck16, cellCheck17, cellCheck18, 0);
		rowCodes[5] = rowCode(cellCheck16, cellCheck17, cellCheck18, 1);
		if (rowMultiplier(cellCheck16, cellCheck17, cellCheck18, 0) != 1) {
			rowSelection[5] = "0";
			rowCheck6.setChecked(false);
		}
		result *= rowMultiplier(cellCheck19, cellCheck20, cellCheck21, 0);
		rowCodes[6] = rowCode(cellCheck19, cellCheck20, cellCheck21, 1);
		if (rowMultiplier(cellCheck19, cellCheck20, cellCheck21, 0) != 1) {
			rowSelection[6] = "0";
			rowCheck7.setChecked(false);
		}
		result *= rowMultiplier(cellCheck22, cellCheck23, cellCheck24, 0);
		rowCodes[7] = rowCode(cellCheck22, cellCheck23, cellCheck24, 1);
		if (rowMultiplier(cellCheck22, cellCheck23, cellCheck24, 0) != 1) {
			rowSelection[7] = "0";
			rowCheck8.setChecked(false);
		}
		result *= rowMultiplier(cellCheck25, cellCheck26, cellCheck27, 0);
		rowCodes[8] = rowCode(cellCheck25, cellCheck26, cellCheck27, 1);
		if (rowMultiplier(cellCheck25, cellCheck26, cellCheck27, 0) != 1) {
			rowSelection[8] = "0";
			rowCheck9.setChecked(false);
		}
		result *= rowMultiplier(cellCheck28, cellCheck29, cellCheck30, 0);
		rowCodes[9] = rowCode(cellCheck28, cellCheck29, cellCheck30, 1);
		if (rowMultiplier(cellCheck28, cellCheck29, cellCheck30, 0) != 1) {
			rowSelection[9] = "0";
			rowCheck10.setChecked(false);
		}
		result *= rowMultiplier(cellCheck31, cellCheck32, cellCheck33, 0);
		rowCodes[10] = rowCode(cellCheck31, cellCheck32, cellCheck33, 1);
		if (rowMultiplier(cellCheck31, cellCheck32, cellCheck33, 0) != 1) {
			rowSelection[10] = "0";
			rowCheck11.setChecked(false);
		}
		result *= rowMultiplier(cellCheck34, cellCheck35, cellCheck36, 0);
		rowCodes[11] = rowCode(cellCheck34, cellCheck35, cellCheck36, 1);
		if (rowMultiplier(cellCheck34, cellCheck35, cellCheck36, 0) != 1) {
			rowSelection[11] = "0";
			rowCheck12.setChecked(false);
		}
		result *= rowMultiplier(cellCheck37, cellCheck38, cellCheck39, 0);
		rowCodes[12] = rowCode(cellCheck37, cellCheck38, cellCheck39, 1);
		if (rowMultiplier(cellCheck37, cellCheck38, cellCheck39, 0) != 1) {
			rowSelection[12] = "0";
			rowCheck13.setChecked(false);
		}
		// Checks every row again instead of testing the product: the tip shows only when all 13
		// rows have no tick, while a product of 0 caused by one empty row leaves the tip hidden.
		if (rowMultiplier(cellCheck1, cellCheck2, cellCheck3, 0) <= 0
				&& rowMultiplier(cellCheck4, cellCheck5, cellCheck6, 0) <= 0
				&& rowMultiplier(cellCheck7, cellCheck8, cellCheck9, 0) <= 0
				&& rowMultiplier(cellCheck10, cellCheck11, cellCheck12, 0) <= 0
				&& rowMultiplier(cellCheck13, cellCheck14, cellCheck15, 0) <= 0
				&& rowMultiplier(cellCheck16, cellCheck17, cellCheck18, 0) <= 0
				&& rowMultiplier(cellCheck19, cellCheck20, cellCheck21, 0) <= 0
				&& rowMultiplier(cellCheck22, cellCheck23, cellCheck24, 0) <= 0
				&& rowMultiplier(cellCheck25, cellCheck26, cellCheck27, 0) <= 0
				&& rowMultiplier(cellCheck28, cellCheck29, cellCheck30, 0) <= 0
				&& rowMultiplier(cellCheck31, cellCheck32, cellCheck33, 0) <= 0
				&& rowMultiplier(cellCheck34, cellCheck35, cellCheck36, 0) <= 0
				&& rowMultiplier(cellCheck37, cellCheck38, cellCheck39, 0) <= 0) {
			tipText.setVisibility(View.VISIBLE);
		} else {
			tipText.setVisibility(View.GONE);
		}
		// The factor 5 turns the number of combinations into the total; computePrice multiplies by
		// the same factor.
		return result * 5;
	}

	/**
	 * Sends one entry per call while the field historyPosition is below the list size, then
	 * advances that field; the entry itself is read at the index passed in. The request gets
	 * loginToken as data, the entry string as its second argument and the fixed flags "1" and "0".
	 */
	public void loadHistoryEntry(int historyPosition1) {
		if (historyPosition < historyList.size()) {
			// Starts from an empty string so the entry replaces the previous one; the
			// concatenation also turns the list element into a String.
			currentEntry = "";
			String generatedHistoryEntry = currentEntry;
			currentEntry = generatedHistoryEntry + historyList.get(historyPosition1);
			++historyPosition;
			submitAndWait(loginToken, currentEntry.toString(), "1", "0");
		}
	}

	/**
	 * Takes a descriptor such as "0=1,2=0,8=0,3". Every part but the last is position=flag:
	 * position indexes rowIndexes, meaning the nth selected row, and flag "0" flips that row while
	 * any other flag sets it to "l,l,l". Rows that are not named keep their rowCodes copy. The
	 * joined result is inserted into historyList at the index given by parts[8], so a descriptor
	 * needs at least nine comma parts.
	 */
	public void buildRowRecord(String cellCode) {
		String[] parts = cellCode.split(",");
		copyRowRange(0, 12);
		int i = 0;
		while (i < parts.length - 1) {
			String[] childParts = parts[i].split("=");
			// childParts[0] picks a slot in rowIndexes, which in turn gives the real row number;
			// both are parsed from strings, so a non-numeric value throws NumberFormatException.
			if (childParts[1].equals("0")) {
				rowResults[Integer.parseInt(rowIndexes[Integer.parseInt(childParts[0])])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[Integer.parseInt(childParts[0])])]);
			} else {
				rowResults[Integer.parseInt(rowIndexes[Integer.parseInt(childParts[0])])] = "l,l,l";
			}
			++i;
		}
		String resultEntry = "";
		i = 0;
		// Joins all 13 triples with a comma after each one, including the last, which is the
		// layout every builder uses.
		while (i < 13) {
			resultEntry = resultEntry + rowResults[i] + ",";
			++i;
		}
		// parts[8] is the descriptor's ninth part; in the nine-part descriptors of
		// buildFixedCombos it is the final slot number.
		historyList.add(Integer.parseInt(parts[8]), resultEntry);
	}

	// five per combination, never less than 960
	public int computePrice(String code) {
		// Splits an entry into 39 values, since String.split drops the trailing empty string left
		// by the final comma, and reads them three at a time as the 13 rows. The product of the
		// row counts is computed twice, once for the test and once for the result. Example: three
		// rows with two "l" and ten with one give 2 × 2 × 2 × 5 = 40, so 960 is returned; four
		// rows with three and four with two give 81 × 16 × 5 = 6480.
		String[] parts = code.split(",");
		return rowFactor(parts[0], parts[1], parts[2], 0) * rowFactor(parts[3], parts[4], parts[5], 0)
				* rowFactor(parts[6], parts[7], parts[8], 0) * rowFactor(parts[9], parts[10], parts[11], 0)
				* rowFactor(parts[12], parts[13], parts[14], 0) * rowFactor(parts[15], parts[16], parts[17], 0)
				* rowFactor(parts[18], parts[19], parts[20], 0) * rowFactor(parts[21], parts[22], parts[23], 0)
				* rowFactor(parts[24], parts[25], parts[26], 0) * rowFactor(parts[27], parts[28], parts[29], 0)
				* rowFactor(parts[30], parts[31], parts[32], 0) * rowFactor(parts[33], parts[34], parts[35], 0)
				* rowFactor(parts[36], parts[37], parts[38], 0) * 5 >= 960
				? rowFactor(parts[0], parts[1], parts[2], 0) * rowFactor(parts[3], parts[4], parts[5], 0)
						* rowFactor(parts[6], parts[7], parts[8], 0) * rowFactor(parts[9], parts[10], parts[11], 0)
						* rowFactor(parts[12], parts[13], parts[14], 0) * rowFactor(parts[15], parts[16], parts[17], 0)
						* rowFactor(parts[18], parts[19], parts[20], 0) * rowFactor(parts[21], parts[22], parts[23], 0)
						* rowFactor(parts[24], parts[25], parts[26], 0) * rowFactor(parts[27], parts[28], parts[29], 0)
						* rowFactor(parts[30], parts[31], parts[32], 0) * rowFactor(parts[33], parts[34], parts[35], 0)
						* rowFactor(parts[36], parts[37], parts[38], 0) * 5
				: 960;
	}

	/**
	 * Builds three entries from the first three selected rows and inserts them at history indexes
	 * 0 to 2. Entry k keeps the kth selected row's own triple, sets earlier selected rows to
	 * "l,l,l" and flips later ones. Example with rows 2, 5 and 9 selected: entry 0 flips rows 5
	 * and 9; entry 1 fixes row 2 and flips row 9; entry 2 fixes rows 2 and 5. Unselected rows keep
	 * their rowCodes copy in all three.
	 */
	public void showThreeRowDialog() {
		collectSelectedRows();
		copyRowRange(0, 12);
		// flipRowCode only changes single-"l" triples and returns "m,m,m" for anything else, so a
		// selected row is expected to have exactly one tick, which computeTotal enforces when it
		// runs.
		rowResults[Integer.parseInt(rowIndexes[1])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[1])]);
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		String code = "";
		int i = 0;
		while (i < 13) {
			code = code + rowResults[i] + ",";
			++i;
		}
		// add(0, …) shifts any entries already in the list, so entries from an earlier build stay
		// after the new ones and are still counted by totalPrice.
		historyList.add(0, code);
		i = 0;
		// Every slot is reset before the next entry is built, and copyRowRange then rewrites all
		// 13 from rowCodes.
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		String secondCode = "";
		i = 0;
		while (i < 13) {
			secondCode = secondCode + rowResults[i] + ",";
			++i;
		}
		// Second entry: the first selected row is fixed to "l,l,l" while the second keeps its own
		// triple.
		historyList.add(1, secondCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		String thirdCode = "";
		i = 0;
		while (i < 13) {
			thirdCode = thirdCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(2, thirdCode);
		// The same listener handles both buttons; the message shows the summed price of every
		// entry now in historyList.
		FirstDialogOkListener okListener = new FirstDialogOkListener(this);
		new AlertDialog.Builder(this)
				.setMessage(" مبلغ کل فرمتان میشود " + totalPrice() + " تومان, آیا میخواهید ثبت کنید؟ ")
				.setPositiveButton("بله", okListener).setNegativeButton("خیر", okListener).show();
	}

	/**
	 * Pairs the first four selected rows, which yields six entries.
	 */
	public void buildOptionsFour() {
		buildCombinations(4);
	}

	/**
	 * Applies the same staircase as showThreeRowDialog to the first four selected rows and inserts
	 * four entries at indexes 0 to 3. In entry k, selected rows before k become "l,l,l", row k
	 * keeps its triple and later rows are flipped.
	 */
	public void showFourRowDialog() {
		collectSelectedRows();
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[1])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[1])]);
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		String code = "";
		int i = 0;
		while (i < 13) {
			code = code + rowResults[i] + ",";
			++i;
		}
		historyList.add(0, code);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		String secondCode = "";
		i = 0;
		while (i < 13) {
			secondCode = secondCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(1, secondCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		String thirdCode = "";
		i = 0;
		while (i < 13) {
			thirdCode = thirdCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(2, thirdCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		// Last entry: the three earlier selected rows are fixed to "l,l,l" and the fourth keeps
		// its own triple, so nothing is flipped.
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = "l,l,l";
		String fourthCode = "";
		i = 0;
		while (i < 13) {
			fourthCode = fourthCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(3, fourthCode);
		// SecondDialogOkListener answers both buttons of this dialog.
		SecondDialogOkListener okListener = new SecondDialogOkListener(this);
		new AlertDialog.Builder(this)
				.setMessage(" مبلغ کل فرمتان میشود " + totalPrice() + " تومان, آیا میخواهید ثبت کنید؟ ")
				.setPositiveButton("بله", okListener).setNegativeButton("خیر", okListener).show();
	}

	/**
	 * Five-row version of the same staircase: it inserts five entries at indexes 0 to 4. It needs
	 * rowIndexes[0..4] to name selected rows, and collectSelectedRows fills slots only as far as
	 * the current selection reaches.
	 */
	public void showFiveRowDialog() {
		collectSelectedRows();
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[1])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[1])]);
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		String code = "";
		int i = 0;
		while (i < 13) {
			code = code + rowResults[i] + ",";
			++i;
		}
		historyList.add(0, code);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		String secondCode = "";
		i = 0;
		while (i < 13) {
			secondCode = secondCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(1, secondCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		String thirdCode = "";
		i = 0;
		while (i < 13) {
			thirdCode = thirdCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(2, thirdCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		String fourthCode = "";
		i = 0;
		while (i < 13) {
			fourthCode = fourthCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(3, fourthCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		// Final entry: the first four selected rows are all fixed and the fifth is left as ticked,
		// so nothing is flipped.
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[3])] = "l,l,l";
		String fifthCode = "";
		i = 0;
		while (i < 13) {
			fifthCode = fifthCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(4, fifthCode);
		ThirdDialogOkListener okListener = new ThirdDialogOkListener(this);
		new AlertDialog.Builder(this)
				.setMessage(" مبلغ کل فرمتان میشود " + totalPrice() + " تومان, آیا میخواهید ثبت کنید؟ ")
				.setPositiveButton("بله", okListener).setNegativeButton("خیر", okListener).show();
	}

	/**
	 * Six-row staircase: six entries at indexes 0 to 5, where entry k flips the selected rows
	 * after the kth and fixes those before it to "l,l,l".
	 */
	public void showSixRowDialog() {
		collectSelectedRows();
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[1])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[1])]);
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		rowResults[Integer.parseInt(rowIndexes[5])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[5])]);
		String code = "";
		int i = 0;
		while (i < 13) {
			code = code + rowResults[i] + ",";
			++i;
		}
		historyList.add(0, code);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[2])]);
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		rowResults[Integer.parseInt(rowIndexes[5])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[5])]);
		String secondCode = "";
		i = 0;
		while (i < 13) {
			secondCode = secondCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(1, secondCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[3])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[3])]);
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		rowResults[Integer.parseInt(rowIndexes[5])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[5])]);
		String thirdCode = "";
		i = 0;
		while (i < 13) {
			thirdCode = thirdCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(2, thirdCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[4])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[4])]);
		rowResults[Integer.parseInt(rowIndexes[5])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[5])]);
		String fourthCode = "";
		i = 0;
		while (i < 13) {
			fourthCode = fourthCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(3, fourthCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[3])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[5])] = flipRowCode(rowCodes[Integer.parseInt(rowIndexes[5])]);
		String fifthCode = "";
		i = 0;
		while (i < 13) {
			fifthCode = fifthCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(4, fifthCode);
		i = 0;
		while (i < 13) {
			rowResults[i] = "0";
			++i;
		}
		// The sixth entry flips nothing; only the sixth selected row keeps a triple that is not
		// fixed.
		copyRowRange(0, 12);
		rowResults[Integer.parseInt(rowIndexes[0])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[1])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[2])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[3])] = "l,l,l";
		rowResults[Integer.parseInt(rowIndexes[4])] = "l,l,l";
		String sixthCode = "";
		i = 0;
		while (i < 13) {
			sixthCode = sixthCode + rowResults[i] + ",";
			++i;
		}
		historyList.add(5, sixthCode);
		// FourthDialogOkListener answers both buttons.
		FourthDialogOkListener okListener = new FourthDialogOkListener(this);
		new AlertDialog.Builder(this)
				.setMessage(" مبلغ کل فرمتان میشود " + totalPrice() + " تومان, آیا میخواهید ثبت کنید؟ ")
				.setPositiveButton("بله", okListener).setNegativeButton("خیر", okListener).show();
	}

	/**
	 * Only shows the confirmation with the current totalPrice and builds nothing, so callers fill
	 * historyList first, as buildCombinations and buildFixedCombos do.
	 */
	public void showTotalDialog() {
		FifthDialogOkListener okListener = new FifthDialogOkListener(this);
		new AlertDialog.Builder(this)
				.setMessage(" مبلغ کل فرمتان میشود " + totalPrice() + " تومان, آیا میخواهید ثبت کنید؟ ")
				.setPositiveButton("بله", okListener).setNegativeButton("خیر", okListener).show();
	}

	/**
	 * Rounds to the nearest integer, with halves going down for non-negative input. 2.6 becomes 3,
	 * since 3.1 truncates to 3 and leaves a remainder of 0.1. 2.5 leaves a remainder of 0 and
	 * falls back to the truncated value 2. A whole input, as setButtonDrawables passes, comes back
	 * unchanged because its remainder is 0.5.
	 */
	public static int roundToInt(float number) {
		int abs = (int) (number + 0.5f);
		if ((number + 0.5f - abs) % 2.0f == 0.0f) {
			return (int) number;
		}
		return abs;
	}

	/**
	 * Expects a code of the form "base-v1-…-v39". Each of the 39 values is turned into a
	 * percentage of base, and the matching box gets the drawable at that index in the 101-entry
	 * table. Example: base 200 and value 50 give 50 × 100 / 200 = 25, so a25_min. A value above
	 * base gives an index past 100 and throws ArrayIndexOutOfBoundsException.
	 */
	final void setButtonDrawables(String code) {
		Integer[] imageIds = new Integer[] { R.drawable.a0_min, R.drawable.a1_min, R.drawable.a2_min,
				R.drawable.a3_min, R.drawable.a4_min, R.drawable.a5_min, R.drawable.a6_min, R.drawable.a7_min,
				R.drawable.a8_min, R.drawable.a9_min, R.drawable.a10_min, R.drawable.a11_min, R.drawable.a12_min,
				R.drawable.a13_min, R.drawable.a14_min, R.drawable.a15_min, R.drawable.a16_min, R.drawable.a17_min,
				R.drawable.a18_min, R.drawable.a19_min, R.drawable.a20_min, R.drawable.a21_min, R.drawable.a22_min,
				R.drawable.a23_min, R.drawable.a24_min, R.drawable.a25_min, R.drawable.a26_min, R.drawable.a27_min,
				R.drawable.a28_min, R.drawable.a29_min, R.drawable.a30_min, R.drawable.a31_min, R.drawable.a32_min,
				R.drawable.a33_min, R.drawable.a34_min, R.drawable.a35_min, R.drawable.a36_min, R.drawable.a37_min,
				R.drawable.a38_min, R.drawable.a39_min, R.drawable.a40_min, R.drawable.a41_min, R.drawable.a42_min,
				R.drawable.a43_min, R.drawable.a44_min, R.drawable.a45_min, R.drawable.a46_min, R.drawable.a47_min,
				R.drawable.a48_min, R.drawable.a49_min, R.drawable.a50_min, R.drawable.a51_min, R.drawable.a52_min,
				R.drawable.a53_min, R.drawable.a54_min, R.drawable.a55_min, R.drawable.a56_min, R.drawable.a57_min,
				R.drawable.a58_min, R.drawable.a59_min, R.drawable.a60_min, R.drawable.a61_min, R.drawable.a62_min,
				R.drawable.a63_min, R.drawable.a64_min, R.drawable.a65_min, R.drawable.a66_min, R.drawable.a67_min,
				R.drawable.a68_min, R.drawable.a69_min, R.drawable.a70_min, R.drawable.a71_min, R.drawable.a72_min,
				R.drawable.a73_min, R.drawable.a74_min, R.drawable.a75_min, R.drawable.a76_min, R.drawable.a77_min,
				R.drawable.a78_min, R.drawable.a79_min, R.drawable.a80_min, R.drawable.a81_min, R.drawable.a82_min,
				R.drawable.a83_min, R.drawable.a84_min, R.drawable.a85_min, R.drawable.a86_min, R.drawable.a87_min,
				R.drawable.a88_min, R.drawable.a89_min, R.drawable.a90_min, R.drawable.a91_min, R.drawable.a92_min,
				R.drawable.a93_min, R.drawable.a94_min, R.drawable.a95_min, R.drawable.a96_min, R.drawable.a97_min,
				R.drawable.a98_min, R.drawable.a99_min, R.drawable.a100_min };

		String[] parts = code.split("-");
		int baseNumber = Integer.parseInt(parts[0]);
		// A base of 0 is replaced by 1 so the division below cannot throw; the values then act as
		// raw percentages.
		if (baseNumber == 0) {
			baseNumber = 1;
		}
		CheckBox[] checkers = new CheckBox[] { cellCheck1, cellCheck2, cellCheck3, cellCheck4, cellCheck5, cellCheck6,
				cellCheck7, cellCheck8, cellCheck9, cellCheck10, cellCheck11, cellCheck12, cellCheck13, cellCheck14,
				cellCheck15, cellCheck16, cellCheck17, cellCheck18, cellCheck19, cellCheck20, cellCheck21, cellCheck22,
				cellCheck23, cellCheck24, cellCheck25, cellCheck26, cellCheck27, cellCheck28, cellCheck29, cellCheck30,
				cellCheck31, cellCheck32, cellCheck33, cellCheck34, cellCheck35, cellCheck36, cellCheck37, cellCheck38,
				cellCheck39 };
		int i = 1;
		while (i < 40) {
			// The percentage is computed with integer division before the float cast, so it is
			// already truncated, and roundToInt returns it unchanged.
			checkers[i - 1].setButtonDrawable(imageIds[roundToInt((float) (Integer.parseInt(parts[i]) * 100 / baseNumber))]);
			++i;
		}
	}

	// counts down to 35 minutes before the given time
	final void startCountdown(String code) {
		// Rebuilds the current time to the second by formatting and then parsing it; the Calendar
		// keeps the milliseconds it was created with.
		String leftTimeText = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date());
		String[] nameParts = leftTimeText.split(":");
		int year = Integer.valueOf(nameParts[0]).intValue();
		int month = Integer.valueOf(nameParts[1]).intValue();
		int day = Integer.valueOf(nameParts[2]).intValue();
		int hour = Integer.valueOf(nameParts[3]).intValue();
		int min = Integer.valueOf(nameParts[4]).intValue();
		int sec = Integer.valueOf(nameParts[5]).intValue();
		Calendar current = Calendar.getInstance();
		current.set(year, month - 1, day, hour, min, sec);
		Calendar futureDate = Calendar.getInstance();
		futureDate.set(2017, 8, 13, 20, 10, 10);
		// code is "year,month,day,hour,minute". Seconds are set to 0, and the 1-based month is
		// converted to Calendar's 0-based month.
		String[] parts = code.split(",");
		int FYear = Integer.valueOf(parts[0]).intValue();
		int FMon = Integer.valueOf(parts[1]).intValue();
		int FDay = Integer.valueOf(parts[2]).intValue();
		int FHour = Integer.valueOf(parts[3]).intValue();
		int FMin = Integer.valueOf(parts[4]).intValue();
		futureDate.set(FYear, FMon - 1, FDay, FHour, FMin, 0);
		// The target is moved 35 minutes earlier.
		futureDate.add(Calendar.MINUTE, -35);
		// The difference in milliseconds is negative once the adjusted target has passed;
		// RegistrationCountdownTimer receives it with a 1000 ms tick.
		long left = current.getTimeInMillis();
		long time =  futureDate.getTimeInMillis() - left;
		new RegistrationCountdownTimer(this, time, 1000L).start();
	}

	/**
	 * Starts the team request with the given data and the tag "r13rad", shows a progress dialog
	 * and polls with PollingTask after 1 ms and every 1000 ms, handing it the dialog and the
	 * timer; it returns without waiting.
	 */
	private void fetchAndWait(String data) {
		new NoePostTask(ApiEndpoints.teamUrl, data, "r13rad").execute();
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progressDialog.show();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new PollingTask(this, progressDialog, timer, data), 1L, 1000L);
	}

	/**
	 * Maps a single-"l" triple to its complement, so "l,m,m" becomes "m,l,l". Any other input
	 * yields "m,m,m", including "l,l,l", two-"l" triples and the empty string.
	 */
	private String flipRowCode(String code) {
		String output = "m,m,m";
		if (code.equals("l,m,m")) {
			output = "m,l,l";
		} else if (code.equals("m,l,m")) {
			output = "l,m,l";
		} else if (code.equals("m,m,l")) {
			output = "l,l,m";
		}
		return output;
	}

	/**
	 * onCreate calls this before starting the login screen; finish() only marks the activity to
	 * close, so the statements after the call still run.
	 */
	final void closeScreen() {
		finish();
	}

	/**
	 * Must run after setContentView, because every findViewById here looks in that layout. It also
	 * pads the table on the left and gives all 26 text cells the bundled font in bold at size 20.
	 */
	private void bindViews() {
		((TableLayout) findViewById(R.id.padding)).setPadding(((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay().getWidth() / 2, 0, 0, 0);
		tipText = (TextView) findViewById(R.id.tipstext);
		okButton = (ImageView) findViewById(R.id.index_ok);
		clearButton = (ImageView) findViewById(R.id.index_clear);
		timesText = (TextView) findViewById(R.id.times);
		cellCheck1 = (CheckBox) findViewById(R.id.C1);
		cellCheck2 = (CheckBox) findViewById(R.id.C2);
		cellCheck3 = (CheckBox) findViewById(R.id.C3);
		cellCheck4 = (CheckBox) findViewById(R.id.C4);
		cellCheck5 = (CheckBox) findViewById(R.id.C5);
		cellCheck6 = (CheckBox) findViewById(R.id.C6);
		cellCheck7 = (CheckBox) findViewById(R.id.C7);
		cellCheck8 = (CheckBox) findViewById(R.id.C8);
		cellCheck9 = (CheckBox) findViewById(R.id.C9);
		cellCheck10 = (CheckBox) findViewById(R.id.C10);
		cellCheck11 = (CheckBox) findViewById(R.id.C11);
		cellCheck12 = (CheckBox) findViewById(R.id.C12);
		cellCheck13 = (CheckBox) findViewById(R.id.C13);
		cellCheck14 = (CheckBox) findViewById(R.id.C14);
		cellCheck15 = (CheckBox) findViewById(R.id.C15);
		cellCheck16 = (CheckBox) findViewById(R.id.C16);
		cellCheck17 = (CheckBox) findViewById(R.id.C17);
		cellCheck18 = (CheckBox) findViewById(R.id.C18);
		cellCheck19 = (CheckBox) findViewById(R.id.C19);
		cellCheck20 = (CheckBox) findViewById(R.id.C20);
		cellCheck21 = (CheckBox) findViewById(R.id.C21);
		cellCheck22 = (CheckBox) findViewById(R.id.C22);
		cellCheck23 = (CheckBox) findViewById(R.id.C23);
		cellCheck24 = (CheckBox) findViewById(R.id.C24);
		cellCheck25 = (CheckBox) findViewById(R.id.C25);
		cellCheck26 = (CheckBox) findViewById(R.id.C26);
		cellCheck27 = (CheckBox) findViewById(R.id.C27);
		cellCheck28 = (CheckBox) findViewById(R.id.C28);
		cellCheck29 = (CheckBox) findViewById(R.id.C29);
		cellCheck30 = (CheckBox) findViewById(R.id.C30);
		cellCheck31 = (CheckBox) findViewById(R.id.C31);
		cellCheck32 = (CheckBox) findViewById(R.id.C32);
		cellCheck33 = (CheckBox) findViewById(R.id.C33);
		cellCheck34 = (CheckBox) findViewById(R.id.C34);
		cellCheck35 = (CheckBox) findViewById(R.id.C35);
		cellCheck36 = (CheckBox) findViewById(R.id.C36);
		cellCheck37 = (CheckBox) findViewById(R.id.C37);
		cellCheck38 = (CheckBox) findViewById(R.id.C38);
		cellCheck39 = (CheckBox) findViewById(R.id.C39);
		totalMoneyText = (TextView) findViewById(R.id.moneym);
		cellText1 = (TextView) findViewById(R.id.T1);
		cellText2 = (TextView) findViewById(R.id.T2);
		cellText3 = (TextView) findViewById(R.id.T3);
		cellText4 = (TextView) findViewById(R.id.T4);
		cellText5 = (TextView) findViewById(R.id.T5);
		cellText6 = (TextView) findViewById(R.id.T6);
		cellText7 = (TextView) findViewById(R.id.T7);
		cellText8 = (TextView) findViewById(R.id.T8);
		cellText9 = (TextView) findViewById(R.id.T9);
		cellText10 = (TextView) findViewById(R.id.T10);
		cellText11 = (TextView) findViewById(R.id.T11);
		cellText12 = (TextView) findViewById(R.id.T12);
		cellText13 = (TextView) findViewById(R.id.T13);
		cellText14 = (TextView) findViewById(R.id.T14);
		cellText15 = (TextView) findViewById(R.id.T15);
		cellText16 = (TextView) findViewById(R.id.T16);
		cellText17 = (TextView) findViewById(R.id.T17);
		cellText18 = (TextView) findViewById(R.id.T18);
		cellText19 = (TextView) findViewById(R.id.T19);
		cellText20 = (TextView) findViewById(R.id.T20);
		cellText21 = (TextView) findViewById(R.id.T21);
		cellText22 = (TextView) findViewById(R.id.T22);
		cellText23 = (TextView) findViewById(R.id.T23);
		cellText24 = (TextView) findViewById(R.id.T24);
		cellText25 = (TextView) findViewById(R.id.T25);
		cellText26 = (TextView) findViewById(R.id.T26);
		rowCheck1 = (CheckBox) findViewById(R.id.CR1);
		rowCheck2 = (CheckBox) findViewById(R.id.CR2);
		rowCheck3 = (CheckBox) findViewById(R.id.CR3);
		rowCheck4 = (CheckBox) findViewById(R.id.CR4);
		rowCheck5 = (CheckBox) findViewById(R.id.CR5);
		rowCheck6 = (CheckBox) findViewById(R.id.CR6);
		rowCheck7 = (CheckBox) findViewById(R.id.CR7);
		rowCheck8 = (CheckBox) findViewById(R.id.CR8);
		rowCheck9 = (CheckBox) findViewById(R.id.CR9);
		rowCheck10 = (CheckBox) findViewById(R.id.CR10);
		rowCheck11 = (CheckBox) findViewById(R.id.CR11);
		rowCheck12 = (CheckBox) findViewById(R.id.CR12);
		rowCheck13 = (CheckBox) findViewById(R.id.CR13);
		// Style 1 passed to setTypeface below is Typeface.BOLD, and setTextSize(20) is measured in
		// sp.
		Typeface tf = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
		cellText1.setTypeface(tf, 1);
		cellText1.setTextSize(20);
		cellText2.setTextSize(20);
		cellText2.setTypeface(tf, 1);
		cellText3.setTextSize(20);
		cellText3.setTypeface(tf, 1);
		cellText4.setTextSize(20);
		cellText4.setTypeface(tf,1);
		cellText5.setTextSize(20);
		cellText5.setTypeface(tf,1);
		cellText6.setTextSize(20);
		cellText6.setTypeface(tf,1);
		cellText7.setTextSize(20);
		cellText7.setTypeface(tf,1);
		cellText8.setTextSize(20);
		cellText8.setTypeface(tf,1);
		cellText9.setTextSize(20);
		cellText9.setTypeface(tf,1);
		cellText10.setTextSize(20);
		cellText10.setTypeface(tf,1);
		cellText11.setTextSize(20);
		cellText11.setTypeface(tf,1);
		cellText12.setTextSize(20);
		cellText12.setTypeface(tf,1);
		cellText13.setTextSize(20);
		cellText13.setTypeface(tf,1);
		cellText14.setTextSize(20);
		cellText14.setTypeface(tf,1);
		cellText15.setTextSize(20);
		cellText15.setTypeface(tf,1);
		cellText16.setTextSize(20);
		cellText16.setTypeface(tf,1);
		cellText17.setTextSize(20);
		cellText17.setTypeface(tf,1);
		cellText18.setTextSize(20);
		cellText18.setTypeface(tf,1);
		cellText19.setTextSize(20);
		cellText19.setTypeface(tf,1);
		cellText20.setTextSize(20);
		cellText20.setTypeface(tf,1);
		cellText21.setTextSize(20);
		cellText21.setTypeface(tf,1);
		cellText22.setTextSize(20);
		cellText22.setTypeface(tf,1);
		cellText23.setTextSize(20);
		cellText23.setTypeface(tf,1);
		cellText24.setTextSize(20);
		cellText24.setTypeface(tf,1);
		cellText25.setTextSize(20);
		cellText25.setTypeface(tf,1);
		cellText26.setTextSize(20);
		cellText26.setTypeface(tf,1);
	}

	/**
	 * Reads the saved file as a fixed sequence of ints and UTF strings, which must match the order
	 * in which it was written. Five of the strings are kept in dbEntries; the others are read only
	 * to skip past them. A short file makes readInt or readUTF throw an IOException, which is
	 * printed, and strings added before that point stay in the list. The stream is closed in
	 * finally.
	 */
	private void loadSavedData() {
		ObjectInputStream inputStream = null;
		try {
			inputStream = new ObjectInputStream(new FileInputStream(new StringBuilder(String.valueOf(G.dataDir)).append("/db.unf").toString()));
			inputStream.readInt();
			inputStream.readUTF();
			String resultEntry = inputStream.readUTF();
			dbEntries.add(resultEntry);
			inputStream.readUTF();
			inputStream.readUTF();
			inputStream.readUTF();
			resultEntry = inputStream.readUTF();
			// Kept at index 1, which onCreate decodes into loginToken.
			dbEntries.add(resultEntry);
			inputStream.readInt();
			inputStream.readUTF();
			resultEntry = inputStream.readUTF();
			dbEntries.add(resultEntry);
			inputStream.readUTF();
			resultEntry = inputStream.readUTF();
			dbEntries.add(resultEntry);
			inputStream.readInt();
			inputStream.readUTF();
			resultEntry = inputStream.readUTF();
			dbEntries.add(resultEntry);
			inputStream.readUTF();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the numbers of rows flagged "1" into rowIndexes from slot 0 up, in ascending row
	 * order. Example: flags at rows 2, 5 and 9 give "2", "5" and "9" in slots 0 to 2. Slots beyond
	 * the count are left as they were, so callers read only as many slots as rows are selected.
	 */
	private void collectSelectedRows() {
		int count = 0;
		int i = 0;
		while (i < 13) {
			if (rowSelection[i].equals("1")) {
				// count is the number of selected rows found so far and doubles as the next free
				// slot.
				rowIndexes[count] = Integer.toString(i);
				++count;
			}
			++i;
		}
	}

	/**
	 * Copies the 13 side boxes into rowSelection and enforces the limit of the selected type.
	 * While the spinner is still on its placeholder entry, it shows an error toast and clears
	 * every flag and box. Otherwise each ticked row increments selectedRowCount while the count is
	 * under the limit. The first row beyond the limit shows a toast and clears all flags and
	 * boxes, which also stops any further counting.
	 */
	public void saveCurrentRows() {
		// This placeholder text must match the first spinner entry added in onCreate exactly.
		if (typeSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")) {
			ToastHelper.showFailToast(getApplicationContext(),
					"ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
			rowSelection[0] = "0";
			rowSelection[1] = "0";
			rowSelection[2] = "0";
			rowSelection[3] = "0";
			rowSelection[4] = "0";
			rowSelection[5] = "0";
			rowSelection[6] = "0";
			rowSelection[7] = "0";
			rowSelection[8] = "0";
			rowSelection[9] = "0";
			rowSelection[10] = "0";
			rowSelection[11] = "0";
			rowSelection[12] = "0";
			rowCheck1.setChecked(false);
			rowCheck2.setChecked(false);
			rowCheck3.setChecked(false);
			rowCheck4.setChecked(false);
			rowCheck5.setChecked(false);
			rowCheck6.setChecked(false);
			rowCheck7.setChecked(false);
			rowCheck8.setChecked(false);
			rowCheck9.setChecked(false);
			rowCheck10.setChecked(false);
			rowCheck11.setChecked(false);
			rowCheck12.setChecked(false);
			rowCheck13.setChecked(false);
		} else {
			if (rowCheck1.isChecked()) {
				rowSelection[0] = "1";
			} else {
				rowSelection[0] = "0";
			}
			if (rowCheck2.isChecked()) {
				rowSelection[1] = "1";
			} else {
				rowSelection[1] = "0";
			}
			if (rowCheck3.isChecked()) {
				rowSelection[2] = "1";
			} else {
				rowSelection[2] = "0";
			}
			if (rowCheck4.isChecked()) {
				rowSelection[3] = "1";
			} else {
				rowSelection[3] = "0";
			}
			if (rowCheck5.isChecked()) {
				rowSelection[4] = "1";
			} else {
				rowSelection[4] = "0";
			}
			if (rowCheck6.isChecked()) {
				rowSelection[5] = "1";
			} else {
				rowSelection[5] = "0";
			}
			if (rowCheck7.isChecked()) {
				rowSelection[6] = "1";
			} else {
				rowSelection[6] = "0";
			}
			if (rowCheck8.isChecked()) {
				rowSelection[7] = "1";
			} else {
				rowSelection[7] = "0";
			}
			if (rowCheck9.isChecked()) {
				rowSelection[8] = "1";
			} else {
				rowSelection[8] = "0";
			}
			if (rowCheck10.isChecked()) {
				rowSelection[9] = "1";
			} else {
				rowSelection[9] = "0";
			}
			if (rowCheck11.isChecked()) {
				rowSelection[10] = "1";
			} else {
				rowSelection[10] = "0";
			}
			if (rowCheck12.isChecked()) {
				rowSelection[11] = "1";
			} else {
				rowSelection[11] = "0";
			}
			if (rowCheck13.isChecked()) {
				rowSelection[12] = "1";
			} else {
				rowSelection[12] = "0";
			}
			selectedRowCount = 0;
			int i = 0;
			// Rows are visited in order 0 to 12, so the lowest-numbered ticked rows are the ones
			// that fill the limit.
			while (i < 13) {
				// Compares by reference. This works because every "1" stored in rowSelection comes
				// from a string literal, which Java interns; a value written from any other source
				// would also have to be interned.
				if (rowSelection[i] == "1") {
					// Example for this type: with rows 1 to 4 ticked, the count reaches 3 at the
					// third row; at the fourth, selectedRowCount > 2 holds, so the toast shows and
					// everything is cleared.
					if (selectedOption.equals("یک از سه") && selectedRowCount <= 2) {
						++selectedRowCount;
					} else if (selectedOption.equals("یک از سه") && selectedRowCount > 2) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					// Each type block tests selectedOption on its own, so only the block whose
					// label matches changes the count; a label with no block applies no limit.
					if (selectedOption.equals("یک از چهار") && selectedRowCount <= 3) {
						++selectedRowCount;
					} else if (selectedOption.equals("یک از چهار") && selectedRowCount > 3) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					if (selectedOption.equals("یک از پنج") && selectedRowCount <= 4) {
						++selectedRowCount;
					} else if (selectedOption.equals("یک از پنج") && selectedRowCount > 4) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					// These three labels share a limit of six rows: the seventh selected row
					// triggers the reset.
					if ((selectedOption.equals("یک ازشش") || selectedOption.equals("دو از شش")
							|| selectedOption.equals("سه از شش"))
							&& selectedRowCount <= 5) {
						++selectedRowCount;
					} else if ((selectedOption.equals("یک ازشش") || selectedOption.equals("دو از شش")
							|| selectedOption.equals("سه از شش"))
							&& selectedRowCount > 5) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					if (selectedOption.equals("دو از چهار") && selectedRowCount <= 3) {
						++selectedRowCount;
					} else if (selectedOption.equals("دو از چهار") && selectedRowCount > 3) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					if (selectedOption.equals("دو از پنج") && selectedRowCount <= 4) {
						++selectedRowCount;
					} else if (selectedOption.equals("دو از پنج") && selectedRowCount > 4) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					if ((selectedOption.equals("سه از هفت") || selectedOption.equals("چهار از هفت"))
							&& selectedRowCount <= 6) {
						++selectedRowCount;
					} else if ((selectedOption.equals("سه از هفت") || selectedOption.equals("چهار از هفت"))
							&& selectedRowCount > 6) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
					// The tenth selected row, found with the count already at 9, triggers the
					// reset.
					if (selectedOption.equals("یک از نه") && selectedRowCount <= 8) {
						++selectedRowCount;
					} else if (selectedOption.equals("یک از نه") && selectedRowCount > 8) {
						ToastHelper.showFailToast(
								getApplicationContext(),
								"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 9 تا ردیف چرخشی انتخاب کنید");
						rowSelection[0] = "0";
						rowSelection[1] = "0";
						rowSelection[2] = "0";
						rowSelection[3] = "0";
						rowSelection[4] = "0";
						rowSelection[5] = "0";
						rowSelection[6] = "0";
						rowSelection[7] = "0";
						rowSelection[8] = "0";
						rowSelection[9] = "0";
						rowSelection[10] = "0";
						rowSelection[11] = "0";
						rowSelection[12] = "0";
						rowCheck1.setChecked(false);
						rowCheck2.setChecked(false);
						rowCheck3.setChecked(false);
						rowCheck4.setChecked(false);
						rowCheck5.setChecked(false);
						rowCheck6.setChecked(false);
						rowCheck7.setChecked(false);
						rowCheck8.setChecked(false);
						rowCheck9.setChecked(false);
						rowCheck10.setChecked(false);
						rowCheck11.setChecked(false);
						rowCheck12.setChecked(false);
						rowCheck13.setChecked(false);
					}
				}
				++i;
			}
		}
	}

	/**
	 * Builds one entry for every pair of the first n selected rows, which gives n × (n − 1) / 2
	 * entries, so 6 for n = 4. In each entry the two paired rows keep their own triples, selected
	 * rows before the first of the pair become "l,l,l" and other selected rows after it are
	 * flipped. Entries are inserted at history indexes 0 upward in pair order, and then the
	 * confirmation dialog is shown.
	 */
	public void buildCombinations(int n) {
		collectSelectedRows();
		int historyIndex = 0;
		int i = 0;
		while (i < n - 1) {
			int index2 = i + 1;
			while (index2 < n) {
				copyRowRange(0, 12);
				int rowA = Integer.parseInt(rowIndexes[i]);
				int rowB = Integer.parseInt(rowIndexes[index2]);
				int j = 0;
				while (j < 12) {
					// rowIndexes is ascending, so rowA < rowB and this condition means that j
					// comes after rowA and is not rowB. Example: selected rows 1, 3, 6 and 8 with
					// the pair (3, 6) give row 1 "l,l,l" and row 8 flipped, while rows 3 and 6
					// stay unchanged.
					if (j > rowA && j > rowB && rowSelection[j].equals("1")
							|| j > rowA && j < rowB
							&& rowSelection[j].equals("1")) {
						rowResults[j] = flipRowCode(rowCodes[j]);
					} else if (j < rowA && j < rowB && rowSelection[j].equals("1")) {
						rowResults[j] = "l,l,l";
					}
					++j;
				}
				String resultEntry = "";
				j = 0;
				while (j < 13) {
					resultEntry = resultEntry + rowResults[j] + ",";
					++j;
				}
				// historyIndex counts pairs, so the new entries occupy indexes 0 to n(n − 1)/2 −
				// 1, ahead of any older entries.
				historyList.add(historyIndex, resultEntry);
				++index2;
				++historyIndex;
			}
			++i;
		}
		// The price in the dialog covers the new entries plus anything already in historyList.
		showTotalDialog();
	}

	/**
	 * Builds nine entries at history indexes 0 to 8 through buildRowRecord, one for each position
	 * among the first nine selected rows. In descriptor k, positions before k are fixed to
	 * "l,l,l", position k is left as ticked and positions after k are flipped. Example: the
	 * descriptor ending in 2 fixes the first two selected rows and flips the fourth to ninth.
	 */
	public void buildFixedCombos() {
		collectSelectedRows();
		// Descriptor 0 leaves the first selected row as ticked and flips positions 1 to 8.
		buildRowRecord("1=0,2=0,3=0,4=0,5=0,6=0,7=0,8=0,0");
		buildRowRecord("0=1,2=0,3=0,4=0,5=0,6=0,7=0,8=0,1");
		buildRowRecord("0=1,1=1,3=0,4=0,5=0,6=0,7=0,8=0,2");
		buildRowRecord("0=1,1=1,2=1,4=0,5=0,6=0,7=0,8=0,3");
		buildRowRecord("0=1,1=1,2=1,3=1,5=0,6=0,7=0,8=0,4");
		buildRowRecord("0=1,1=1,2=1,3=1,4=1,6=0,7=0,8=0,5");
		buildRowRecord("0=1,1=1,2=1,3=1,4=1,5=1,7=0,8=0,6");
		buildRowRecord("0=1,1=1,2=1,3=1,4=1,5=1,6=1,8=0,7");
		// The last descriptor fixes the first eight selected rows and leaves the ninth as ticked;
		// its final part, 8, is the history slot.
		buildRowRecord("0=1,1=1,2=1,3=1,4=1,5=1,6=1,7=1,8");
		showTotalDialog();
	}

	public void buildOptionsFive() {
		buildCombinations(5);
	}

	public void buildOptionsSix() {
		buildCombinations(6);
	}

	/**
	 * Sums computePrice over every entry in historyList, so each entry adds at least 960. Example:
	 * six entries at the floor give 5760, and an empty list gives 0.
	 */
	public int totalPrice() {
		int total = 0;
		int i = 0;
		while (i < historyList.size()) {
			// The cast relies on every list element being a String, which holds for all the
			// builders here.
			int price = computePrice((String) historyList.get(i));
			total += price;
			++i;
		}
		return total;
	}

	/**
	 * Back starts index1 and then finishes this screen; super is not called.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, index1.class));
		finish();
	}

	 /**
	  * setContentView must come before bindViews, and bindViews must come before the listener
	  * setup, which uses the fields it fills. fetchAndWait starts the team request with data "9"
	  * before any view is bound.
	  */
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r13radikal);
		fetchAndWait("9");
		bindViews();
		// The static list is cleared first because it keeps strings from any earlier instance;
		// index 1 is decoded into the token only when the list holds at least two strings.
		if (new File(new StringBuilder(String.valueOf(G.dataDir)).append("/db.unf").toString()).exists()) {
			dbEntries.clear();
			loadSavedData();
			if (dbEntries.size() > 1) {
				loginToken = decodeBase64((String) dbEntries.get(1));
			}
		} else {
			// finish() does not end onCreate: the rest still runs, and with no token the login
			// screen is started below.
			finish();
		}
		// An empty token sends the user to the login screen, yet onCreate still goes on to bind
		// the spinner and the listeners.
		if (loginToken.equals("")) {
			Intent intent = new Intent(this, login.class);
			closeScreen();
			startActivity(intent);
		}
		typeSpinner = (Spinner) findViewById(R.id.dynamic_spinner);
		// Position 0 is the placeholder that saveCurrentRows rejects; the other labels are the
		// values saveCurrentRows compares selectedOption against, and the last entry has no limit
		// block there.
		ArrayList options = new ArrayList();
		options.add("نوع رادیکالی مورد نظر");
		options.add("یک از سه");
		options.add("یک از چهار");
		options.add("یک از پنج");
		options.add("یک ازشش");
		options.add("دو از چهار");
		options.add("دو از پنج");
		options.add("یک از نه");
		options.add("دو از شش");
		options.add("سه از شش");
		options.add("سه از هفت");
		options.add("چهار از هفت");
		options.add("گزینه های دیگر به زودی..");
		ArrayAdapter adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_dropdown_item, options);
		typeSpinner.setAdapter(adapter);
		// Each control gets its own listener object, built with this activity.
		typeSpinner.setOnItemSelectedListener(new RadikalTypeSelectionListener(this));
		okButton.setOnClickListener(new ValidateSpinClickListener(this));
		cellCheck1.setOnClickListener(new RadioOptionOneListener(this));
		cellCheck2.setOnClickListener(new RadioOptionTwelveListener(this));
		cellCheck3.setOnClickListener(new FirstPriceClickListener(this));
		cellCheck4.setOnClickListener(new SecondPriceClickListener(this));
		cellCheck5.setOnClickListener(new ThirdPriceClickListener(this));
		cellCheck6.setOnClickListener(new RadikalFirstOptionListener(this));
		cellCheck7.setOnClickListener(new RadikalSecondOptionListener(this));
		cellCheck8.setOnClickListener(new RadikalOptionOneListener(this));
		cellCheck9.setOnClickListener(new RadikalOptionTwoListener(this));
		cellCheck10.setOnClickListener(new RadikalOptionThreeListener(this));
		cellCheck11.setOnClickListener(new RadikalOptionFourListener(this));
		cellCheck12.setOnClickListener(new RadikalOptionFiveListener(this));
		cellCheck13.setOnClickListener(new RadikalOptionSixListener(this));
		cellCheck14.setOnClickListener(new ChequeClickListener1(this));
		cellCheck15.setOnClickListener(new ChequeClickListener2(this));
		cellCheck16.setOnClickListener(new ChequeClickListener3(this));
		cellCheck17.setOnClickListener(new ChequeClickListener4(this));
		cellCheck18.setOnClickListener(new ChequeClickListener5(this));
		cellCheck19.setOnClickListener(new ChequeClickListener6(this));
		cellCheck20.setOnClickListener(new ChequeClickListener7(this));
		cellCheck21.setOnClickListener(new ChequeClickListener8(this));
		cellCheck22.setOnClickListener(new ChequeClickListener9(this));
		cellCheck23.setOnClickListener(new ChequeClickListener10(this));
		cellCheck24.setOnClickListener(new ChequeClickListener11(this));
		cellCheck25.setOnClickListener(new ChequeClickListener12(this));
		cellCheck26.setOnClickListener(new ChequeClickListener13(this));
		cellCheck27.setOnClickListener(new ChequeClickListener14(this));
		cellCheck28.setOnClickListener(new RadioOptionTwoListener(this));
		cellCheck29.setOnClickListener(new RadioOptionThreeListener(this));
		cellCheck30.setOnClickListener(new RadioOptionFourListener(this));
		cellCheck31.setOnClickListener(new RadioOptionFiveListener(this));
		cellCheck32.setOnClickListener(new RadioOptionSixListener(this));
		cellCheck33.setOnClickListener(new RadioOptionSevenListener(this));
		cellCheck34.setOnClickListener(new RadioOptionEightListener(this));
		cellCheck35.setOnClickListener(new RadioOptionNineListener(this));
		cellCheck36.setOnClickListener(new RadioOptionTenListener(this));
		cellCheck37.setOnClickListener(new RadioOptionElevenListener(this));
		cellCheck38.setOnClickListener(new RadioOptionThirteenListener(this));
		cellCheck39.setOnClickListener(new RadioOptionFourteenListener(this));
		clearButton.setOnClickListener(new ClearAllOptionsListener2(this));
		rowCheck1.setOnClickListener(new RowOneValidationListener(this));
		rowCheck2.setOnClickListener(new RowTwoValidationListener(this));
		rowCheck3.setOnClickListener(new RowThreeValidationListener(this));
		rowCheck4.setOnClickListener(new RowFourValidationListener(this));
		rowCheck5.setOnClickListener(new RowFiveValidationListener(this));
		rowCheck6.setOnClickListener(new RowSixValidationListener(this));
		rowCheck7.setOnClickListener(new RowSevenValidationListener(this));
		rowCheck8.setOnClickListener(new FirstRadioCheckListener(this));
		rowCheck9.setOnClickListener(new SecondRadioCheckListener(this));
		rowCheck10.setOnClickListener(new ThirdRadioCheckListener(this));
		rowCheck11.setOnClickListener(new FourthRadioCheckListener(this));
		rowCheck12.setOnClickListener(new FifthRadioCheckListener(this));
		rowCheck13.setOnClickListener(new SixthRadioCheckListener(this));
	}

}
