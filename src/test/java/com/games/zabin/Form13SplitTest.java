package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * The 13-row forms that split into several patterns: r13khord (row checks on full rows) and
 * r13radikal (rotation rows of one pick, by the type chosen in its spinner); both load the round
 * from team.aspx and send each pattern to r13.aspx.
 */
@RunWith(RobolectricTestRunner.class)
public class Form13SplitTest {

    private int seeded;

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // These are static fields on the form classes and outlive any one activity, so without a
        // reset a value left by an earlier test would carry into the next.
        r13khord.lastTitle = "";
        r13khord.lastMessage = "";
        r13radikal.lastCode = "";
        r13radikal.statusText = "";
        r13radikal.selectedOption = "1";
        seeded = StandInServer.rows("form").size();
    }

    /**
     * Builds and starts the activity, then blocks until T1 has text, which happens once the
     * round's team names have arrived; ticks made before that would land on an unfilled form.
     */
    private static <T extends Activity> T open(Class<T> form) throws Exception {
        T screen = Robolectric.buildActivity(form).setup().get();
        StandIn.waitFor(() -> ((TextView) screen.findViewById(R.id.T1)).getText().length() > 0);
        return screen;
    }

    private static View view(Activity screen, String name) {
        try {
            // Resolves names such as "C7" by reflection on R.id so that tests can compute box ids;
            // an unknown name fails the test with an AssertionError instead of returning null.
            return screen.findViewById(R.id.class.getField(name).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tick(Activity screen, String name) {
        view(screen, name).performClick();
    }

    /** One box in every row, and all three in the first full rows. */
    private static void tickRows(Activity screen, int full) {
        // With full = 0 every row gets one pick, which both forms show as the 960 floor.
        for (int row = 0; row < 13; row++) {
            tick(screen, "C" + (3 * row + 1));
            if (row < full) {
                tick(screen, "C" + (3 * row + 2));
                tick(screen, "C" + (3 * row + 3));
            }
        }
    }

    /** Ticks the other two boxes of rows from..to-1, making them full. */
    private static void fill(Activity screen, int from, int to) {
        for (int row = from; row < to; row++) {
            tick(screen, "C" + (3 * row + 2));
            tick(screen, "C" + (3 * row + 3));
        }
    }

    /** The two team names that row (0..12) shows on either side of its boxes. */
    private static String teams(Activity screen, int row) {
        // Reads child 0 and child 4 of the first box's parent as the two team TextViews.
        ViewGroup line = (ViewGroup) view(screen, "C" + (3 * row + 1)).getParent();
        return ((TextView) line.getChildAt(0)).getText() + "|" + ((TextView) line.getChildAt(4)).getText();
    }

    private static String teams(String home, String away) {
        // The expected names go through ArabicTextShaper.shape because the row views hold shaped
        // text.
        return ArabicTextShaper.shape(home) + "|" + ArabicTextShaper.shape(away);
    }

    private static AlertDialog confirm(String message) {
        // Takes whatever dialog was shown last; the message check makes sure it is the expected
        // confirmation before OK is pressed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK only queues work on the main thread, and idling the looper runs it before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The patterns the stand-in kept since the seed, in the order they came. */
    private List<String> sent() {
        List<String> tiks = new ArrayList<>();
        List<Map<String, String>> forms = StandInServer.rows("form");
        // Starting at seeded skips the forms the seed data already stored, so index 0 is the first
        // pattern this test sent.
        for (int i = seeded; i < forms.size(); i++) {
            tiks.add(forms.get(i).get("tik"));
        }
        return tiks;
    }

    private static String daraee() {
        return StandInServer.find("user", "code", "1001").get("daraee");
    }

    @Test
    public void khordSplitsAFullRowIntoOneFormForEachPick() throws Exception {
        // The balance is raised to 100000 so that all three 10935 parts can be paid; the 12000 the
        // other tests start from covers only one part.
        StandInServer.find("user", "code", "1001").put("daraee", "100000");
        r13khord form = open(r13khord.class);
        assertEquals("9", StandInServer.lastRequest.get("team.aspx").get("noe"));
        assertEquals(teams("استقلال", "پرسپولیس"), teams(form, 0));
        assertEquals(teams("نفت مسجد سلیمان", "سایپا"), teams(form, 12));
        assertTrue(form.timesLabel.getText().toString().contains("مهلت باقیمانده"));

        // Row checks show only above 15000: 3^8 × 5 = 32805.
        tickRows(form, 0);
        // Thirteen single picks give 3^0 × 5 = 5, which is below the floor, so the label shows 960
        // and the row checks stay hidden.
        assertEquals(" مبلغ هدیه فرم پایه  960  تومان ", form.moneyLabel.getText().toString());
        assertEquals(View.GONE, form.rowCheck1.getVisibility());
        // Eight full rows give 3^8 × 5 = 32805, above 15000, so the row checks appear.
        fill(form, 0, 8);
        assertEquals(" مبلغ هدیه فرم پایه 32805 تومان ", form.moneyLabel.getText().toString());
        assertEquals(View.VISIBLE, form.rowCheck1.getVisibility());

        // The row check goes on row 0, which is already full; this form's confirmation message
        // carries no amount.
        form.rowCheck1.performClick();
        form.findViewById(R.id.index_ok).performClick();
        confirm("آیا میخواهید ثبت کنید؟ ");
        // Waits for three stored forms and for the label to end with the serial (sh_barge) of the
        // third one sent.
        StandIn.waitFor(() -> sent().size() == 3 && form.moneyLabel.getText().toString().endsWith(StandInServer.rows("form").get(seeded + 2).get("sh_barge")));

        // Row 1 (l,l,l) goes out as each of its three picks; the rest as ticked.
        String rest = "l,l,l,".repeat(7) + "l,m,m,".repeat(5);
        // Each part keeps row 0 at one pick and seven rows full: 3^7 × 5 = 10935, and the three
        // parts together cost 32805, the same as the unsplit form.
        assertEquals(List.of("l,m,m," + rest, "m,l,m," + rest, "m,m,l," + rest), sent());
        assertEquals("1001", StandInServer.lastRequest.get("r13.aspx").get("code_shakhs"));
        // 100000 − 3 × 10935 leaves 67195.
        assertEquals(String.valueOf(100000 - 3 * 10935), daraee());
    }

    @Test
    public void khordRefusesUnder15000RowsWithoutThreePicksAndTooManyRowsForTheAmount() throws Exception {
        r13khord form = open(r13khord.class);

        // 3^5 × 5 = 1215: under the 15000 this form must reach.
        tickRows(form, 5);
        // Five full rows give 1215, so OK is refused with the minimum toast.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals("حداقل مبلغ این قسمت باید 15000 تومان باشد", StandIn.toastText());

        // A row check on a row of one pick is refused.
        fill(form, 5, 8);
        form.rowCheck13.performClick();
        assertEquals("ردیف چرخشی فعلا فقط 3 نظر باشد", StandIn.toastText());
        assertFalse(form.rowCheck13.isChecked());

        // 32805 carries two row checks, not a third (that needs 45000): all are cleared.
        form.rowCheck1.performClick();
        form.rowCheck2.performClick();
        form.rowCheck3.performClick();
        assertEquals("نمیتوانید بیشتر از دو گزینه را انتخاب کنید", StandIn.toastText());
        // All three row checks end up unchecked, not only the third.
        assertFalse(form.rowCheck1.isChecked() || form.rowCheck2.isChecked() || form.rowCheck3.isChecked());
        // None of these refusals sent anything to r13.aspx.
        assertNull(StandInServer.lastRequest.get("r13.aspx"));
    }

    @Test
    public void khordARefusedRowCheckFreesNoRowForTheAmount() throws Exception {
        r13khord form = open(r13khord.class);
        // Rows 0..7 are full again (32805), which allows two row checks.
        tickRows(form, 5);
        fill(form, 5, 8);
        form.rowCheck1.performClick();
        form.rowCheck2.performClick();
        form.rowCheck13.performClick();
        assertEquals("ردیف چرخشی فعلا فقط 3 نظر باشد", StandIn.toastText());
        // Row check 3 still counts as the third accepted one and gets the two-at-most refusal, so
        // the refused rowCheck13 left the limit for 32805 unchanged.
        form.rowCheck3.performClick();
        assertEquals("نمیتوانید بیشتر از دو گزینه را انتخاب کنید", StandIn.toastText());
    }

    @Test
    public void khordStopsWhenTheStandInRefusesAPartForTheBalance() throws Exception {
        r13khord form = open(r13khord.class);
        // Eight full rows (32805); row check 1 splits this into three parts of 10935.
        tickRows(form, 8);
        form.rowCheck1.performClick();
        form.findViewById(R.id.index_ok).performClick();
        confirm("آیا میخواهید ثبت کنید؟ ");

        // The first part (10935) is paid from ali's 12000; the second is refused.
        StandIn.waitFor(() -> "شما موجودی کافی برای این فرم ندارید".equals(StandIn.toastText()));
        // Sending stops at the refusal: only the paid part is stored, and the label shows that
        // part's serial.
        assertEquals(1, sent().size());
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + StandInServer.rows("form").get(seeded).get("sh_barge"),
                form.moneyLabel.getText().toString());
        // 12000 − 10935 leaves 1065, which is short of a second 10935 part.
        assertEquals(String.valueOf(12000 - 10935), daraee());
    }

    @Test
    public void radikalOneOfThreeSendsAFormForEachRotationRow() throws Exception {
        r13radikal form = open(r13radikal.class);
        assertEquals("9", StandInServer.lastRequest.get("team.aspx").get("noe"));
        assertEquals(teams("استقلال", "پرسپولیس"), teams(form, 0));
        assertEquals(teams("نفت مسجد سلیمان", "سایپا"), teams(form, 12));
        assertTrue(form.timesText.getText().toString().contains("مهلت باقیمانده"));

        // Spinner index 1 selects the one-of-three type, which the toast echoes; idling the looper
        // delivers the selection to its listener.
        form.typeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" نوع رادیکالی انتخابی یک از سه", StandIn.toastText());

        tickRows(form, 0);
        assertEquals(" مبلغ هدیه فرم پایه  960  تومان ", form.totalMoneyText.getText().toString());
        // Unlike khord, this form shows the rotation row checks at the 960 floor, before any row
        // is full.
        assertEquals(View.VISIBLE, form.rowCheck1.getVisibility());
        form.rowCheck1.performClick();
        form.rowCheck2.performClick();
        form.rowCheck3.performClick();
        form.findViewById(R.id.index_ok).performClick();
        // The confirmation states the total for all patterns: 3 × 960 = 2880.
        confirm(" مبلغ کل فرمتان میشود 2880 تومان, آیا میخواهید ثبت کنید؟ ");
        StandIn.waitFor(() -> "تمام شد".equals(StandIn.toastText()));

        // Each pattern keeps one rotation row at its pick: the rows before it go full, the rows
        // after it take the other two picks.
        String rest = "l,m,m,".repeat(10);
        // Rows 0..2 each hold pick l (l,m,m). Pattern k keeps row k at l,m,m, makes the rows
        // before it l,l,l and gives the rows after it m,l,l. Rows 3..12 stay l,m,m in all three
        // patterns.
        assertEquals(List.of("l,m,m,m,l,l,m,l,l," + rest, "l,l,l,l,m,m,m,l,l," + rest, "l,l,l,l,l,l,l,m,m," + rest), sent());
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + StandInServer.rows("form").get(seeded + 2).get("sh_barge"),
                form.totalMoneyText.getText().toString());
        // Each pattern's count stays below the floor (at most 3^2 × 5 = 45), so each costs 960 and
        // the balance falls to 9120.
        assertEquals(String.valueOf(12000 - 3 * 960), daraee());
    }

    @Test
    public void radikalRotationRowsMustMatchTheChosenType() throws Exception {
        r13radikal form = open(r13radikal.class);
        tickRows(form, 0);

        // No type chosen yet.
        form.findViewById(R.id.index_ok).performClick();
        assertEquals("ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید", StandIn.toastText());

        // A rotation row must hold one pick.
        form.typeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // C2 gives row 0 a second pick, so row check 1 is refused and left unticked.
        tick(form, "C2");
        form.rowCheck1.performClick();
        assertEquals("ردیف چرخشی رادیکالی حتما تک نظر باید باشد", StandIn.toastText());
        assertFalse(form.rowCheck1.isChecked());

        // One of four needs four rotation rows, not three.
        form.rowCheck2.performClick();
        form.rowCheck3.performClick();
        form.rowCheck4.performClick();
        form.findViewById(R.id.index_ok).performClick();
        assertEquals("تعداد تکهای چرخشی باید 4 تا باشد", StandIn.toastText());

        // One of three takes at most three: a fourth clears them all.
        form.typeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Three rows are already checked, so a fourth under one-of-three clears all of rows 2..5.
        form.rowCheck5.performClick();
        assertEquals("با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید", StandIn.toastText());
        for (CheckBox row : new CheckBox[] {form.rowCheck2, form.rowCheck3, form.rowCheck4, form.rowCheck5}) {
            assertFalse(row.isChecked());
        }
        assertNull(StandInServer.lastRequest.get("r13.aspx"));
    }
}
