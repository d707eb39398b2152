/*
 * Lists the user's archived forms and lets them open one, delete one, or delete all of them.
 * onCreate requires the saved db.unf file, reads the user code from it into the static
 * historyEntries, then starts FetchDataTask when online. initListView attaches the adapter, a
 * loading footer and the click, scroll and context-menu handlers, and appendArchiveItems adds each
 * page in pendingList to the adapter. Deletions go through confirmation dialogs whose listeners
 * call startFetchTask or startUploadTask; each posts a request and polls its result once a second
 * under a progress dialog.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class Archive extends BasicActivity {

    /**
     * Static and shared across instances; onCreate clears it before each load so indexes line up
     * with the file.
     */
    public static final ArrayList historyEntries = new ArrayList();
    public static String lastMessage = "";
    ArchiveAdapter adapter;
    LoadingDialog archiveCache;
    Button deleteFormButton;

    int selectedPosition;
    boolean hasMore;
    boolean listReady;
    ListView listView;
    ProgressBar footerProgress;
    JSONArray archiveList;
    JSONArray pendingList;
    View footerView;

    /**
     * Plain user code decoded from the saved file; it is encrypted again before being passed to
     * the detail screen.
     */
    String codeShakhs;
    int pageIndex;
    String noe;

    String placeholder = "----";

    public static String decodeBase64(final String s) {
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }

    void startFetchTask(final String s, final String s2, final String s3) {
        // Posts the delete-all request with three values, then the timer task checks for its
        // result every second and owns closing the dialog and cancelling the timer.
        new PostRequestTask2(ApiEndpoints.archiveDeleteAllUrl, s, s2, s3).execute();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        dialog.show();
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new ArchiveSubmitTask(this, dialog, timer, s, s2, s3), 1L, 1000L);
    }

    void startUploadTask(final String s, final String s2, final String s3, final String s4) {
        // Same polling pattern as startFetchTask, but for a single form, with a fourth value sent
        // to the delete endpoint.
        new PostWithBargeTask(ApiEndpoints.archiveDeleteUrl, s, s2, s3, s4).execute();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        dialog.show();
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new UploadProgressTimer(this, dialog, timer, s, s2, s3, s4), 1L, 1000L);
    }

    final void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
        // The replacement adapter is built from archiveList and is not given the CURL animation
        // set in initListView.
        this.adapter = new ArchiveAdapter(this, this.archiveList);
        this.listView.setAdapter(this.adapter);
    }

    private void loadArchiveEntries() {
        ObjectInputStream objectInputStream = null;
        try {
            // The file has a fixed order of ints and strings; only five of the strings are kept,
            // in file order, so index 1 of historyEntries is the second string kept. A truncated
            // file leaves the earlier entries in place and only prints the error.
            objectInputStream = new ObjectInputStream(new FileInputStream(G.dataDir + "/" + "db" + ".unf"));
            objectInputStream.readInt();
            objectInputStream.readUTF();
            final String utf = objectInputStream.readUTF();
            Archive.historyEntries.add(utf);
            objectInputStream.readUTF();
            objectInputStream.readUTF();
            objectInputStream.readUTF();
            final String utf2 = objectInputStream.readUTF();
            Archive.historyEntries.add(utf2);
            objectInputStream.readInt();
            objectInputStream.readUTF();
            final String utf3 = objectInputStream.readUTF();
            Archive.historyEntries.add(utf3);
            objectInputStream.readUTF();
            final String utf4 = objectInputStream.readUTF();
            Archive.historyEntries.add(utf4);
            objectInputStream.readInt();
            objectInputStream.readUTF();
            final String utf5 = objectInputStream.readUTF();
            Archive.historyEntries.add(utf5);
            objectInputStream.readUTF();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex2) {
            ex2.printStackTrace();
        } finally {
            try {
                if (objectInputStream != null) objectInputStream.close();
            } catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
    }

    public void initListView() {
        this.listView = (ListView) this.findViewById(R.id.lvList);
        this.adapter = new ArchiveAdapter(this, this.archiveList);
        this.footerView = this.getLayoutInflater().inflate(R.layout.footer_progress, null);
        this.footerProgress = (ProgressBar) this.footerView.findViewById(R.id.pbFooterLoading);
        // The footer is added before setAdapter, the order older ListView versions require for
        // footers.
        this.listView.addFooterView(this.footerView);
        this.adapter.setAnimation(AnimationEffect.CURL);
        this.listView.setAdapter(this.adapter);
        // Marks that listView and adapter exist, so code that checks this flag can use them.
        this.listReady = true;
        this.listView.setOnScrollListener(new ArchiveScrollListener3(this));
        this.listView.setOnItemClickListener(new ArchiveItemClickListener3(this));
        this.registerForContextMenu(this.listView);
    }

    public void openArchiveDetail(final int position) {
        try {
            final JSONObject jsonObject = this.archiveList.getJSONObject(position);
            final Intent intent = new Intent(this, Opera.class);
            final String shBarge = jsonObject.getString("sh_barge");
            intent.putExtra("address", "archiveformview.aspx");
            // The detail page receives the archive type and the form's sh_barge value as a
            // query-style string, for example "noe=2&sh=15".
            intent.putExtra("ezafeh", "noe=" + noe + "&sh=" + shBarge);
            new Crypto();
            try {
                // If encryption fails, the error is printed and the detail screen still opens
                // without a code_shakhs extra.
                intent.putExtra("code_shakhs", Crypto.encrypt(this.codeShakhs, Crypto.generateKey("CHANGEME")));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.startActivity(intent);
        } catch (Exception ex2) {
            Log.e("Error goInfoDetail", ex2.toString());
        }
    }

    public void confirmDeleteItem(String value, final ArchiveAdapter archiveAdapter, final int position) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // nextInt(7999935) gives 0 to 7999934, so the value handed to the delete listener lies
        // between 65 and 7999999.
        final int nextInt = new Random().nextInt(7999935) + 65;
        alertDialog.setMessage("آیا مطمئنید که میخواهید حذف کنید؟ بعد از حذف فرمتان را باید از فتوکل مشاهده کنید و دیگر در این قسمت قابل برگشت نیست");
        final DeleteItemListener deleteItemListener = new DeleteItemListener(this, nextInt, position);
        final NoOpDialogClickListener2 emptyDialogClickListener = new NoOpDialogClickListener2(this);
        alertDialog.setPositiveButton("حذف", deleteItemListener);
        alertDialog.setNegativeButton("انصراف", emptyDialogClickListener);
        alertDialog.show();
    }

    public void appendArchiveItems() {
        for (int i = 0; i < this.pendingList.length(); ++i) {
            try {
                // A bad item is logged and skipped; the rest of the page is still added.
                adapter.addItem(this.pendingList.getJSONObject(i));
            } catch (Exception ex) {
                Log.e("Error list", ex.toString());
            }
        }
    }

    public void confirmDeleteForm() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("آیا مطمئنید که میخواهید حذف کنید؟ بعد از حذف فرمهایتان قابل بازیابی نستند و باید از فتوکل پیگیری کنید");
        // The positive button deletes every form; the negative one uses a listener that only
        // dismisses.
        final ArchiveDialogClickListener archiveDialogClickListener = new ArchiveDialogClickListener(this);
        final NoOpDialogClickListener2 noOpDialogClickListener2 = new NoOpDialogClickListener2(this);
        alertDialog.setPositiveButton("حذف", archiveDialogClickListener);
        alertDialog.setNegativeButton("انصراف", noOpDialogClickListener2);
        alertDialog.show();
    }

    public boolean onContextItemSelected(final MenuItem menuItem) {
        final AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        // Id 1 matches the single item added in onCreateContextMenu; every item is reported as
        // handled.
        switch (menuItem.getItemId()) {
            case 1: {
                this.confirmDeleteItem(" ", this.adapter, adapterContextMenuInfo.position);
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.pageIndex = 0;
        this.archiveList = null;
        this.pendingList = null;
        this.hasMore = true;
        this.listReady = false;
        this.selectedPosition = 0;
        this.setContentView(R.layout.modir);
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.noe = extras.getString("noe");
        }
        // Without the saved file the login screen is started; finish does not return from
        // onCreate, so the rest of this method still runs.
        if (new File(G.dataDir + "/" + "db" + ".unf").exists()) {
            Archive.historyEntries.clear();
            this.loadArchiveEntries();
            // The size check guards against a file that ended before the second kept string.
            if (Archive.historyEntries.size() > 1) {
                this.codeShakhs = decodeBase64((String) Archive.historyEntries.get(1));
            }
        } else {
            this.startActivity(new Intent(this, login.class));
            this.finish();
        }
        (this.deleteFormButton = (Button) this.findViewById(R.id.deleteform)).setOnClickListener(new ArchiveClickListener(this));
        if (this.checkConnection()) {
            // Offline, a message is shown and the screen closes, since the list has no local copy.
            new FetchDataTask(this).execute(new String[0]);
        } else {
            ToastHelper.showSuccessToast(this.getApplicationContext(), " به اینترنت متصل نیستید ");
            this.finish();
        }
    }

    public void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
        final AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) contextMenuInfo;
        super.onCreateContextMenu(contextMenu, view, adapterContextMenuInfo);
        final long position = adapterContextMenuInfo.position;
        // Group 0, id 1, order 0; onContextItemSelected relies on id 1 to start the single-form
        // delete.
        contextMenu.add(0, 1, 0, "حذف این فرم");
    }
}
