package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The 13-row forms r13 (team13.aspx, r13.aspx) and r13group (team.aspx, r13group.aspx). */
@RunWith(RobolectricTestRunner.class)
public class Form13Test {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // These are static on the form classes and survive from one test to the next, so they are
        // reset to keep the tests independent.
        r13.pendingTitle = "";
        r13.pendingMessage = "";
        r13group.selectionA = "";
        r13group.selectionB = "";
        r13group.mode = "1";
    }

    private static <T extends Activity> T open(Class<T> form) throws Exception {
        T screen = Robolectric.buildActivity(form).setup().get();
        // T1 gets text only once the round's teams have loaded, so waiting for it keeps ticks from
        // landing on an unfilled form.
        StandIn.waitFor(() -> text(screen, "T1").length() > 0);
        return screen;
    }

    private static int id(String name) {
        try {
            // Reflection turns names like "C7" into ids; an unknown name fails the test with an
            // AssertionError.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity screen, String name) {
        return ((TextView) screen.findViewById(id(name))).getText().toString();
    }

    /** Ticks box n of the form (C1..C39, three a row) as a user's tap does. */
    private static void tick(Activity screen, int n) {
        // performClick runs the box's click listener, so the label updates just as it does after a
        // tap.
        screen.findViewById(id("C" + n)).performClick();
    }

    /** One box in every row, and all three in the first full rows. */
    private static void tickRows(Activity screen, int full) {
        for (int row = 0; row < 13; row++) {
            // The first box is always ticked, so no row is left empty.
            tick(screen, 3 * row + 1);
            if (row < full) {
                tick(screen, 3 * row + 2);
                tick(screen, 3 * row + 3);
            }
        }
    }

    /** The two team names that row (0..12) shows on screen, on either side of its boxes. */
    private static String teams(Activity screen, int row) {
        // Child 0 and child 4 of the box's parent are read as the home and away names.
        ViewGroup line = (ViewGroup) screen.findViewById(id("C" + (3 * row + 1))).getParent();
        return ((TextView) line.getChildAt(0)).getText() + "|" + ((TextView) line.getChildAt(4)).getText();
    }

    private static String teams(String home, String away) {
        return ArabicTextShaper.shape(home) + "|" + ArabicTextShaper.shape(away);
    }

    private static Map<String, String> lastForm() {
        List<Map<String, String>> forms = StandInServer.rows("form");
        // The last stored form is the one this test sent, since each test submits at most once.
        return forms.get(forms.size() - 1);
    }

    @Test
    public void r13ShowsTheRoundTicksSetTheAmountAndOkSubmitsThePattern() throws Exception {
        r13 form = open(r13.class);
        // r13 asks team13.aspx for round noe 9.
        assertEquals("9", StandInServer.lastRequest.get("team13.aspx").get("noe"));
        assertEquals(teams("استقلال", "پرسپولیس"), teams(form, 0));
        assertEquals(teams("نفت مسجد سلیمان", "سایپا"), teams(form, 12));
        assertTrue(form.timesText.getText().toString().contains("مهلت باقیمانده"));

        // One box a row is 5: the label stays at 960; all three in five rows is 3^5 × 5.
        tickRows(form, 0);
        // Thirteen single picks give 5, below the floor, so the label shows 960.
        assertEquals(" مبلغ هدیه  960  تومان ", form.moneyText.getText().toString());
        for (int row = 0; row < 5; row++) {
            tick(form, 3 * row + 2);
            tick(form, 3 * row + 3);
        }
        // Five full rows give 3^5 × 5 = 1215.
        assertEquals(" مبلغ هدیه 1215 تومان ", form.moneyText.getText().toString());

        form.findViewById(R.id.index_ok).performClick();
        // On success the amount is replaced by the serial label, so waiting for that means the
        // reply has been handled.
        StandIn.waitFor(() -> form.moneyText.getText().toString().contains(ArabicTextShaper.shape(" سریال فرم ")));

        Map<String, String> sent = StandInServer.lastRequest.get("r13.aspx");
        // The pattern holds three flags a row, l for a ticked box: full rows are l,l,l and
        // single-pick rows are l,m,m.
        assertEquals("l,l,l,".repeat(5) + "l,m,m,".repeat(8), sent.get("tik"));
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("1", sent.get("code_m"));
        assertEquals("0", sent.get("darsad"));
        assertEquals("9", lastForm().get("noe"));
        assertEquals("1215", lastForm().get("mablagh"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + lastForm().get("sh_barge"), form.moneyText.getText().toString());
        // The balance drops by the form's amount: 12000 − 1215 = 10785.
        assertEquals(String.valueOf(12000 - 1215), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void r13SendsNothingForAnEmptyRowOrTooFewWaysAndClearEmptiesTheForm() throws Exception {
        r13 form = open(r13.class);

        form.findViewById(R.id.index_ok).performClick();
        // With nothing ticked, the form refuses for empty rows before any amount check.
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());

        // 3^4 × 5 = 405, under the 960 the form must reach.
        tickRows(form, 4);
        assertEquals(" مبلغ هدیه  960  تومان ", form.moneyText.getText().toString());
        // The label shows 960 while the count is only 405, and OK refuses it with the more-choices
        // toast.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند انتخاب دیگر میتوانید داشته باشید ", StandIn.toastText());

        form.findViewById(R.id.index_clear).performClick();
        for (int n = 1; n <= 39; n++) {
            assertFalse(((CheckBox) form.findViewById(id("C" + n))).isChecked());
        }
        // Drops earlier toasts so the next assertion reads only the toast raised by this click.
        ShadowToast.reset();
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());
        assertNull(StandInServer.lastRequest.get("r13.aspx"));
    }

    @Test
    public void pastTheDeadlineTheTimerEndsAndTheStandInRefusesR13() throws Exception {
        StandInServer.find("round", "noe", "9").put("deadline", "2020,1,1,12,0");
        r13 form = open(r13.class);
        StandIn.waitFor(() -> form.timesText.getText().toString().contains("مهلت تمام شده"));

        tickRows(form, 5);
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> "سریال تمام شده با مدیر تماس بگیرید".equals(StandIn.toastText()));
        // After the refusal the label keeps the amount instead of showing a serial, and the
        // balance is untouched.
        assertEquals(" مبلغ هدیه 1215 تومان ", form.moneyText.getText().toString());
        assertEquals("12000", StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void groupFormShowsTheRoundAndSubmitsThePatternWithTheChosenShares() throws Exception {
        r13group form = open(r13group.class);
        // The group form asks team.aspx for round noe 9.
        assertEquals("9", StandInServer.lastRequest.get("team.aspx").get("noe"));
        // Each row shows its own match: home team on one side, away team on the other.
        assertEquals(teams("استقلال", "پرسپولیس"), teams(form, 0));
        assertEquals(teams("سپاهان", "تراکتور"), teams(form, 1));
        assertEquals(teams("نفت مسجد سلیمان", "سایپا"), teams(form, 12));

        Spinner shares = form.findViewById(R.id.dynamic_spinner);
        // Spinner index 3 becomes sahm=3 in the request; idling lets the selection listener raise
        // its toast.
        shares.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" تعداد سهم انتخابی شما 3", StandIn.toastText());

        // 3^7 × 5 = 10935, over the 5000 a team form must reach.
        tickRows(form, 7);
        assertEquals(" مبلغ هدیه 10935 تومان ", form.moneyText.getText().toString());
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> form.moneyText.getText().toString().contains(ArabicTextShaper.shape(" سریال فرم ")));

        Map<String, String> sent = StandInServer.lastRequest.get("r13group.aspx");
        // Seven full rows and six single ones; 10935 is charged, leaving 1065.
        assertEquals("l,l,l,".repeat(7) + "l,m,m,".repeat(6), sent.get("tik"));
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("3", sent.get("sahm"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + lastForm().get("sh_barge"), form.moneyText.getText().toString());
        assertEquals(String.valueOf(12000 - 10935), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void groupFormUnder5000OrWithAnEmptyRowIsNotSent() throws Exception {
        r13group form = open(r13group.class);

        form.findViewById(R.id.index_ok).performClick();
        // The empty-row check comes first, as in r13.
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());

        // 3^6 × 5 = 3645: shown, but under the team form's 5000.
        tickRows(form, 6);
        // The amount is shown, but OK refuses it under the 5000 minimum and nothing is posted.
        assertEquals(" مبلغ هدیه 3645 تومان ", form.moneyText.getText().toString());
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" مبلغ فرمهای تیمی حداقل 5000 تومان است ", StandIn.toastText());
        assertNull(StandInServer.lastRequest.get("r13group.aspx"));
    }
}
