/*
 * Tests r16p and r16khord in Robolectric against StandInServer with helpers of its own: they open
 * the activity and wait for team names, find check boxes by reflection on R.id field names, and
 * read the amount label. The r16p tests tick rows, check the gift amount and its floors, and check
 * what p16.aspx receives and the balance afterwards. The r16khord tests switch the signed-in user
 * when needed, tick rows, mark khord rows with CR boxes, confirm through the yes dialog, and count
 * the form rows the server stored for one user code in round 3. Static fields of both forms are
 * cleared before each test.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The 16-row forms r16p and r16khord: the round, the gift amount, and submitting patterns to p16.aspx. */
@RunWith(RobolectricTestRunner.class)
public class Form16Test {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // Both forms keep these values in statics, which last from one test method to the next, so
        // they are emptied first.
        r16p.sessionKey = "";
        r16p.sessionValue = "";
        r16khord.dataPath = "";
        r16khord.userName = "";
    }

    private r16p open() throws Exception {
        // setup() takes the activity through create, start and resume; the team names arrive
        // later, so open waits for text1 to fill.
        r16p form = Robolectric.buildActivity(r16p.class).setup().get();
        StandIn.waitFor(() -> form.text1.getText().length() > 0);
        return form;
    }

    private CheckBox box(r16p form, int n) {
        // Box n is the view whose R.id field is named C plus n; row r, counted from 0, owns boxes
        // 3r+1 to 3r+3.
        return form.findViewById(getId("C" + n));
    }

    private static int getId(String name) {
        try {
            // Reads the static int of the named R.id field; a missing name becomes an
            // AssertionError so the test fails with the cause attached.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String money(r16p form) {
        return form.moneyText.getText().toString();
    }

    @Test
    public void ticksShowTheAmountAndOkSubmitsThePatternToP16() throws Exception {
        r16p form = open();
        // r16p loads round 3 from team16.aspx; text1, text2 and text32 are checked against shaped
        // team names.
        assertEquals("3", StandInServer.lastRequest.get("team16.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), form.text1.getText().toString());
        assertEquals(ArabicTextShaper.shape("پرسپولیس"), form.text2.getText().toString());
        assertEquals(ArabicTextShaper.shape("مقاومت"), form.text32.getText().toString());
        assertTrue(form.timesText.getText().toString().contains("مهلت باقیمانده"));

        // One pick in every row: 1 way, shown as the floor (972 for the boxes of rows 14-16, 960 for the rest).
        for (int row = 15; row >= 0; row--) {
            box(form, 3 * row + 1).performClick();
            // Only the first pass, box 46 in row 16, is checked against the 972 floor; box 1 is
            // ticked last, and the label then shows 960.
            if (row == 15) {
                assertEquals(" مبلغ هدیه  972  تومان ", money(form));
            }
        }
        // Floor amounts are printed with two spaces on each side and computed amounts with one, so
        // these strings must match exactly.
        assertEquals(" مبلغ هدیه  960  تومان ", money(form));
        // All three in seven rows: 3^7 = 2187 ways.
        for (int row = 0; row < 7; row++) {
            // Boxes 2 and 3 of rows 1-7 join the first boxes already ticked.
            box(form, 3 * row + 2).performClick();
            box(form, 3 * row + 3).performClick();
        }
        assertEquals(" مبلغ هدیه 2187 تومان ", money(form));

        // OK sends the form; the label changing to the serial is the sign the submit has finished.
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> money(form).contains("سریال فرم"));

        Map<String, String> sent = StandInServer.lastRequest.get("p16.aspx");
        assertEquals("1001", sent.get("code_shakhs"));
        // Seven full rows, then nine rows with only their first box.
        assertEquals("l,l,l,".repeat(7) + "l,m,m,".repeat(9), sent.get("tik"));
        // The last row of the form table is the one this submit stored.
        Map<String, String> kept = StandInServer.rows("form").get(StandInServer.rows("form").size() - 1);
        assertEquals("3", kept.get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + kept.get("sh_barge"), money(form));
        // 12000 less the 2187 charged.
        assertEquals(String.valueOf(12000 - 2187), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void anEmptyRowOrTooFewWaysIsRefusedWithoutASubmit() throws Exception {
        r16p form = open();

        // Nothing ticked: OK refuses at the empty-row check.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());

        // 3^6 = 729 ways: under the 972 the form must reach.
        for (int row = 0; row < 16; row++) {
            box(form, 3 * row + 1).performClick();
            if (row < 6) {
                box(form, 3 * row + 2).performClick();
                box(form, 3 * row + 3).performClick();
            }
        }
        // Every row now holds a pick, so the refusal comes from the amount check instead.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند انتخاب دیگر میتوانید داشته باشید ", StandIn.toastText());

        // Clear unticks every box: the form is empty again.
        form.findViewById(R.id.index_clear).performClick();
        for (int n = 1; n <= 48; n++) {
            assertTrue(!box(form, n).isChecked());
        }
        // The empty-row toast was already shown once; resetting toasts keeps that earlier one from
        // passing the check below.
        ShadowToast.reset();
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());
        // None of the three OK clicks sent a form.
        assertNull(StandInServer.lastRequest.get("p16.aspx"));
    }

    @Test
    public void pastTheDeadlineTheTimerEndsAndTheStandInRefusesTheForm() throws Exception {
        // Round 3's deadline is moved into the past before the form opens.
        StandInServer.find("round", "noe", "3").put("deadline", "2020,1,1,12,0");
        r16p form = open();
        StandIn.waitFor(() -> form.timesText.getText().toString().contains("مهلت تمام شده"));

        // Seven full rows give 3^7 = 2187 ways, enough for the screen to send.
        for (int row = 0; row < 16; row++) {
            box(form, 3 * row + 1).performClick();
            if (row < 7) {
                box(form, 3 * row + 2).performClick();
                box(form, 3 * row + 3).performClick();
            }
        }
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> "سریال تمام شده با مدیر تماس بگیرید".equals(StandIn.toastText()));
        // The amount stays at 2187 and the balance at 12000: the refused form was not charged.
        assertEquals(" مبلغ هدیه 2187 تومان ", money(form));
        assertEquals("12000", StandInServer.find("user", "code", "1001").get("daraee"));
    }

    private static r16khord openKhord() throws Exception {
        // Khord forms show a team in label1 and the timer in timesLabel; both must be filled
        // before ticking.
        r16khord form = Robolectric.buildActivity(r16khord.class).setup().get();
        StandIn.waitFor(() -> form.label1.getText().length() > 0 && form.timesLabel.getText().length() > 0);
        return form;
    }

    /**
     * Clicks the view whose R.id field is named id, failing the test on an unknown name.
     */
    private static void click(r16khord form, String id) {
        try {
            form.findViewById(R.id.class.getField(id).getInt(null)).performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Ticks the first box of every row. */
    private static void tickKhord(r16khord form) {
        for (int row = 0; row < 16; row++) {
            click(form, "C" + (3 * row + 1));
        }
    }

    private static void answerYes() {
        // The khord confirm asks without a total; after the yes click the main looper is idled so
        // the work it posted runs before the test goes on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("آیا میخواهید ثبت کنید؟ ", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the stored form rows of one user code in round 3, skipping rows that carry no tik.
     */
    private static List<Map<String, String>> formsOf(String code) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> form : StandInServer.rows("form")) {
            if (code.equals(form.get("code")) && "3".equals(form.get("noe")) && form.containsKey("tik")) {
                found.add(form);
            }
        }
        return found;
    }

    @Test
    public void r16khordSplitsTwoKhordRowsIntoFourFormsSentInTurn() throws Exception {
        // The seed user hamid (code 1616, daraee 100000) can pay for a khord form.
        StandIn.signedIn();
        // Replacing login.savedValues with values encoded by login.base64Encode, then calling
        // saveData, switches the signed-in code to 1616.
        login.savedValues.clear();
        for (String value : new String[] {"Hamid Kamali", "1616", "09151616161", "Mashhad", "5f3a9c2e71b04d86"}) {
            login.savedValues.add(login.base64Encode(value));
        }
        Robolectric.buildActivity(login.class).get().saveData();

        r16khord form = openKhord();
        assertEquals("3", StandInServer.lastRequest.get("team16.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), form.label1.getText().toString());
        assertTrue(form.timesLabel.getText().toString().contains("مهلت باقیمانده"));

        tickKhord(form);
        assertEquals(" مبلغ هدیه فرم پایه  960  تومان ", form.moneyLabel.getText().toString());
        // At the floor the CR14 box is hidden, so row 14 cannot be picked as a khord row yet.
        assertEquals(View.GONE, form.rowBox14.getVisibility());
        // 3^8 ways in rows 1-8 and two outcomes in rows 14 and 15: 6561 * 4 = 26244, above 15000.
        for (int row = 0; row < 8; row++) {
            click(form, "C" + (3 * row + 2));
            click(form, "C" + (3 * row + 3));
        }
        // C41 and C44 are the second boxes of rows 14 and 15, giving each of those rows two
        // outcomes.
        click(form, "C41");
        click(form, "C44");
        assertEquals(" مبلغ هدیه فرم پایه 26244 تومان ", form.moneyLabel.getText().toString());
        // With the amount now above the threshold, CR14 is shown.
        assertEquals(View.VISIBLE, form.rowBox14.getVisibility());

        // Rows 14 and 15 become khord rows.
        click(form, "CR14");
        click(form, "CR15");
        click(form, "index_ok");
        answerYes();
        // Waits for all four forms and for the label to show the serial of the fourth one stored.
        StandIn.waitFor(() -> formsOf("1616").size() == 4
                && form.moneyLabel.getText().toString().equals(ArabicTextShaper.shape(" سریال فرم ") + formsOf("1616").get(3).get("sh_barge")));

        // Each khord row is split into its single outcomes: 2 * 2 forms of 6561 ways.
        String head = "l,l,l,".repeat(8) + "l,m,m,".repeat(5);
        List<String> tiks = new ArrayList<>();
        for (Map<String, String> kept : formsOf("1616")) {
            tiks.add(kept.get("tik"));
        }
        // Row 14 changes slowest and row 15 fastest: first and first, first and second, second and
        // first, second and second, each with row 16 on its first box.
        assertEquals(List.of(head + "l,m,m,l,m,m,l,m,m,", head + "l,m,m,m,l,m,l,m,m,",
                head + "m,l,m,l,m,m,l,m,m,", head + "m,l,m,m,l,m,l,m,m,"), tiks);
        // The charge is the 26244 shown, four forms of 6561 ways.
        assertEquals(String.valueOf(100000 - 26244), StandInServer.find("user", "code", "1616").get("daraee"));
    }

    @Test
    public void r16khordRefusesSingleRowsTooManyKhordRowsAndAPastDeadline() throws Exception {
        StandInServer.find("round", "noe", "3").put("deadline", "2020,1,1,12,0");
        r16khord form = openKhord();
        StandIn.waitFor(() -> form.timesLabel.getText().toString().contains("مهلت تمام شده"));

        tickKhord(form);
        // Row 1 holds a single pick, so it cannot be a khord row and its CR box is unticked again.
        click(form, "CR1");
        assertEquals("ردیف چرخشی  نباید تک نظر باشد", StandIn.toastText());
        assertTrue(!form.rowBox1.isChecked());

        // 3^9 = 19683 ways, then two outcomes in row 14: 39366, under the 45000 a third khord row needs.
        for (int row = 0; row < 9; row++) {
            click(form, "C" + (3 * row + 2));
            click(form, "C" + (3 * row + 3));
        }
        click(form, "C41");
        click(form, "CR1");
        click(form, "CR2");
        click(form, "CR14");
        assertEquals("نمیتوانید بیشتر از دو گزینه را انتخاب کنید", StandIn.toastText());
        // The refused third pick clears all three rotation boxes, not just the last one.
        assertTrue(!form.rowBox1.isChecked() && !form.rowBox2.isChecked() && !form.rowBox14.isChecked());

        // Without a khord row nothing is sent.
        click(form, "index_ok");
        // The yes dialog still appears; the send that follows stores nothing.
        answerYes();
        assertNull(StandInServer.lastRequest.get("p16.aspx"));

        // With one, the first form goes out and the stand-in refuses it: the deadline is past.
        click(form, "CR1");
        click(form, "index_ok");
        answerYes();
        StandIn.waitFor(() -> "سریال تمام شده با مدیر تماس بگیرید".equals(StandIn.toastText()));
        // Row 1 now has three outcomes, so three forms were planned; a sentCount of 1 shows the
        // run stopped after the first one was refused.
        assertEquals(1, form.sentCount);
        // Nothing was stored for code 1001 in round 3.
        assertEquals(0, formsOf("1001").size());
    }
}
