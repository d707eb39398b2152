/*
 * Shows a full-screen form of up to 20 matches, each with a host name, a guest name and a triple
 * of checkboxes, all filled from a database file in the app data directory. onCreate first checks
 * that the file exists; if it is missing, it closes the screen, shows a toast and opens
 * listphotokol. Otherwise initViews binds the 60 checkboxes and 40 labels. DatabaseHelper then
 * supplies the team names and a %-separated list of per-match codes, and applyState turns each
 * code into three checked flags. readState maps a triple back to one digit, showWaitDialog opens a
 * progress dialog and starts a ScheduleSaveTask with it, and clicks on the sabt image go to
 * BieButtonListener.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * An Activity that keeps every view as its own field, so code given this instance, such as
 * BieButtonListener, can reach the same checkboxes and labels that onCreate fills.
 */
public class javabie extends Activity {

    /**
     * Sixty checkboxes used as 20 consecutive triples: 1–3 belong to match 1, 4–6 to match 2, and
     * so on up to 58–60 for match 20. onCreate relies on this grouping when it calls applyState.
     */
    CheckBox checkBox1, checkBox2, checkBox3,checkBox4, checkBox5, checkBox6,
            checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12,
            checkBox13, checkBox14, checkBox15, checkBox16, checkBox17, checkBox18,
            checkBox19, checkBox20, checkBox21, checkBox22, checkBox23, checkBox24,
            checkBox25, checkBox26, checkBox27, checkBox28, checkBox29, checkBox30,
            checkBox31, checkBox32, checkBox33, checkBox34, checkBox35, checkBox36,
            checkBox37, checkBox38, checkBox39, checkBox40, checkBox41, checkBox42,
            checkBox43, checkBox44, checkBox45, checkBox46, checkBox47, checkBox48,
            checkBox49, checkBox50, checkBox51, checkBox52, checkBox53, checkBox54,
            checkBox55, checkBox56, checkBox57, checkBox58, checkBox59, checkBox60;

    /**
     * Forty labels used as 20 host/guest pairs. The odd-numbered label gets the host name and the
     * next even-numbered label gets the guest name, so match n uses teamLabel(2n-1) and
     * teamLabel(2n).
     */
    private TextView teamLabel1, teamLabel2, teamLabel3, teamLabel4,
            teamLabel5, teamLabel6, teamLabel7, teamLabel8,
            teamLabel9, teamLabel10, teamLabel11, teamLabel12,
            teamLabel13, teamLabel14, teamLabel15, teamLabel16,
            teamLabel17, teamLabel18, teamLabel19, teamLabel20,
            teamLabel21, teamLabel22, teamLabel23, teamLabel24,
            teamLabel25, teamLabel26, teamLabel27, teamLabel28,
            teamLabel29, teamLabel30, teamLabel31, teamLabel32,
            teamLabel33, teamLabel34, teamLabel35, teamLabel36,
            teamLabel37, teamLabel38, teamLabel39, teamLabel40;

    /**
     * The same object as this, stored as a Context and passed to the DatabaseHelper constructor.
     */
    final Context context = this;
    String[] values = new String[60];

    /**
     * Set in onCreate to the photokol directory with a trailing slash before any read; the empty
     * starting value is never used to open anything.
     */
    String databasePath = "";
    /**
     * Created in onCreate only when the database file exists, so it stays null on the finish path.
     * It is opened and closed around each read and is closed again when onCreate returns.
     */
    DatabaseHelper database;
    int limit = 25;

    /**
     * Binds the views C1..C60 and T1..T40 from the current layout. It must run after
     * setContentView; otherwise findViewById returns null and the first setTextSize call throws a
     * NullPointerException.
     */
    private void initViews() {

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
        teamLabel1 = (TextView) findViewById(R.id.T1);
        teamLabel2 = (TextView) findViewById(R.id.T2);
        teamLabel3 = (TextView) findViewById(R.id.T3);
        teamLabel4 = (TextView) findViewById(R.id.T4);
        teamLabel5 = (TextView) findViewById(R.id.T5);
        teamLabel6 = (TextView) findViewById(R.id.T6);
        teamLabel7 = (TextView) findViewById(R.id.T7);
        teamLabel8 = (TextView) findViewById(R.id.T8);
        teamLabel9 = (TextView) findViewById(R.id.T9);
        teamLabel10 = (TextView) findViewById(R.id.T10);
        teamLabel11 = (TextView) findViewById(R.id.T11);
        teamLabel12 = (TextView) findViewById(R.id.T12);
        teamLabel13 = (TextView) findViewById(R.id.T13);
        teamLabel14 = (TextView) findViewById(R.id.T14);
        teamLabel15 = (TextView) findViewById(R.id.T15);
        teamLabel16 = (TextView) findViewById(R.id.T16);
        teamLabel17 = (TextView) findViewById(R.id.T17);
        teamLabel18 = (TextView) findViewById(R.id.T18);
        teamLabel19 = (TextView) findViewById(R.id.T19);
        teamLabel20 = (TextView) findViewById(R.id.T20);
        teamLabel21 = (TextView) findViewById(R.id.T21);
        teamLabel22 = (TextView) findViewById(R.id.T22);
        teamLabel23 = (TextView) findViewById(R.id.T23);
        teamLabel24 = (TextView) findViewById(R.id.T24);
        teamLabel25 = (TextView) findViewById(R.id.T25);
        teamLabel26 = (TextView) findViewById(R.id.T26);
        teamLabel27 = (TextView) findViewById(R.id.T27);
        teamLabel28 = (TextView) findViewById(R.id.T28);
        teamLabel29 = (TextView) findViewById(R.id.T29);
        teamLabel30 = (TextView) findViewById(R.id.T30);
        teamLabel31 = (TextView) findViewById(R.id.T31);
        teamLabel32 = (TextView) findViewById(R.id.T32);
        teamLabel33 = (TextView) findViewById(R.id.T33);
        teamLabel34 = (TextView) findViewById(R.id.T34);
        teamLabel35 = (TextView) findViewById(R.id.T35);
        teamLabel36 = (TextView) findViewById(R.id.T36);
        teamLabel37 = (TextView) findViewById(R.id.T37);
        teamLabel38 = (TextView) findViewById(R.id.T38);
        teamLabel39 = (TextView) findViewById(R.id.T39);
        teamLabel40 = (TextView) findViewById(R.id.T40);

        // The one-argument setTextSize takes scaled pixels (sp), so every team label shows 16sp
        // text that follows the user's font-size setting.
        teamLabel1.setTextSize(16);
        teamLabel2.setTextSize(16);
        teamLabel3.setTextSize(16);
        teamLabel4.setTextSize(16);
        teamLabel5.setTextSize(16);
        teamLabel6.setTextSize(16);
        teamLabel7.setTextSize(16);
        teamLabel8.setTextSize(16);
        teamLabel9.setTextSize(16);
        teamLabel10.setTextSize(16);
        teamLabel11.setTextSize(16);
        teamLabel12.setTextSize(16);
        teamLabel13.setTextSize(16);
        teamLabel14.setTextSize(16);
        teamLabel15.setTextSize(16);
        teamLabel16.setTextSize(16);
        teamLabel17.setTextSize(16);
        teamLabel18.setTextSize(16);
        teamLabel19.setTextSize(16);
        teamLabel20.setTextSize(16);
        teamLabel21.setTextSize(16);
        teamLabel22.setTextSize(16);
        teamLabel23.setTextSize(16);
        teamLabel24.setTextSize(16);
        teamLabel25.setTextSize(16);
        teamLabel26.setTextSize(16);
        teamLabel27.setTextSize(16);
        teamLabel28.setTextSize(16);
        teamLabel29.setTextSize(16);
        teamLabel30.setTextSize(16);
        teamLabel31.setTextSize(16);
        teamLabel32.setTextSize(16);
        teamLabel33.setTextSize(16);
        teamLabel34.setTextSize(16);
        teamLabel35.setTextSize(16);
        teamLabel36.setTextSize(16);
        teamLabel37.setTextSize(16);
        teamLabel38.setTextSize(16);
        teamLabel39.setTextSize(16);
        teamLabel40.setTextSize(16);
    }

    // Returns "1", "2" or "3" for the first checked box of the triple, "0" if none is checked
    String readState(CheckBox checkBox33, CheckBox checkBox32, CheckBox checkBox31,int i1){
        // The first parameter takes priority over the second, and the second over the third. For
        // example, if the first and third boxes are both checked, the result is "1"; this method
        // never returns codes above 3, unlike the 0–7 codes applyState reads.
        String val = "0";
        if (checkBox33.isChecked()) {
            val = "1";
        } else if (checkBox32.isChecked()) {
            val = "2";
        } else if (checkBox31.isChecked()) {
            val = "3";
        }
        return val;
    }

    // Sets the triple from the code DatabaseHelper.flagsToCode stores: 7 all, 6 first two, 5 first
    // and third, 4 last two, 3 first only, 2 second only, 1 third only, 0 none
    private void applyState(CheckBox checkBox33, CheckBox checkBox32, CheckBox checkBox31,String s){
        // Each branch sets all three boxes explicitly, so earlier state does not leak through. Any
        // string other than "0".."7" matches no branch and leaves the triple unchanged, and s must
        // be non-null because equals is called on it.
        if (s.equals("7")) {
            checkBox33.setChecked(true);
            checkBox32.setChecked(true);
            checkBox31.setChecked(true);
        }  else if (s.equals("6")) {
            checkBox33.setChecked(true);
            checkBox32.setChecked(true);
            checkBox31.setChecked(false);
        }  else if (s.equals("5")) {
            checkBox33.setChecked(true);
            checkBox32.setChecked(false);
            checkBox31.setChecked(true);
        }  else if (s.equals("4")) {
            checkBox33.setChecked(false);
            checkBox32.setChecked(true);
            checkBox31.setChecked(true);
        } else if (s.equals("3")) {
            checkBox33.setChecked(true);
            checkBox32.setChecked(false);
            checkBox31.setChecked(false);
        } else if (s.equals("2")) {
            checkBox33.setChecked(false);
            checkBox32.setChecked(true);
            checkBox31.setChecked(false);
        } else if (s.equals("1")) {
            checkBox33.setChecked(false);
            checkBox32.setChecked(false);
            checkBox31.setChecked(true);
        } else if (s.equals("0")) {
            checkBox33.setChecked(false);
            checkBox32.setChecked(false);
            checkBox31.setChecked(false);
        }
    }

    /**
     * The dialog is not dismissed here. The only reference to it goes to ScheduleSaveTask, so
     * closing it depends on that task. The txt argument does not affect the message.
     */
    final void showWaitDialog(String txt) {
        // The activity itself is the dialog's context and R.style.AlertDialogCustom is its theme;
        // the fixed Persian message is set on the next line.
        ProgressDialog progressDialog = new ProgressDialog(javabie.this, R.style.AlertDialogCustom);
        progressDialog.setMessage("لطفا کمی صبر کنید");
        progressDialog.show();

        // The task is constructed with this activity and the visible dialog, and it is started
        // only after show(), so the dialog is already on screen when the task begins.
        ScheduleSaveTask pushTask = new ScheduleSaveTask(this, progressDialog);
        pushTask.start();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException. The fullscreen flag hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.javabie);
        // Ends with a slash, so the file checked below is "<appDir>/photokol/database", and
        // DatabaseHelper is given the directory rather than the file.
        databasePath = G.dataDir + "/photokol/";
		// The check covers only the file's presence, not its contents; an existing but incomplete
		// database still reaches the parsing below.
		if (!new File(databasePath +"database").exists())
        {
			// finish() only marks the activity to close and does not return. The toast, the new
			// listphotokol activity and the listener setup after the if/else still run on this
			// path.
			finish();
            ToastHelper.showSuccessToast(getApplicationContext()," هنوز فتوکلی دانلود نشده است ");
            startActivity(new Intent(getApplicationContext(), listphotokol.class));
        }else
        {

            // This comes after setContentView, so the IDs resolve against R.layout.javabie.
            initViews();

            // DatabaseHelper receives the directory path, and openDatabase must be called before
            // any query on it.
            database = new DatabaseHelper(context,databasePath);
            database.openDatabase();
            // Format: "<count>¬<host>,<guest>%<host>,<guest>%..."
            String[] listName = (database.getHostGuestSummary("team")).split("¬");
            // listName[0] is the match count as decimal text, and listName[1] is the %-separated
            // list of "host,guest" pairs. If the summary has no "¬", listName[1] does not exist
            // and this line throws.
            String[] listName2 = (listName[1]).split("%");
            {

                // The first 13 pairs are read without any check, so the summary must hold at least
                // 13 pairs, each containing a comma. With fewer, an ArrayIndexOutOfBoundsException
                // ends onCreate.
                String[] listName3 = (listName2[0]).split(",");
                teamLabel1.setText(listName3[0]);
                teamLabel2.setText(listName3[1]);
                String[] listName4 = (listName2[1]).split(",");
                teamLabel3.setText(listName4[0]);
                teamLabel4.setText(listName4[1]);
                String[] listName5 = (listName2[2]).split(",");
                teamLabel5.setText(listName5[0]);
                teamLabel6.setText(listName5[1]);
                String[] listName6 = (listName2[3]).split(",");
                teamLabel7.setText(listName6[0]);
                teamLabel8.setText(listName6[1]);
                String[] listName7 = (listName2[4]).split(",");
                teamLabel9.setText(listName7[0]);
                teamLabel10.setText(listName7[1]);
                String[] listName8 = (listName2[5]).split(",");
                teamLabel11.setText(listName8[0]);
                teamLabel12.setText(listName8[1]);
                String[] listName9 = (listName2[6]).split(",");
                teamLabel13.setText(listName9[0]);
                teamLabel14.setText(listName9[1]);
                String[] listName10 = (listName2[7]).split(",");
                teamLabel15.setText(listName10[0]);
                teamLabel16.setText(listName10[1]);
                String[] listName11 = (listName2[8]).split(",");
                teamLabel17.setText(listName11[0]);
                teamLabel18.setText(listName11[1]);
                String[] listName12 = (listName2[9]).split(",");
                teamLabel19.setText(listName12[0]);
                teamLabel20.setText(listName12[1]);
                String[] listName13 = (listName2[10]).split(",");
                teamLabel21.setText(listName13[0]);
                teamLabel22.setText(listName13[1]);
                String[] listName14 = (listName2[11]).split(",");
                teamLabel23.setText(listName14[0]);
                teamLabel24.setText(listName14[1]);
                String[] listName15 = (listName2[12]).split(",");
                teamLabel25.setText(listName15[0]);
                teamLabel26.setText(listName15[1]);
                // Pairs 14 to 20 are filled only when the count exceeds 13 to 19. For example, a
                // count of 15 fills pairs 14 and 15 (labels 27–30), while labels 31–40 keep
                // whatever text the layout gives them. The count is parsed again for every check,
                // and a non-numeric count throws NumberFormatException.
                if (Integer.parseInt(listName[0]) > 13) {
                    String[] listName16 = (listName2[13]).split(",");
                    teamLabel27.setText(listName16[0]);
                    teamLabel28.setText(listName16[1]);
                }
                if (Integer.parseInt(listName[0]) > 14) {
                    String[] listName17 = (listName2[14]).split(",");
                    teamLabel29.setText(listName17[0]);
                    teamLabel30.setText(listName17[1]);
                }
                if (Integer.parseInt(listName[0]) > 15) {
                    String[] listName18 = (listName2[15]).split(",");
                    teamLabel31.setText(listName18[0]);
                    teamLabel32.setText(listName18[1]);
                }
                if (Integer.parseInt(listName[0]) > 16) {
                    String[] listName19 = (listName2[16]).split(",");
                    teamLabel33.setText(listName19[0]);
                    teamLabel34.setText(listName19[1]);
                }
                if (Integer.parseInt(listName[0]) > 17) {
                    String[] listName20 = (listName2[17]).split(",");
                    teamLabel35.setText(listName20[0]);
                    teamLabel36.setText(listName20[1]);
                }
                if (Integer.parseInt(listName[0]) > 18) {
                    String[] listName21 = (listName2[18]).split(",");
                    teamLabel37.setText(listName21[0]);
                    teamLabel38.setText(listName21[1]);
                }
                if (Integer.parseInt(listName[0]) > 19) {
                    String[] listName22 = (listName2[19]).split(",");
                    teamLabel39.setText(listName22[0]);
                    teamLabel40.setText(listName22[1]);
                }
            }

            // The connection is closed and reopened between the two reads, so the state query
            // below starts on a freshly opened database rather than the one used for the names.
            database.close();
            database.openDatabase();

            // The state string must contain at least 20 %-separated codes, one per match in the
            // same order as the team pairs; fewer make the later indexes throw.
            String[] listState = (database.getRowString("gavabie")).split("%");
            // Worked example: a first code of "5" checks checkBox1 and checkBox3 and clears
            // checkBox2; a first code of "0" clears all three.
            applyState(checkBox1,checkBox2,checkBox3,listState[0]);
            applyState(checkBox4,checkBox5,checkBox6,listState[1]);
            applyState(checkBox7,checkBox8,checkBox9,listState[2]);
            applyState(checkBox10,checkBox11,checkBox12,listState[3]);
            applyState(checkBox13,checkBox14,checkBox15,listState[4]);
            applyState(checkBox16,checkBox17,checkBox18,listState[5]);
            applyState(checkBox19,checkBox20,checkBox21,listState[6]);
            applyState(checkBox22,checkBox23,checkBox24,listState[7]);
            applyState(checkBox25,checkBox26,checkBox27,listState[8]);
            applyState(checkBox28,checkBox29,checkBox30,listState[9]);
            // Each call passes its triple in ascending order, so the code's first flag always goes
            // to the lowest-numbered box of the group; swapping the arguments would mirror the
            // stored state on screen.
            applyState(checkBox31,checkBox32,checkBox33,listState[10]);
            applyState(checkBox34,checkBox35,checkBox36,listState[11]);
            applyState(checkBox37,checkBox38,checkBox39,listState[12]);
            applyState(checkBox40,checkBox41,checkBox42,listState[13]);
            applyState(checkBox43,checkBox44,checkBox45,listState[14]);
            applyState(checkBox46,checkBox47,checkBox48,listState[15]);
            applyState(checkBox49,checkBox50,checkBox51,listState[16]);
            applyState(checkBox52,checkBox53,checkBox54,listState[17]);
            applyState(checkBox55,checkBox56,checkBox57,listState[18]);
            applyState(checkBox58,checkBox59,checkBox60,listState[19]);
            // This close leaves the database shut when onCreate ends; later reads or writes must
            // open it again.
            database.close();
        }
        // This runs on both branches. On the missing-file path the views are still found from the
        // inflated layout, so the listener is attached even though the activity is finishing.
        // BieButtonListener receives this activity instance.
        ImageView old = (ImageView) findViewById(R.id.sabt);
        old.setOnClickListener(new BieButtonListener(this));
    }

}
