/*
 * Drives the 15-row forms r15m, r15p and r15mradikal inside Robolectric against StandInServer,
 * using the shared helpers from Form14Test to open a form, tick boxes and read its labels, amount
 * and the stored balance. Each test opens an activity, checks the round it asked for and the team
 * names shown, then ticks boxes, clicks OK or clear, and asserts the toast, the tik and other
 * fields sent, and the balance afterwards. Each row adds three comma-ended letters to a tik, one
 * per box, l for a box counted in and m for one left out, so "l,m,m," is a row with its first box
 * only and "l,l,l," a full row. Static fields of the forms are reset before each test because they
 * belong to the class, not to one activity.
 */
package com.games.zabin;

import static com.games.zabin.Form14Test.balance;
import static com.games.zabin.Form14Test.box;
import static com.games.zabin.Form14Test.lastForm;
import static com.games.zabin.Form14Test.money;
import static com.games.zabin.Form14Test.open;
import static com.games.zabin.Form14Test.text;
import static com.games.zabin.Form14Test.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The 15-row forms r15m (m15.aspx, round noe 5), r15p (p15.aspx, noe 8) and the radikal r15mradikal. */
@RunWith(RobolectricTestRunner.class)
public class Form15Test {

    @Before
    public void setUp() throws Exception {
        // StandIn.begin and StandIn.signedIn run before every test, and the balance checks below
        // expect user code 1001 to hold 12000 at that point.
        StandIn.begin();
        StandIn.signedIn();
        // These statics would otherwise carry values from an earlier test; selectionType starts at
        // "1" so chooseType can wait for it to change to the chosen item's text.
        r15m.lastOutput = "";
        r15m.lastInput = "";
        r15p.lastMessage = "";
        r15p.lastResult = "";
        r15mradikal.password = "";
        r15mradikal.username = "";
        r15mradikal.selectionType = "1";
    }

    @Test
    public void r15mLoadsItsRoundAndSubmitsToM15() throws Exception {
        r15m form = open(r15m.class);
        // The round is loaded through team15m.aspx, and the noe sent there (5) is the round the
        // submit later stores.
        assertEquals("5", StandInServer.lastRequest.get("team15m.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("شاهین"), text(form, "T29"));
        assertEquals(ArabicTextShaper.shape("برق"), text(form, "T30"));
        assertTrue(text(form, "times").contains("مهلت باقیمانده"));

        // Boxes of the last two rows show a floor of 972, the others 960.
        box(form, 43).performClick();
        assertEquals("مبلغ هدیه 972 تومان", money(form));
        // The second click unticks box 43 again, so the tick below starts from an empty sheet.
        box(form, 43).performClick();
        // Seven full rows and eight single picks give 3^7 = 2187 ways, above both floors, so the
        // amount shown is the way count itself.
        tick(form, 15, 7);
        assertEquals("مبلغ هدیه 2187 تومان", money(form));

        form.findViewById(R.id.index_ok).performClick();
        // The submit finishes off the test thread; the amount label turning into the form serial
        // marks that it is done.
        StandIn.waitFor(() -> money(form).contains("سریال فرم"));
        Map<String, String> sent = StandInServer.lastRequest.get("m15.aspx");
        // Seven full rows, then eight rows with only their first box, matching the tick above.
        assertEquals("l,l,l,".repeat(7) + "l,m,m,".repeat(8), sent.get("tik"));
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("5", lastForm().get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + lastForm().get("sh_barge"), text(form, "moneym"));
        // The charge equals the 2187 shown, taken from the 12000 the user holds.
        assertEquals(String.valueOf(12000 - 2187), balance());
    }

    @Test
    public void r15mRefusesAnEmptyRowOrTooFewWaysAndShowsAShortBalance() throws Exception {
        r15m form = open(r15m.class);
        // With nothing ticked, OK stops at the empty-row check before any way count is made.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(Form14Test.ROW_EMPTY, StandIn.toastText());
        // 3^6 = 729 ways.
        tick(form, 15, 6);
        // 729 is under the 960 floor, so the way-count check refuses the form.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(Form14Test.MORE_CHOICES, StandIn.toastText());
        // Neither refusal reached the server: no request to m15.aspx was recorded.
        assertNull(StandInServer.lastRequest.get("m15.aspx"));

        // Clear resets all 45 boxes, three for each of the 15 rows.
        form.findViewById(R.id.index_clear).performClick();
        for (int n = 1; n <= 45; n++) {
            assertFalse(box(form, n).isChecked());
        }
        // Lowering this user's daraee to 1000, below the 2187 the next form costs, makes the
        // server refuse it.
        StandInServer.find("user", "code", "1001").put("daraee", "1000");
        tick(form, 15, 7);
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> "شما موجودی کافی برای این فرم ندارید".equals(StandIn.toastText()));
        // The refused form leaves the balance unchanged.
        assertEquals("1000", balance());
    }

    @Test
    public void r15pLoadsItsRoundAndSubmitsToP15() throws Exception {
        r15p form = open(r15p.class);
        // r15p asks team15p.aspx for round 8 rather than 5.
        assertEquals("8", StandInServer.lastRequest.get("team15p.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), text(form, "T1"));
        assertEquals(ArabicTextShaper.shape("برق"), text(form, "T30"));
        assertTrue(text(form, "times").contains("مهلت باقیمانده"));

        box(form, 45).performClick();
        assertEquals("مبلغ هدیه 972 تومان", money(form));
        box(form, 45).performClick();
        tick(form, 15, 0);
        // A single pick in each row is one way, shown as the 960 floor.
        assertEquals("مبلغ هدیه 960 تومان", money(form));
        // Two in the last row and all three in six rows: 2 x 3^6 = 1458.
        box(form, 44).performClick();
        for (int row = 0; row < 6; row++) {
            box(form, 3 * row + 2).performClick();
            box(form, 3 * row + 3).performClick();
        }
        assertEquals("مبلغ هدیه 1458 تومان", money(form));

        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> money(form).contains("سریال فرم"));
        Map<String, String> sent = StandInServer.lastRequest.get("p15.aspx");
        // Row 15 holds boxes 43 to 45; with 43 and 44 ticked it closes the pattern as l,l,m, after
        // six full rows and eight single rows.
        assertEquals("l,l,l,".repeat(6) + "l,m,m,".repeat(8) + "l,l,m,", sent.get("tik"));
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("8", lastForm().get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + lastForm().get("sh_barge"), text(form, "moneym"));
        assertEquals(String.valueOf(12000 - 1458), balance());
    }

    @Test
    public void r15pPastTheDeadlineTheTimerEndsAndTheStandInRefusesTheForm() throws Exception {
        // Moving round 8's deadline into the past makes the timer show its ended text and the
        // server refuse the submit.
        StandInServer.find("round", "noe", "8").put("deadline", "2020,1,1,12,0");
        r15p form = open(r15p.class);
        StandIn.waitFor(() -> text(form, "times").contains("مهلت تمام شده"));

        tick(form, 15, 7);
        // The screen still accepts the 2187-way form and sends it; the refusal toast comes from
        // the server, the amount stays and nothing is charged.
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> Form14Test.DEADLINE_PAST.equals(StandIn.toastText()));
        assertEquals("مبلغ هدیه 2187 تومان", money(form));
        assertEquals("12000", balance());
    }

    /**
     * Sets the type spinner, then waits until the form has copied the chosen item's text into the
     * static selectionType, so later clicks see the new type.
     */
    private static void chooseType(r15mradikal form, int position) throws Exception {
        form.typeSpinner.setSelection(position);
        String type = form.typeSpinner.getItemAtPosition(position).toString();
        StandIn.waitFor(() -> type.equals(r15mradikal.selectionType));
    }

    /**
     * Clicks the rotation box CR<row> of each row given, in order; the form may refuse a click and
     * untick the box again.
     */
    private static void rotate(r15mradikal form, int... rows) {
        for (int row : rows) {
            form.findViewById(Form14Test.id("CR" + row)).performClick();
        }
    }

    @Test
    public void r15mradikalSendsEachCombinationOfItsTypeInTurn() throws Exception {
        r15mradikal form = open(r15mradikal.class);
        // The radikal form loads the same round 5 as r15m through team15m.aspx.
        assertEquals("5", StandInServer.lastRequest.get("team15m.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("برق"), text(form, "T30"));
        assertTrue(text(form, "times").contains("مهلت باقیمانده"));

        chooseType(form, 1);
        assertEquals("یک از سه", r15mradikal.selectionType);
        // One pick a row, all three in rows 4-8: 3^5 = 243 ways, shown as the 960 floor.
        for (int row = 14; row >= 0; row--) {
            box(form, 3 * row + 1).performClick();
        }
        for (int row = 3; row < 8; row++) {
            box(form, 3 * row + 2).performClick();
            box(form, 3 * row + 3).performClick();
        }
        // totalPrice keeps the raw 243 ways while the label shows the 960 floor.
        assertEquals(243, form.totalPrice);
        assertEquals("مبلغ هدیه فرم پایه 960 تومان", money(form));
        // With every row holding a pick, the rotation boxes are visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.CR1).getVisibility());
        rotate(form, 1, 2, 3);
        // selectedCount counts the three rotation rows now checked.
        assertEquals(3, form.selectedCount);

        // Rows 1-3 rotate: each combination keeps one of them, fills the earlier and flips the later
        // ones: 1x2x2, 3x1x2 and 3x3x1 times 243, each charged at least 960.
        form.findViewById(R.id.index_ok).performClick();
        // The confirm dialog sums the three combination prices, 4 x 243 = 972, 6 x 243 = 1458 and
        // 9 x 243 = 2187, into 4617.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(" مبلغ کل فرمتان میشود " + (972 + 1458 + 2187) + " تومان, آیا میخواهید ثبت کنید؟ ",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the yes button posted before the wait for the done
        // toast starts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.waitFor(() -> "تمام شد".equals(StandIn.toastText()));

        String rest = "l,l,l,".repeat(5) + "l,m,m,".repeat(7);
        List<Map<String, String>> forms = StandInServer.rows("form");
        // The three newest form rows belong to this submit, in the order the combinations were
        // sent.
        List<Map<String, String>> sent = forms.subList(forms.size() - 3, forms.size());
        assertEquals("l,m,m,m,l,l,m,l,l," + rest, sent.get(0).get("tik"));
        assertEquals("l,l,l,l,m,m,m,l,l," + rest, sent.get(1).get("tik"));
        assertEquals("l,l,l,l,l,l,l,m,m," + rest, sent.get(2).get("tik"));
        for (Map<String, String> kept : sent) {
            assertEquals("5", kept.get("noe"));
            // Stored rows hold the user under code, where the request used code_shakhs.
            assertEquals("1001", kept.get("code"));
        }
        // After the run the amount label shows the serial of the last form sent.
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + sent.get(2).get("sh_barge"), text(form, "moneym"));
        assertEquals(String.valueOf(12000 - 972 - 1458 - 2187), balance());
    }

    @Test
    public void r15mradikalRefusesWithoutATypeAWideRotationRowOrTheWrongRowCount() throws Exception {
        r15mradikal form = open(r15mradikal.class);
        tick(form, 15, 0);

        // A rotation row is picked before any type, so OK refuses for the missing type.
        rotate(form, 1);
        form.findViewById(R.id.index_ok).performClick();
        assertEquals("ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید", StandIn.toastText());

        // A rotation row must hold exactly one pick.
        chooseType(form, 2);
        box(form, 2).performClick();
        // Clearing shown toasts makes the next check read the refusal caused by this click, not an
        // earlier toast.
        ShadowToast.reset();
        rotate(form, 1);
        assertEquals("ردیف چرخشی رادیکالی حتما تک نظر باید باشد", StandIn.toastText());
        assertFalse(((android.widget.CheckBox) form.findViewById(R.id.CR1)).isChecked());
        // Unticking box 2 brings row 1 back to a single pick so it can rotate below.
        box(form, 2).performClick();

        // "One of four" needs four rotation rows.
        rotate(form, 1, 2, 3);
        form.findViewById(R.id.index_ok).performClick();
        assertEquals("تعداد تکهای چرخشی باید 4 تا باشد", StandIn.toastText());

        // "One of three" takes no more than three: a fourth clears them all.
        chooseType(form, 1);
        rotate(form, 4);
        assertEquals("با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید", StandIn.toastText());
        for (int row = 1; row <= 15; row++) {
            assertFalse(((android.widget.CheckBox) form.findViewById(Form14Test.id("CR" + row))).isChecked());
        }
        // None of the refusals in this test reached m15.aspx.
        assertNull(StandInServer.lastRequest.get("m15.aspx"));
    }
}
