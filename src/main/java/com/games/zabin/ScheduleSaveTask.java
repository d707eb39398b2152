/*
 * Background thread that turns sixty check boxes on a javabie activity into sixty "0"/"1" strings,
 * saves them and then opens the next screen. run shows the progress dialog first. It then takes
 * twenty groups of three boxes in turn, compares owner.readState's result with "1", "2" and "3",
 * and writes a one-hot triple into owner.values, with group k filling indices 3k to 3k+2. The
 * filled array is written through owner.database under "gavabie", and a photokol activity is then
 * started with extra "aztashih" set to "yes". Any Exception ends the work early without a message,
 * and the dialog is dismissed whether or not one was caught.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

/**
 * Because this extends Thread, calling start executes run on a new thread, while calling run
 * directly executes it on the caller's thread.
 */
class ScheduleSaveTask extends Thread {
    /**
     * The activity that supplies the check boxes, the readState helper, the values array and the
     * database, and that serves as the context for starting photokol; run changes its values array
     * in place.
     */
    final javabie owner;
	/**
	 * The dialog that run shows at its start and dismisses at its end.
	 */
	private final ProgressDialog saveDialog;

	/**
	 * Only stores both references; nothing is read or shown until run executes.
	 */
	ScheduleSaveTask(javabie owner, ProgressDialog saveDialog) {
		this.owner = owner;
		this.saveDialog = saveDialog;
	}

	/**
	 * Fills owner.values slots 0 to 59 group by group in box order, then saves and navigates. It
	 * needs values to hold at least sixty entries; with fewer, the index error is swallowed by the
	 * catch, and the save and the navigation are skipped.
	 */
	@Override
	public void run() {
		try {
			// The dialog is shown before any box is read, so it covers the whole read-and-save
			// sequence; its dismiss sits after the catch, so it runs after both success and a
			// caught failure.
			saveDialog.show();
			// each group of three boxes is stored as three "0"/"1" flags
			if (owner.readState(owner.checkBox1,owner.checkBox2,owner.checkBox3, 1).equals("1")) {
				owner.values[0]="1";
				owner.values[1] = "0";
				owner.values[2] = "0";
			} else if (owner.readState(owner.checkBox1,owner.checkBox2,owner.checkBox3, 1).equals("2")) {
				owner.values[0] = "0";
				owner.values[1] = "1";
				owner.values[2] = "0";
			} else if (owner.readState(owner.checkBox1,owner.checkBox2,owner.checkBox3, 1).equals("3")) {
				owner.values[0] = "0";
				owner.values[1] = "0";
				owner.values[2] ="1";
			} else {
				owner.values[0] = "0";
				owner.values[1] = "0";
				owner.values[2] = "0";
			}
			// Boxes 4 to 6 fill values[3] to [5]; for example, a "2" result gives "0", "1", "0"
			// there.
			if (owner.readState(owner.checkBox4,owner.checkBox5,owner.checkBox6, 1).equals("1")) {
				owner.values[3] = "1";
				owner.values[4] = "0";
				owner.values[5] = "0";
			} else if (owner.readState(owner.checkBox4,owner.checkBox5,owner.checkBox6, 1).equals("2")) {
				owner.values[3] = "0";
				owner.values[4] = "1";
				owner.values[5] = "0";
			} else if (owner.readState(owner.checkBox4,owner.checkBox5,owner.checkBox6, 1).equals("3")) {
				owner.values[3] = "0";
				owner.values[4] = "0";
				owner.values[5] = "1";
			} else {
				owner.values[3] = "0";
				owner.values[4] = "0";
				owner.values[5] = "0";
			}
			// Boxes 7 to 9 fill values[6] to [8]. Every branch of every group writes all three of
			// its slots, so no earlier content of values survives in slots 0 to 59.
			if (owner.readState(owner.checkBox7,owner.checkBox8,owner.checkBox9, 1).equals("1")) {
				owner.values[6] = "1";
				owner.values[7] = "0";
				owner.values[8] = "0";
			} else if (owner.readState(owner.checkBox7,owner.checkBox8,owner.checkBox9, 1).equals("2")) {
				owner.values[6] = "0";
				owner.values[7] = "1";
				owner.values[8] = "0";
			} else if (owner.readState(owner.checkBox7,owner.checkBox8,owner.checkBox9, 1).equals("3")) {
				owner.values[6] = "0";
				owner.values[7] = "0";
				owner.values[8] = "1";
			} else {
				owner.values[6] = "0";
				owner.values[7] = "0";
				owner.values[8] = "0";
			}
			// Boxes 10 to 12 map to values[9] to [11], following the rule that the slot index is
			// the box number minus one.
			if (owner.readState(owner.checkBox10,owner.checkBox11,owner.checkBox12, 1).equals("1")) {
				owner.values[9] = "1";
				owner.values[10] = "0";
				owner.values[11] = "0";
			} else if (owner.readState(owner.checkBox10,owner.checkBox11,owner.checkBox12, 1).equals("2")) {
				owner.values[9] = "0";
				owner.values[10] = "1";
				owner.values[11] = "0";
			} else if (owner.readState(owner.checkBox10,owner.checkBox11,owner.checkBox12, 1).equals("3")) {
				owner.values[9] = "0";
				owner.values[10] = "0";
				owner.values[11] = "1";
			} else {
				owner.values[9] = "0";
				owner.values[10] = "0";
				owner.values[11] = "0";
			}

			// Boxes 13 to 15 fill values[12] to [14]; a "3" result gives "0", "0", "1".
			if (owner.readState(owner.checkBox13,owner.checkBox14,owner.checkBox15, 1).equals("1")) {
				owner.values[12] = "1";
				owner.values[13] = "0";
				owner.values[14] = "0";
			} else if (owner.readState(owner.checkBox13,owner.checkBox14,owner.checkBox15, 1).equals("2")) {
				owner.values[12] = "0";
				owner.values[13] = "1";
				owner.values[14] = "0";
			} else if (owner.readState(owner.checkBox13,owner.checkBox14,owner.checkBox15, 1).equals("3")) {
				owner.values[12] = "0";
				owner.values[13] = "0";
				owner.values[14] = "1";
			} else {
				owner.values[12] = "0";
				owner.values[13] = "0";
				owner.values[14] = "0";
			}
			// Boxes 16 to 18 fill values[15] to [17].
			if (owner.readState(owner.checkBox16,owner.checkBox17,owner.checkBox18, 1).equals("1")) {
				owner.values[15] = "1";
				owner.values[16] = "0";
				owner.values[17] = "0";
			} else if (owner.readState(owner.checkBox16,owner.checkBox17,owner.checkBox18, 1).equals("2")) {
				owner.values[15] = "0";
				owner.values[16] = "1";
				owner.values[17] = "0";
			} else if (owner.readState(owner.checkBox16,owner.checkBox17,owner.checkBox18, 1).equals("3")) {
				owner.values[15] = "0";
				owner.values[16] = "0";
				owner.values[17] = "1";
			} else {
				owner.values[15] = "0";
				owner.values[16] = "0";
				owner.values[17] = "0";
			}
			// Boxes 19 to 21 fill values[18] to [20]; because the branches are exclusive, a group
			// never holds more than one "1".
			if (owner.readState(owner.checkBox19,owner.checkBox20,owner.checkBox21, 1).equals("1")) {
				owner.values[18] = "1";
				owner.values[19] = "0";
				owner.values[20] = "0";
			} else if (owner.readState(owner.checkBox19,owner.checkBox20,owner.checkBox21, 1).equals("2")) {
				owner.values[18] = "0";
				owner.values[19] = "1";
				owner.values[20] = "0";
			} else if (owner.readState(owner.checkBox19,owner.checkBox20,owner.checkBox21, 1).equals("3")) {
				owner.values[18] = "0";
				owner.values[19] = "0";
				owner.values[20] = "1";
			} else {
				owner.values[18] = "0";
				owner.values[19] = "0";
				owner.values[20] = "0";
			}
			// Boxes 22 to 24 fill values[21] to [23].
			if (owner.readState(owner.checkBox22,owner.checkBox23,owner.checkBox24, 1).equals("1")) {
				owner.values[21] = "1";
				owner.values[22] = "0";
				owner.values[23] = "0";
			} else if (owner.readState(owner.checkBox22,owner.checkBox23,owner.checkBox24, 1).equals("2")) {
				owner.values[21] = "0";
				owner.values[22] = "1";
				owner.values[23] = "0";
			} else if (owner.readState(owner.checkBox22,owner.checkBox23,owner.checkBox24, 1).equals("3")) {
				owner.values[21] = "0";
				owner.values[22] = "0";
				owner.values[23] = "1";
			} else {
				owner.values[21] = "0";
				owner.values[22] = "0";
				owner.values[23] = "0";
			}

			// Boxes 25 to 27 fill values[24] to [26]; when the result is not recognised, all three
			// stay "0".
			if (owner.readState(owner.checkBox25,owner.checkBox26,owner.checkBox27, 1).equals("1")) {
				owner.values[24] = "1";
				owner.values[25] = "0";
				owner.values[26] = "0";
			} else if (owner.readState(owner.checkBox25,owner.checkBox26,owner.checkBox27, 1).equals("2")) {
				owner.values[24] = "0";
				owner.values[25] = "1";
				owner.values[26] = "0";

			} else if (owner.readState(owner.checkBox25,owner.checkBox26,owner.checkBox27, 1).equals("3")) {
				owner.values[24] = "0";
				owner.values[25] = "0";
				owner.values[26] = "1";
			} else {
				owner.values[24] = "0";
				owner.values[25] = "0";
				owner.values[26] = "0";
			}

			// Boxes 28 to 30 fill values[27] to [29].
			if (owner.readState(owner.checkBox28,owner.checkBox29,owner.checkBox30, 1).equals("1")) {
				owner.values[27] = "1";
				owner.values[28] = "0";
				owner.values[29] = "0";
			} else if (owner.readState(owner.checkBox28,owner.checkBox29,owner.checkBox30, 1).equals("2")) {
				owner.values[27] = "0";
				owner.values[28] = "1";
				owner.values[29] = "0";
			} else if (owner.readState(owner.checkBox28,owner.checkBox29,owner.checkBox30, 1).equals("3")) {
				owner.values[27] = "0";
				owner.values[28] = "0";
				owner.values[29] = "1";
			} else {
				owner.values[27] = "0";
				owner.values[28] = "0";
				owner.values[29] = "0";
			}
			// Boxes 31 to 33 fill values[30] to [32].
			if (owner.readState(owner.checkBox31,owner.checkBox32,owner.checkBox33, 1).equals("1")) {
				owner.values[30] = "1";
				owner.values[31] = "0";
				owner.values[32] = "0";
			} else if (owner.readState(owner.checkBox31,owner.checkBox32,owner.checkBox33, 1).equals("2")) {
				owner.values[30] = "0";
				owner.values[31] = "1";
				owner.values[32] = "0";
			} else if (owner.readState(owner.checkBox31,owner.checkBox32,owner.checkBox33, 1).equals("3")) {
				owner.values[30] = "0";
				owner.values[31] = "0";
				owner.values[32] = "1";
			} else {
				owner.values[30] = "0";
				owner.values[31] = "0";
				owner.values[32] = "0";
			}

			// Boxes 34 to 36 fill values[33] to [35].
			if (owner.readState(owner.checkBox34,owner.checkBox35,owner.checkBox36, 1).equals("1")) {
				owner.values[33] = "1";
				owner.values[34] = "0";
				owner.values[35] = "0";
			} else if (owner.readState(owner.checkBox34,owner.checkBox35,owner.checkBox36, 1).equals("2")) {
				owner.values[33] = "0";
				owner.values[34] = "1";
				owner.values[35] = "0";
			} else if (owner.readState(owner.checkBox34,owner.checkBox35,owner.checkBox36, 1).equals("3")) {
				owner.values[33] = "0";
				owner.values[34] = "0";
				owner.values[35] = "1";
			} else {
				owner.values[33] = "0";
				owner.values[34] = "0";
				owner.values[35] = "0";
			}

			// Boxes 37 to 39 fill values[36] to [38].
			if (owner.readState(owner.checkBox37,owner.checkBox38,owner.checkBox39, 1).equals("1")) {
				owner.values[36] = "1";
				owner.values[37] = "0";
				owner.values[38] = "0";
			} else if (owner.readState(owner.checkBox37,owner.checkBox38,owner.checkBox39, 1).equals("2")) {
				owner.values[36] = "0";
				owner.values[37] = "1";
				owner.values[38] = "0";
			} else if (owner.readState(owner.checkBox37,owner.checkBox38,owner.checkBox39, 1).equals("3")) {
				owner.values[36] = "0";
				owner.values[37] = "0";
				owner.values[38] = "1";
			} else {
				owner.values[36] = "0";
				owner.values[37] = "0";
				owner.values[38] = "0";
			}

			// Boxes 40 to 42 fill values[39] to [41].
			if (owner.readState(owner.checkBox40,owner.checkBox41,owner.checkBox42, 1).equals("1")) {
				owner.values[39] = "1";
				owner.values[40] = "0";
				owner.values[41] = "0";
			} else if (owner.readState(owner.checkBox40,owner.checkBox41,owner.checkBox42, 1).equals("2")) {
				owner.values[39] = "0";
				owner.values[40] = "1";
				owner.values[41] = "0";
			} else if (owner.readState(owner.checkBox40,owner.checkBox41,owner.checkBox42, 1).equals("3")) {
				owner.values[39] = "0";
				owner.values[40] = "0";
				owner.values[41] = "1";
			} else {
				owner.values[39] = "0";
				owner.values[40] = "0";
				owner.values[41] = "0";
			}
			// Boxes 43 to 45 fill values[42] to [44].
			if (owner.readState(owner.checkBox43,owner.checkBox44,owner.checkBox45, 1).equals("1")) {
				owner.values[42] = "1";
				owner.values[43] = "0";
				owner.values[44] = "0";
			} else if (owner.readState(owner.checkBox43,owner.checkBox44,owner.checkBox45, 1).equals("2")) {
				owner.values[42] = "0";
				owner.values[43] = "1";
				owner.values[44] = "0";
			} else if (owner.readState(owner.checkBox43,owner.checkBox44,owner.checkBox45, 1).equals("3")) {
				owner.values[42] = "0";
				owner.values[43] = "0";
				owner.values[44] = "1";
			} else {
				owner.values[42] = "0";
				owner.values[43] = "0";
				owner.values[44] = "0";
			}
			// Boxes 46 to 48 fill values[45] to [47].
			if (owner.readState(owner.checkBox46,owner.checkBox47,owner.checkBox48, 1).equals("1")) {
				owner.values[45] = "1";
				owner.values[46] = "0";
				owner.values[47] = "0";
			} else if (owner.readState(owner.checkBox46,owner.checkBox47,owner.checkBox48, 1).equals("2")) {
				owner.values[45] = "0";
				owner.values[46] = "1";
				owner.values[47] = "0";
			} else if (owner.readState(owner.checkBox46,owner.checkBox47,owner.checkBox48, 1).equals("3")) {
				owner.values[45] = "0";
				owner.values[46] = "0";
				owner.values[47] = "1";
			} else {
				owner.values[45] = "0";
				owner.values[46] = "0";
				owner.values[47] = "0";
			}
			// Boxes 49 to 51 fill values[48] to [50].
			if (owner.readState(owner.checkBox49,owner.checkBox50,owner.checkBox51, 1).equals("1")) {
				owner.values[48] = "1";
				owner.values[49] = "0";
				owner.values[50] = "0";
			} else if (owner.readState(owner.checkBox49,owner.checkBox50,owner.checkBox51, 1).equals("2")) {
				owner.values[48] = "0";
				owner.values[49] = "1";
				owner.values[50] ="0";
			} else if (owner.readState(owner.checkBox49,owner.checkBox50,owner.checkBox51, 1).equals("3")) {
				owner.values[48] = "0";
				owner.values[49] = "0";
				owner.values[50] = "1";
			} else {
				owner.values[48] = "0";
				owner.values[49] = "0";
				owner.values[50] = "0";
			}
			// Boxes 52 to 54 fill values[51] to [53].
			if (owner.readState(owner.checkBox52,owner.checkBox53,owner.checkBox54, 1).equals("1")) {
				owner.values[51] = "1";
				owner.values[52] = "0";
				owner.values[53] = "0";
			} else if (owner.readState(owner.checkBox52,owner.checkBox53,owner.checkBox54, 1).equals("2")) {
				owner.values[51] = "0";
				owner.values[52] = "1";
				owner.values[53] = "0";
			} else if (owner.readState(owner.checkBox52,owner.checkBox53,owner.checkBox54, 1).equals("3")) {
				owner.values[51] = "0";
				owner.values[52] = "0";
				owner.values[53] = "1";
			} else {
				owner.values[51] = "0";
				owner.values[52] = "0";
				owner.values[53] = "0";
			}
			// Boxes 55 to 57 fill values[54] to [56].
			if (owner.readState(owner.checkBox55,owner.checkBox56,owner.checkBox57, 1).equals("1")) {
				owner.values[54] = "1";
				owner.values[55] = "0";
				owner.values[56] = "0";
			} else if (owner.readState(owner.checkBox55,owner.checkBox56,owner.checkBox57, 1).equals("2")) {
				owner.values[54] = "0";
				owner.values[55] = "1";
				owner.values[56] = "0";
			} else if (owner.readState(owner.checkBox55,owner.checkBox56,owner.checkBox57, 1).equals("3")) {
				owner.values[54] = "0";
				owner.values[55] = "0";
				owner.values[56] = "1";
			} else {
				owner.values[54] = "0";
				owner.values[55] = "0";
				owner.values[56] = "0";
			}
			// Boxes 58 to 60 fill values[57] to [59], the last slots this task writes; any entries
			// past index 59 keep whatever they held before.
			if (owner.readState(owner.checkBox58,owner.checkBox59,owner.checkBox60, 1).equals("1")) {
				owner.values[57] = "1";
				owner.values[58] = "0";
				owner.values[59] = "0";
			} else if (owner.readState(owner.checkBox58,owner.checkBox59,owner.checkBox60, 1).equals("2")) {
				owner.values[57] = "0";
				owner.values[58] = "1";
				owner.values[59] = "0";
			} else if (owner.readState(owner.checkBox58,owner.checkBox59,owner.checkBox60, 1).equals("3")) {
				owner.values[57] = "0";
				owner.values[58] = "0";
				owner.values[59] = "1";
			} else {
				owner.values[57] = "0";
				owner.values[58] = "0";
				owner.values[59] = "0";
			}
			// The database is opened only after all sixty slots are set, so updateValues receives
			// a complete array.
			owner.database.openDatabase();
			// If updateValues throws, close is skipped and the activity is not started, because
			// the catch jumps straight to the dismiss.
			owner.database.updateValues("gavabie", owner.values);
			// Runs only after updateValues has returned normally.
			owner.database.close();
			// The next screen is photokol, and the "aztashih" extra set to "yes" is attached to
			// its intent.
			Intent intent = new Intent(owner, photokol.class);
			intent.putExtra("aztashih", "yes");
			// The activity is launched from this worker thread with the activity as context; a
			// failure here is also swallowed by the catch.
			owner.startActivity(intent);

		} catch (Exception e) {
		}
		// Reached after the try completes or after any Exception is caught, but not if an Error
		// propagates.
		saveDialog.dismiss();

	}
}
