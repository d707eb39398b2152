/*
 * Shows one podcast or book item and lets the user buy, download, stream or open it. onCreate
 * reads the id, price and goods flag from the launching intent and starts PodcastFetchTask;
 * refreshDisplay fills the title, image and description, then checks the remote archive size
 * against the local copy to choose between the purchase and read buttons. Download branches on the
 * goods flag: free items go to fetchPodcastZip, while paid items go through startDownloadOrLogin
 * or the Opera screen. The static bookEntries list is shared process-wide and is filled from the
 * bookdb.unf file in the data directory.
 */
package com.games.zabin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.downloader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;

public class AppPodcast extends BasicActivity {
    /**
     * Static, so it outlives this activity and is shared by every instance; loadBookDatabase only
     * appends to it and nothing here clears it.
     */
    public static final ArrayList bookEntries = new ArrayList();
    public static String lastStatus = "";
    String bookId;
    File downloadFile;
    Button purchaseButton;
    Handler handler;
    LinearLayout footerLayout;
    String bookTitle;
    ProgressDialog loadingDialog;
    String price, goods, codeNasher, sourceUrl;
    String description;
    String[] tokens;
    Button readButton;
    Button cancelDownloadButton;
    long lastUpdateTime;
    Button displayDownloadButton;
    String podcastTitle;
    ProgressDialog downloadDialog;
    String databaseFileName;
    String imageName;
    String placeholder;
    JSONArray jsonItems;
    MediaPlayer mediaPlayer;
    String cacheDirPath;
    final BookDatabase bookDatabase;
    String statusText;
    /**
     * Zero means no download is in progress; Stream and the paid branch of Download only act while
     * it is zero.
     */
    int downloadState;
    int retryCount;
    int priceMode;
    int goodsMode;
    private BroadcastReceiver downloadReceiver;
    /**
     * Base64-decodes the input and builds a String with the platform default charset; a null
     * argument throws before decoding.
     */
    public static String decodeBase64(final String getTypeName) {
        return new String(Base64.decode(getTypeName.getBytes(), Base64.DEFAULT));
    }
    private void startDownloadOrLogin(final String s, final String s2) {
        // The saved book database marks a logged-in user; without it the method sends the user to
        // login instead.
        final boolean b = new File(G.dataDir + "/bookdb.unf").exists();
        String decodeBase64 = "n";
        if (b) {
            this.loadBookDatabase();
            try {
                // Entry 1 of the saved database holds a Base64 value that is sent with the
                // purchase request; with fewer than two entries the exception is caught and the
                // value stays "n". Because bookEntries is only appended to, a second call still
                // reads index 1 from the first load.
                decodeBase64 = decodeBase64((String) AppPodcast.bookEntries.get(1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (decodeBase64 != "n") {
            new DownloadBookTask(ApiEndpoints.bookPurchaseUrl, decodeBase64, this.bookId).execute();
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(ArabicTextShaper.shape("لطفا کمی صبر کنید"));
            dialog.show();
            final Timer timer = new Timer();
            // The wait task runs after 1 ms and then every second, and it receives the dialog and
            // timer, so it is what ends the wait.
            timer.scheduleAtFixedRate(new PodcastWaitTask(this, dialog, timer, s), 1L, 1000L);
        }
        else {
            // Finishing removes this screen from the back stack, so the user returns to the
            // previous screen after logging in.
            this.startActivity(new Intent(this, login.class));
            this.finish();
        }
    }
    private void loadBookDatabase() {
        ObjectInputStream objectInputStream = null;
        try {
            // The file layout is an int count followed by that many modified-UTF strings.
            final ObjectInputStream objectInputStream2 = new ObjectInputStream(new FileInputStream(G.dataDir + "/" + "bookdb" + ".unf"));
            objectInputStream = objectInputStream2;
            final int int1 = objectInputStream.readInt();
            for (int i = 0; i < int1; ++i) {
                // If a read fails partway, the strings read so far stay in the list and the error
                // is only printed.
                AppPodcast.bookEntries.add(objectInputStream.readUTF());
            }
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        finally {
            // The stream stays null when the file could not be opened
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                }
                catch (IOException ex3) {
                    ex3.printStackTrace();
                }
            }
        }
    }
    final void fetchPodcastZip() {
        // The URL and the local file name are passed as one comma-separated argument, for example
        // "…/xxx.db,xxx.db" with the default name.
        new BookDownloadTask(this).execute(new String[] { "http://podcast.example/zip/podcast/" + this.databaseFileName + "," + this.databaseFileName });
    }
    final void onDownloadStarted() {
    }
    final String stripExtension(final String s) {
        final int lastIndex = s.lastIndexOf(".");
        // Only a dot after the first character counts: "a.b.db" gives "a.b", while ".db" and
        // "readme" come back unchanged.
        if (lastIndex > 0) {
            return s.substring(0, lastIndex);
        }
        return s;
    }
    public AppPodcast() {
        this.podcastTitle = "";
        this.description = "";
        this.databaseFileName = "xxx.db";
        this.imageName = "";
        this.placeholder = "----";
        this.jsonItems = null;
        this.downloadFile = null;
        this.mediaPlayer = new MediaPlayer();
        this.handler = new Handler();
        // Uses G.dataDir as it is when the activity object is created, before onCreate runs.
        this.cacheDirPath = G.dataDir + "/";
        this.bookDatabase = new BookDatabase(this, this.cacheDirPath);
        this.statusText = "null";
        this.downloadState = 0;
        this.retryCount = 0;
        this.priceMode = 1;
        this.goodsMode = 1;
        // Created here once per activity instance.
        this.downloadReceiver = new DownloadCompleteReceiver(this);
    }

    public void Download(final View view) {
        // Everything depends on external storage being mounted; otherwise only an error toast is
        // shown.
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                final File file = new File(G.dataDir + "/");
                file.mkdirs();
                // If the directory step throws, a toast is shown but the goods branches below
                // still run, with downloadFile left as before.
                this.downloadFile = new File(file, this.databaseFileName);
            }
            catch (Exception ex) {
                Log.e("Background error", ex.getMessage());
                Toast.makeText(this.getApplicationContext(), this.getString(R.string.java_error_download), Toast.LENGTH_LONG).show();
            }
            // Free items (goods "no") download straight away; a goods value other than "no" or
            // "yes" does nothing.
            if (this.goods.equals("no")) {
                this.fetchPodcastZip();
                this.onDownloadStarted();
            }
            else if (this.goods.equals("yes") && this.downloadState == 0) {
                this.startDownloadOrLogin("0", "0");
            }
            else if (this.goods.equals("yes")) {
                final Intent intent = new Intent(this, Opera.class);
                intent.putExtra("price", this.price);
                intent.putExtra("id_book", this.bookId);
                intent.putExtra("code_nasher", this.codeNasher);
                this.startActivity(intent);
                this.finish();
            }
        }
        else {
            Log.i("ExternalStorageState", "false");
            Toast.makeText(this.getApplicationContext(), this.getString(R.string.java_error_storage), Toast.LENGTH_LONG).show();
        }
    }
    public void Stream(final View view) {
        if (this.downloadState == 0) {
            // Streaming is ignored while downloadState is non-zero.
            new BookDownloadThread(this).start();
        }
    }
    public void refreshDisplay() {
        ((TextView) this.findViewById(R.id.title)).setText(this.podcastTitle + "," + this.price + " تومان ");
        ImageView iv = (ImageView) this.findViewById(R.id.iv_image);
        String url="http://podcast.example/img/podcast/";

        new ImageLoader(AppPodcast.this,getApplicationContext(),url,imageName,iv, true,"loading_image");
        TextView descriptionTextView = (TextView) this.findViewById(R.id.tv_description);
        // The trailing breaks add blank space below the description text.
        descriptionTextView.setText(Html.fromHtml(description+"<BR><br><br><br>"));
        int size = 0;
        try {
            // Relaxes the thread policy so the size request below can run on the calling thread.
            if (android.os.Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            URL url2 = new URL("http://podcast.example/zip/podcast/" + this.databaseFileName);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.connect();
            // getContentLength returns -1 when the server sends no length; if the request throws,
            // size stays 0.
            int fileLength = connection.getContentLength();
            connection.disconnect();
            size = fileLength;
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        final File file = new File(G.dataDir + "/");
        file.mkdirs();
        final File out = new File(file, this.databaseFileName);
        // A file longer than the int range would make parseInt throw here.
        int existing = (out.exists()) ? Integer.parseInt(String.valueOf(out.length())) : 0;
        // A remote archive larger than the local one counts as stale: with 5000 remote bytes and
        // 3000 local, the local file is deleted and the purchase button is shown. With an unknown
        // remote size (-1 or 0), any existing local file is treated as complete and the read
        // button is shown.
        if (size > existing) {
            out.delete();
            this.purchaseButton.setVisibility(View.VISIBLE);
            this.readButton.setVisibility(View.GONE);
        } else if (out.exists()) {
            this.purchaseButton.setVisibility(View.GONE);
            this.readButton.setVisibility(View.VISIBLE);
        } else {
            this.purchaseButton.setVisibility(View.VISIBLE);
            this.readButton.setVisibility(View.GONE);
        }
    }

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_podcast);
        this.footerLayout = (LinearLayout)this.findViewById(R.id.footer);
        this.footerLayout.setVisibility(View.GONE);
        this.purchaseButton = (Button)this.findViewById(R.id.btn_kharid);
        this.readButton = (Button)this.findViewById(R.id.btn_khandan);
        (this.displayDownloadButton = (Button)this.findViewById(R.id.displayDownload)).setVisibility(View.GONE);
        (this.cancelDownloadButton = (Button)this.findViewById(R.id.cancelDownload)).setVisibility(View.GONE);
        this.readButton.setOnClickListener(new OpenTabinTabListener(this));
        AppPodcast.lastStatus = "";
        this.downloadState = 0;
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.bookId = extras.getString("id_podcast");
            this.price = extras.getString("price_podcast");
            this.goods = extras.getString("goods");
            // A price of "0" always forces the free flow, whatever goods flag the intent carried;
            // without extras the item is treated as paid.
            if (this.price.equals("0")) {
                this.goods = "no";
            }
        }
        else {
            this.goods = "yes";
        }
        // Without a connection no details are fetched, so the title, image and buttons keep their
        // layout defaults.
        if (this.checkConnection()) {
            new PodcastFetchTask(this).execute(new String[0]);
        }
        if (this.goods.equals("no")) {
            // Free items relabel the purchase button as a receive action.
            this.purchaseButton.setText("دریافت کتاب");
        }
    }
    protected Dialog onCreateDialog(final int n) {
        Dialog dialog;
        switch (n) {
            case 0: {
                this.downloadDialog = new ProgressDialog(this);
                this.downloadDialog.setMessage("در حال دانلود کردن کمی صبر کنید");
                // Style 1 is the horizontal progress bar, so the download task can show a
                // percentage.
                this.downloadDialog.setProgressStyle(1);
                this.downloadDialog.setCancelable(false);
                this.downloadDialog.show();
                dialog = this.downloadDialog;
                break;
            }
            default: {
                dialog = null;
                break;
            }
        }
        return dialog;
    }
    protected void onDestroy() {
        super.onDestroy();
    }
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // 4 is the back key; the activity finishes itself and consumes the event.
        if (keyCode == 4) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
    public void showdownload(final View view) {
        final Intent intent = new Intent();
        // Opens the system list of downloads handled by the download manager.
        intent.setAction("android.intent.action.VIEW_DOWNLOADS");
        this.startActivity(intent);
    }
}
