/*
 * The login screen. On creation it loads a saved data file and, if the device id stored there
 * matches this device's Android id, goes straight to the index screen. Otherwise login and
 * password-recovery requests run as background tasks that write their reply into the static
 * serverResponse. A once-per-second timer polls that field on the UI thread and shows the outcome.
 * The static savedValues list is read from and written to the data file in a fixed layout of five
 * values mixed with filler strings and counters.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;

public class login extends BasicActivity
{
    /**
     * Holds the five saved strings in order, and index 4 holds the Base64-encoded device id that
     * onCreate compares. Being static, it outlives any one instance of the activity.
     */
    public static final ArrayList savedValues;
    public static String responseBody;
    /**
     * Filled by the background request tasks and read, then cleared, by the timer-driven checkers;
     * being static lets both sides reach it without a reference to each other.
     */
    public static String serverResponse;
    public String androidId;
    EditText userNameField;
    EditText passwordField;
    EditText forgotUserInput;
    GPSTracker gpsTracker;
    Button telegramButton;
    private Button loginButton;
    private Button signUpButton;
    private Button forgetButton;
    private Button loginButton2;
    public String fontName;
    JSONArray jsonArrayOne;
    JSONArray jsonArrayTwo;
    /**
     * Incremented once per poll by LoginResultChecker, which gives up when the count reaches 25.
     */
    int retryCount;
    int attempts;
    boolean busy;
    boolean ready;
    String lastError;

    public login() {
        this.fontName = "BZarBd.ttf";
        this.jsonArrayOne = null;
        this.jsonArrayTwo = null;
        this.retryCount = 0;
        this.attempts = 0;
        this.busy = false;
        this.ready = true;
        this.lastError = null;
    }

    static {
        savedValues = new ArrayList();
        login.responseBody = "";
        login.serverResponse = "";
    }

    /**
     * Starts the password-recovery request, shows a wait dialog, and schedules LoginWaitTask every
     * 1000 ms starting after 1 ms. The dialog and the timer are handed to the poller, which
     * cancels both once a reply is recognised.
     */
    final void startLogin(final String userName, final String password) {
        new TellEnamadPostTask(ApiEndpoints.forgetPasswordUrl, userName, password).execute();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
        progressDialog.show();
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new LoginWaitTask(this, progressDialog, timer, userName, password), 1L, 1000L);
    }

    /**
     * Follows the same pattern for login: LoginRequestTask posts the credentials to login.aspx and
     * stores the reply in serverResponse, and LoginTimerTask is scheduled every second with the
     * same dialog and timer.
     */
    void requestLogin(final String s, final String s2, final int n, final int n2) {
        new LoginRequestTask(ApiEndpoints.baseUrl + "login.aspx", s, s2).execute();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        progressDialog.show();
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new LoginTimerTask(this, progressDialog, timer, s), 1L, 1000L);
    }

    /**
     * Treats null and the empty string alike, so callers need no separate null check.
     */
    public static boolean isEmpty(final String s) {
        return s == null || "".equals(s);
    }

    /**
     * Builds a filler string of 0 to 249 characters; nextInt(96) + 32 gives codes 32 to 127, which
     * is printable ASCII plus code 127.
     */
    public static String randomString() {
        final Random random = new Random();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int length = random.nextInt(250), j = 0; j < length; ++j) {
            i = random.nextInt(96) + 32;
            sb.append((char)i);
        }
        return sb.toString();
    }

    /**
     * Converts the text to bytes with the platform default charset. Base64.DEFAULT adds line
     * breaks, including one at the end, so the encoded string carries a trailing newline.
     */
    public static String base64Encode(final String s) {
        return new String(Base64.encode(s.getBytes(), Base64.DEFAULT));
    }

    // The saved values sit between random filler strings and counters in db.unf.
    private void loadSavedData() {
        ObjectInputStream objectInputStream = null;
        try {
            // The read order must match saveData exactly: int, filler, value 0, three fillers,
            // value 1, int, filler, value 2, filler, value 3, int, filler, value 4, filler. The
            // first IOException ends the reading, so a short file leaves fewer than five entries,
            // and onCreate checks for that.
            objectInputStream = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));
            objectInputStream.readInt();
            objectInputStream.readUTF();
            final String utf = objectInputStream.readUTF();
            login.savedValues.add(utf);
            objectInputStream.readUTF();
            objectInputStream.readUTF();
            objectInputStream.readUTF();
            final String utf2 = objectInputStream.readUTF();
            login.savedValues.add(utf2);
            objectInputStream.readInt();
            objectInputStream.readUTF();
            final String utf3 = objectInputStream.readUTF();
            login.savedValues.add(utf3);
            objectInputStream.readUTF();
            final String utf4 = objectInputStream.readUTF();
            login.savedValues.add(utf4);
            objectInputStream.readInt();
            objectInputStream.readUTF();
            final String utf5 = objectInputStream.readUTF();
            login.savedValues.add(utf5);
            objectInputStream.readUTF();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
    }

    /**
     * Reverses base64Encode, ignoring the line breaks it added, and rebuilds the text with the
     * default charset.
     */
    public static String base64Decode(final String s) {
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }

    // Writes the saved values in the layout that loadSavedData reads back.
    final void saveData() {
        ObjectOutputStream objectOutputStream = null;
        try {
            // Needs at least five entries in savedValues, since entries 0 to 4 are read directly.
            // The counters written among the values come from the list size; with five values they
            // are 5, 15, 3657 and 60. loadSavedData reads past them without using them.
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(G.dataDir + "/db.unf"));
            objectOutputStream.writeInt(login.savedValues.size());
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF((String) login.savedValues.get(0));
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF((String) login.savedValues.get(1));
            objectOutputStream.writeInt(3 * login.savedValues.size());
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF((String) login.savedValues.get(2));
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF((String) login.savedValues.get(3));
            objectOutputStream.writeInt(3652 + login.savedValues.size());
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeUTF((String) login.savedValues.get(4));
            objectOutputStream.writeUTF(randomString());
            objectOutputStream.writeInt(12 * login.savedValues.size());
            objectOutputStream.writeUTF(randomString());
            // Beside it, bookdb.unf in the layout that AppPodcast.loadBookDatabase reads: the count,
            // then every value in order.
            ObjectOutputStream bookStream = new ObjectOutputStream(new FileOutputStream(G.dataDir + "/bookdb.unf"));
            bookStream.writeInt(login.savedValues.size());
            for (Object value : login.savedValues) {
                bookStream.writeUTF((String) value);
            }
            bookStream.close();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        finally {
            try {
                objectOutputStream.flush();
                objectOutputStream.close();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
    }

    final void finishLogin() {
        this.finish();
    }

    public void showForgotPasswordDialog() {
        final int n = new Random().nextInt(799935) + 65;
        final View inflate = LayoutInflater.from(this).inflate(R.layout.forgetp, null);
        final AlertDialog.Builder setView = new AlertDialog.Builder(this).setView(inflate);
        this.forgotUserInput = (EditText)inflate.findViewById(R.id.editTextDialogUserInput);
        // setCancelable(false) blocks closing the dialog with back or an outside touch, so it
        // closes only through the two button listeners.
        setView.setCancelable(false).setPositiveButton("ارسال", new ForgotPositiveListener(this)).setNegativeButton("لغو", new ForgotNegativeListener(this));
        setView.create().show();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.login);
        this.userNameField = (EditText)this.findViewById(R.id.login_user);
        this.passwordField = (EditText)this.findViewById(R.id.login_pass);
        this.gpsTracker = new GPSTracker(this);
        this.telegramButton = (Button)this.findViewById(R.id.telegram);
        // The Android id has to be read before the saved-file check below, because that check
        // compares the stored id with it.
        this.androidId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), "android_id");
        this.loginButton = (Button)this.findViewById(R.id.login_login);
        this.forgetButton = (Button)this.findViewById(R.id.btnforget);
        this.loginButton2 = (Button)this.findViewById(R.id.login_login2);
        this.signUpButton = (Button)this.findViewById(R.id.btnSingUp);
        // Skip the login screen when the saved device id matches this device.
        if (new File(G.dataDir + "/db.unf").exists()) {
            // Clearing first keeps values left from an earlier visit out of the static list before
            // the file is read again.
            login.savedValues.clear();
            this.loadSavedData();
            // The size check covers a file that was only partly read. Index 4 is decoded before
            // comparing, so a value saved as base64Encode(androidId) matches even though the
            // encoded form ends in a newline.
            if (login.savedValues.size() > 4 && this.androidId.equals(base64Decode((String)login.savedValues.get(4)))) {
                this.startActivity(new Intent(this, Indexs.class));
                // finish only ends the activity after onCreate returns, so the listeners below are
                // still set up.
                this.finishLogin();
            }
        }
        this.telegramButton.setOnClickListener(new TelegramClickListener2(this));
        this.loginButton.setOnClickListener(new LoginClickListener(this));
        this.forgetButton.setOnClickListener(new ForgetClickListener(this));
        this.loginButton2.setOnClickListener(new Login2ClickListener(this));
        this.signUpButton.setOnClickListener(new SignUpClickListener(this));
    }
}
