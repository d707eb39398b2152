package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        // begin wipes G.dataDir, so a db.unf left by an earlier test cannot make the login screen
        // skip straight to the home screen.
        StandIn.begin();
        // serverResponse is static, so without this reset a reply from a previous test would carry
        // over into this one.
        login.serverResponse = "";
        // This is the same device id that StandIn.signedIn writes into saved records, so the id
        // the app reads matches across tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71b04d86");
    }

    @Test
    public void mainButtonsOpenSignInPhoneSignInAndRegistration() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        main.findViewById(R.id.main_login).performClick();
        // getNextStartedActivity pops intents in order, so each click must be checked before the
        // next one is made.
        assertEquals(login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.logintell).performClick();
        assertEquals(logintell.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_register).performClick();
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(Opera.class.getName(), register.getComponent().getClassName());

        Opera opera = Robolectric.buildActivity(Opera.class, register).setup().get();
        WebView page = opera.findViewById(R.id.MyWebview);
        // No one is signed in, so the code_shakhs part of the registration address is the literal
        // text null.
        assertEquals(ApiEndpoints.baseUrl + "register.aspx?code_shakhs=null", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Builds a fresh login screen, types both fields and presses sign-in. Any request runs on a
     * background thread, so callers must wait for its effect.
     */
    private login signIn(String user, String password) {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_user)).setText(user);
        ((EditText) screen.findViewById(R.id.login_pass)).setText(password);
        screen.findViewById(R.id.login_login).performClick();
        return screen;
    }

    @Test
    public void aRightPairSavesTheRecordAndOpensTheHomeScreen() throws Exception {
        login screen = signIn("ali", "1234");

        // nextStarted polls, because the sign-in reply arrives on a real thread rather than the
        // main looper.
        Intent home = StandIn.nextStarted(screen);
        assertEquals(Indexs.class.getName(), home.getComponent().getClassName());
        // lastRequest keeps the fields of the latest request to each page, here login.aspx.
        assertEquals("1234", StandInServer.lastRequest.get("login.aspx").get("password"));
        assertTrue(new File(G.dataDir, "db.unf").exists());

        // The saved record is read back: the next start skips the sign-in screen.
        login.savedValues.clear();
        // savedValues is cleared first, so the values checked next can only come from reading
        // db.unf at start.
        login again = Robolectric.buildActivity(login.class).setup().get();
        // Index 1 of the record holds the user's code, stored base64-encoded; seed user ali has
        // code 1001.
        assertEquals("1001", login.base64Decode((String) login.savedValues.get(1)));
        assertEquals(Indexs.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after forwarding, so Back does not return to it.
        assertTrue(again.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnEmptyFieldIsNotSent() throws Exception {
        login screen = signIn("ali", "wrong");
        // login_cb turning visible marks the end of the failed attempt; the toast and the absent
        // intent are checked only after that.
        StandIn.waitFor(() -> screen.findViewById(R.id.login_cb).getVisibility() == View.VISIBLE);
        assertEquals("شما نمیتوانید وارد شوید مجددا تلاش کنید", StandIn.toastText());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Nothing is written on refusal, so the next start still shows the sign-in screen.
        assertFalse(new File(G.dataDir, "db.unf").exists());

        // Clearing the recorded requests lets the last assertion prove that the empty-field checks
        // stop before any network call.
        StandInServer.lastRequest.clear();
        signIn("ali", "");
        // These toasts are read without waiting, because the empty-field checks run synchronously
        // in the click handler.
        assertEquals(" کلمه عبور  خالی است ", StandIn.toastText());
        signIn("", "1234");
        assertEquals(" کاربری خالی است ", StandIn.toastText());
        assertFalse(StandInServer.lastRequest.containsKey("login.aspx"));
    }

    /**
     * Opens the forgotten-password dialog, enters the phone and confirms. Idling the main looper
     * then runs the work posted by the dialog's click.
     */
    private void askForPassword(login screen, String phone) {
        screen.findViewById(R.id.btnforget).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(phone);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgotPasswordSendsThePhoneAndShowsTheAnswer() throws Exception {
        login screen = Robolectric.buildActivity(login.class).setup().get();

        askForPassword(screen, "09112223333");
        // The server's answer echoes the phone that was sent. String.valueOf keeps the check from
        // throwing while toastText still returns null.
        StandIn.waitFor(() -> String.valueOf(StandIn.toastText()).contains("09112223333"));
        assertEquals("09112223333", StandInServer.lastRequest.get("forgetpass.aspx").get("tell"));

        // This number has no member in the seed data, so the server gives a different answer.
        askForPassword(screen, "09990000000");
        StandIn.waitFor(() -> String.valueOf(StandIn.toastText()).startsWith("شما با این شماره همراه عضو"));

        StandInServer.lastRequest.clear();
        // Seven digits fail the client's length check, so the screen shows a format hint and
        // records no forgetpass.aspx request.
        askForPassword(screen, "0911222");
        assertEquals("شماره تلفن به صورت 0911222333 وارد شود ", StandIn.toastText());
        assertFalse(StandInServer.lastRequest.containsKey("forgetpass.aspx"));
    }

    @Test
    public void phoneSignInShowsTheDevicesNumber() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow supplies the line number that logintell reads and then toasts.
        shadowOf(phone).setLine1Number("09351112222");
        Robolectric.buildActivity(logintell.class).setup();
        assertEquals("09351112222", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void operaAsksBeforeLeavingAndShowsItsErrorPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Opera.class);
        // The URL is built as the base address, then code_shakhs=42, then the ezafeh query a=1
        // after an ampersand.
        intent.putExtra("address", "linklink.aspx");
        intent.putExtra("ezafeh", "a=1");
        intent.putExtra("code_shakhs", "42");
        Opera opera = Robolectric.buildActivity(Opera.class, intent).setup().get();
        WebView page = opera.findViewById(R.id.MyWebview);
        assertEquals(ApiEndpoints.baseUrl + "linklink.aspx?code_shakhs=42&a=1", shadowOf(page).getLastLoadedUrl());

        // Back does not finish Opera: it shows messageDialog, and its cancel button closes the
        // dialog and keeps the page.
        opera.onBackPressed();
        assertTrue(opera.messageDialog.isShowing());
        assertFalse(opera.isFinishing());
        opera.messageDialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(opera.messageDialog.isShowing());

        // Error code -2 goes to the page's own WebViewClient, which loads a base64-encoded error
        // page through loadData rather than loadDataWithBaseURL.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "x");
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL() == null
                && "base64".equals(shadowOf(page).getLastLoadData().encoding));

        // Confirming with ok_button this time finishes the activity.
        opera.onBackPressed();
        opera.messageDialog.findViewById(R.id.ok_button).performClick();
        assertTrue(opera.isFinishing());
    }
}
