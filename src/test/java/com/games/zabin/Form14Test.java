/*
 * Exercises the 14-row forms. r14m loads round noe 4 from team14m.aspx and posts to m14-2.aspx;
 * r14p loads round noe 1 from team14p.aspx and posts to p14.aspx. Tests open the activity, wait
 * for the team names, tick boxes C1..C42 (three a row), and read the gift label through money(),
 * which evens out spacing so padded and unpadded amounts compare alike. In these tests r14m's
 * amount is twice its ways, while r14p's 2187 for seven full rows matches its plain ways. Both
 * forms show 960 for one pick a row, and 972 for a lone tick in the last row.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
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

/** The 14-row forms r14m (m14-2.aspx, round noe 4) and r14p (p14.aspx, round noe 1). */
@RunWith(RobolectricTestRunner.class)
public class Form14Test {

    /**
     * Toast texts shared by several tests.
     */
    static final String ROW_EMPTY = " شما یک یا چند ردیف را خالی نگه داشته اید ";
    static final String MORE_CHOICES = " شما یک یا چند انتخاب دیگر میتوانید داشته باشید ";
    static final String DEADLINE_PAST = "سریال تمام شده با مدیر تماس بگیرید";

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // Static fields of the forms outlive each activity, so they are cleared before every test.
        r14m.cachedResult = "";
        r14m.pendingCode = "";
        r14p.pendingLabel = "";
        r14p.pendingCode = "";
    }

    static <T extends Activity> T open(Class<T> form) throws Exception {
        T screen = Robolectric.buildActivity(form).setup().get();
        // Waits until T1 holds a team name, meaning the round has loaded.
        StandIn.waitFor(() -> text(screen, "T1").length() > 0);
        return screen;
    }

    static int id(String name) {
        try {
            // Reflection turns "C" + n into an id; an unknown name fails the test with an
            // AssertionError.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity screen, String view) {
        return ((TextView) screen.findViewById(id(view))).getText().toString();
    }

    static CheckBox box(Activity screen, int n) {
        return screen.findViewById(id("C" + n));
    }

    /** The gift label with its spacing evened out: "مبلغ هدیه 960 تومان". */
    static String money(Activity screen) {
        // Trimming and collapsing whitespace runs lets one expected string match labels padded
        // differently around the number.
        return text(screen, "moneym").trim().replaceAll("\\s+", " ");
    }

    /** Ticks the first box of every row, last row first, and all three boxes of the first {@code full} rows. */
    static void tick(Activity screen, int rows, int full) {
        // The first box of each row is ticked from the last row up to row 0, and then both other
        // boxes of rows 0..full-1.
        for (int row = rows - 1; row >= 0; row--) {
            box(screen, 3 * row + 1).performClick();
        }
        for (int row = 0; row < full; row++) {
            box(screen, 3 * row + 2).performClick();
            box(screen, 3 * row + 3).performClick();
        }
    }

    static Map<String, String> lastForm() {
        List<Map<String, String>> forms = StandInServer.rows("form");
        // The last stored form is the one this test sent.
        return forms.get(forms.size() - 1);
    }

    static String balance() {
        return StandInServer.find("user", "code", "1001").get("daraee");
    }

    @Test
    public void r14mLoadsItsRoundCountsDoubleWaysAndSubmitsToM14() throws Exception {
        r14m form = open(r14m.class);
        // r14m asks team14m.aspx for round noe 4.
        assertEquals("4", StandInServer.lastRequest.get("team14m.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), text(form, "T1"));
        assertEquals(ArabicTextShaper.shape("پرسپولیس"), text(form, "T2"));
        // T28 is the last of the 28 team labels, two per row over 14 rows.
        assertEquals(ArabicTextShaper.shape("پاس"), text(form, "T28"));
        assertTrue(text(form, "times").contains("مهلت باقیمانده"));

        // The last row's boxes show a floor of 972, the others 960; one pick a row is 2 x 1 ways.
        box(form, 40).performClick();
        assertEquals("مبلغ هدیه 972 تومان", money(form));
        // Unticked again so the ticks below start from an empty form.
        box(form, 40).performClick();
        tick(form, 14, 0);
        // One pick in each of 14 rows is 1 way, and r14m's computePayout gives 2 for it.
        assertEquals(2, form.computePayout());
        assertEquals("مبلغ هدیه 960 تومان", money(form));
        // All three in six rows: 2 x 3^6 = 1458.
        for (int row = 0; row < 6; row++) {
            box(form, 3 * row + 2).performClick();
            box(form, 3 * row + 3).performClick();
        }
        // 2 × 3^6 = 2 × 729 = 1458.
        assertEquals("مبلغ هدیه 1458 تومان", money(form));

        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> money(form).contains("سریال فرم"));
        Map<String, String> sent = StandInServer.lastRequest.get("m14-2.aspx");
        // Six full rows are l,l,l and the other eight are l,m,m.
        assertEquals("l,l,l,".repeat(6) + "l,m,m,".repeat(8), sent.get("tik"));
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("1", sent.get("code_m"));
        assertEquals("0", sent.get("darsad"));
        assertEquals("4", lastForm().get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + lastForm().get("sh_barge"), text(form, "moneym"));
        // 12000 − 1458 leaves 10542.
        assertEquals(String.valueOf(12000 - 1458), balance());
    }

    @Test
    public void r14mRefusesAnEmptyRowOrTooFewWaysAndClearEmptiesTheForm() throws Exception {
        r14m form = open(r14m.class);

        form.findViewById(R.id.index_ok).performClick();
        assertEquals(ROW_EMPTY, StandIn.toastText());

        // 2 x 3^5 = 486 ways: under the 972 the form must reach.
        tick(form, 14, 5);
        // 486 is refused at OK with the more-choices toast.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(MORE_CHOICES, StandIn.toastText());

        form.findViewById(R.id.index_clear).performClick();
        // All 42 boxes, three in each of 14 rows, must be unticked.
        for (int n = 1; n <= 42; n++) {
            assertFalse(box(form, n).isChecked());
        }
        // Drops earlier toasts so the check reads only the one raised by this OK click.
        ShadowToast.reset();
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(ROW_EMPTY, StandIn.toastText());
        assertNull(StandInServer.lastRequest.get("m14-2.aspx"));
    }

    @Test
    public void r14mClosesWhenTheStandInHasNoRound() throws Exception {
        // Removing round noe 4 leaves r14m with no active round.
        StandInServer.rows("round").remove(StandInServer.find("round", "noe", "4"));
        // Built directly instead of with open(), which would wait for T1 text that never arrives
        // here.
        r14m form = Robolectric.buildActivity(r14m.class).setup().get();
        StandIn.waitFor(form::isFinishing);
        assertEquals(" فعلا بازی فعالی برای این مسابقه وجود ندارد ", StandIn.toastText());
        // T1 stays empty because the form closes before filling any row.
        assertEquals("", text(form, "T1"));
    }

    @Test
    public void r14pLoadsItsRoundAndSubmitsToP14() throws Exception {
        r14p form = open(r14p.class);
        // r14p asks team14p.aspx for round noe 1.
        assertEquals("1", StandInServer.lastRequest.get("team14p.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("راه آهن"), text(form, "T27"));
        assertEquals(ArabicTextShaper.shape("پاس"), text(form, "T28"));
        assertTrue(text(form, "times").contains("مهلت باقیمانده"));

        // Box 42 is the third box of the last row; ticked alone it shows 972.
        box(form, 42).performClick();
        assertEquals("مبلغ هدیه 972 تومان", money(form));
        box(form, 42).performClick();
        tick(form, 14, 0);
        assertEquals("مبلغ هدیه 960 تومان", money(form));
        // Two in one row and all three in six: 2 x 3^6 = 1458.
        box(form, 20).performClick();
        for (int row = 0; row < 6; row++) {
            box(form, 3 * row + 2).performClick();
            box(form, 3 * row + 3).performClick();
        }
        assertEquals("مبلغ هدیه 1458 تومان", money(form));

        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> money(form).contains("سریال فرم"));
        Map<String, String> sent = StandInServer.lastRequest.get("p14.aspx");
        assertEquals("l,l,l,".repeat(6) + "l,l,m," + "l,m,m,".repeat(7), sent.get("tik"));
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("1", lastForm().get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + lastForm().get("sh_barge"), text(form, "moneym"));
        // 12000 − 1458 leaves 10542.
        assertEquals(String.valueOf(12000 - 1458), balance());
    }

    @Test
    public void r14pPastTheDeadlineTheTimerEndsAndTheStandInRefusesTheForm() throws Exception {
        StandInServer.find("round", "noe", "1").put("deadline", "2020,1,1,12,0");
        r14p form = open(r14p.class);
        StandIn.waitFor(() -> text(form, "times").contains("مهلت تمام شده"));

        tick(form, 14, 7);
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> DEADLINE_PAST.equals(StandIn.toastText()));
        // Seven full rows give 3^7 = 2187 with no doubling on r14p, and the refused form leaves
        // the balance at 12000.
        assertEquals("مبلغ هدیه 2187 تومان", money(form));
        assertEquals("12000", balance());
    }
}
