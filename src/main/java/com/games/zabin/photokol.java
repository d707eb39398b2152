/*
 * On creation it resolves the photokol data directory, checks the database file there and, when
 * that file is present and at least 5 KB, fills the list from getTashihList through a
 * SeasonRowAdapter. A non-empty "aztashih" intent extra adds a score check that either starts
 * PhotokolScoreThread behind a wait dialog or sends the user to javabie. searchForms re-queries
 * the same file with normalized search text, and list taps and the balance button go to their own
 * listener classes.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

/**
 * Lists forms from the local "database" file under G.dataDir/photokol/ and sends the user
 * elsewhere when that file is missing or has no data yet.
 */
public class photokol extends Activity {
    ListView listView;
    Button balanceButton;
    /**
     * Rows shown in the list; onCreate treats null as having no forms.
     */
    String[][] formRows;
    /**
     * Directory path ending in "/", so "database" is appended directly to name the file.
     */
    String dataPath = "";
    DatabaseHelper database;
    private SeasonRowAdapter adapter;
    String pageNumber = "1";
    int pageSize = 20;
    TextView countView;

    private void startLoadThread(String s) {
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("لطفا کمی صبر کنید");
        progressDialog.show();
        new PhotokolScoreThread(this, progressDialog).start();
    }

    /**
     * Same wait dialog as startLoadThread, but starts PhotokolOpenThread with the given string.
     */
    final void startSubmitThread(String s) {
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("لطفا کمی صبر کنید");
        progressDialog.show();
        new PhotokolOpenThread(this, s, progressDialog).start();
    }

    /**
     * Does nothing for an empty query or while listView is unset, which is the case whenever
     * onCreate skipped the database branch.
     */
    final void searchForms(String s) {
        if (s.length() > 0 && listView != null) {
            // Maps Persian ye and kaf to their Arabic forms, then passes both the raw and the
            // mapped text to searchTashih.
            String replaceY = s.replace('ی', 'ي');
            String replaceK = replaceY.replace('ک', 'ك');
            DatabaseHelper dbHelper = new DatabaseHelper(this, dataPath);
            formRows = dbHelper.searchTashih("content", s, replaceK);
            if (formRows != null) {
                adapter = new SeasonRowAdapter(this, this, formRows);
                adapter.setListener(PageAnimation.CURL);
                listView.setAdapter(adapter);
                listView.setTextFilterEnabled(true);
            } else {
                // A search with no rows empties the list rather than keeping old results.
                listView.setAdapter(null);
            }
        }
    }

    public int getDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_photokol);

        String dbLocation = new StringBuilder(String.valueOf(G.dataDir)).append("/photokol/").toString();
        dataPath = dbLocation;
        Indexs.progressBar.setVisibility(ProgressBar.GONE);

        File dbFile = new File(new StringBuilder(String.valueOf(dbLocation)).append("database").toString());
        if (!dbFile.exists()) {
            ToastHelper.showSuccessToast(getApplicationContext(), " هنوز فتوکلی دانلود نشده است ");
            startActivity(new Intent(getApplicationContext(), listphotokol.class));
        } else if (Integer.parseInt(String.valueOf(dbFile.length() / 1024L)) < 5) {
            ToastHelper.showSuccessToast(this, "فایل بانک را حذف کرده اید برنامه را دوباره  اجرا کنید");
            dbFile.delete();
        } else {
            database = new DatabaseHelper(this, dataPath);
            formRows = database.getTashihList("content", "Seasone", "Seasone");
            listView = (ListView) findViewById(R.id.listView1);
            countView = (TextView) findViewById(R.id.tedad);
            adapter = new SeasonRowAdapter(this, this, formRows);
            adapter.setListener(PageAnimation.CURL);
            if (formRows == null) {
                ToastHelper.showSuccessToast(this, " فرمی وجود ندارد یا فتوکل دانلود نشده است ");
                // finish() does not return from onCreate, so the extras check and listener setup
                // below still run.
                finish();
            } else {
                listView.setAdapter(adapter);
            }

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (!extras.getString("aztashih").equals("")) {
                    File checkFile = new File(new StringBuilder(String.valueOf(dataPath)).append("database").toString());
                    if (checkFile.exists()) {
                        database = new DatabaseHelper(getApplicationContext(), dataPath);
                        // A result of "0" shows a toast and opens javabie; any other value starts
                        // the score thread and shows countView.
                        String scoreCount = database.getMaxScore("tashih", "0", "Seasone");
                        if (!scoreCount.equals("0")) {
                            startLoadThread("s");
                            countView.setVisibility(TextView.VISIBLE);
                        } else {
                            ToastHelper.showSuccessToast(getApplicationContext(), " هنوز جوابیه وارد نشده ");
                            startActivity(new Intent(getApplicationContext(), javabie.class));
                        }
                    } else {
                        ToastHelper.showSuccessToast(getApplicationContext(), " هنوز فتوکلی دانلود نشده است ");
                        startActivity(new Intent(getApplicationContext(), listphotokol.class));
                    }
                }
            }

            listView.setOnItemClickListener(new PhotokolItemClickListener(this));
        }

        // These run on every branch, including the missing and too-small file cases, so
        // searchForms must tolerate a null listView.
        balanceButton = (Button) findViewById(R.id.showbala);
        balanceButton.setOnClickListener(new PhotokolCheckClickListener(this));
        EditText editText = (EditText) findViewById(R.id.etSearch);
        editText.addTextChangedListener(new SearchTextWatcher2(this, editText));
    }
}
