package com.games.zabin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** What the tests share: the stand-in server, a clean data folder, and waiting on real threads. */
final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-in server with its seed data and empties the app's folder. */
    static void begin() throws Exception {
        // The server is reset after start so that every test sees the same seed data.
        StandInServer.start();
        StandInServer.reset();
        // listFiles gives null when the folder does not exist yet, and then nothing is deleted.
        File[] files = new File(G.dataDir).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** Saves the record that signing in as the seed user ali (code 1001) leaves in db.unf. */
    static void signedIn() {
        String device = "5f3a9c2e71b04d86";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        login.savedValues.clear();
        for (String value : new String[] {"Ali Ahmadi", "1001", "09112223333", "Rasht", device}) {
            login.savedValues.add(login.base64Encode(value));
        }
        // The activity is built without setup, so onCreate does not run; with a saved record it
        // would go straight to the home screen.
        Robolectric.buildActivity(login.class).get().saveData();
    }

    /** Idles the main looper until the condition holds; AsyncTask and Timer run on real threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The wait is capped at 15 seconds so that a hung request fails the test instead of
        // blocking it.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** Waits for the activity's next started intent. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it removed from the queue.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the latest toast: the app's own toasts are views holding one TextView. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view == null) {
            // A plain text toast has no custom view, so its text comes from the shadow.
            return ShadowToast.getTextOfLatestToast();
        }
        // Failure toasts hold their text in toast_fail_message; if neither id is present, the next
        // line throws.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(R.id.toast_message);
        if (text == null) {
            text = (TextView) view.findViewById(R.id.toast_fail_message);
        }
        return text.getText().toString();
    }
}
