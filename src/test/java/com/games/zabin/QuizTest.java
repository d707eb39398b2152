/*
 * Robolectric tests for the cultural quiz screens, photokol download, forms and answer sheets, the
 * information list and the shrine links, all run against StandInServer as user 1001. The open
 * question is round 21. Helpers repeat the user's steps: answer confirms or cancels a choice,
 * openQuestion waits for the question to load, downloadPhotokol goes through the round list, and
 * askForSheet fills in the round dialog. The order of steps matters: javabie and javabieserver
 * show a sheet only after a photokol round has been downloaded. Without one they send the user to
 * listphotokol. Each test starts from the state set by StandIn.begin and signedIn.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The cultural quiz (menu section 10), answer sheets and photokol (section 8), information rows and shrine links. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() throws Exception {
        // begin comes before signedIn, so each test starts signed in as user 1001.
        StandIn.begin();
        StandIn.signedIn();
        // Set by the home screen, which photokol hides.
        Indexs.progressBar = new ProgressBar(RuntimeEnvironment.getApplication());
    }

    /**
     * The toast must match exactly, spaces included, so callers pass the text as the screen writes
     * it.
     */
    private static void waitForToast(String text) throws InterruptedException {
        StandIn.waitFor(() -> text.equals(StandIn.toastText()));
    }

    /**
     * button1 opens a confirmation dialog. The positive button sends the choice and the negative
     * one cancels it. Idling runs the click's handler before the caller checks anything.
     */
    private static void answer(soalfarhangi screen, boolean confirm) {
        screen.findViewById(R.id.button1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The question loads in the background, so the screen is returned only once its text has
     * arrived.
     */
    private static soalfarhangi openQuestion() throws InterruptedException {
        soalfarhangi screen = Robolectric.buildActivity(soalfarhangi.class).setup().get();
        StandIn.waitFor(() -> "حافظ در کدام شهر به دنیا آمد؟".equals(screen.soalfarhangi.getText().toString()));
        return screen;
    }

    @Test
    public void theOpenQuestionIsAnsweredOnceAfterConfirming() throws Exception {
        soalfarhangi screen = openQuestion();
        // goz3 is the third option, and it is the one sent as gozine 3 below.
        assertEquals("شیراز", screen.goz3.getText().toString());

        answer(screen, true);
        // Confirming with no option checked only shows this toast.
        assertEquals(" یک گزینه را انتخاب کنید ", StandIn.toastText());
        screen.goz3.setChecked(true);
        answer(screen, false);
        // Cancelling sends nothing to soalfarhangisabt.aspx.
        assertFalse(StandInServer.lastRequest.containsKey("soalfarhangisabt.aspx"));

        answer(screen, true);
        waitForToast(" گزینه شما در سیستم ثبت شد ");
        Map<String, String> sent = StandInServer.lastRequest.get("soalfarhangisabt.aspx");
        assertEquals("1001", sent.get("code_shakhs"));
        // dore is the open round, 21, and gozine is the checked option's number.
        assertEquals("21", sent.get("dore"));
        assertEquals("3", sent.get("gozine"));

        answer(screen, true);
        // A second answer in the same round is refused, and the server keeps exactly one javab row
        // for user 1001 in round 21.
        waitForToast("شما قبلا در این دوره شرکت کردید");
        assertEquals(1, StandInServer.rows("javab").stream().filter(row -> row.get("code").equals("1001") && row.get("dore").equals("21")).count());

        screen.findViewById(R.id.button2).performClick();
        // button2 opens the list of all answers for the round.
        assertEquals(farhangilistkolindore.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoOpenQuestionTheAnswerIsHiddenUntilOneOpens() throws Exception {
        // Setting faal to 0 closes round 21, so the screen has no open question.
        StandInServer.find("soal", "dore", "21").put("faal", "0");
        soalfarhangi screen = Robolectric.buildActivity(soalfarhangi.class).setup().get();
        waitForToast(" فعلا سوال فعالی وجود ندارد ");
        // The send button and the options are hidden while no question is open.
        assertEquals(View.GONE, screen.findViewById(R.id.button1).getVisibility());
        assertEquals(View.GONE, screen.goz1.getVisibility());

        // Opened again once a question is open, even when the answer comes after its first poll.
        StandInServer.find("soal", "dore", "21").put("faal", "1");
        // A one-element array lets the lambda store the activity it builds.
        soalfarhangi[] again = new soalfarhangi[1];
        MoneyTest.pollsBeforeTheAnswer(() -> again[0] = Robolectric.buildActivity(soalfarhangi.class).setup().get(),
                () -> again[0].choice > 0);
        StandIn.waitFor(() -> "حافظ در کدام شهر به دنیا آمد؟".equals(again[0].soalfarhangi.getText().toString()));
        assertEquals(View.VISIBLE, again[0].findViewById(R.id.button1).getVisibility());
    }

    @Test
    public void todaysAnswersAreEmptyUntilTheOpenQuestionIsAnswered() throws Exception {
        farhangilistemroz empty = Robolectric.buildActivity(farhangilistemroz.class).setup().get();
        // Today's list finishes when it is empty, and shows the toast awaited next.
        StandIn.waitFor(empty::isFinishing);
        StandIn.waitFor(() -> "جیزی موجود نیست".equals(StandIn.toastText()));

        soalfarhangi question = openQuestion();
        question.goz2.setChecked(true);
        answer(question, true);
        waitForToast(" گزینه شما در سیستم ثبت شد ");

        // After option 2 is sent, today's list has one row ending in that choice.
        farhangilistemroz today = Robolectric.buildActivity(farhangilistemroz.class).setup().get();
        StandIn.waitFor(() -> today.adapter != null);
        assertEquals(1, today.adapter.getCount());
        String row = ((TextView) today.adapter.getView(0, null, today.listView).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(row, row.contains("حافظ در کدام شهر") && row.endsWith("جواب شما گزینه : 2"));
    }

    @Test
    public void allAnswersShowTheRightOptionAndScoresRankTheUsers() throws Exception {
        farhangilistkolindore all = Robolectric.buildActivity(farhangilistkolindore.class).setup().get();
        StandIn.waitFor(() -> all.adapter != null);
        // One past question, whose row states that the right option is 2.
        assertEquals(1, all.adapter.getCount());
        String row = ((TextView) all.adapter.getView(0, null, all.listView).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(row, row.contains("پایتخت ایران") && row.contains("2 است"));

        farhangilistemtiaz scores = Robolectric.buildActivity(farhangilistemtiaz.class).setup().get();
        StandIn.waitFor(() -> scores.adapter != null);
        // Two users are ranked, and 1001 comes first with one point.
        assertEquals(2, scores.adapter.getCount());
        String first = ((TextView) scores.adapter.getView(0, null, scores.listView).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(first, first.contains("1001") && first.endsWith("تا این لحظه: 1"));
    }

    /** Downloads the photokol round through its list, as a user does, and gives the screen it opens. */
    private static Intent downloadPhotokol() throws InterruptedException {
        // The list's adapter is set once the rounds arrive in the background.
        listphotokol list = Robolectric.buildActivity(listphotokol.class).setup().get();
        StandIn.waitFor(() -> list.adapter != null);
        // Tapping the first round downloads it; the list then starts the next screen and finishes.
        list.listView.performItemClick(list.listView, 0, 0);
        Intent next = StandIn.nextStarted(list);
        assertTrue(list.isFinishing());
        return next;
    }

    @Test
    public void photokolIsDownloadedBesideTheInformationRowsAndShowsItsForms() throws Exception {
        // The home screen keeps its information rows in the app's folder first.
        ettelaeeye info = Robolectric.buildActivity(ettelaeeye.class).setup().get();
        // One information row before the download, and still one afterwards, which shows the
        // download left those rows alone.
        assertEquals(1, ((ListView) info.findViewById(R.id.listView1)).getAdapter().getCount());

        Intent next = downloadPhotokol();
        assertEquals(photokol.class.getName(), next.getComponent().getClassName());
        photokol forms = Robolectric.buildActivity(photokol.class, next).setup().get();
        ListView list = forms.findViewById(R.id.listView1);
        // Three forms are downloaded, and the search text "1002" filters them down to one.
        assertEquals(3, list.getAdapter().getCount());
        ((EditText) forms.findViewById(R.id.etSearch)).setText("1002");
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(list, 0, 0);
        Intent view = StandIn.nextStarted(forms);
        assertEquals("1002", view.getStringExtra("serial"));
        photokolview seats = Robolectric.buildActivity(photokolview.class, view).setup().get();
        assertEquals("1002", ((TextView) seats.findViewById(R.id.onvan)).getText().toString());
        assertEquals("میزبان 1", ((TextView) seats.findViewById(R.id.T1)).getText().toString());
        // Form 1002 ticks the third box of the first match and the first box of the second.
        assertTrue(((CheckBox) seats.findViewById(R.id.C3)).isChecked());
        assertFalse(((CheckBox) seats.findViewById(R.id.C1)).isChecked());
        assertTrue(((CheckBox) seats.findViewById(R.id.C4)).isChecked());

        // With no answer sheet yet, the ranking sends the user to enter one.
        forms.findViewById(R.id.showbala).performClick();
        // With no answer sheet saved, the ranking button opens javabie instead.
        assertEquals(javabie.class.getName(), shadowOf(forms).getNextStartedActivity().getComponent().getClassName());

        ettelaeeye infoAgain = Robolectric.buildActivity(ettelaeeye.class).setup().get();
        assertEquals(1, ((ListView) infoAgain.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void withoutARoundTheSheetsSendToTheListAndAnEmptyListCloses() throws Exception {
        javabie sheet = Robolectric.buildActivity(javabie.class).setup().get();
        // With no round downloaded, the sheet finishes, shows the toast and starts the list.
        assertTrue(sheet.isFinishing());
        assertEquals(" هنوز فتوکلی دانلود نشده است ", StandIn.toastText());
        assertEquals(listphotokol.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        // The server's sheet, too, sends to the list without asking for a round.
        javabieserver fromServer = Robolectric.buildActivity(javabieserver.class).setup().get();
        assertEquals(listphotokol.class.getName(), shadowOf(fromServer).getNextStartedActivity().getComponent().getClassName());
        // No dialog at all, so no round number was asked for.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With no photokol rows on the server, the list finishes without ever setting an adapter.
        StandInServer.rows("photokol").clear();
        listphotokol list = Robolectric.buildActivity(listphotokol.class).setup().get();
        StandIn.waitFor(list::isFinishing);
        StandIn.waitFor(() -> "فتوکلی موجود نیست".equals(StandIn.toastText()));
        assertNull(list.adapter);
    }

    @Test
    public void theAnswerSheetIsKeptAndScoresTheForms() throws Exception {
        downloadPhotokol();
        javabie sheet = Robolectric.buildActivity(javabie.class).setup().get();
        assertEquals("میزبان 1", ((TextView) sheet.findViewById(R.id.T1)).getText().toString());
        // There are fifteen matches and two names each, so T30 is the guest of match 15.
        assertEquals("میهمان 15", ((TextView) sheet.findViewById(R.id.T30)).getText().toString());
        // Boxes 2, 6, 7, 12 and 13 fall in matches 1 to 5, one box per match.
        for (CheckBox box : new CheckBox[] {sheet.checkBox2, sheet.checkBox6, sheet.checkBox7, sheet.checkBox12, sheet.checkBox13}) {
            box.setChecked(true);
        }
        sheet.findViewById(R.id.sabt).performClick();
        Intent next = StandIn.nextStarted(sheet);
        // Saving the sheet opens photokol.
        assertEquals(photokol.class.getName(), next.getComponent().getClassName());

        // Form 1001 matches the sheet in three games, 1002 in two (games 4 and 5), 1003 in none: one
        // form in first place with 3 and one in second with 2.
        assertEquals("yes", next.getStringExtra("aztashih"));
        photokol ranked = Robolectric.buildActivity(photokol.class, next).setup().get();
        ListView list = ranked.findViewById(R.id.listView1);
        String first = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.row_season_name)).getText().toString();
        assertTrue(first, first.contains("1001") && first.contains("امتیاز 3"));
        // The count line fills in after the list, so it is awaited before being read.
        StandIn.waitFor(() -> ranked.countView.getText().toString().contains("امتیاز 2 تعداد 1"));
        assertTrue(ranked.countView.getText().toString().contains("امتیاز 3 تعداد 1فرم"));

        javabie again = Robolectric.buildActivity(javabie.class).setup().get();
        // The sheet was saved, so a new javabie shows the same boxes again.
        assertTrue(again.checkBox2.isChecked() && again.checkBox6.isChecked() && again.checkBox13.isChecked());
        assertFalse(again.checkBox1.isChecked() || again.checkBox4.isChecked());
    }

    private static javabieserver askForSheet(String round) {
        javabieserver screen = Robolectric.buildActivity(javabieserver.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dore)).setText(round);
        ((Spinner) dialog.findViewById(R.id.noe)).setSelection(0);
        // The positive button asks getjavabie.aspx for the round, and idling runs that click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theServersAnswerSheetFillsTheBoxesAndIsKept() throws Exception {
        downloadPhotokol();
        javabieserver screen = askForSheet("12");
        // The sheet arrives in the background, so the test waits for its first ticked box.
        StandIn.waitFor(() -> screen.checkBox1.isChecked());
        assertEquals("9", StandInServer.lastRequest.get("getjavabie.aspx").get("noe"));
        assertTrue(screen.checkBox5.isChecked() && screen.checkBox9.isChecked());
        assertFalse(screen.checkBox10.isChecked() || screen.checkBox11.isChecked() || screen.checkBox12.isChecked());
        assertTrue(screen.checkBox13.isChecked() && screen.checkBox14.isChecked());

        // The server's sheet is also saved locally, so javabie shows it.
        javabie kept = Robolectric.buildActivity(javabie.class).setup().get();
        assertTrue(kept.checkBox1.isChecked() && kept.checkBox5.isChecked() && kept.checkBox9.isChecked());

        askForSheet("99");
        // Round 99 has no sheet, and the shaped toast asks the user to enter one by hand.
        waitForToast(ArabicTextShaper.shape("فعلا جوابیه ای موجود نیست دستی وارد کنید"));
    }

    @Test
    public void informationRowsComeFromTheLocalDatabase() {
        ettelaeeye screen = Robolectric.buildActivity(ettelaeeye.class).setup().get();
        ListView list = screen.findViewById(R.id.listView1);
        // The single row comes from the database that setUp prepared.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.row_story_name)).getText().toString().contains("به برنامه خوش آمدید"));
    }

    @Test
    public void shrineLinksOpenInTheVideoPlayerOrAskToInstallIt() throws Exception {
        harams missing = Robolectric.buildActivity(harams.class).setup().get();
        // Without the player installed, the screen shows a toast and opens the player's market
        // page.
        assertEquals("شما باید  ابتدا برنامه mx player  را از بازار  دانلود کنید", StandIn.toastText());
        assertEquals(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"), shadowOf(missing).getNextStartedActivity().getData());

        PackageInfo player = new PackageInfo();
        player.packageName = "com.mxtech.videoplayer.ad";
        // Registering the player's package with the shadow package manager makes the list appear.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(player);
        harams screen = Robolectric.buildActivity(harams.class).setup().get();
        // The links load in the background, so the test waits for the adapter.
        StandIn.waitFor(() -> screen.listAdapter != null);
        assertEquals(2, screen.listAdapter.getCount());
        View row = screen.listAdapter.getView(0, null, screen.listView);
        assertTrue(((TextView) row.findViewById(R.id.tv_title)).getText().toString().contains("حرم امام رضا"));

        screen.listView.performItemClick(screen.listView, 0, 0);
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", live.getPackage());
        assertEquals(Uri.parse("http://cam.example/imamreza.m3u8"), live.getData());
        // The first link is an m3u8 stream, so it is sent with the HLS type; the second, an mp4,
        // has no type set.
        assertEquals("application/x-mpegURL", live.getType());
        screen.listView.performItemClick(screen.listView, 1, 1);
        Intent local = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("http://cam.example/karbala.mp4"), local.getData());
        assertNull(local.getType());

        // The plain list tells a connected user nothing about being offline when a row is tapped.
        ShadowToast.reset();
        haram links = Robolectric.buildActivity(haram.class).setup().get();
        // The test waits for the view and both rows before tapping.
        StandIn.waitFor(() -> links.listView != null && links.listAdapter.getCount() == 2);
        links.listView.performItemClick(links.listView, 0, 0);
        // No toast, because the user is online.
        assertNull(StandIn.toastText());
    }
}
