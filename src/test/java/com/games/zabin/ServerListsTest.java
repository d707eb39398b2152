/*
 * Robolectric tests cover the screens that page rows in from the server: accounts, manager forms,
 * archives, corrected archives, pictured forms, messages and notices, plus sending a comment.
 * StandInServer holds the tables the tests seed with rows() and check with find(), and lastRequest
 * keeps the parameters last sent to each page name such as hesabdari.aspx. Rows arrive
 * asynchronously, so tests poll with StandIn.waitFor for the adapter, a row count or a toast
 * instead of asserting right after an action. setUp begins a signed-in session and clears the
 * static last-result fields of four screens, which would otherwise carry over from one test to the
 * next.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The lists that page rows in from the server: accounts, manager forms, archives, pictured forms, messages. */
@RunWith(RobolectricTestRunner.class)
public class ServerListsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // These are static, so each is set back to "" before every test.
        modir.lastValue = "";
        Archive.lastMessage = "";
        message.response = "";
        AppAddComment.sendResult = "";
    }

    /** Opens a screen with the "noe" extra that the management menu gives it. */
    private static <T extends Activity> T open(Class<T> screen, String noe) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null noe opens the screen with no extras, as the home screen does.
        if (noe != null) {
            intent.putExtra("noe", noe);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the first page and gives the list. */
    private static ListView loaded(Activity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lvList);
        // The adapter is set once the first page has arrived, so its presence means the first load
        // is done.
        StandIn.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The rows' texts as the list draws them (the footer is left out). */
    private static String rows(ListView list) {
        StringBuilder text = new StringBuilder();
        // The footer is the extra row at the end of the list, so it is left out of the count.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[] {R.id.tv_title, R.id.tv_short_description, R.id.tv_price}) {
                TextView view = row.findViewById(id);
                // Each row view that exists adds its text followed by " | "; a missing view adds
                // nothing.
                text.append(view == null ? "" : view.getText() + " | ");
            }
            text.append('\n');
        }
        return text.toString();
    }

    private static int rowCount(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    private static void scrollToEnd(ListView list) {
        // Selecting the last position, the footer, makes the list ask for the next page; idling
        // delivers the scroll.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses a row and picks the context menu's only entry, then confirms the question. */
    private static void deleteRow(ListView list, int row) {
        // getChildAt counts visible rows only, so the row must be on screen, which is why the
        // messages test scrolls back to the top first.
        list.getChildAt(row).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first seven characters of the menu's single entry are compared.
        assertEquals("حذف این", menu.getListView().getAdapter().getItem(0).toString().substring(0, 7));
        shadowOf(menu.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addRow(String table, String... pairs) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String pair : pairs) {
            // Each pair is split at its first '=', so a value may itself contain '=';
            // LinkedHashMap keeps the columns in the order given.
            row.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        StandInServer.rows(table).add(row);
    }

    @Test
    public void accountsListPagesTheUsersRowsOfOneKindAndAnEmptyKindCloses() throws Exception {
        // These 11 rows join 2 that the table already holds for user 1001 and kind 1, 13 in all:
        // with pages of 10 the first load shows 10, the next 3, and the request at Offset 20 comes
        // back empty.
        for (int i = 0; i < 11; i++) {
            addRow("hesab", "code=1001", "noe=1", "sh_barge=" + (5100 + i), "Codepeigiri=TR-" + i,
                    "DateVariz=1405/09/2" + (i % 10), "mablagh=1000", "dore=13");
        }
        hesabdari screen = open(hesabdari.class, "1");
        ListView list = loaded(screen);

        Map<String, String> asked = StandInServer.lastRequest.get("hesabdari.aspx");
        assertEquals("0", asked.get("Offset"));
        assertEquals("1", asked.get("noe"));
        assertEquals("1001", asked.get("code_shakhs"));
        assertEquals(10, rowCount(list));
        assertEquals(1, list.getFooterViewsCount());
        // The first row shown is one of the 2 existing rows, not one added by the loop above.
        assertTrue(rows(list), rows(list).startsWith("ردیف:1\nنتیجه عملیات:مبلغ به بانک واریز شد | این درخواست با کد پیگیری TR-7781واریز شد | مبلغ 20,000تومان"));

        scrollToEnd(list);
        StandIn.waitFor(() -> rowCount(list) == 13);

        // The page after the last is empty: paging stops, the screen stays.
        scrollToEnd(list);
        // Both the Offset 20 request and the empty-page toast are awaited, so the assertions below
        // run after that last load.
        StandIn.waitFor(() -> "20".equals(StandInServer.lastRequest.get("hesabdari.aspx").get("Offset"))
                && "تراکنشی موجود نیست".equals(StandIn.toastText()));
        assertFalse(screen.isFinishing());
        assertEquals(13, rowCount(list));

        // A kind without rows closes the screen on its first page.
        ShadowToast.reset();
        // Kind 2 has no rows, so the empty first page finishes the screen.
        hesabdari empty = open(hesabdari.class, "2");
        StandIn.waitFor(empty::isFinishing);
        StandIn.waitFor(() -> "تراکنشی موجود نیست".equals(StandIn.toastText()));
    }

    @Test
    public void managerFormsOpenAFormAndDeleteOneThroughTheServer() throws Exception {
        modir screen = open(modir.class, "9");
        ListView list = loaded(screen);
        // The user's open forms of the kind only: not the corrected one, not another user's.
        assertEquals(2, rowCount(list));
        // Only forms 7001 and 7002 are shown, each with its price, the second priced as free.
        assertTrue(rows(list), rows(list).contains("7001") && rows(list).contains("960"));
        assertTrue(rows(list), rows(list).contains("7002") && rows(list).contains("رایگان"));

        shadowOf(list).performItemClick(0);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(Opera.class.getName(), form.getComponent().getClassName());
        assertEquals("formview.aspx", form.getStringExtra("address"));
        // The form is opened in Opera with the page name and a query string of kind and serial.
        assertEquals("noe=9&sh=7001", form.getStringExtra("ezafeh"));
        // The person code is passed encoded, not as the plain 1001.
        assertNotEquals("1001", form.getStringExtra("code_shakhs"));

        deleteRow(list, 0);
        StandIn.waitFor(() -> "حذف سریال7001انجام شد".equals(StandIn.toastText()));
        Map<String, String> sent = StandInServer.lastRequest.get("modirdel.aspx");
        assertEquals("7001", sent.get("sh_barge"));
        assertEquals("9", sent.get("noe"));
        // The code sent with the delete starts with the plain code followed by the ¬ separator.
        assertTrue(sent.get("code_shakhs").startsWith("1001¬"));
        assertNull(StandInServer.find("form", "sh_barge", "7001"));
        // The deleted row also leaves the list on screen without a reload.
        assertEquals(1, rowCount(list));

        modir again = open(modir.class, "9");
        ListView after = loaded(again);
        assertEquals(1, rowCount(after));
        assertTrue(rows(after).contains("7002"));
    }

    @Test
    public void aDeleteTheServerRefusesIsReportedAsFailed() throws Exception {
        modir screen = open(modir.class, "9");
        ListView list = loaded(screen);
        // Deleted elsewhere meanwhile: the server no longer has the form.
        StandInServer.rows("form").remove(StandInServer.find("form", "sh_barge", "7002"));

        deleteRow(list, 1);
        StandIn.waitFor(() -> String.valueOf(StandIn.toastText()).startsWith("مجددا تلاش نمایید"));
        assertEquals("7002", StandInServer.lastRequest.get("modirdel.aspx").get("sh_barge"));
        // A refused delete leaves lastValue at the "" that setUp set.
        assertEquals("", modir.lastValue);
    }

    @Test
    public void archiveOpensAFormDeletesOneAndThenAll() throws Exception {
        Archive screen = open(Archive.class, "9");
        ListView list = loaded(screen);
        assertEquals(3, rowCount(list));
        assertEquals("9", StandInServer.lastRequest.get("archive.aspx").get("noe"));

        // Position 2 is form 6901, opened through the archive's own view page.
        shadowOf(list).performItemClick(2);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals("archiveformview.aspx", form.getStringExtra("address"));
        assertEquals("noe=9&sh=6901", form.getStringExtra("ezafeh"));

        deleteRow(list, 0);
        StandIn.waitFor(() -> "حذف سریال7001انجام شد".equals(StandIn.toastText()));
        assertEquals("7001", StandInServer.lastRequest.get("archivedel.aspx").get("sh_barge"));
        assertNull(StandInServer.find("form", "sh_barge", "7001"));
        // Three rows less the deleted one leaves 2.
        assertEquals(2, rowCount(list));

        screen.findViewById(R.id.deleteform).performClick();
        confirm();
        StandIn.waitFor(() -> "حذف  انجام شد".equals(StandIn.toastText()));
        assertEquals("9", StandInServer.lastRequest.get("archivedelkoli.aspx").get("noe"));
        assertNull(StandInServer.find("form", "sh_barge", "6901"));
        // Form 7003 belongs to user 1002 and survives, so delete-all removed only the signed-in
        // user's forms of kind 9.
        assertEquals("1002", StandInServer.find("form", "sh_barge", "7003").get("code"));

        // Nothing left: the archive closes on its empty first page.
        ShadowToast.reset();
        Archive empty = open(Archive.class, "9");
        StandIn.waitFor(empty::isFinishing);
        StandIn.waitFor(() -> "فرمی دیگر موجود نیست".equals(StandIn.toastText()));
    }

    @Test
    public void correctedArchiveShowsTheScoreAndDeletesByItsSerial() throws Exception {
        tArchive screen = open(tArchive.class, "9");
        ListView list = loaded(screen);
        assertEquals(1, rowCount(list));
        assertTrue(rows(list), rows(list).contains("6901") && rows(list).contains("امتیاز این فرم:11"));

        shadowOf(list).performItemClick(0);
        assertEquals("noe=9&sh=6901", shadowOf(screen).getNextStartedActivity().getStringExtra("ezafeh"));

        deleteRow(list, 0);
        // The row leaves the list at once, before the server has confirmed, so the server check
        // below waits.
        assertEquals(0, rowCount(list));
        StandIn.waitFor(() -> StandInServer.find("form", "sh_barge", "6901") == null);
        Map<String, String> sent = StandInServer.lastRequest.get("archivedel.aspx");
        // The plain code does not decode, so the delete carries code 0.
        assertEquals("0", sent.get("code_shakhs"));
        assertEquals("9", sent.get("noe"));
    }

    @Test
    public void picturedFormsOpenTheirWeblog() throws Exception {
        // Opened from the home screen without extras.
        tasvirbarge screen = open(tasvirbarge.class, null);
        ListView list = loaded(screen);
        assertEquals(2, rowCount(list));
        assertTrue(rows(list), rows(list).contains("فرم تصویری ویژه"));

        shadowOf(list).performItemClick(1);
        Intent weblog = shadowOf(screen).getNextStartedActivity();
        assertEquals(Opera.class.getName(), weblog.getComponent().getClassName());
        // A pictured form opens its own weblog address in Opera instead of a form page.
        assertEquals("http://site.example/weblog/2.html", weblog.getStringExtra("address"));
        // With nothing to add, the extra is the bare separator.
        assertEquals("¬", weblog.getStringExtra("ezafeh"));
    }

    @Test
    public void messagesPageTenAtATimeAndTheUsersOwnCanBeDeleted() throws Exception {
        // Nine rows join 2 existing ones for user 1001, 11 in all: a first page of 10 and a second
        // page of 1.
        for (int i = 0; i < 9; i++) {
            addRow("message", "code=1001", "id=" + (310 + i), "matn=پیام " + i, "dates=1405/09/22");
        }
        message screen = open(message.class, "0");
        ListView list = loaded(screen);
        assertEquals(10, rowCount(list));
        // Message 301 heads the list, from the existing rows rather than the loop.
        assertTrue(rows(list), rows(list).startsWith("کد پیام:301\nپیام:\nفرم شما ثبت شد |  تاریخ ارسال 1405/09/20"));
        scrollToEnd(list);
        StandIn.waitFor(() -> rowCount(list) == 11);
        scrollToEnd(list);
        StandIn.waitFor(() -> "پیامی  دیگر موجود نیست".equals(StandIn.toastText()));

        // Scrolling back to the top makes child 0 row 301 again.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        deleteRow(list, 0);
        StandIn.waitFor(() -> "حذف پیام انجام شد".equals(StandIn.toastText()));
        assertEquals("301", StandInServer.lastRequest.get("messagedel.aspx").get("id"));
        assertNull(StandInServer.find("message", "id", "301"));
        // Eleven rows less the deleted one leaves 10.
        assertEquals(10, rowCount(list));
    }

    @Test
    public void noticesAreListedButCannotBeDeleted() throws Exception {
        // Kind "1" lists notices rather than the user's messages.
        message screen = open(message.class, "1");
        ListView list = loaded(screen);
        assertEquals(1, rowCount(list));
        assertTrue(rows(list), rows(list).contains("401"));

        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).performLongClick();
        assertEquals("اطلاعیه ها قابل حذف نیستند", StandIn.toastText());
        // The latest dialog is unchanged, so the long press opened no menu and only the toast
        // appeared.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCommentIsSentToTheServerAndATooShortOneIsNot() throws Exception {
        AppAddComment screen = open(AppAddComment.class, null);
        EditText text = screen.findViewById(R.id.et_comment);

        // A single character is rejected with a toast, and no request reaches the server.
        text.setText("a");
        screen.findViewById(R.id.btn_send_comment).performClick();
        assertEquals("متن نباید خالی باشد", StandIn.toastText());
        assertFalse(StandInServer.lastRequest.containsKey("messagesend.aspx"));

        text.setText("برنامه عالی است");
        screen.findViewById(R.id.btn_send_comment).performClick();
        StandIn.waitFor(screen::isFinishing);
        assertEquals("متن ارسال شد", StandIn.toastText());
        // Unlike the delete requests, the comment carries the plain person code.
        assertEquals("1001", StandInServer.lastRequest.get("messagesend.aspx").get("code_shakhs"));
        assertEquals("برنامه عالی است", StandInServer.rows("comment").get(0).get("matn"));
    }
}
