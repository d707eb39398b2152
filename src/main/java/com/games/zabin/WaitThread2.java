/*
 * Reads twenty groups of three check boxes on the owner activity through its readCheckState method
 * and turns each group's answer "1", "2" or "3" into a one-hot triple in the owner's shared
 * entries array, filling slots 0 to 59 in order. Once all sixty are set, it opens the owner's
 * database object, passes the array to updateValues with "gavabie", closes it, and starts the
 * photokol activity with the extra "aztashih" set to "yes". Every step sits in one try block whose
 * catch does nothing, so the first failure silently skips all later steps. The progress dialog
 * passed in is dismissed afterwards whether the try block finished or threw.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

/**
 * Does nothing until start() is called, because all work is in run; the constructor only stores
 * references and touches no shared state.
 */
class WaitThread2 extends Thread {
    /**
     * Closed at the end of run on both the success and the failure path; this class never calls
     * show on it.
     */
    private final ProgressDialog progressDialog;
    /**
     * run reads the check boxes, the entries array and the database object through this reference,
     * and also uses it as the Context for the Intent and to start the next screen.
     */
    final javabieserver owner;

    /**
     * Stores both references as given, without checks; a null owner makes the first readCheckState
     * call throw inside the try, where the exception is swallowed.
     */
    WaitThread2(javabieserver owner, ProgressDialog progressDialog) {
        super();
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    /**
     * Steps run strictly in order: all twenty groups, then the save, then the screen start. An
     * exception at any step skips every later step in the try block but not the dismiss.
     */
    @Override
    public void run() {
        // Within each group the first matching branch wins. readCheckState is called again for
        // every comparison, so a group whose answer is "3", or matches nothing, costs three calls.
        // Each comparison calls equals on the returned String, so a null return throws and ends
        // the whole pass.
        try {
            // Each group of three check boxes is stored as a one-hot triple of "1"/"0" entries.
            if (this.owner.readCheckState(this.owner.checkBox1, this.owner.checkBox2, this.owner.checkBox3, 1).equals("1")) {
                this.owner.entries[0] = "1";
                this.owner.entries[1] = "0";
                this.owner.entries[2] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox1, this.owner.checkBox2, this.owner.checkBox3, 1).equals("2")) {
                this.owner.entries[0] = "0";
                this.owner.entries[1] = "1";
                this.owner.entries[2] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox1, this.owner.checkBox2, this.owner.checkBox3, 1).equals("3")) {
                this.owner.entries[0] = "0";
                this.owner.entries[1] = "0";
                this.owner.entries[2] = "1";
            } else {
                // Reached for any answer other than "1", "2" or "3". All three slots are set to
                // "0" instead of keeping their earlier contents.
                this.owner.entries[0] = "0";
                this.owner.entries[1] = "0";
                this.owner.entries[2] = "0";
            }
            // Second group: check boxes 4 to 6 fill slots 3 to 5, so an answer of "2" yields "0",
            // "1", "0" at entries[3], entries[4] and entries[5].
            if (this.owner.readCheckState(this.owner.checkBox4, this.owner.checkBox5, this.owner.checkBox6, 1).equals("1")) {
                this.owner.entries[3] = "1";
                this.owner.entries[4] = "0";
                this.owner.entries[5] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox4, this.owner.checkBox5, this.owner.checkBox6, 1).equals("2")) {
                this.owner.entries[3] = "0";
                this.owner.entries[4] = "1";
                this.owner.entries[5] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox4, this.owner.checkBox5, this.owner.checkBox6, 1).equals("3")) {
                this.owner.entries[3] = "0";
                this.owner.entries[4] = "0";
                this.owner.entries[5] = "1";
            } else {
                this.owner.entries[3] = "0";
                this.owner.entries[4] = "0";
                this.owner.entries[5] = "0";
            }
            // Boxes 7 to 9 map to slots 6 to 8. In general box n lands in slot n - 1, and group g,
            // counting from zero, starts at slot 3g.
            if (this.owner.readCheckState(this.owner.checkBox7, this.owner.checkBox8, this.owner.checkBox9, 1).equals("1")) {
                this.owner.entries[6] = "1";
                this.owner.entries[7] = "0";
                this.owner.entries[8] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox7, this.owner.checkBox8, this.owner.checkBox9, 1).equals("2")) {
                this.owner.entries[6] = "0";
                this.owner.entries[7] = "1";
                this.owner.entries[8] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox7, this.owner.checkBox8, this.owner.checkBox9, 1).equals("3")) {
                this.owner.entries[6] = "0";
                this.owner.entries[7] = "0";
                this.owner.entries[8] = "1";
            } else {
                this.owner.entries[6] = "0";
                this.owner.entries[7] = "0";
                this.owner.entries[8] = "0";
            }
            // Fourth group, boxes 10 to 12 into slots 9 to 11. An answer of "3" sets only
            // entries[11] to "1".
            if (this.owner.readCheckState(this.owner.checkBox10, this.owner.checkBox11, this.owner.checkBox12, 1).equals("1")) {
                this.owner.entries[9] = "1";
                this.owner.entries[10] = "0";
                this.owner.entries[11] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox10, this.owner.checkBox11, this.owner.checkBox12, 1).equals("2")) {
                this.owner.entries[9] = "0";
                this.owner.entries[10] = "1";
                this.owner.entries[11] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox10, this.owner.checkBox11, this.owner.checkBox12, 1).equals("3")) {
                this.owner.entries[9] = "0";
                this.owner.entries[10] = "0";
                this.owner.entries[11] = "1";
            } else {
                this.owner.entries[9] = "0";
                this.owner.entries[10] = "0";
                this.owner.entries[11] = "0";
            }
            // Boxes 13 to 15 write slots 12 to 14. Exactly one slot in the group becomes "1"
            // unless the fallback else runs.
            if (this.owner.readCheckState(this.owner.checkBox13, this.owner.checkBox14, this.owner.checkBox15, 1).equals("1")) {
                this.owner.entries[12] = "1";
                this.owner.entries[13] = "0";
                this.owner.entries[14] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox13, this.owner.checkBox14, this.owner.checkBox15, 1).equals("2")) {
                this.owner.entries[12] = "0";
                this.owner.entries[13] = "1";
                this.owner.entries[14] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox13, this.owner.checkBox14, this.owner.checkBox15, 1).equals("3")) {
                this.owner.entries[12] = "0";
                this.owner.entries[13] = "0";
                this.owner.entries[14] = "1";
            } else {
                this.owner.entries[12] = "0";
                this.owner.entries[13] = "0";
                this.owner.entries[14] = "0";
            }
            // Sixth group, slots 15 to 17. Every slot is overwritten on each pass, so no value
            // from an earlier run stays in the row.
            if (this.owner.readCheckState(this.owner.checkBox16, this.owner.checkBox17, this.owner.checkBox18, 1).equals("1")) {
                this.owner.entries[15] = "1";
                this.owner.entries[16] = "0";
                this.owner.entries[17] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox16, this.owner.checkBox17, this.owner.checkBox18, 1).equals("2")) {
                this.owner.entries[15] = "0";
                this.owner.entries[16] = "1";
                this.owner.entries[17] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox16, this.owner.checkBox17, this.owner.checkBox18, 1).equals("3")) {
                this.owner.entries[15] = "0";
                this.owner.entries[16] = "0";
                this.owner.entries[17] = "1";
            } else {
                this.owner.entries[15] = "0";
                this.owner.entries[16] = "0";
                this.owner.entries[17] = "0";
            }
            // Boxes 19 to 21 into slots 18 to 20, by the same position rule as every group: "1"
            // marks the first slot, "2" the middle and "3" the last.
            if (this.owner.readCheckState(this.owner.checkBox19, this.owner.checkBox20, this.owner.checkBox21, 1).equals("1")) {
                this.owner.entries[18] = "1";
                this.owner.entries[19] = "0";
                this.owner.entries[20] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox19, this.owner.checkBox20, this.owner.checkBox21, 1).equals("2")) {
                this.owner.entries[18] = "0";
                this.owner.entries[19] = "1";
                this.owner.entries[20] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox19, this.owner.checkBox20, this.owner.checkBox21, 1).equals("3")) {
                this.owner.entries[18] = "0";
                this.owner.entries[19] = "0";
                this.owner.entries[20] = "1";
            } else {
                this.owner.entries[18] = "0";
                this.owner.entries[19] = "0";
                this.owner.entries[20] = "0";
            }
            // Eighth group, boxes 22 to 24 into slots 21 to 23. An answer of "1" gives entries[21]
            // = "1" and "0" in entries[22] and entries[23].
            if (this.owner.readCheckState(this.owner.checkBox22, this.owner.checkBox23, this.owner.checkBox24, 1).equals("1")) {
                this.owner.entries[21] = "1";
                this.owner.entries[22] = "0";
                this.owner.entries[23] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox22, this.owner.checkBox23, this.owner.checkBox24, 1).equals("2")) {
                this.owner.entries[21] = "0";
                this.owner.entries[22] = "1";
                this.owner.entries[23] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox22, this.owner.checkBox23, this.owner.checkBox24, 1).equals("3")) {
                this.owner.entries[21] = "0";
                this.owner.entries[22] = "0";
                this.owner.entries[23] = "1";
            } else {
                this.owner.entries[21] = "0";
                this.owner.entries[22] = "0";
                this.owner.entries[23] = "0";
            }
            // Boxes 25 to 27 fill slots 24 to 26; with g = 8 the start slot is 3 × 8 = 24.
            if (this.owner.readCheckState(this.owner.checkBox25, this.owner.checkBox26, this.owner.checkBox27, 1).equals("1")) {
                this.owner.entries[24] = "1";
                this.owner.entries[25] = "0";
                this.owner.entries[26] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox25, this.owner.checkBox26, this.owner.checkBox27, 1).equals("2")) {
                this.owner.entries[24] = "0";
                this.owner.entries[25] = "1";
                this.owner.entries[26] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox25, this.owner.checkBox26, this.owner.checkBox27, 1).equals("3")) {
                this.owner.entries[24] = "0";
                this.owner.entries[25] = "0";
                this.owner.entries[26] = "1";
            } else {
                this.owner.entries[24] = "0";
                this.owner.entries[25] = "0";
                this.owner.entries[26] = "0";
            }
            // Tenth group, slots 27 to 29 from boxes 28 to 30.
            if (this.owner.readCheckState(this.owner.checkBox28, this.owner.checkBox29, this.owner.checkBox30, 1).equals("1")) {
                this.owner.entries[27] = "1";
                this.owner.entries[28] = "0";
                this.owner.entries[29] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox28, this.owner.checkBox29, this.owner.checkBox30, 1).equals("2")) {
                this.owner.entries[27] = "0";
                this.owner.entries[28] = "1";
                this.owner.entries[29] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox28, this.owner.checkBox29, this.owner.checkBox30, 1).equals("3")) {
                this.owner.entries[27] = "0";
                this.owner.entries[28] = "0";
                this.owner.entries[29] = "1";
            } else {
                this.owner.entries[27] = "0";
                this.owner.entries[28] = "0";
                this.owner.entries[29] = "0";
            }
            // Boxes 31 to 33 into slots 30 to 32. Each group writes only its own three slots, so a
            // change to one group's boxes leaves every other group's slots as they were.
            if (this.owner.readCheckState(this.owner.checkBox31, this.owner.checkBox32, this.owner.checkBox33, 1).equals("1")) {
                this.owner.entries[30] = "1";
                this.owner.entries[31] = "0";
                this.owner.entries[32] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox31, this.owner.checkBox32, this.owner.checkBox33, 1).equals("2")) {
                this.owner.entries[30] = "0";
                this.owner.entries[31] = "1";
                this.owner.entries[32] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox31, this.owner.checkBox32, this.owner.checkBox33, 1).equals("3")) {
                this.owner.entries[30] = "0";
                this.owner.entries[31] = "0";
                this.owner.entries[32] = "1";
            } else {
                this.owner.entries[30] = "0";
                this.owner.entries[31] = "0";
                this.owner.entries[32] = "0";
            }
            // Twelfth group, boxes 34 to 36 writing slots 33 to 35.
            if (this.owner.readCheckState(this.owner.checkBox34, this.owner.checkBox35, this.owner.checkBox36, 1).equals("1")) {
                this.owner.entries[33] = "1";
                this.owner.entries[34] = "0";
                this.owner.entries[35] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox34, this.owner.checkBox35, this.owner.checkBox36, 1).equals("2")) {
                this.owner.entries[33] = "0";
                this.owner.entries[34] = "1";
                this.owner.entries[35] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox34, this.owner.checkBox35, this.owner.checkBox36, 1).equals("3")) {
                this.owner.entries[33] = "0";
                this.owner.entries[34] = "0";
                this.owner.entries[35] = "1";
            } else {
                this.owner.entries[33] = "0";
                this.owner.entries[34] = "0";
                this.owner.entries[35] = "0";
            }
            // Boxes 37 to 39 map to slots 36 to 38. An answer of "2" sets entries[37] to "1".
            if (this.owner.readCheckState(this.owner.checkBox37, this.owner.checkBox38, this.owner.checkBox39, 1).equals("1")) {
                this.owner.entries[36] = "1";
                this.owner.entries[37] = "0";
                this.owner.entries[38] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox37, this.owner.checkBox38, this.owner.checkBox39, 1).equals("2")) {
                this.owner.entries[36] = "0";
                this.owner.entries[37] = "1";
                this.owner.entries[38] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox37, this.owner.checkBox38, this.owner.checkBox39, 1).equals("3")) {
                this.owner.entries[36] = "0";
                this.owner.entries[37] = "0";
                this.owner.entries[38] = "1";
            } else {
                this.owner.entries[36] = "0";
                this.owner.entries[37] = "0";
                this.owner.entries[38] = "0";
            }
            // Fourteenth group, slots 39 to 41 from boxes 40 to 42.
            if (this.owner.readCheckState(this.owner.checkBox40, this.owner.checkBox41, this.owner.checkBox42, 1).equals("1")) {
                this.owner.entries[39] = "1";
                this.owner.entries[40] = "0";
                this.owner.entries[41] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox40, this.owner.checkBox41, this.owner.checkBox42, 1).equals("2")) {
                this.owner.entries[39] = "0";
                this.owner.entries[40] = "1";
                this.owner.entries[41] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox40, this.owner.checkBox41, this.owner.checkBox42, 1).equals("3")) {
                this.owner.entries[39] = "0";
                this.owner.entries[40] = "0";
                this.owner.entries[41] = "1";
            } else {
                this.owner.entries[39] = "0";
                this.owner.entries[40] = "0";
                this.owner.entries[41] = "0";
            }
            // Boxes 43 to 45 into slots 42 to 44. As in every group, the fallback else writes "0"
            // to all three.
            if (this.owner.readCheckState(this.owner.checkBox43, this.owner.checkBox44, this.owner.checkBox45, 1).equals("1")) {
                this.owner.entries[42] = "1";
                this.owner.entries[43] = "0";
                this.owner.entries[44] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox43, this.owner.checkBox44, this.owner.checkBox45, 1).equals("2")) {
                this.owner.entries[42] = "0";
                this.owner.entries[43] = "1";
                this.owner.entries[44] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox43, this.owner.checkBox44, this.owner.checkBox45, 1).equals("3")) {
                this.owner.entries[42] = "0";
                this.owner.entries[43] = "0";
                this.owner.entries[44] = "1";
            } else {
                this.owner.entries[42] = "0";
                this.owner.entries[43] = "0";
                this.owner.entries[44] = "0";
            }
            // Sixteenth group, boxes 46 to 48 into slots 45 to 47.
            if (this.owner.readCheckState(this.owner.checkBox46, this.owner.checkBox47, this.owner.checkBox48, 1).equals("1")) {
                this.owner.entries[45] = "1";
                this.owner.entries[46] = "0";
                this.owner.entries[47] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox46, this.owner.checkBox47, this.owner.checkBox48, 1).equals("2")) {
                this.owner.entries[45] = "0";
                this.owner.entries[46] = "1";
                this.owner.entries[47] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox46, this.owner.checkBox47, this.owner.checkBox48, 1).equals("3")) {
                this.owner.entries[45] = "0";
                this.owner.entries[46] = "0";
                this.owner.entries[47] = "1";
            } else {
                this.owner.entries[45] = "0";
                this.owner.entries[46] = "0";
                this.owner.entries[47] = "0";
            }
            // Boxes 49 to 51 map to slots 48 to 50. An answer of "3" sets entries[50] to "1".
            if (this.owner.readCheckState(this.owner.checkBox49, this.owner.checkBox50, this.owner.checkBox51, 1).equals("1")) {
                this.owner.entries[48] = "1";
                this.owner.entries[49] = "0";
                this.owner.entries[50] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox49, this.owner.checkBox50, this.owner.checkBox51, 1).equals("2")) {
                this.owner.entries[48] = "0";
                this.owner.entries[49] = "1";
                this.owner.entries[50] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox49, this.owner.checkBox50, this.owner.checkBox51, 1).equals("3")) {
                this.owner.entries[48] = "0";
                this.owner.entries[49] = "0";
                this.owner.entries[50] = "1";
            } else {
                this.owner.entries[48] = "0";
                this.owner.entries[49] = "0";
                this.owner.entries[50] = "0";
            }
            // Eighteenth group, boxes 52 to 54 writing slots 51 to 53.
            if (this.owner.readCheckState(this.owner.checkBox52, this.owner.checkBox53, this.owner.checkBox54, 1).equals("1")) {
                this.owner.entries[51] = "1";
                this.owner.entries[52] = "0";
                this.owner.entries[53] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox52, this.owner.checkBox53, this.owner.checkBox54, 1).equals("2")) {
                this.owner.entries[51] = "0";
                this.owner.entries[52] = "1";
                this.owner.entries[53] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox52, this.owner.checkBox53, this.owner.checkBox54, 1).equals("3")) {
                this.owner.entries[51] = "0";
                this.owner.entries[52] = "0";
                this.owner.entries[53] = "1";
            } else {
                this.owner.entries[51] = "0";
                this.owner.entries[52] = "0";
                this.owner.entries[53] = "0";
            }
            // Boxes 55 to 57 into slots 54 to 56.
            if (this.owner.readCheckState(this.owner.checkBox55, this.owner.checkBox56, this.owner.checkBox57, 1).equals("1")) {
                this.owner.entries[54] = "1";
                this.owner.entries[55] = "0";
                this.owner.entries[56] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox55, this.owner.checkBox56, this.owner.checkBox57, 1).equals("2")) {
                this.owner.entries[54] = "0";
                this.owner.entries[55] = "1";
                this.owner.entries[56] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox55, this.owner.checkBox56, this.owner.checkBox57, 1).equals("3")) {
                this.owner.entries[54] = "0";
                this.owner.entries[55] = "0";
                this.owner.entries[56] = "1";
            } else {
                this.owner.entries[54] = "0";
                this.owner.entries[55] = "0";
                this.owner.entries[56] = "0";
            }
            // Last group, boxes 58 to 60 filling slots 57 to 59, the highest index written.
            // entries therefore needs at least 60 elements; a shorter array throws
            // ArrayIndexOutOfBoundsException at the first write past its end, the exception is
            // caught silently, and the save never runs.
            if (this.owner.readCheckState(this.owner.checkBox58, this.owner.checkBox59, this.owner.checkBox60, 1).equals("1")) {
                this.owner.entries[57] = "1";
                this.owner.entries[58] = "0";
                this.owner.entries[59] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox58, this.owner.checkBox59, this.owner.checkBox60, 1).equals("2")) {
                this.owner.entries[57] = "0";
                this.owner.entries[58] = "1";
                this.owner.entries[59] = "0";
            } else if (this.owner.readCheckState(this.owner.checkBox58, this.owner.checkBox59, this.owner.checkBox60, 1).equals("3")) {
                this.owner.entries[57] = "0";
                this.owner.entries[58] = "0";
                this.owner.entries[59] = "1";
            } else {
                this.owner.entries[57] = "0";
                this.owner.entries[58] = "0";
                this.owner.entries[59] = "0";
            }
            // Saving runs only after all sixty slots are written, so the stored row reflects this
            // pass alone; if open or updateValues throws, close is skipped and no new screen
            // starts.
            this.owner.database.openDatabase();
            // Passes the whole entries array, with every one of its sixty filled slots, to
            // updateValues together with the string "gavabie".
            this.owner.database.updateValues("gavabie", this.owner.entries);
            this.owner.database.close();
            // The owner activity is the Context for this explicit Intent, which names photokol as
            // its target.
            Intent intent = new Intent(this.owner, photokol.class);
            // Attaches the string extra "aztashih" with the value "yes", which is carried to the
            // started activity.
            intent.putExtra("aztashih", "yes");
            // Called from this background thread on the owner. The new screen is requested before
            // the dialog below is closed.
            this.owner.startActivity(intent);
        } catch (Exception exception) {
        }
        // Placed outside the try, so it runs both on success and after any caught exception. An
        // exception thrown here, such as from a null dialog, is not caught and ends the thread.
        this.progressDialog.dismiss();
    }
}
