/*
 * Tests r15pradikal and r16pradikal in Robolectric against StandInServer. Each test opens a form
 * and waits for team names and the timer, picks a plan on dynamic_spinner and ticks rows, marks
 * rotating rows with CR boxes, then confirms the total and checks the combination patterns the
 * server stored, in order, and the balance. The plan sets how many rotating rows are needed: these
 * tests show three for spinner position 1 and four for position 2. A row with two outcomes is
 * refused as a rotating row, and a wrong rotating count is refused before any confirm dialog.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The radikal forms r15pradikal and r16pradikal: rotating rows, the plan's combinations, one submit after another. */
@RunWith(RobolectricTestRunner.class)
public class FormRadikalTest {

    /**
     * Row patterns in the tik strings: ONE is the first box only, MIRROR the other two boxes, ALL
     * the full row.
     */
    private static final String ONE = "l,m,m,";
    private static final String MIRROR = "m,l,l,";
    private static final String ALL = "l,l,l,";

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // Static fields of both forms are cleared because they last from one test to the next.
        r15pradikal.serverResponse = "";
        r15pradikal.lastResult = "";
        r16pradikal.userName = "";
        r16pradikal.serverAddress = "";
    }

    /**
     * Looks the view up through the R.id field of that name; an unknown name fails the test.
     */
    private static View view(Activity form, String id) {
        try {
            return form.findViewById(R.id.class.getField(id).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity form, String id) {
        view(form, id).performClick();
    }

    private static String text(Activity form, String id) {
        return ((TextView) view(form, id)).getText().toString();
    }

    private static <A extends Activity> A open(Class<A> kind) throws Exception {
        A form = Robolectric.buildActivity(kind).setup().get();
        // The round's teams and timer load after setup, so the form is returned only once T1 and
        // times show text.
        StandIn.waitFor(() -> text(form, "T1").length() > 0 && text(form, "times").length() > 0);
        return form;
    }

    /** Picks the plan at spinner position plan and one outcome (the first box) in each of rows rows. */
    private static void choose(Activity form, int plan, int rows) {
        ((Spinner) view(form, "dynamic_spinner")).setSelection(plan);
        // Idling the main looper delivers the spinner's selection to the form before rows are
        // ticked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int row = 0; row < rows; row++) {
            click(form, "C" + (3 * row + 1));
        }
    }

    private static List<String> formsOf(String noe) {
        List<String> found = new ArrayList<>();
        for (Map<String, String> form : StandInServer.rows("form")) {
            // Keeps only the tiks of code 1001's stored rows in the given round.
            if ("1001".equals(form.get("code")) && noe.equals(form.get("noe")) && form.containsKey("tik")) {
                found.add(form.get("tik"));
            }
        }
        return found;
    }

    /** Clicks OK, checks the total the confirm dialog asks about, and answers yes. */
    private static void confirm(Activity form, int total) {
        // The confirm dialog states the total of all combinations before anything is sent.
        click(form, "index_ok");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(" مبلغ کل فرمتان میشود " + total + " تومان, آیا میخواهید ثبت کنید؟ ", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The yes click posts its work; idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void r15pradikalPostsTheThreeCombinationsOfOneOfThree() throws Exception {
        r15pradikal form = open(r15pradikal.class);
        assertEquals("8", StandInServer.lastRequest.get("team15p.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), text(form, "T1"));
        assertEquals(ArabicTextShaper.shape("پرسپولیس"), text(form, "T2"));
        assertTrue(text(form, "times").contains("مهلت باقیمانده"));

        choose(form, 1, 1);
        // The form records the chosen plan's text in the static selectionMode.
        assertEquals("یک از سه", r15pradikal.selectionMode);
        // A row still empty: the floor is shown and the rotating boxes are hidden.
        assertEquals(" مبلغ هدیه فرم پایه  960  تومان ", text(form, "moneym"));
        // With only row 1 ticked, the label shows the floor and CR1 is hidden.
        assertEquals(View.GONE, view(form, "CR1").getVisibility());
        for (int row = 1; row < 15; row++) {
            click(form, "C" + (3 * row + 1));
        }
        // Every row now holds a pick, so the rotating boxes appear.
        assertEquals(View.VISIBLE, view(form, "CR1").getVisibility());
        // Two outcomes in ten rows: 2^10 = 1024 ways; taken back, the floor again.
        for (int row = 5; row < 15; row++) {
            click(form, "C" + (3 * row + 2));
        }
        assertEquals(" مبلغ هدیه فرم پایه 1024 تومان ", text(form, "moneym"));
        for (int row = 5; row < 15; row++) {
            // Unticking the same second boxes restores one pick in every row.
            click(form, "C" + (3 * row + 2));
        }
        assertEquals(" مبلغ هدیه فرم پایه  960  تومان ", text(form, "moneym"));

        click(form, "CR1");
        click(form, "CR2");
        click(form, "CR3");
        // Three combinations of 4, 6 and 9 ways, each charged at least 960.
        confirm(form, 3 * 960);
        StandIn.waitFor(() -> "تمام شد".equals(StandIn.toastText()));

        // Rows 4-15 stay single picks in every combination.
        String rest = ONE.repeat(12);
        List<String> kept = formsOf("8");
        // Row 1 kept with rows 2-3 mirrored, then row 1 full, row 2 kept and row 3 mirrored, then
        // rows 1-2 full with row 3 kept: 1x2x2 = 4, 3x1x2 = 6 and 3x3x1 = 9 ways.
        assertEquals(List.of(ONE + MIRROR + MIRROR + rest, ALL + ONE + MIRROR + rest, ALL + ALL + ONE + rest),
                kept.subList(kept.size() - 3, kept.size()));
        assertEquals(String.valueOf(12000 - 3 * 960), StandInServer.find("user", "code", "1001").get("daraee"));
        // After the run the label starts with the form serial text.
        assertTrue(text(form, "moneym").startsWith(ArabicTextShaper.shape(" سریال فرم ")));
    }

    @Test
    public void r15pradikalRefusesAWrongTypeOrCountOfRotatingRows() throws Exception {
        r15pradikal form = open(r15pradikal.class);
        // With no plan picked, OK is refused at once.
        click(form, "index_ok");
        assertEquals("ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید", StandIn.toastText());

        choose(form, 1, 15);
        // A row with two outcomes can't rotate.
        click(form, "C2");
        click(form, "CR1");
        assertEquals("ردیف چرخشی رادیکالی حتما تک نظر باید باشد", StandIn.toastText());
        assertFalse(((CheckBox) view(form, "CR1")).isChecked());

        // CR1 was refused, so only rows 2 and 3 rotate: one short of the three plan 1 needs.
        click(form, "CR2");
        click(form, "CR3");
        click(form, "index_ok");
        assertEquals("تعداد تکهای چرخشی باید 3 تا باشد", StandIn.toastText());

        // A fourth rotating row clears them all.
        click(form, "CR4");
        // CR4 makes three rotating rows; CR5 is the fourth and clears all of them.
        click(form, "CR5");
        assertEquals("با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید", StandIn.toastText());
        for (int row = 1; row <= 15; row++) {
            assertFalse(((CheckBox) view(form, "CR" + row)).isChecked());
        }
        // No confirm dialog came after the loading one, and nothing was sent.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertNull(StandInServer.lastRequest.get("p15.aspx"));
    }

    @Test
    public void r16pradikalPostsTheFourCombinationsOfOneOfFour() throws Exception {
        r16pradikal form = open(r16pradikal.class);
        assertEquals("3", StandInServer.lastRequest.get("team16.aspx").get("noe"));
        // The 16-row form's labels run to T32; the expected name keeps its padding spaces.
        assertEquals(ArabicTextShaper.shape("صبا"), text(form, "T31"));
        assertEquals(ArabicTextShaper.shape("مقاومت             "), text(form, "T32"));

        // Plan 2 with one pick in all 16 rows.
        choose(form, 2, 16);
        assertEquals("یک از چهار", r16pradikal.selectedOption);
        assertEquals(" مبلغ هدیه فرم پایه  960  تومان ", text(form, "moneym"));
        for (int row = 1; row <= 4; row++) {
            click(form, "CR" + row);
        }
        // Combinations of 8, 12, 18 and 27 ways, each charged at least 960.
        confirm(form, 4 * 960);
        StandIn.waitFor(() -> "تمام شد".equals(StandIn.toastText()));

        String rest = ONE.repeat(12);
        // Each combination keeps one rotating row, fills the rows before it and mirrors those
        // after it; rows 5-16 stay single picks.
        List<String> kept = formsOf("3");
        assertEquals(List.of(ONE + MIRROR + MIRROR + MIRROR + rest, ALL + ONE + MIRROR + MIRROR + rest,
                ALL + ALL + ONE + MIRROR + rest, ALL + ALL + ALL + ONE + rest), kept.subList(kept.size() - 4, kept.size()));
        // Four combinations, each at the 960 floor.
        assertEquals(String.valueOf(12000 - 4 * 960), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void r16pradikalPastTheDeadlineStopsAtTheFirstRefusal() throws Exception {
        StandInServer.find("round", "noe", "3").put("deadline", "2020,1,1,12,0");
        r16pradikal form = open(r16pradikal.class);
        StandIn.waitFor(() -> text(form, "times").contains("مهلت تمام شده"));

        // Plan 1 needs three rotating rows, so two are refused without a confirm dialog.
        choose(form, 1, 16);
        click(form, "CR1");
        click(form, "CR2");
        click(form, "index_ok");
        assertEquals("تعداد تکهای چرخشی باید 3 تا باشد", StandIn.toastText());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

        click(form, "CR3");
        // The count toast is cleared so the wait below sees only the server's refusal.
        ShadowToast.reset();
        confirm(form, 3 * 960);
        StandIn.waitFor(() -> "سریال تمام شده با مدیر تماس بگیرید".equals(StandIn.toastText()));
        // The assertions expect three entries in rowHistory and historyIndex at 1: the run stopped
        // after its first, refused, submit.
        assertEquals(3, form.rowHistory.size());
        assertEquals(1, form.historyIndex);
        // Nothing was charged.
        assertEquals("12000", StandInServer.find("user", "code", "1001").get("daraee"));
    }
}
