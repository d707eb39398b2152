/*
 * Robolectric tests that drive the home screen Indexs, the competitions screen index1, the
 * boot-started informationservice and sharedlist against StandInServer. They check three things:
 * the parameters each page received, the rows written to the local database, and the activities,
 * dialogs, toasts and notifications that follow. Every test starts from setUp's state, with user
 * 1001 signed in and the newest local information row having id 1000. Work that runs in the
 * background is awaited with StandIn.waitFor. Dialog clicks are followed by idling the main looper
 * so that posted handlers run before the assertions. Both drawer tests use settle to finish the
 * drawer's slide.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() throws Exception {
        // begin comes before signedIn, and the tests below rely on what the pair leaves behind:
        // user code 1001 and a saved record that two tests delete as db.unf under G.dataDir.
        StandIn.begin();
        StandIn.signedIn();
        // lastTitle is static, so a value set by an earlier test in the same JVM would otherwise
        // carry over into this one.
        index1.lastTitle = "";
        // Indexs's poll gives up after one second, and the first exchange of the HTTP client with
        // the stand-in in a JVM can take that long on a loaded machine: have it once beforehand.
        new DefaultHttpClient().execute(new HttpPost(ApiEndpoints.baseUrl + "warmup.aspx")).getEntity().getContent().close();
    }

    /**
     * The shadow of this manager lists every notification posted so far, which lets tests count
     * them to prove that no duplicate was shown.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A row comes back as comma-joined id, text and read flag. For example "1001,…,0" is unread,
     * and the same row ends in ",1" once the notice's OK has been tapped.
     */
    private static String latestInformation() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication(), G.dataDir + "/").getLatestRecord("information");
    }

    /**
     * Only valid for explicit intents; an intent without a component would make getComponent
     * return null and this line throw.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void homePollsTheServerStoresANewInformationRowAndNotifies() throws Exception {
        // setup runs create, start and resume, which is where the poll of push.aspx begins.
        Indexs home = Robolectric.buildActivity(Indexs.class).setup().get();

        // The poll answers off the main thread, so the test waits for the notification instead of
        // asserting at once.
        StandIn.waitFor(() -> !shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals("validKey", StandInServer.lastRequest.get("push.aspx").get("key"));
        // idslast carries the newest id known locally, 1000, and the answer adds row 1001.
        assertEquals("1000", StandInServer.lastRequest.get("push.aspx").get("idslast"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("مسابقه جدید آغاز شد", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification reopens the home screen.
        assertEquals(Indexs.class.getName(), target(shadowOf(shown.contentIntent).getSavedIntent()));
        assertEquals("1001,مسابقه جدید آغاز شد,0", latestInformation());
        assertEquals("1001", home.personCode);

        // The next start shows the unread row as a notice; OK marks it read, and the poll brings
        // nothing new (0,0,0,0), so no second row and no second notification.
        Indexs again = Robolectric.buildActivity(Indexs.class).setup().get();
        // The second start finds row 1001 still unread and shows it in this dialog.
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("مسابقه جدید آغاز شد", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs the neutral button's handler, which marks the row read, before the database
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A poll sending 1001 proves the stored row is now the newest one known.
        StandIn.waitFor(() -> "1001".equals(StandInServer.lastRequest.get("push.aspx").get("idslast")));
        assertEquals("1001,مسابقه جدید آغاز شد,1", latestInformation());
        // Still one notification, because the answer to idslast 1001 added nothing.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aFailedPollStoresNothingAndAHomeWithoutRecordCloses() throws Exception {
        // push.aspx answers with an HTML error page, and nothing from it may be stored.
        StandInServer.page("push.aspx", f -> "<html><body>Server Error</body></html>");
        Robolectric.buildActivity(Indexs.class).setup();
        // Only the request is awaited; no notification is expected from this answer.
        StandIn.waitFor(() -> StandInServer.lastRequest.containsKey("push.aspx"));

        // The next start still asks from the shipped row, and only the real answer is kept.
        StandInServer.reset();
        Robolectric.buildActivity(Indexs.class).setup();
        StandIn.waitFor(() -> !shadowOf(notifications()).getAllNotifications().isEmpty());
        // idslast is still 1000, which shows that the error page left no row behind.
        assertEquals("1000", StandInServer.lastRequest.get("push.aspx").get("idslast"));
        assertEquals("1001,مسابقه جدید آغاز شد,0", latestInformation());
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());

        // With the saved record gone, Indexs finishes during setup.
        new File(G.dataDir, "db.unf").delete();
        assertTrue(Robolectric.buildActivity(Indexs.class).setup().get().isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        Indexs home = Robolectric.buildActivity(Indexs.class).setup().get();
        // Pairs of tile view id and the activity class its click starts. getNextStartedActivity
        // removes the intent it returns, so each check sees only the start caused by its own
        // click.
        Object[][] tiles = {
            {R.id.bookcategory, BookCategory.class}, {R.id.tasvirbarge, tasvirbarge.class},
            {R.id.booklib, TabinTab.class}, {R.id.message, message.class}, {R.id.admin, modiriatform.class},
            {R.id.ziarat, harams.class}, {R.id.mosabeghe, index1.class},
        };
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), target(shadowOf(home).getNextStartedActivity()));
        }
        // These two tiles pass a page through the "address" extra; the telegram tile instead uses
        // a tg: URI as its data.
        home.findViewById(R.id.weblognatije).performClick();
        assertEquals("linklink.aspx", shadowOf(home).getNextStartedActivity().getStringExtra("address"));
        home.findViewById(R.id.livescore).performClick();
        assertEquals("ons7m.aspx", shadowOf(home).getNextStartedActivity().getStringExtra("address"));
        home.findViewById(R.id.telegram).performClick();
        assertEquals("tg://resolve?domain=examplechannel", shadowOf(home).getNextStartedActivity().getDataString());

        // The download tile asks first, and only the positive button starts the download page,
        // whose address carries user code 1001.
        home.findViewById(R.id.down).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(ApiEndpoints.baseUrl + "download.aspx?code_shakhs=1001", download.getStringExtra("address"));

        home.findViewById(R.id.hadieh).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gift = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentWebActivity.class.getName(), target(gift));
        assertEquals("mellatp.aspx", gift.getStringExtra("address"));
        // code_shakhs travels encrypted, and decoding it with the key from Crypto.generateKey
        // gives back 1001.
        assertEquals("1001", Crypto.decode(gift.getStringExtra("code_shakhs"), Crypto.generateKey("YOUR_ENCRYPTION_KEY")));

        home.findViewById(R.id.photokol).performClick();
        assertEquals(photokol.class.getName(), target(StandIn.nextStarted(home)));

        // Offline, the online tiles open nothing and say why.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the online tile starts nothing and only shows the toast checked
        // below.
        home.findViewById(R.id.mosabeghe).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("مشکلی وجود دارد ممکن است به اینترنت متصل نباشید", StandIn.toastText());
    }

    /** Lets the drawer's slide run to its end: it moves on each frame's computeScroll, which Robolectric doesn't draw. */
    private static void settle(DrawerLayout drawer) {
        // Three rounds of 500 ms of clock, each followed by one computeScroll step, give the slide
        // 1.5 s in all. The final idle runs whatever the drawer posted when it stopped.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeDrawerOpensAndItsRowsAct() throws Exception {
        Indexs home = Robolectric.buildActivity(Indexs.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawerlayout);
        home.findViewById(R.id.btnMenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        ListView rows = home.findViewById(R.id.list_slidermenu);
        // Nine rows: row 0 is the title, rows 1–4 open addresses and rows 5–8 open screens.
        assertEquals(9, rows.getAdapter().getCount());
        String[] addresses = {"http://m.portal-host.example/gh-he.aspx", "http://m.portal-host.example/gh-nahve.aspx",
            "http://live.m.7m.cn/", ApiEndpoints.baseUrl + "download.aspx?code_shakhs=1001"};
        for (int i = 0; i < addresses.length; i++) {
            // The view argument is null; the position and id i + 1 map the loop onto rows 1–4.
            rows.performItemClick(null, i + 1, i + 1);
            assertEquals(addresses[i], shadowOf(home).getNextStartedActivity().getStringExtra("address"));
        }
        Class<?>[] screens = {Varizjayeze.class, listphotokol.class, javabieserver.class, message.class};
        for (int i = 0; i < screens.length; i++) {
            // Offset 5 maps the four screens onto rows 5–8.
            rows.performItemClick(null, i + 5, i + 5);
            assertEquals(screens[i].getName(), target(shadowOf(home).getNextStartedActivity()));
        }
        // The first row is the menu's own title: it opens nothing.
        rows.performItemClick(null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Back asks first; OK leaves.
        home.onBackPressed();
        // onBackPressed only shows home.dialog; the activity keeps running until its ok_button is
        // tapped.
        assertFalse(home.isFinishing());
        home.dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void competitionsHomeShowsTheWelcomeAndBalancesAndOpensTheForms() throws Exception {
        // The qualifiers give 360×640 dp at xxhdpi, which is three pixels per dp, so the screen is
        // 1080×1920 px.
        index1 screen = Robolectric.buildActivity(index1.class).setup().get();
        // The grid's last row lies whole inside the 1080x1920 screen.
        Rect lastRow = new Rect();
        assertTrue(screen.findViewById(R.id.index1_random).getGlobalVisibleRect(lastRow));
        // The rect's text is the failure message. The row must be at least 100 px tall and lie
        // wholly within the screen.
        assertTrue(lastRow.toString(), lastRow.height() >= 100 && new Rect(0, 0, 1080, 1920).contains(lastRow));
        // The balance comes from mojodi.aspx in the background, so the test waits for the text to
        // fill in.
        StandIn.waitFor(() -> screen.daraeeText.getText().length() > 0);
        assertEquals("1001", StandInServer.lastRequest.get("mojodi.aspx").get("code_shakhs"));
        // The expected text is compared exactly, including its leading and trailing spaces.
        assertEquals(" دارایی 12000 , جایزه 25000 , پورسانت 300 تومان ", screen.daraeeText.getText().toString());
        // The welcome line is shaped by ArabicTextShaper, so the expected text is shaped the same
        // way.
        assertEquals(ArabicTextShaper.shape(" کاربر، Ali Ahmadi با کد 1001"),
                ((android.widget.TextView) screen.findViewById(R.id.index1_welcome1_t)).getText().toString());

        Object[][] buttons = {
            {R.id.index1_r13, r13.class}, {R.id.index1_group, r13group.class}, {R.id.index1_13rad, r13radikal.class},
            {R.id.index1_m14, r14m.class}, {R.id.index1_m15, r15m.class}, {R.id.index1_15mrad, r15mradikal.class},
            {R.id.index1_p15, r15p.class}, {R.id.index1_15prad, r15pradikal.class}, {R.id.index1_p16, r16p.class},
            {R.id.index1_16rad, r16pradikal.class}, {R.id.index1_far, soalfarhangi.class},
            {R.id.index1_random, FormRandom.class},
        };
        for (Object[] button : buttons) {
            screen.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), target(shadowOf(screen).getNextStartedActivity()));
        }
    }

    @Test
    public void competitionsHomeSaysWhenTheUserIsDisabledUnknownOrHasNoBalance() throws Exception {
        // find returns the user's live row, and editing it changes what the server answers to
        // requests made later.
        Map<String, String> ali = StandInServer.find("user", "code", "1001");
        ali.put("faal", "0");
        // With faal at 0, the toast appears and the balance text stays empty.
        index1 disabled = Robolectric.buildActivity(index1.class).setup().get();
        StandIn.waitFor(() -> ArabicTextShaper.shape("کاربری شما غیرفعال شد لطفا از برنامه خارج شوید با تشکر").equals(StandIn.toastText()));
        assertEquals("", disabled.daraeeText.getText().toString());

        ali.put("faal", "1");
        // With the code changed to 9999, no user 1001 exists, so the balance request gets the
        // error toast instead.
        ali.put("code", "9999");
        Robolectric.buildActivity(index1.class).setup();
        StandIn.waitFor(() -> ArabicTextShaper.shape("مشکلی پیش آمده قسمت صندوق شما").equals(StandIn.toastText()));

        ali.put("code", "1001");
        // With all three figures at 0, the text shrinks to the form checked below, with no numbers
        // in it.
        ali.put("daraee", "0");
        ali.put("jayeze", "0");
        ali.put("porsant", "0");
        index1 empty = Robolectric.buildActivity(index1.class).setup().get();
        StandIn.waitFor(() -> empty.daraeeText.getText().length() > 0);
        assertEquals(" اعتبار  تومان ", empty.daraeeText.getText().toString());

        // Without a saved record it sends the user to sign in.
        new File(G.dataDir, "db.unf").delete();
        // Without a saved record, the screen starts login and finishes.
        index1 signedOut = Robolectric.buildActivity(index1.class).setup().get();
        assertEquals(login.class.getName(), target(shadowOf(signedOut).getNextStartedActivity()));
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void competitionsDrawerOpensAndItsRowsAct() throws Exception {
        index1 screen = Robolectric.buildActivity(index1.class).setup().get();
        DrawerLayout drawer = screen.findViewById(R.id.drawerlayout);
        screen.findViewById(R.id.btnMenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        ListView rows = screen.findViewById(R.id.list_slidermenu);
        assertEquals(9, rows.getAdapter().getCount());
        // These addresses differ from the home drawer's, because index1 builds its own full
        // addresses for the same rows.
        String[] addresses = {"http://m.formsite.example/gh-he.aspx", "http://m.formsite.example/gh-nahve.aspx",
            "http://live.m.7m.cn/", "http://mobile.formportal.example/download.aspx?code_shakhs=1001"};
        for (int i = 0; i < addresses.length; i++) {
            rows.performItemClick(null, i + 1, i + 1);
            assertEquals(addresses[i], shadowOf(screen).getNextStartedActivity().getStringExtra("address"));
        }
        Class<?>[] screens = {Varizjayeze.class, listphotokol.class, javabieserver.class, message.class};
        for (int i = 0; i < screens.length; i++) {
            rows.performItemClick(null, i + 5, i + 5);
            assertEquals(screens[i].getName(), target(shadowOf(screen).getNextStartedActivity()));
        }
        rows.performItemClick(null, 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A tapped row closes the drawer.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void afterBootTheInformationServiceStoresANewRowAndNotifies() throws Exception {
        // The boot broadcast only starts informationservice. Idling delivers it, and the recorded
        // service intent is then run by hand through buildService.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(informationservice.class.getName(), target(started));
        // create runs first and then startCommand, with flags 0 and start id 1, as the system
        // would call them.
        Robolectric.buildService(informationservice.class, started).create().startCommand(0, 1);

        StandIn.waitFor(() -> !shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals("1000", StandInServer.lastRequest.get("push.aspx").get("idslast"));
        assertEquals("1001,مسابقه جدید آغاز شد,0", latestInformation());
        // The service only notifies; it starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sharedListRowsShowTheirItems() {
        // The controller is built without setup so that items can be set before onCreate reads
        // them.
        ActivityController<sharedlist> controller = Robolectric.buildActivity(sharedlist.class);
        // Nothing in the app hands the list its items yet, so the test does.
        controller.get().items = new String[] {"متن اول", "متن دوم"};
        ListView list = controller.setup().get().getListView();
        // Position 1 is the second item.
        assertEquals("متن دوم", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.row_maintext)).getText().toString());

        // Tapping a row shares that row's text.
        list.performItemClick(null, 1, 1);
        // The share goes out through a chooser, which wraps the original intent in EXTRA_INTENT.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("متن دوم", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
