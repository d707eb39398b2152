/*
 * Tests the money screens of the management menu, the payment web page and the profile editor
 * against the user, payout and profile rows in StandInServer. Each money screen first shows a
 * balance in myNumber, which amountShown waits for. send then types an amount and clicks the first
 * Button found in the window. pollsBeforeTheAnswer holds the StandInServer class lock during an
 * action, so the screen has to poll at least once before it gets an answer. signedInAs rewrites
 * login's saved record so the same screens run as another seeded user.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The money screens of the management menu (section 5), the payment page and the profile. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
    }

    /** Saves the record that signing in as another seed user leaves in db.unf. */
    static void signedInAs(String name, String code) {
        StandIn.signedIn();
        // Entry 4 of savedValues is the device value, stored base64-encoded. It is decoded and
        // then re-encoded after the new name, code, phone and city, so only the user fields
        // change.
        String device = login.base64Decode((String) login.savedValues.get(4));
        login.savedValues.clear();
        for (String value : new String[] {name, code, "09120000000", "Tehran", device}) {
            login.savedValues.add(login.base64Encode(value));
        }
        // The activity is built but never set up, so saveData writes the rewritten list without
        // running onCreate.
        Robolectric.buildActivity(login.class).get().saveData();
    }

    static Map<String, String> user(String code) {
        return StandInServer.find("user", "code", code);
    }

    /** The screen's send button (the one that carries android:onClick="sendpools"). */
    private static View button(View view) {
        // This is a depth-first search that returns the first Button in view order, or null when
        // the tree has none.
        if (view instanceof Button) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the action while the stand-in holds its answers back, until the screen has polled once. */
    static void pollsBeforeTheAnswer(Runnable action, BooleanSupplier polled) throws InterruptedException {
        synchronized (StandInServer.class) {
            action.run();
            // The wait runs while the lock is still held, so polled has to turn true before any
            // answer can be given.
            StandIn.waitFor(polled);
        }
    }

    private static EditText amountShown(Activity screen, String balance) throws InterruptedException {
        EditText amount = screen.findViewById(R.id.myNumber);
        // The balance arrives in a reply, so the field is polled until it shows exactly the
        // expected value.
        StandIn.waitFor(() -> balance.equals(amount.getText().toString()));
        return amount;
    }

    private static void send(Activity screen, EditText amount, String value) {
        amount.setText(value);
        button(screen.getWindow().getDecorView()).performClick();
    }

    private static void waitForToast(String part) throws InterruptedException {
        StandIn.waitFor(() -> String.valueOf(StandIn.toastText()).contains(part));
    }

    @Test
    public void prizeMovesIntoTheBalanceOnlyFromAtLeast100UpToThePrize() throws Exception {
        Varizdaraee screen = Robolectric.buildActivity(Varizdaraee.class).setup().get();
        // User 1001 has a prize, jayeze, of 25000.
        EditText amount = amountShown(screen, "25000");

        // 50 is under the 100 minimum and is refused before any request.
        send(screen, amount, "50");
        assertEquals("حداقل مبلغ درخواست باید 100  تومان باشد", StandIn.toastText());
        assertFalse(StandInServer.lastRequest.containsKey("varizdaraee.aspx"));

        // 30000 is more than the 25000 prize, so the server refuses it and the screen stays open.
        send(screen, amount, "30000");
        waitForToast("موجودی شما 25000 تومان");
        assertFalse(screen.isFinishing());

        // 20000 moves across: the prize becomes 25000 − 20000 = 5000 and the balance 12000 + 20000
        // = 32000.
        send(screen, amount, "20000");
        StandIn.waitFor(screen::isFinishing);
        assertEquals("درخواست صادر شد و مبلغ به صندوق دارایی شما واریز گشت", StandIn.toastText());
        assertEquals("1001", StandInServer.lastRequest.get("varizdaraee.aspx").get("code_shakhs"));
        assertEquals("5000", user("1001").get("jayeze"));
        assertEquals("32000", user("1001").get("daraee"));

        // The next balance reports what is left of the prize.
        amountShown(Robolectric.buildActivity(Varizdaraee.class).setup().get(), "5000");
    }

    @Test
    public void prizePayoutNeedsAtLeast20000ThePrizeAndACard() throws Exception {
        Varizjayeze screen = Robolectric.buildActivity(Varizjayeze.class).setup().get();
        EditText amount = amountShown(screen, "25000");

        // 19999 is one below the 20000 minimum and never reaches varizpool.aspx.
        send(screen, amount, "19999");
        assertEquals("حداقل مبلغ درخواست باید 20000 تومان باشد", StandIn.toastText());
        assertFalse(StandInServer.lastRequest.containsKey("varizpool.aspx"));

        send(screen, amount, "30000");
        waitForToast("موجودی شما 25000 تومان");

        // The whole 25000 is paid out and stored as a payout row for 1001.
        send(screen, amount, "25000");
        StandIn.waitFor(screen::isFinishing);
        assertEquals("درخواست صادر شد در اسرع وقت واریز میشود", StandIn.toastText());
        assertEquals("25000", StandInServer.find("payout", "code", "1001").get("mablagh"));

        // Nothing left: the screen says so and closes.
        Varizjayeze empty = Robolectric.buildActivity(Varizjayeze.class).setup().get();
        // With no prize left, the screen finishes during its balance check.
        StandIn.waitFor(empty::isFinishing);
        assertEquals("شما موجودی کافی برای برداشت ندارید حداقل موجودی 20000 تومان", StandIn.toastText());

        // A user without a card number is sent to enter one first.
        signedInAs("Mina Rahimi", "1004");
        // User 1004 has a 30000 prize but no card, so the payout is refused and jayeze stays at
        // 30000.
        Varizjayeze noCard = Robolectric.buildActivity(Varizjayeze.class).setup().get();
        send(noCard, amountShown(noCard, "30000"), "20000");
        waitForToast("ابتدا شماره کارت 16 رقمی");
        assertEquals("30000", user("1004").get("jayeze"));
    }

    @Test
    public void commissionIsPaidOutUpToWhatThereIs() throws Exception {
        Varizporsant screen = Robolectric.buildActivity(Varizporsant.class).setup().get();
        EditText amount = amountShown(screen, "300");

        // An empty amount is caught on the device.
        send(screen, amount, "");
        assertEquals("مبلغ نباید خالی باشد", StandIn.toastText());

        send(screen, amount, "400");
        waitForToast("موجودی شما 300 تومان");

        // Paying out all 300 of the commission leaves porsant at 0 and does not change the 12000
        // balance.
        send(screen, amount, "300");
        StandIn.waitFor(screen::isFinishing);
        assertEquals("300", StandInServer.lastRequest.get("varizporsant.aspx").get("pool"));
        assertEquals("0", user("1001").get("porsant"));
        assertEquals("12000", user("1001").get("daraee"));

        Varizporsant empty = Robolectric.buildActivity(Varizporsant.class).setup().get();
        // With porsant at 0, the next screen finishes itself during its balance check.
        StandIn.waitFor(empty::isFinishing);
        assertEquals("شما موجودی کافی برای برداشت ندارید", StandIn.toastText());
    }

    @Test
    public void commissionMovesIntoTheBalance() throws Exception {
        VarizporsantBeDaraee screen = Robolectric.buildActivity(VarizporsantBeDaraee.class).setup().get();
        // Moving 200 of the 300 commission leaves porsant at 300 − 200 = 100 and raises the
        // balance to 12000 + 200 = 12200.
        send(screen, amountShown(screen, "300"), "200");
        StandIn.waitFor(screen::isFinishing);
        assertEquals("درخواست صادر شد", StandIn.toastText());
        assertEquals("100", user("1001").get("porsant"));
        assertEquals("12200", user("1001").get("daraee"));

        // Varizporsant then shows the 100 that is left.
        amountShown(Robolectric.buildActivity(Varizporsant.class).setup().get(), "100");
    }

    @Test
    public void transferGoesToAnActiveOtherUserFromAtLeast1000UpToTheBalance() throws Exception {
        enteghalvajh screen = Robolectric.buildActivity(enteghalvajh.class).setup().get();
        EditText code = screen.findViewById(R.id.codekarbar);
        EditText amount = screen.findViewById(R.id.mablaght);
        TextView receiver = screen.findViewById(R.id.kodamkarbar);
        View confirm = screen.findViewById(R.id.taeedasli);

        // Code 1003 is missing or inactive, so the confirm button stays hidden.
        code.setText("1003");
        screen.findViewById(R.id.taeedavalie).performClick();
        waitForToast("این کاربر وجود ندارد یا غیرفعال است");
        assertEquals(View.GONE, confirm.getVisibility());

        // Checked again, even when the answer comes only after the screen's first poll.
        code.setText("1002");
        // extraCounter counts the screen's polls. Taking a copy first lets the wait require a poll
        // made after this click.
        int polls = screen.extraCounter;
        pollsBeforeTheAnswer(() -> screen.findViewById(R.id.taeedavalie).performClick(), () -> screen.extraCounter > polls);
        StandIn.waitFor(() -> receiver.getText().toString().contains("Sara Karimi"));
        assertEquals(View.VISIBLE, confirm.getVisibility());

        amount.setText("500");
        // 500 is under the 1000 minimum.
        confirm.performClick();
        assertEquals("حداقل مبلغ انتقال باید 1000 تومان باشد", StandIn.toastText());
        code.setText("1001");
        amount.setText("2000");
        // A transfer to one's own code 1001 is refused on the device. Neither refusal sent an
        // enteghalvajh.aspx request.
        confirm.performClick();
        assertEquals("نباید دو طرف یک نفر باشد", StandIn.toastText());
        assertFalse(StandInServer.lastRequest.containsKey("enteghalvajh.aspx"));

        code.setText("1002");
        amount.setText("20000");
        // 20000 is more than the 12000 balance, so the server refuses it.
        confirm.performClick();
        waitForToast("موجودی شما 12000 تومان");

        amount.setText("2000");
        // 2000 moves across: the sender goes to 12000 − 2000 = 10000 and the receiver to 500 +
        // 2000 = 2500.
        confirm.performClick();
        StandIn.waitFor(screen::isFinishing);
        assertEquals("مبلغ واریزشد", StandIn.toastText());
        assertEquals("10000", user("1001").get("daraee"));
        assertEquals("2500", user("1002").get("daraee"));
    }

    @Test
    public void paymentPageOpensUnpaidAndAsksBeforeLeaving() throws Exception {
        // What the home screen's donation dialog starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentWebActivity.class);
        intent.putExtra("address", "mellatp.aspx");
        intent.putExtra("code_shakhs", Crypto.encrypt("1001", Crypto.generateKey("YOUR_ENCRYPTION_KEY")));
        PaymentWebActivity screen = Robolectric.buildActivity(PaymentWebActivity.class, intent).setup().get();

        String address = shadowOf((WebView) screen.findViewById(R.id.MyWebview)).getLastLoadedUrl();
        // The URL starts with ApiEndpoints.baseUrl, the address and noe=9, and ends with
        // version=9. The encrypted code between them is not compared.
        assertTrue(address, address.startsWith(ApiEndpoints.baseUrl + "mellatp.aspx?noe=9&code_shakhs=") && address.endsWith("&version=9"));

        // Back opens the exit dialog. Cancel closes it and keeps the screen, while the exit button
        // followed by ok finishes the screen.
        screen.onBackPressed();
        screen.dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(screen.dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.exit).performClick();
        screen.dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileIsShownAndSavedAndThePasswordChangesOnlyWithTheCurrentOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editprofile.class).putExtra("username", "ali");
        editprofile screen = Robolectric.buildActivity(editprofile.class, intent).setup().get();
        // The profile fields are filled from a reply, so the name field is polled before the
        // others are read.
        StandIn.waitFor(() -> "Ali".equals(screen.nameInput.getText().toString()));
        assertEquals("Ahmadi", screen.familyInput.getText().toString());
        assertEquals("ali@mail.example", screen.emailInput.getText().toString());
        assertEquals("کاربر فعال ", ((TextView) screen.findViewById(R.id.edit_status_e)).getText().toString());
        Map<String, String> profile = StandInServer.find("profile", "username", "ali");

        screen.nameInput.setText("Alireza");
        // With a wrong current password, a toast appears at once. The name change is still saved,
        // but the password stays 1234.
        screen.oldPasswordInput.setText("0000");
        screen.newPasswordInput.setText("9999");
        screen.findViewById(R.id.edit_update_k).performClick();
        assertEquals("wrong password", StandIn.toastText());
        StandIn.waitFor(() -> "updated!!!".equals(StandIn.toastText()));
        assertEquals("Alireza", profile.get("name"));
        assertEquals("1234", profile.get("password"));

        // Toasts are cleared so the next wait matches only the reply to this update.
        ShadowToast.reset();
        screen.oldPasswordInput.setText("1234");
        screen.findViewById(R.id.edit_update_k).performClick();
        StandIn.waitFor(() -> "updated!!!".equals(StandIn.toastText()));
        assertEquals("9999", profile.get("password"));

        // Opened again, it shows what was saved, even when the answer comes after its first poll.
        editprofile[] again = new editprofile[1];
        pollsBeforeTheAnswer(() -> again[0] = Robolectric.buildActivity(editprofile.class, intent).setup().get(),
                () -> again[0].counter > 0);
        StandIn.waitFor(() -> "Alireza".equals(again[0].nameInput.getText().toString()));
    }
}
