/*
 * Tests the 20-row form r20pm in Robolectric against StandInServer: opening it loads round 7
 * through team.aspx, ticks set the gift amount, and OK sends the pattern to pm20.aspx. The amount
 * traced here is the way count divided by 10, with a floor of 1037. Boxes are found by reflection
 * on the R.id field names C1 to C60, three per row.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The 20-row form r20pm: its round from team.aspx, the gift amount, and submitting to pm20.aspx. */
@RunWith(RobolectricTestRunner.class)
public class Form20Test {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // Static fields of r20pm are cleared because they last from one test to the next.
        r20pm.lastTitle = "";
        r20pm.lastSelection = "";
    }

    /**
     * Fails the test with an AssertionError when no R.id field C<n> exists.
     */
    static CheckBox box(Activity form, int n) {
        try {
            return form.findViewById(R.id.class.getField("C" + n).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private r20pm open() throws Exception {
        r20pm form = Robolectric.buildActivity(r20pm.class).setup().get();
        StandIn.waitFor(() -> form.textView1.getText().length() > 0);
        return form;
    }

    /** Ticks the first box of every row and the second of the first twoRows rows. */
    private static void tick(r20pm form, int twoRows) {
        for (int row = 0; row < 20; row++) {
            box(form, 3 * row + 1).performClick();
            // Ticking the second box of a row gives it two outcomes, doubling the way count.
            if (row < twoRows) {
                box(form, 3 * row + 2).performClick();
            }
        }
    }

    @Test
    public void ticksShowTheAmountAndOkSubmitsThePatternToPm20() throws Exception {
        r20pm form = open();
        assertEquals("7", StandInServer.lastRequest.get("team.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), form.textView1.getText().toString());
        // The expected name keeps its trailing spaces; the label holds the shaped text exactly.
        assertEquals(ArabicTextShaper.shape("ابومسلم             "), form.textView40.getText().toString());
        assertTrue(form.timesView.getText().toString().contains("مهلت باقیمانده"));

        tick(form, 0);
        // 1 way / 10 = 0: shown as the floor of 1037.
        assertEquals(" مبلغ هدیه  1037  تومان ", form.moneyView.getText().toString());
        // Second boxes in rows 1-14.
        for (int row = 0; row < 14; row++) {
            box(form, 3 * row + 2).performClick();
        }
        // 2^14 = 16384 ways / 10.
        assertEquals(" مبلغ هدیه 1638 تومان ", form.moneyView.getText().toString());

        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> form.moneyView.getText().toString().contains("سریال فرم"));
        Map<String, String> sent = StandInServer.lastRequest.get("pm20.aspx");
        assertEquals("1001", sent.get("code_shakhs"));
        // Fourteen rows with boxes 1 and 2, then six with the first box only.
        assertEquals("l,l,m,".repeat(14) + "l,m,m,".repeat(6), sent.get("tik"));
        Map<String, String> kept = StandInServer.rows("form").get(StandInServer.rows("form").size() - 1);
        assertEquals("7", kept.get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + kept.get("sh_barge"), form.moneyView.getText().toString());
        // The charge is the 1638 shown, not the raw 16384 ways.
        assertEquals(String.valueOf(12000 - 1638), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void everyBoxTickedCountsAllWays() throws Exception {
        r20pm form = open();
        // Ticking all 60 boxes fills every row.
        for (int n = 1; n <= 60; n++) {
            box(form, n).performClick();
        }
        // 3^20 = 3486784401 ways / 10, past the int range before the division.
        assertEquals(" مبلغ هدیه 348678440 تومان ", form.moneyView.getText().toString());
    }

    @Test
    public void tooFewWaysOrAPastDeadlineIsRefused() throws Exception {
        StandInServer.find("round", "noe", "7").put("deadline", "2020,1,1,12,0");
        r20pm form = open();
        StandIn.waitFor(() -> form.timesView.getText().toString().contains("مهلت تمام شده"));

        // No box is ticked yet, so the empty-row refusal comes first.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());
        // 2^10 = 1024 ways / 10 = 102, under the 1037 the form must reach.
        tick(form, 10);
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند انتخاب دیگر میتوانید داشته باشید ", StandIn.toastText());
        // Both refusals happened on the screen, and nothing reached pm20.aspx.
        assertNull(StandInServer.lastRequest.get("pm20.aspx"));

        // Clear unticks all 60 boxes.
        form.findViewById(R.id.index_clear).performClick();
        for (int n = 1; n <= 60; n++) {
            assertTrue(!box(form, n).isChecked());
        }

        // Past the deadline the stand-in refuses a form the screen accepts.
        tick(form, 14);
        // 2^14 / 10 = 1638 clears the floor, so the screen sends the form and the refusal comes
        // back from the server.
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> "سریال تمام شده با مدیر تماس بگیرید".equals(StandIn.toastText()));
        // The refused form is not charged.
        assertEquals("12000", StandInServer.find("user", "code", "1001").get("daraee"));
    }
}
