/*
 * Takes one server reply held in the static javabieserver.lastCode and turns it into the state of
 * sixty check boxes and a sixty-slot entries array stored under "gavabie". Each run bumps the
 * shared counter owner.owner.itemCount, then splits the reply on "%" and hands token i to
 * applyCheckState with row i's three boxes. It then reads every row back through readCheckState,
 * writes a one-hot triple of "1"/"0" strings per row into entries, and saves the array with one
 * database update. The boxes, entries, counter and database all sit on owner.owner, while the
 * dialog and timer are passed in and cancelled by the branches below.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

/**
 * A Runnable holding what one reply-handling pass needs; it reaches all shared state only through
 * owner.owner, so owner and its own owner must both be set before run is called.
 */
class ResponseHandlerTask implements Runnable {
    /**
     * The enclosing RetryTask; only its owner field is used, as the holder of itemCount, the check
     * boxes, entries, the database and the application context.
     */
    final RetryTask owner;

    /**
     * Cancelled on the count-25 path, the "zert" path and the path for any other non-empty first
     * token, but not when the first token is empty.
     */
    private final ProgressDialog progressDialog;
    /**
     * Cancelled on the count-25, "zert", short-reply and full-apply paths; Timer.cancel discards
     * any tasks still scheduled on it.
     */
    private final Timer timer;
    /**
     * Passed only into the DoreNoePostTask built on the count-25 path, together with serverUrl;
     * the reply actually parsed comes from javabieserver.lastCode, not from this field.
     */
    private final String serverReply;
    /**
     * Read nowhere else in this class besides that DoreNoePostTask construction.
     */
    private final String serverUrl;

    /**
     * Stores the references as given with no checks, so a null dialog or timer only fails once a
     * branch below calls cancel on it.
     */
    ResponseHandlerTask(RetryTask owner, ProgressDialog progressDialog, Timer timer, String serverReply, String serverUrl) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.serverReply = serverReply;
        this.serverUrl = serverUrl;
    }

    /**
     * It shows Toasts, cancels a dialog and changes check boxes, so under Android's threading
     * rules it has to execute on the main thread, for example posted there from a timer callback.
     */
    @Override
    public void run() {
        // Incremented on every run before any check, including runs that return early, so the
        // count tracks how often this handler has executed, not how many replies were usable.
        owner.owner.itemCount++;
        // Equality, not >=, so this block fires only on the run that moves the count from 24 to
        // 25; a count already past 25 skips it. If the counter starts at 0, that is the
        // twenty-fifth run.
        if (owner.owner.itemCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            // This builds a fresh DoreNoePostTask just to cancel it. It is a separate object from
            // any task already started, so this line alone does not reach that one.
            new DoreNoePostTask(ApiEndpoints.getJavabieUrl, serverReply, serverUrl).cancel(true);
            // No return follows, so on that same run the reply below is still parsed and, if it is
            // complete, applied and saved after this Toast.
            Toast.makeText(owner.owner.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"), Toast.LENGTH_LONG).show();
        }
        // Expected reply layout is twenty tokens joined by "%", one per row, e.g. "1%3%2%...".
        // split drops trailing empty tokens, so a reply with fewer than twenty non-empty fields
        // is discarded below before any row is indexed.
        String[] answerTokens = javabieserver.lastCode.split("%");
        // An empty lastCode splits to one element holding "", and a reply starting with "%" also
        // yields an empty first token; either way the method returns here without cancelling the
        // dialog or the timer, leaving both for a later run. Example: lastCode "" gives [""],
        // answerTokens[0] is empty, so nothing else happens.
        if (answerTokens[0] == null || answerTokens[0].isEmpty())
            return;
        // Any first token other than "zert" only closes the dialog and falls through to the length
        // check; the comparison with "zert" is exact and case-sensitive.
        if (!answerTokens[0].equals("zert")) {
            progressDialog.cancel();
        } else {
            // On the "zert" path the dialog closes, a long Toast shows the shaped message, the
            // shared reply is cleared and the timer stopped before returning, so no check box or
            // entry is touched.
            progressDialog.cancel();
            Toast.makeText(owner.owner.getApplicationContext(), ArabicTextShaper.shape("فعلا جوابیه ای موجود نیست دستی وارد کنید"), Toast.LENGTH_LONG).show();
            // With lastCode cleared, a later run sees an empty first token and returns at the
            // check above instead of showing this message again.
            javabieserver.lastCode = "";
            timer.cancel();
            return;
        }
        // Example: "1%2%3" splits to three tokens, 3 < 20, so the reply is dropped here after the
        // first branch already closed the dialog. A reply with more than twenty tokens passes, and
        // tokens from index 20 on are never read.
        if (answerTokens.length < 20) {
            javabieserver.lastCode = "";
            timer.cancel();
            return;
        }

        // Row i, for i from 0 to 19, pairs token i with check boxes 3i+1, 3i+2 and 3i+3; for
        // example token 5 goes to checkBox16, checkBox17 and checkBox18. Box order and token order
        // must stay in step, since no token value is checked here before it is passed on.
        owner.owner.applyCheckState(owner.owner.checkBox1, owner.owner.checkBox2, owner.owner.checkBox3, answerTokens[0]);
        owner.owner.applyCheckState(owner.owner.checkBox4, owner.owner.checkBox5, owner.owner.checkBox6, answerTokens[1]);
        owner.owner.applyCheckState(owner.owner.checkBox7, owner.owner.checkBox8, owner.owner.checkBox9, answerTokens[2]);
        owner.owner.applyCheckState(owner.owner.checkBox10, owner.owner.checkBox11, owner.owner.checkBox12, answerTokens[3]);
        owner.owner.applyCheckState(owner.owner.checkBox13, owner.owner.checkBox14, owner.owner.checkBox15, answerTokens[4]);
        owner.owner.applyCheckState(owner.owner.checkBox16, owner.owner.checkBox17, owner.owner.checkBox18, answerTokens[5]);
        owner.owner.applyCheckState(owner.owner.checkBox19, owner.owner.checkBox20, owner.owner.checkBox21, answerTokens[6]);
        owner.owner.applyCheckState(owner.owner.checkBox22, owner.owner.checkBox23, owner.owner.checkBox24, answerTokens[7]);
        owner.owner.applyCheckState(owner.owner.checkBox25, owner.owner.checkBox26, owner.owner.checkBox27, answerTokens[8]);
        owner.owner.applyCheckState(owner.owner.checkBox28, owner.owner.checkBox29, owner.owner.checkBox30, answerTokens[9]);
        owner.owner.applyCheckState(owner.owner.checkBox31, owner.owner.checkBox32, owner.owner.checkBox33, answerTokens[10]);
        owner.owner.applyCheckState(owner.owner.checkBox34, owner.owner.checkBox35, owner.owner.checkBox36, answerTokens[11]);
        owner.owner.applyCheckState(owner.owner.checkBox37, owner.owner.checkBox38, owner.owner.checkBox39, answerTokens[12]);
        owner.owner.applyCheckState(owner.owner.checkBox40, owner.owner.checkBox41, owner.owner.checkBox42, answerTokens[13]);
        owner.owner.applyCheckState(owner.owner.checkBox43, owner.owner.checkBox44, owner.owner.checkBox45, answerTokens[14]);
        owner.owner.applyCheckState(owner.owner.checkBox46, owner.owner.checkBox47, owner.owner.checkBox48, answerTokens[15]);
        owner.owner.applyCheckState(owner.owner.checkBox49, owner.owner.checkBox50, owner.owner.checkBox51, answerTokens[16]);
        owner.owner.applyCheckState(owner.owner.checkBox52, owner.owner.checkBox53, owner.owner.checkBox54, answerTokens[17]);
        owner.owner.applyCheckState(owner.owner.checkBox55, owner.owner.checkBox56, owner.owner.checkBox57, answerTokens[18]);
        // Last row: token 19 with boxes 58 to 60, which is why twenty tokens are required above.
        owner.owner.applyCheckState(owner.owner.checkBox58, owner.owner.checkBox59, owner.owner.checkBox60, answerTokens[19]);

        // The code is cleared and the timer stopped only after all twenty rows are applied. A
        // short reply is cleared and stops the timer above, before any row is applied.
        javabieserver.lastCode = "";
        // This may follow an earlier cancel on the count-25 path; further calls to Timer.cancel
        // have no effect.
        timer.cancel();

        // Read back selection for row 1
        String selected = owner.owner.readCheckState(owner.owner.checkBox1, owner.owner.checkBox2, owner.owner.checkBox3, 1);
        // Read-back phase: each row's three boxes are queried again through readCheckState with
        // the same fourth argument, 1, and the returned string picks a one-hot triple for entries.
        // Row i (from 1) fills entries 3i-3, 3i-2 and 3i-1, so row 1 uses slots 0 to 2 and row 20
        // uses 57 to 59; entries therefore needs at least sixty slots. The stored values come from
        // the boxes, not straight from the tokens.
        if (selected.equals("1")) {
            // Only the exact strings "1", "2" and "3" are recognized. The first test uses the
            // stored result, while the "2" and "3" tests call readCheckState again, so one row can
            // be read up to three times.
            owner.owner.entries[0] = "1";
            owner.owner.entries[1] = "0";
            owner.owner.entries[2] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox1, owner.owner.checkBox2, owner.owner.checkBox3, 1).equals("2")) {
            owner.owner.entries[0] = "0";
            owner.owner.entries[1] = "1";
            owner.owner.entries[2] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox1, owner.owner.checkBox2, owner.owner.checkBox3, 1).equals("3")) {
            owner.owner.entries[0] = "0";
            owner.owner.entries[1] = "0";
            owner.owner.entries[2] = "1";
        } else {
            // Any other result leaves all three slots at "0", so a row with none of the three
            // values is stored as 0,0,0.
            owner.owner.entries[0] = "0";
            owner.owner.entries[1] = "0";
            owner.owner.entries[2] = "0";
        }
        // Row 2
        if (owner.owner.readCheckState(owner.owner.checkBox4, owner.owner.checkBox5, owner.owner.checkBox6, 1).equals("1")) {
            // Row 2 repeats the pattern with checkBox4 to checkBox6 and entries 3 to 5; each later
            // row shifts both ranges by three.
            owner.owner.entries[3] = "1";
            owner.owner.entries[4] = "0";
            owner.owner.entries[5] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox4, owner.owner.checkBox5, owner.owner.checkBox6, 1).equals("2")) {
            owner.owner.entries[3] = "0";
            owner.owner.entries[4] = "1";
            owner.owner.entries[5] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox4, owner.owner.checkBox5, owner.owner.checkBox6, 1).equals("3")) {
            owner.owner.entries[3] = "0";
            owner.owner.entries[4] = "0";
            owner.owner.entries[5] = "1";
        } else {
            owner.owner.entries[3] = "0";
            owner.owner.entries[4] = "0";
            owner.owner.entries[5] = "0";
        }
        // Row 3
        if (owner.owner.readCheckState(owner.owner.checkBox7, owner.owner.checkBox8, owner.owner.checkBox9, 1).equals("1")) {
            owner.owner.entries[6] = "1";
            owner.owner.entries[7] = "0";
            owner.owner.entries[8] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox7, owner.owner.checkBox8, owner.owner.checkBox9, 1).equals("2")) {
            owner.owner.entries[6] = "0";
            owner.owner.entries[7] = "1";
            owner.owner.entries[8] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox7, owner.owner.checkBox8, owner.owner.checkBox9, 1).equals("3")) {
            owner.owner.entries[6] = "0";
            owner.owner.entries[7] = "0";
            owner.owner.entries[8] = "1";
        } else {
            owner.owner.entries[6] = "0";
            owner.owner.entries[7] = "0";
            owner.owner.entries[8] = "0";
        }
        // Row 4
        if (owner.owner.readCheckState(owner.owner.checkBox10, owner.owner.checkBox11, owner.owner.checkBox12, 1).equals("1")) {
            owner.owner.entries[9] = "1";
            owner.owner.entries[10] = "0";
            owner.owner.entries[11] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox10, owner.owner.checkBox11, owner.owner.checkBox12, 1).equals("2")) {
            // Example for row 4: if readCheckState on checkBox10 to checkBox12 returns "2", this
            // branch stores "0","1","0" in entries 9, 10 and 11.
            owner.owner.entries[9] = "0";
            owner.owner.entries[10] = "1";
            owner.owner.entries[11] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox10, owner.owner.checkBox11, owner.owner.checkBox12, 1).equals("3")) {
            owner.owner.entries[9] = "0";
            owner.owner.entries[10] = "0";
            owner.owner.entries[11] = "1";
        } else {
            owner.owner.entries[9] = "0";
            owner.owner.entries[10] = "0";
            owner.owner.entries[11] = "0";
        }
        // Row 5
        if (owner.owner.readCheckState(owner.owner.checkBox13, owner.owner.checkBox14, owner.owner.checkBox15, 1).equals("1")) {
            owner.owner.entries[12] = "1";
            owner.owner.entries[13] = "0";
            owner.owner.entries[14] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox13, owner.owner.checkBox14, owner.owner.checkBox15, 1).equals("2")) {
            owner.owner.entries[12] = "0";
            owner.owner.entries[13] = "1";
            owner.owner.entries[14] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox13, owner.owner.checkBox14, owner.owner.checkBox15, 1).equals("3")) {
            owner.owner.entries[12] = "0";
            owner.owner.entries[13] = "0";
            owner.owner.entries[14] = "1";
        } else {
            owner.owner.entries[12] = "0";
            owner.owner.entries[13] = "0";
            owner.owner.entries[14] = "0";
        }
        // Row 6
        if (owner.owner.readCheckState(owner.owner.checkBox16, owner.owner.checkBox17, owner.owner.checkBox18, 1).equals("1")) {
            owner.owner.entries[15] = "1";
            owner.owner.entries[16] = "0";
            owner.owner.entries[17] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox16, owner.owner.checkBox17, owner.owner.checkBox18, 1).equals("2")) {
            owner.owner.entries[15] = "0";
            owner.owner.entries[16] = "1";
            owner.owner.entries[17] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox16, owner.owner.checkBox17, owner.owner.checkBox18, 1).equals("3")) {
            owner.owner.entries[15] = "0";
            owner.owner.entries[16] = "0";
            owner.owner.entries[17] = "1";
        } else {
            owner.owner.entries[15] = "0";
            owner.owner.entries[16] = "0";
            owner.owner.entries[17] = "0";
        }
        // Row 7
        if (owner.owner.readCheckState(owner.owner.checkBox19, owner.owner.checkBox20, owner.owner.checkBox21, 1).equals("1")) {
            owner.owner.entries[18] = "1";
            owner.owner.entries[19] = "0";
            owner.owner.entries[20] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox19, owner.owner.checkBox20, owner.owner.checkBox21, 1).equals("2")) {
            owner.owner.entries[18] = "0";
            owner.owner.entries[19] = "1";
            owner.owner.entries[20] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox19, owner.owner.checkBox20, owner.owner.checkBox21, 1).equals("3")) {
            owner.owner.entries[18] = "0";
            owner.owner.entries[19] = "0";
            owner.owner.entries[20] = "1";
        } else {
            owner.owner.entries[18] = "0";
            owner.owner.entries[19] = "0";
            owner.owner.entries[20] = "0";
        }
        // Row 8
        if (owner.owner.readCheckState(owner.owner.checkBox22, owner.owner.checkBox23, owner.owner.checkBox24, 1).equals("1")) {
            owner.owner.entries[21] = "1";
            owner.owner.entries[22] = "0";
            owner.owner.entries[23] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox22, owner.owner.checkBox23, owner.owner.checkBox24, 1).equals("2")) {
            owner.owner.entries[21] = "0";
            owner.owner.entries[22] = "1";
            owner.owner.entries[23] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox22, owner.owner.checkBox23, owner.owner.checkBox24, 1).equals("3")) {
            owner.owner.entries[21] = "0";
            owner.owner.entries[22] = "0";
            owner.owner.entries[23] = "1";
        } else {
            owner.owner.entries[21] = "0";
            owner.owner.entries[22] = "0";
            owner.owner.entries[23] = "0";
        }
        // Row 9
        if (owner.owner.readCheckState(owner.owner.checkBox25, owner.owner.checkBox26, owner.owner.checkBox27, 1).equals("1")) {
            owner.owner.entries[24] = "1";
            owner.owner.entries[25] = "0";
            owner.owner.entries[26] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox25, owner.owner.checkBox26, owner.owner.checkBox27, 1).equals("2")) {
            owner.owner.entries[24] = "0";
            owner.owner.entries[25] = "1";
            owner.owner.entries[26] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox25, owner.owner.checkBox26, owner.owner.checkBox27, 1).equals("3")) {
            owner.owner.entries[24] = "0";
            owner.owner.entries[25] = "0";
            owner.owner.entries[26] = "1";
        } else {
            owner.owner.entries[24] = "0";
            owner.owner.entries[25] = "0";
            owner.owner.entries[26] = "0";
        }
        // Row 10
        if (owner.owner.readCheckState(owner.owner.checkBox28, owner.owner.checkBox29, owner.owner.checkBox30, 1).equals("1")) {
            owner.owner.entries[27] = "1";
            owner.owner.entries[28] = "0";
            owner.owner.entries[29] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox28, owner.owner.checkBox29, owner.owner.checkBox30, 1).equals("2")) {
            owner.owner.entries[27] = "0";
            owner.owner.entries[28] = "1";
            owner.owner.entries[29] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox28, owner.owner.checkBox29, owner.owner.checkBox30, 1).equals("3")) {
            owner.owner.entries[27] = "0";
            owner.owner.entries[28] = "0";
            owner.owner.entries[29] = "1";
        } else {
            owner.owner.entries[27] = "0";
            owner.owner.entries[28] = "0";
            owner.owner.entries[29] = "0";
        }
        // Row 11
        if (owner.owner.readCheckState(owner.owner.checkBox31, owner.owner.checkBox32, owner.owner.checkBox33, 1).equals("1")) {
            owner.owner.entries[30] = "1";
            owner.owner.entries[31] = "0";
            owner.owner.entries[32] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox31, owner.owner.checkBox32, owner.owner.checkBox33, 1).equals("2")) {
            owner.owner.entries[30] = "0";
            owner.owner.entries[31] = "1";
            owner.owner.entries[32] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox31, owner.owner.checkBox32, owner.owner.checkBox33, 1).equals("3")) {
            owner.owner.entries[30] = "0";
            owner.owner.entries[31] = "0";
            owner.owner.entries[32] = "1";
        } else {
            owner.owner.entries[30] = "0";
            owner.owner.entries[31] = "0";
            owner.owner.entries[32] = "0";
        }
        // Row 12
        if (owner.owner.readCheckState(owner.owner.checkBox34, owner.owner.checkBox35, owner.owner.checkBox36, 1).equals("1")) {
            owner.owner.entries[33] = "1";
            owner.owner.entries[34] = "0";
            owner.owner.entries[35] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox34, owner.owner.checkBox35, owner.owner.checkBox36, 1).equals("2")) {
            owner.owner.entries[33] = "0";
            owner.owner.entries[34] = "1";
            owner.owner.entries[35] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox34, owner.owner.checkBox35, owner.owner.checkBox36, 1).equals("3")) {
            owner.owner.entries[33] = "0";
            owner.owner.entries[34] = "0";
            owner.owner.entries[35] = "1";
        } else {
            owner.owner.entries[33] = "0";
            owner.owner.entries[34] = "0";
            owner.owner.entries[35] = "0";
        }
        // Row 13
        if (owner.owner.readCheckState(owner.owner.checkBox37, owner.owner.checkBox38, owner.owner.checkBox39, 1).equals("1")) {
            owner.owner.entries[36] = "1";
            owner.owner.entries[37] = "0";
            owner.owner.entries[38] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox37, owner.owner.checkBox38, owner.owner.checkBox39, 1).equals("2")) {
            owner.owner.entries[36] = "0";
            owner.owner.entries[37] = "1";
            owner.owner.entries[38] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox37, owner.owner.checkBox38, owner.owner.checkBox39, 1).equals("3")) {
            owner.owner.entries[36] = "0";
            owner.owner.entries[37] = "0";
            owner.owner.entries[38] = "1";
        } else {
            owner.owner.entries[36] = "0";
            owner.owner.entries[37] = "0";
            owner.owner.entries[38] = "0";
        }
        // Row 14
        if (owner.owner.readCheckState(owner.owner.checkBox40, owner.owner.checkBox41, owner.owner.checkBox42, 1).equals("1")) {
            owner.owner.entries[39] = "1";
            owner.owner.entries[40] = "0";
            owner.owner.entries[41] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox40, owner.owner.checkBox41, owner.owner.checkBox42, 1).equals("2")) {
            owner.owner.entries[39] = "0";
            owner.owner.entries[40] = "1";
            owner.owner.entries[41] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox40, owner.owner.checkBox41, owner.owner.checkBox42, 1).equals("3")) {
            owner.owner.entries[39] = "0";
            owner.owner.entries[40] = "0";
            owner.owner.entries[41] = "1";
        } else {
            owner.owner.entries[39] = "0";
            owner.owner.entries[40] = "0";
            owner.owner.entries[41] = "0";
        }
        // Row 15
        if (owner.owner.readCheckState(owner.owner.checkBox43, owner.owner.checkBox44, owner.owner.checkBox45, 1).equals("1")) {
            owner.owner.entries[42] = "1";
            owner.owner.entries[43] = "0";
            owner.owner.entries[44] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox43, owner.owner.checkBox44, owner.owner.checkBox45, 1).equals("2")) {
            owner.owner.entries[42] = "0";
            owner.owner.entries[43] = "1";
            owner.owner.entries[44] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox43, owner.owner.checkBox44, owner.owner.checkBox45, 1).equals("3")) {
            owner.owner.entries[42] = "0";
            owner.owner.entries[43] = "0";
            owner.owner.entries[44] = "1";
        } else {
            owner.owner.entries[42] = "0";
            owner.owner.entries[43] = "0";
            owner.owner.entries[44] = "0";
        }
        // Row 16
        if (owner.owner.readCheckState(owner.owner.checkBox46, owner.owner.checkBox47, owner.owner.checkBox48, 1).equals("1")) {
            owner.owner.entries[45] = "1";
            owner.owner.entries[46] = "0";
            owner.owner.entries[47] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox46, owner.owner.checkBox47, owner.owner.checkBox48, 1).equals("2")) {
            owner.owner.entries[45] = "0";
            owner.owner.entries[46] = "1";
            owner.owner.entries[47] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox46, owner.owner.checkBox47, owner.owner.checkBox48, 1).equals("3")) {
            owner.owner.entries[45] = "0";
            owner.owner.entries[46] = "0";
            owner.owner.entries[47] = "1";
        } else {
            owner.owner.entries[45] = "0";
            owner.owner.entries[46] = "0";
            owner.owner.entries[47] = "0";
        }
        // Row 17
        if (owner.owner.readCheckState(owner.owner.checkBox49, owner.owner.checkBox50, owner.owner.checkBox51, 1).equals("1")) {
            owner.owner.entries[48] = "1";
            owner.owner.entries[49] = "0";
            owner.owner.entries[50] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox49, owner.owner.checkBox50, owner.owner.checkBox51, 1).equals("2")) {
            owner.owner.entries[48] = "0";
            owner.owner.entries[49] = "1";
            owner.owner.entries[50] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox49, owner.owner.checkBox50, owner.owner.checkBox51, 1).equals("3")) {
            owner.owner.entries[48] = "0";
            owner.owner.entries[49] = "0";
            owner.owner.entries[50] = "1";
        } else {
            owner.owner.entries[48] = "0";
            owner.owner.entries[49] = "0";
            owner.owner.entries[50] = "0";
        }
        // Row 18
        if (owner.owner.readCheckState(owner.owner.checkBox52, owner.owner.checkBox53, owner.owner.checkBox54, 1).equals("1")) {
            owner.owner.entries[51] = "1";
            owner.owner.entries[52] = "0";
            owner.owner.entries[53] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox52, owner.owner.checkBox53, owner.owner.checkBox54, 1).equals("2")) {
            owner.owner.entries[51] = "0";
            owner.owner.entries[52] = "1";
            owner.owner.entries[53] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox52, owner.owner.checkBox53, owner.owner.checkBox54, 1).equals("3")) {
            owner.owner.entries[51] = "0";
            owner.owner.entries[52] = "0";
            owner.owner.entries[53] = "1";
        } else {
            owner.owner.entries[51] = "0";
            owner.owner.entries[52] = "0";
            owner.owner.entries[53] = "0";
        }
        // Row 19
        if (owner.owner.readCheckState(owner.owner.checkBox55, owner.owner.checkBox56, owner.owner.checkBox57, 1).equals("1")) {
            owner.owner.entries[54] = "1";
            owner.owner.entries[55] = "0";
            owner.owner.entries[56] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox55, owner.owner.checkBox56, owner.owner.checkBox57, 1).equals("2")) {
            owner.owner.entries[54] = "0";
            owner.owner.entries[55] = "1";
            owner.owner.entries[56] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox55, owner.owner.checkBox56, owner.owner.checkBox57, 1).equals("3")) {
            owner.owner.entries[54] = "0";
            owner.owner.entries[55] = "0";
            owner.owner.entries[56] = "1";
        } else {
            owner.owner.entries[54] = "0";
            owner.owner.entries[55] = "0";
            owner.owner.entries[56] = "0";
        }
        // Row 20 + persist
        if (owner.owner.readCheckState(owner.owner.checkBox58, owner.owner.checkBox59, owner.owner.checkBox60, 1).equals("1")) {
            // Row 20 covers entries 57 to 59, the top of the sixty-slot range, and is the last row
            // set before the database step.
            owner.owner.entries[57] = "1";
            owner.owner.entries[58] = "0";
            owner.owner.entries[59] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox58, owner.owner.checkBox59, owner.owner.checkBox60, 1).equals("2")) {
            owner.owner.entries[57] = "0";
            owner.owner.entries[58] = "1";
            owner.owner.entries[59] = "0";
        } else if (owner.owner.readCheckState(owner.owner.checkBox58, owner.owner.checkBox59, owner.owner.checkBox60, 1).equals("3")) {
            owner.owner.entries[57] = "0";
            owner.owner.entries[58] = "0";
            owner.owner.entries[59] = "1";
        } else {
            owner.owner.entries[57] = "0";
            owner.owner.entries[58] = "0";
            owner.owner.entries[59] = "0";
        }

        // The whole sixty-entry array is written in one open, insert, close sequence after every
        // row is set, so the stored row is never half-built. updateValues is given the live
        // entries array.
        owner.owner.database.openDatabase();
        // Reached even when the count-25 Toast was shown on this same run, so a complete reply
        // that arrives on that run is still saved.
        owner.owner.database.updateValues("gavabie", owner.owner.entries);
        // Closed right after the single update, so the database is open only for this one write
        // within run.
        owner.owner.database.close();
    }
}
