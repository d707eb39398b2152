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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TeamGroupTest {

    /**
     * The generic failure toast the screens show when the server refuses a request; here it
     * follows a team code that matches no team.
     */
    private static final String TRY_AGAIN = "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید";

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        // signedIn writes db.unf for ali, so each screen can read the user's code and name at
        // start.
        StandIn.signedIn();
        teamgroup.lastResult = "";
        teamgroupdel.lastResult = "";
        teamgroupsabtbaidteam.lastResult = "";
        teamgroupozvtaeed.label = "";
        teamgroupozvtaeedfaal.label = "";
        teamgrouptaeeddel.currentTitle = "";
    }

    /** The record that signing in as reza (code 1003, waiting in team 21) leaves. */
    private static void signedInAsReza() {
        // Same steps as StandIn.signedIn but with reza's values; clearing first keeps ali's values
        // out of the five-entry record.
        login.savedValues.clear();
        for (String value : new String[] {"Reza Moradi", "1003", "09130001111", "Tabriz", "5f3a9c2e71b04d86"}) {
            login.savedValues.add(login.base64Encode(value));
        }
        // The activity is built but not started; it exists only to call saveData, which writes
        // savedValues to db.unf.
        Robolectric.buildActivity(login.class).get().saveData();
    }

    /** The management menu starts the team screens with no extras. */
    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start and resume, so each screen starts its list fetch at once.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static ListView listOf(Activity screen) throws InterruptedException {
        // The adapter is set only when the background fetch returns, so the loop polls until then.
        StandIn.waitFor(() -> ((ListView) screen.findViewById(R.id.lvList)).getAdapter() != null);
        ListView list = screen.findViewById(R.id.lvList);
        // A ListView creates row views only once measured and laid out. The 4000-pixel height
        // leaves room for every seed row, so getChildAt finds each one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static int rows(ListView list) {
        // Footer views are counted by the adapter, so they are subtracted to leave data rows. With
        // one footer, a count of 3 gives 2.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Long-presses a row, picks the menu's item and answers yes to the question that follows. */
    private static void pickAndConfirm(ListView list, int position) {
        GroupFormTest.pickFromContextMenu(list, position);
        yes();
    }

    private static void yes() {
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Presses the question's positive button, then idles so the posted handler starts the
        // request.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // The whole text is compared, spaces included, so a toast with different spacing does not
        // match.
        StandIn.waitFor(() -> text.equals(StandIn.toastText()));
    }

    private static String title(ListView list, int position) {
        // Child positions count from the first visible row, which is row 0 because the list is
        // laid out tall enough.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aTeamIsJoinedFromTheListOnlyOnce() throws Exception {
        teamgroup screen = open(teamgroup.class);
        ListView list = listOf(screen);
        // The seed data holds two teams; the join toast below names row 1 as team 22.
        assertEquals(2, rows(list));
        assertTrue(title(list, 1).contains("عقاب"));

        // A plain tap does not join; it only shows the hint to long-press instead.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(" برای عضویت در یک گروه کمی روی هر ردیف نگه دارید ", StandIn.toastText());

        pickAndConfirm(list, 1);
        waitForToast(" عضویت در تیم 22 انجام شد. باید صبر کنید تا کاپیتان  این تیم, شما را فعال کند ");
        Map<String, String> sent = StandInServer.lastRequest.get("teamgroupozviat.aspx");
        // code_shakhs is sent as the user's code followed by more text; only its start is fixed
        // here.
        assertTrue(sent.get("code_shakhs").startsWith("1001¬YAaliiii"));
        assertEquals("Ali Ahmadi", sent.get("namefamily"));
        // find returns the member row whose code_shakhs is 1001. The new member sits in team 22
        // with state wait until the captain acts.
        Map<String, String> member = StandInServer.find("member", "code_shakhs", "1001");
        assertEquals("22", member.get("idteam"));
        assertEquals("wait", member.get("state"));

        // A second join, even of the other team, is refused by the server and leaves the
        // membership in team 22.
        pickAndConfirm(list, 0);
        waitForToast("شما قبلا عضو یک تیم شده اید");
        assertEquals("22", StandInServer.find("member", "code_shakhs", "1001").get("idteam"));
    }

    @Test
    public void aTeamIsJoinedByItsCodeAndAWrongCodeIsRefused() throws Exception {
        teamgroupsabtbaidteam screen = open(teamgroupsabtbaidteam.class);
        EditText code = screen.findViewById(R.id.idteam);

        code.setText("99");
        screen.findViewById(R.id.button1).performClick();
        yes();
        waitForToast(TRY_AGAIN);
        assertNull(StandInServer.find("member", "code_shakhs", "1001"));

        code.setText("22");
        screen.findViewById(R.id.button1).performClick();
        yes();
        waitForToast(" عضویت در تیم 22 انجام شد. باید صبر کنید تا کاپیتان  این تیم, شما را فعال کند ");
        Map<String, String> sent = StandInServer.lastRequest.get("teamgrouplistsabtbaidteam.aspx");
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("Ali Ahmadi", sent.get("namefamily"));
        assertEquals("22", StandInServer.find("member", "code_shakhs", "1001").get("idteam"));

        // Pressing again with the still-typed code repeats the request, and the server refuses it
        // because ali already has a team.
        screen.findViewById(R.id.button1).performClick();
        yes();
        waitForToast("شما قبلا عضو یک تیم شده اید");
    }

    @Test
    public void theCaptainConfirmsAWaitingMemberWhoThenShowsAmongTheActiveOnes() throws Exception {
        teamgroupozvtaeed waiting = open(teamgroupozvtaeed.class);
        ListView list = listOf(waiting);
        // The waiting list holds one row: member id 9001 for user 1003.
        assertEquals(1, rows(list));
        assertTrue(title(list, 0).contains("9001") && title(list, 0).contains("1003"));

        pickAndConfirm(list, 0);
        // The list is fetched again: no one waits any more, so the screen closes before the
        // task toasts that.
        StandIn.waitFor(waiting::isFinishing);
        // showedCustomToast searches every toast shown, not just the latest. The confirmation is
        // still found after the empty-list toast has replaced it.
        assertTrue(ShadowToast.showedCustomToast(" تایید این کاربر با نام Ali انجام شد. ", R.id.toast_message));
        waitForToast("کاربری فعلا موجود نیست");
        // The confirm request names the member by idteamozv rather than by user code.
        assertEquals("9001", StandInServer.lastRequest.get("teamgrouplistusertaed.aspx").get("idteamozv"));

        teamgroupozvtaeedfaal active = open(teamgroupozvtaeedfaal.class);
        list = listOf(active);
        // Member 9001 now has state active, so the active-members screen lists him.
        assertEquals(1, rows(list));
        assertTrue(title(list, 0).contains("9001"));
    }

    @Test
    public void theCaptainRemovesAnActiveMember() throws Exception {
        // Seed member 9001 is waiting; setting his state to active puts him on this screen without
        // going through confirmation.
        StandInServer.find("member", "idteamozv", "9001").put("state", "active");
        teamgroupozvtaeedfaal screen = open(teamgroupozvtaeedfaal.class);
        ListView list = listOf(screen);

        pickAndConfirm(list, 0);
        StandIn.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedCustomToast(" حذف این کاربر  انجام شد. ", R.id.toast_message));
        waitForToast("کاربری فعلا موجود نیست");
        // Removal deletes the member row instead of changing its state.
        assertNull(StandInServer.find("member", "idteamozv", "9001"));
    }

    @Test
    public void theOtherConfirmScreenConfirmsAWaitingMember() throws Exception {
        // A second confirm screen; its request goes to teamgroupozviattaed.aspx with the captain's
        // code and the member id.
        teamgrouptaeeddel screen = open(teamgrouptaeeddel.class);
        ListView list = listOf(screen);
        assertEquals(1, rows(list));

        pickAndConfirm(list, 0);
        StandIn.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedCustomToast(" تایید این کاربر انجام شد. ", R.id.toast_message));
        Map<String, String> sent = StandInServer.lastRequest.get("teamgroupozviattaed.aspx");
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("9001", sent.get("idteamozv"));
        assertEquals("active", StandInServer.find("member", "idteamozv", "9001").get("state"));
    }

    @Test
    public void aMemberSeesTheTeamAndLeavesIt() throws Exception {
        // Must run before open, because the screen reads the saved record when it starts.
        signedInAsReza();
        teamgroupdel screen = open(teamgroupdel.class);
        TextView info = screen.findViewById(R.id.kodamteamozvid);
        // The team details arrive from a background fetch; non-empty text marks their arrival.
        StandIn.waitFor(() -> info.getText().length() > 0);
        // The text itself is the failure message, so a mismatch shows what the screen actually
        // wrote; it must hold both the team's name and the waiting notice.
        assertTrue(info.getText().toString(), info.getText().toString().contains("شیرهای شمال")
                && info.getText().toString().contains("هنوز فعال نیستید"));

        screen.findViewById(R.id.button1).performClick();
        yes();
        StandIn.waitFor(screen::isFinishing);
        assertEquals(" عضویت شما در تیم قبلی حذف شد ", StandIn.toastText());
        // Leaving deletes reza's member row on the server.
        assertNull(StandInServer.find("member", "code_shakhs", "1003"));
    }

    @Test
    public void leavingWithoutATeamIsTold() throws Exception {
        // ali has no team in the seed data, so the screen shows a toast and closes itself.
        teamgroupdel none = open(teamgroupdel.class);
        StandIn.waitFor(none::isFinishing);
        assertEquals(" فعا در تیمی عضو نیستید ", StandIn.toastText());

        // The membership ends elsewhere while the screen is open: the removal is refused.
        signedInAsReza();
        teamgroupdel screen = open(teamgroupdel.class);
        StandIn.waitFor(() -> ((TextView) screen.findViewById(R.id.kodamteamozvid)).getText().length() > 0);
        // Emptying the member table behind the open screen makes the server refuse the removal;
        // the screen shows the refusal and stays open.
        StandInServer.rows("member").clear();
        screen.findViewById(R.id.button1).performClick();
        yes();
        waitForToast("شما در تیمی عضو نبودید");
        assertFalse(screen.isFinishing());
    }
}
