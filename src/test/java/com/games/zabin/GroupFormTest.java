/*
 * Exercises the four group form screens, each opened with a noe extra the way the management menu
 * opens them. listOf waits until the list has an adapter and then lays it out at a fixed size,
 * because getChildAt only returns rows that have been laid out. Buying shares goes through
 * pickFromContextMenu and askForShares, which replay the long-press, the menu pick and the input
 * dialog. The assertions then read the gform and user rows in StandInServer to see what each
 * request changed.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
public class GroupFormTest {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // groupform.lastError is static, so it is cleared to keep one test's error text from
        // leaking into the next.
        groupform.lastError = "";
    }

    /** The management menu opens the group screens with noe 9. */
    private static <T extends Activity> T open(Class<T> screen, String noe) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("noe", noe);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView listOf(Activity screen) throws InterruptedException {
        // The adapter is set once an answer arrives, so the check polls for it rather than reading
        // an empty list.
        StandIn.waitFor(() -> screen.findViewById(R.id.lvList) != null
                && ((ListView) screen.findViewById(R.id.lvList)).getAdapter() != null);
        ListView list = screen.findViewById(R.id.lvList);
        list.measure(0, 0);
        // Measuring and then laying out at 4000 px tall turns every row into a child view. A
        // shorter height could leave later rows unlaid, and getChildAt would return null for them.
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Long-presses a row and picks the context menu's only item, as the user does. */
    static void pickFromContextMenu(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The context menu for a child is built as an AlertDialog. Idling the main looper lets it
        // be created before getLatestAlertDialog reads it.
        list.showContextMenuForChild(list.getChildAt(position));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Position 0 is the menu's single item. The next idle lets its handler open the share
        // count dialog.
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOpenFormsAreListedAndARowOpensItsPage() throws Exception {
        groupform screen = open(groupform.class, "9");
        ListView list = listOf(screen);

        // Footer views are included in the adapter count, so they are subtracted to leave only the
        // form rows.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(row, row.contains("8001") && row.contains("7 سهم باقی مانده"));

        // Row 1 is the second open form, sheet 8002, so its page query carries sh=8002.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Opera.class.getName(), page.getComponent().getClassName());
        assertEquals("formviewgroup.aspx", page.getStringExtra("address"));
        assertEquals("noe=9&sh=8002", page.getStringExtra("ezafeh"));
        // The page intent does not carry the plain user code, while the list request itself was
        // sent with 1001.
        assertNotEquals("1001", page.getStringExtra("code_shakhs"));
        assertEquals("1001", StandInServer.lastRequest.get("groupform.aspx").get("code_shakhs"));
    }

    @Test
    public void aShareIsRegisteredFromTheRowsMenu() throws Exception {
        groupform screen = open(groupform.class, "9");
        ListView list = listOf(screen);

        // Row 0 is sheet 8001, which starts with 3 shares taken. Buying 2 raises SB to 5, and the
        // balance falls 12000 − 2 × 2000 = 8000.
        askForShares(list, 0, "2");
        StandIn.waitFor(screen::isFinishing);
        assertEquals("ثبت سریال8001انجام شد", StandIn.toastText());
        assertEquals("8000", StandInServer.find("user", "code", "1001").get("daraee"));
        assertEquals("5", StandInServer.find("gform", "sh_barge", "8001").get("SB"));
    }

    /** Picks "register this form for myself" on a row and sends the share count. */
    private static void askForShares(ListView list, int position, String count) {
        pickFromContextMenu(list, position);
        // The input dialog is now the newest AlertDialog, so it replaces the context menu as the
        // one returned here.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(count);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedShareCountsAreNotSentAndAShortBalanceOrAFullFormIsTold() throws Exception {
        groupform screen = open(groupform.class, "9");
        ListView list = listOf(screen);

        // Each of these counts gets the same toast, and afterwards groupformsabt.aspx has never
        // been requested, so none of them left the device.
        for (String count : new String[] {"9", "0", ""}) {
            askForShares(list, 0, count);
            assertEquals("سهم را درست انتخاب کنید ", StandIn.toastText());
        }
        assertFalse(StandInServer.lastRequest.containsKey("groupformsabt.aspx"));

        // Row 1 is refused for lack of balance, and the balance stays at 12000.
        askForShares(list, 1, "1");
        StandIn.waitFor(() -> "موجودی کافی برای این سهم ندارید".equals(StandIn.toastText()));
        assertEquals("12000", StandInServer.find("user", "code", "1001").get("daraee"));

        // Three of ten shares are taken: eight more don't fit.
        askForShares(list, 0, "8");
        // Only the start of the reply is matched. SB stays at 3 and the screen stays open.
        StandIn.waitFor(() -> String.valueOf(StandIn.toastText()).startsWith("مجددا تلاش نمایید"));
        assertEquals("3", StandInServer.find("gform", "sh_barge", "8001").get("SB"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyListClosesTheScreen() throws Exception {
        // Opened with noe 4, each of the four screens gets no forms and has to finish itself.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(groupform.class, groupformsahm.class,
                groupformfaaltobarge.class, groupformarchive.class)) {
            // Toasts are cleared for each screen so the wait cannot match the previous screen's
            // toast.
            ShadowToast.reset();
            Activity empty = open(screen, "4");
            StandIn.waitFor(empty::isFinishing);
            // The task closes the screen before its reply is toasted.
            StandIn.waitFor(() -> "فرمی دیگر موجود نیست".equals(StandIn.toastText()));
        }
    }

    @Test
    public void formsWithSharesOpenWhoTookThemAndOneIsTakenForOneself() throws Exception {
        groupformsahm screen = open(groupformsahm.class, "9");
        ListView list = listOf(screen);

        // On groupformsahm, tapping a row opens the page listing who took shares in sheet 8001.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("kisahmgerefte.aspx", page.getStringExtra("address"));
        assertEquals("noe=9&sh=8001", page.getStringExtra("ezafeh"));

        // A count of 12 is refused on the device. A count of 4 is sent as sahm=4 and raises SB
        // from 3 to 7.
        askForShares(list, 0, "12");
        assertEquals("سهم را درست انتخاب کنید ", StandIn.toastText());
        askForShares(list, 0, "4");
        StandIn.waitFor(screen::isFinishing);
        assertEquals("ثبت سریال8001انجام شد", StandIn.toastText());
        assertEquals("4", StandInServer.lastRequest.get("groupformsabt.aspx").get("sahm"));
        assertEquals("7", StandInServer.find("gform", "sh_barge", "8001").get("SB"));
    }

    @Test
    public void activeFormsAreListedAndOpenTheirPage() throws Exception {
        groupformfaaltobarge screen = open(groupformfaaltobarge.class, "9");
        ListView list = listOf(screen);

        // Only one active form is stored for noe 9.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("formviewgroupfaatbarge.aspx", page.getStringExtra("address"));
        assertEquals("noe=9&sh=7801", page.getStringExtra("ezafeh"));
    }

    @Test
    public void theArchiveListsPastFormsAndOpensOneWithItsRound() throws Exception {
        groupformarchive screen = open(groupformarchive.class, "9");
        ListView list = listOf(screen);

        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        String price = ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString();
        // The price is shown with a thousands separator, so 2000 appears as 2,000.
        assertTrue(price, price.contains("2,000"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("archiveformviewgroup.aspx", page.getStringExtra("address"));
        // Archive rows put their round, dore, before noe and sh in the query.
        assertEquals("dore=12&noe=9&sh=7601", page.getStringExtra("ezafeh"));
    }
}
