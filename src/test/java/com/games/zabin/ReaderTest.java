/*
 * Robolectric tests drive the offline book screens on book "7", which setUp builds before each
 * test through BooksTest: list_season lists seasons, list_season2 lists a season's stories, matn
 * shows the text page by page, list_seasonfav lists favourites, and circlemenu and settingbook
 * send the reader back to the text. Screens are chained by taking the intent one screen starts
 * from StandIn.nextStarted and building the next activity from it, so the extras keys checked here
 * are the contract between screens. Helpers read the HTML last loaded into a WebView and query the
 * book's SQLite file directly for the Fav column. A final test checks ArabicTextConverter's letter
 * joining on its own.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sydevo.VerticalSeekBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Season and story names as stored in the book's database; screen text and intent extras are
     * compared against them, so they must match the stored rows exactly.
     */
    private static final String SEASON_ONE = "فصل اول";
    private static final String SEASON_TWO = "فصل دوم";
    private static final String STORY_ONE = "داستان یک";

    @Before
    public void setUp() throws Exception {
        BooksTest.prepare();
        // The stand-in's book: season one holds story one (pages 1, 2) and story two (page 3,
        // without commentary), season two story three (page 4), season three an Arabic prayer (page 5).
        BooksTest.download("7");
    }

    /**
     * Targets a screen under Robolectric's application context; callers chain putExtra on the
     * result.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The intent list_season2 gives a story row: the book's pages and the story's first page. */
    private static Intent storyOne() {
        // Every extra is a string, page numbers included, so the screens receive these values as
        // text rather than ints.
        return intent(matn.class).putExtra("settingback", "0").putExtra("sea", SEASON_ONE).putExtra("name", STORY_ONE)
                .putExtra("page", "5").putExtra("page2", "1").putExtra("fav", "0")
                .putExtra("idPodcast", "7").putExtra("dbname", "book7");
    }

    /**
     * The shadow keeps only the most recent loadDataWithBaseURL call, so this shows the page as it
     * is after the latest navigation and must be read again after each click.
     */
    private static String html(matn reader, int webView) {
        return shadowOf((android.webkit.WebView) reader.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * View and Activity share no findViewById supertype, hence the two overloads.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the book's own database file read-only, so the test sees what the screens wrote; the
     * result of moveToFirst is unchecked, so a name with no row makes getString throw instead of
     * returning null.
     */
    private static String contentFav(String name) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(G.dataDir + "/book7/database", null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select Fav from content where Name=?", new String[] {name})) {
            // try-with-resources closes the cursor first, then finally closes the database.
            c.moveToFirst();
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, so gesture handlers see a tap; x and y
     * are relative to the view's own top-left corner.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs any click work the gesture posted to the main looper before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBooksSeasonsAreListedSearchedAndOpenTheirStories() throws Exception {
        // BookOffline opens a book with its folder name and id.
        Intent book = intent(list_season.class).putExtra("dbname", "book7").putExtra("idPodcast", "7");
        // The same two extras that open a book elsewhere: dbname names the folder under G.dataDir
        // and idPodcast the book.
        list_season seasons = Robolectric.buildActivity(list_season.class, book).setup().get();
        assertEquals(3, seasons.listView.getAdapter().getCount());
        assertEquals(SEASON_ONE, text(seasons.listView.getAdapter().getView(0, null, seasons.listView), R.id.row_season_name));
        // The book allows a random pick (fal = 1).
        assertEquals(View.VISIBLE, seasons.favButton.getVisibility());

        // Position 1 is the second season; the started intent must carry dbname and idPodcast on
        // so list_season2 can open the same database.
        seasons.listView.performItemClick(null, 1, 1);
        Intent stories = StandIn.nextStarted(seasons);
        assertEquals(list_season2.class.getName(), stories.getComponent().getClassName());
        assertEquals(SEASON_TWO, stories.getStringExtra("sea"));
        assertEquals("book7", stories.getStringExtra("dbname"));
        assertEquals("7", stories.getStringExtra("idPodcast"));

        // The season is picked at random, so only the common prefix of the season names can be
        // checked.
        seasons.favButton.performClick();
        Intent random = StandIn.nextStarted(seasons);
        assertEquals(list_season2.class.getName(), random.getComponent().getClassName());
        assertTrue(random.getStringExtra("sea").startsWith("فصل "));
        assertEquals("book7", random.getStringExtra("dbname"));

        EditText search = seasons.findViewById(R.id.etSearch);
        // No season name contains this query, yet season two matches: its story "داستان سه" does,
        // so the search also looks at story names while results[0][0] holds the season name.
        search.setText("سه");
        assertEquals(1, seasons.listView.getAdapter().getCount());
        assertEquals(SEASON_TWO, seasons.results[0][0]);
        search.setText("ناموجود");
        // A query with no match leaves the list with no adapter at all rather than an empty one.
        assertNull(seasons.listView.getAdapter());
    }

    @Test
    public void aMissingOrDamagedBookDatabaseIsUnpackedAgainDeletedOrDownloadedAgain() throws Exception {
        Intent book = intent(list_season.class).putExtra("dbname", "book7").putExtra("idPodcast", "7");
        // The unpacked database lives at G.dataDir/book7/database, next to the kept book7.zip.
        File database = new File(G.dataDir, "book7/database");

        // Unpacked again from the kept zip.
        assertTrue(database.delete());
        list_season unpacked = Robolectric.buildActivity(list_season.class, book).setup().get();
        // The rebuilt file has to clear the 10 KB (10240-byte) limit that the next step uses to
        // detect damage.
        assertTrue(database.length() > 10 * 1024);
        // Its seasons are listed on that opening too.
        assertEquals(3, unpacked.listView.getAdapter().getCount());

        // A database under 10 KB is taken as damaged and deleted.
        try (FileOutputStream out = new FileOutputStream(database)) {
            // 100 bytes falls below that 10 KB limit, so the next opening takes the file as
            // damaged.
            out.write(new byte[100]);
        }
        Robolectric.buildActivity(list_season.class, book).setup();
        assertFalse(database.exists());
        assertEquals("فایل بانک را حذف کرده اید برنامه را دوباره  اجرا کنید", StandIn.toastText());

        // Without the zip either, the book's page opens to download it again.
        assertTrue(new File(G.dataDir, "book7.zip").delete());
        list_season gone = Robolectric.buildActivity(list_season.class, book).setup().get();
        assertEquals("شما فایل کتاب را حذف کرده اید لطفا مجددا دانلود نمایید", ShadowToast.getTextOfLatestToast());
        Intent again = StandIn.nextStarted(gone);
        assertEquals(AppPodcast.class.getName(), again.getComponent().getClassName());
        // The book page takes its id under the key id_podcast, not the idPodcast used between the
        // reader screens.
        assertEquals("7", again.getStringExtra("id_podcast"));
        assertTrue(gone.isFinishing());
    }

    @Test
    public void aSeasonsStoriesAreListedMarkedFavouriteAndOpenTheText() throws Exception {
        Intent season = intent(list_season2.class).putExtra("sea", SEASON_ONE).putExtra("dbname", "book7").putExtra("idPodcast", "7");
        list_season2 stories = Robolectric.buildActivity(list_season2.class, season).setup().get();
        ListView list = stories.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        // The row order is not fixed, so story one's position is found from the results table,
        // whose column 1 holds the story name.
        int one = STORY_ONE.equals(stories.results[0][1]) ? 0 : 1;
        View row = list.getAdapter().getView(one, null, list);
        assertEquals(STORY_ONE, text(row, R.id.row_story_name));
        // The row shows the story's page count, 2 for story one, with a trailing space.
        assertEquals("2 صفحه ", text(row, R.id.row_story_tedad));

        // The star marks the story in the book's own database, and a second tap unmarks it.
        row.findViewById(R.id.row_story_fav).performClick();
        assertEquals("1", contentFav(STORY_ONE));
        // A fresh screen reads the mark back from the database into column 2 of its results; the
        // same index works only because the order repeats on reopening.
        list_season2 reopened = Robolectric.buildActivity(list_season2.class, season).setup().get();
        assertEquals("1", reopened.results[one][2]);
        // The star on the row view drawn earlier still acts on the database after another screen
        // was opened.
        row.findViewById(R.id.row_story_fav).performClick();
        assertEquals("0", contentFav(STORY_ONE));

        list.performItemClick(null, one, one);
        Intent text = StandIn.nextStarted(stories);
        assertEquals(matn.class.getName(), text.getComponent().getClassName());
        assertEquals("0", text.getStringExtra("settingback"));
        assertEquals(SEASON_ONE, text.getStringExtra("sea"));
        assertEquals(STORY_ONE, text.getStringExtra("name"));
        // page is the book's page total of 5 and page2 the story's first page, 1.
        assertEquals("5", text.getStringExtra("page"));
        assertEquals("1", text.getStringExtra("page2"));
        assertEquals("book7", text.getStringExtra("dbname"));
        assertEquals("7", text.getStringExtra("idPodcast"));

        // A season of one story opens its text at once.
        list_season2 single = Robolectric.buildActivity(list_season2.class,
                intent(list_season2.class).putExtra("sea", SEASON_TWO).putExtra("dbname", "book7")).setup().get();
        Intent direct = StandIn.nextStarted(single);
        assertEquals(matn.class.getName(), direct.getComponent().getClassName());
        assertEquals("داستان سه", direct.getStringExtra("name"));
        assertEquals("4", direct.getStringExtra("page2"));
        assertTrue(single.isFinishing());
    }

    @Test
    public void theTextShowsAPageWithItsCommentaryAndMovesThroughThePages() throws Exception {
        matn reader = Robolectric.buildActivity(matn.class, storyOne()).setup().get();
        // onvan shows the current story's title and pagekolitext the current page number.
        assertEquals(STORY_ONE, text(reader, R.id.onvan));
        assertEquals("1", text(reader, R.id.pagekolitext));
        String page = html(reader, R.id.mainm);
        // The Persian text's segments (split on U+00AC) each get their own block.
        assertTrue(page, page.contains("روزی روزگاری   <br/></div>"));
        assertTrue(page, page.contains("پادشاهی دادگر بود</div>"));
        // The commentary's lines come out joined with br tags in their own WebView.
        assertTrue(html(reader, R.id.tafsirwv).contains("شرح صفحه نخست برای خواننده کتاب<br>توضیح یکم<br>پانوشت"));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.Lineartafsir).getVisibility());

        // Previous on page 1 only toasts; the later checks still find page 1 before next is
        // pressed.
        reader.findViewById(R.id.main_matn_i_pre).performClick();
        assertEquals(" اولین صفحه ", StandIn.toastText());
        reader.findViewById(R.id.main_matn_i_next).performClick();
        assertTrue(html(reader, R.id.mainm).contains("پادشاه به سفر رفت"));
        assertEquals("2", text(reader, R.id.pagekolitext));
        // Page 3 is the next story, which has no commentary: its pane is hidden.
        reader.findViewById(R.id.main_matn_i_next).performClick();
        assertEquals("داستان دو", text(reader, R.id.onvan));
        assertEquals(View.GONE, reader.findViewById(R.id.Lineartafsir).getVisibility());
        reader.findViewById(R.id.main_matn_i_next).performClick();
        assertEquals("داستان سه", text(reader, R.id.onvan));
        reader.findViewById(R.id.main_matn_i_next).performClick();
        // Page 5 is Arabic: its segment marked "~" is shaped into joined forms, marks kept.
        assertEquals("دعای آغاز", text(reader, R.id.onvan));
        assertTrue(html(reader, R.id.mainm).contains("\uFE91<font color=''>\u0650</font>\uFEB4"));
        assertTrue(html(reader, R.id.mainm).contains("به نام خداوند بخشنده مهربان"));
        // Next on page 5, the last, toasts and keeps the page number at 5.
        reader.findViewById(R.id.main_matn_i_next).performClick();
        assertEquals(" آخرین صفحه ", StandIn.toastText());
        assertEquals("5", text(reader, R.id.pagekolitext));

        // Touching the page number opens the page dialog; its slider picks the page.
        tap(reader.findViewById(R.id.pagekolitext), 5, 5);
        AlertDialog pages = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        SeekBar slider = pages.findViewById(R.id.seekpage);
        // The slider's maximum equals the book's page total.
        assertEquals(5, slider.getMax());
        // Setting progress 2 updates the dialog label at once; the positive button then opens page
        // 2, which belongs to story one.
        slider.setProgress(2);
        assertEquals(" صفحه 2 از 5", ((TextView) pages.findViewById(R.id.textView)).getText().toString());
        pages.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORY_ONE, text(reader, R.id.onvan));
        assertTrue(html(reader, R.id.mainm).contains("پادشاه به سفر رفت"));

        // The side slider sets the height of the text pane against the commentary.
        VerticalSeekBar split = reader.findViewById(R.id.seekBarvert);
        // The slider's progress is used directly as the height of the text pane in pixels, 250
        // here.
        split.setProgress(250);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(250, reader.findViewById(R.id.Linearvert).getLayoutParams().height);
    }

    @Test
    public void aFavouriteWithANoteIsListedSearchedOpenedAndRemoved() throws Exception {
        matn reader = Robolectric.buildActivity(matn.class, storyOne()).setup().get();
        // Moving to page 2 first makes the favourite record page 2, checked below as page1.
        reader.findViewById(R.id.main_matn_i_next).performClick();
        reader.findViewById(R.id.row_matn_fav).performClick();
        AlertDialog note = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.editTextDialogUserInput)).setText("یادداشت من");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" مطلب در علاقمندیها ثبت شد ", StandIn.toastText());
        // Marking a page from the text also sets the story's Fav column in the book's database.
        assertEquals("1", contentFav(STORY_ONE));

        // The favourites screen is opened without extras and still finds the mark.
        list_seasonfav favourites = Robolectric.buildActivity(list_seasonfav.class).setup().get();
        assertEquals(1, favourites.listView.getAdapter().getCount());
        View row = favourites.listView.getAdapter().getView(0, null, favourites.listView);
        // A row shows the story name with the note added in parentheses after a dash.
        assertEquals(STORY_ONE + "-(یادداشت من)", text(row, R.id.row_story_name));
        EditText search = favourites.findViewById(R.id.etSearch);
        // The search also matches the note's text, not only the story name.
        search.setText("یادداشت");
        assertEquals(1, favourites.listView.getAdapter().getCount());
        search.setText("ناموجود");
        assertNull(favourites.listView.getAdapter());
        // A matching query is set again before clicking, so position 0 is story one's row.
        search.setText("داستان");
        favourites.listView.performItemClick(null, 0, 0);
        Intent open = StandIn.nextStarted(favourites);
        assertEquals("fav", open.getStringExtra("settingback"));
        // settingback "fav" tells matn it was opened from the favourites, and page1 carries the
        // marked page, 2.
        assertEquals("2", open.getStringExtra("page1"));

        // Opened from the favourites, the text is back at the marked page; a second tap removes it.
        matn again = Robolectric.buildActivity(matn.class, open).setup().get();
        assertTrue(html(again, R.id.mainm).contains("پادشاه به سفر رفت"));
        again.findViewById(R.id.row_matn_fav).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" مطلب از علاقمندیها حذف شد ", StandIn.toastText());
        // With no favourite left the list gets no adapter, as with a search that has no match.
        assertNull(Robolectric.buildActivity(list_seasonfav.class).setup().get().listView.getAdapter());
    }

    /** The extras the reader hands on to its menus: settingbook gets these from matn. */
    private static Intent menuExtras(Class<?> screen) {
        return intent(screen).putExtra("seasett", SEASON_ONE).putExtra("namesett", STORY_ONE).putExtra("pagesett", "2")
                .putExtra("page1sett", "5").putExtra("dbname", "book7").putExtra("idPodcast", "7");
    }

    private static void assertReopensTheText(Intent back, String settingBack) {
        // Each menu choice must hand the same *sett extras back to matn unchanged, with
        // settingback telling matn which screen it came from.
        assertEquals(matn.class.getName(), back.getComponent().getClassName());
        assertEquals(settingBack, back.getStringExtra("settingback"));
        assertEquals(SEASON_ONE, back.getStringExtra("seasett"));
        assertEquals(STORY_ONE, back.getStringExtra("namesett"));
        assertEquals("2", back.getStringExtra("pagesett"));
        assertEquals("5", back.getStringExtra("page1sett"));
        assertEquals("book7", back.getStringExtra("dbname"));
    }

    @Test
    public void theCircleMenuSwitchesColoursAndEveryChoiceReopensTheText() throws Exception {
        Robolectric.buildActivity(matn.class, storyOne()).setup();
        circlemenu menu = Robolectric.buildActivity(circlemenu.class, menuExtras(circlemenu.class)).setup().get();
        View circle = menu.findViewById(R.id.main_circle_layout);
        View key = menu.findViewById(R.id.main_key_image);
        // The tap lands at the centre of the key image, worked out from its layout bounds inside
        // the circle.
        tap(circle, (key.getLeft() + key.getRight()) / 2f, (key.getTop() + key.getBottom()) / 2f);
        // That choice is written to the FontColor preferences at once, before the text reopens.
        assertEquals("#ffffff", RuntimeEnvironment.getApplication().getSharedPreferences("FontColor", 0).getString("fontcolor", null));
        Intent back = StandIn.nextStarted(menu);
        assertReopensTheText(back, "2");
        assertEquals("7", back.getStringExtra("idPodcast"));
        matn reader = Robolectric.buildActivity(matn.class, back).setup().get();
        assertEquals(STORY_ONE, text(reader, R.id.onvan));
        // The reopened text applies the saved colour in its page CSS.
        assertTrue(html(reader, R.id.mainm).contains("color:#ffffff"));

        // The centre and the back key go back to the text as they came.
        circlemenu centre = Robolectric.buildActivity(circlemenu.class, menuExtras(circlemenu.class)).setup().get();
        // The centre of the whole circle layout stands for going back without a choice.
        tap(circle = centre.findViewById(R.id.main_circle_layout), circle.getWidth() / 2f, circle.getHeight() / 2f);
        assertReopensTheText(StandIn.nextStarted(centre), "2");
        circlemenu backKey = Robolectric.buildActivity(circlemenu.class, menuExtras(circlemenu.class)).setup().get();
        backKey.onBackPressed();
        assertReopensTheText(StandIn.nextStarted(backKey), "2");
        // Neither the centre nor the back key changes the colour saved by the first choice.
        assertEquals("#ffffff", RuntimeEnvironment.getApplication().getSharedPreferences("FontColor", 0).getString("fontcolor", null));
    }

    @Test
    public void settingsAreSavedAndReadBackByTheText() throws Exception {
        matn reader = Robolectric.buildActivity(matn.class, storyOne()).setup().get();
        reader.findViewById(R.id.main_matn_i_next).performClick();
        reader.findViewById(R.id.settings).performClick();
        // The settings key hands on the current page, 2, and closes the reader.
        Intent open = StandIn.nextStarted(reader);
        assertEquals(settingbook.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("pagesett"));
        assertTrue(reader.isFinishing());

        settingbook settings = Robolectric.buildActivity(settingbook.class, open).setup().get();
        // Without saved settings the Neirizi and Homa radios are checked and the size slider
        // starts at 24.
        assertTrue(settings.neiriziRadio.isChecked());
        assertTrue(settings.homaRadio.isChecked());
        assertEquals(24, settings.sizeSeekBar.getProgress());
        settings.qalamRadio.performClick();
        settings.yekanRadio.performClick();
        settings.sizeSeekBar.setProgress(30);
        // The text colour is picked in the colour dialog and kept at once.
        settings.findViewById(R.id.rang_matn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The marks' colour: the hue slider turned to red.
        settings.findViewById(R.id.rang_erab).performClick();
        AlertDialog marks = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Hue 0 is red, which the marks use as #CC4444 on the Arabic page.
        firstSeekBar(marks.getWindow().getDecorView()).setProgress(0);
        marks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.setting_save).performClick();
        SharedPreferences saved = settings.getSharedPreferences("FontColor", 0);
        assertEquals("Qalam.ttf", saved.getString("fontarabic", null));
        assertEquals("yekan.otf", saved.getString("fontfarsi", null));
        // With the slider at 30 the raw value is kept as fontsizeasli and the size written into
        // the page is 15.
        assertEquals("30", saved.getString("fontsizeasli", null));
        assertEquals("15", saved.getString("fontsize", null));
        assertEquals("#4488CC", saved.getString("fontcolor", null));
        // The vertical spacing is not touched in this test, yet save writes it as well.
        assertEquals("180%", saved.getString("spacevertical", null));
        assertEquals(" ذخیره شد ", StandIn.toastText());
        Intent back = StandIn.nextStarted(settings);
        assertEquals("1", back.getStringExtra("settingback"));
        assertEquals(SEASON_ONE, back.getStringExtra("seasett"));
        assertEquals(STORY_ONE, back.getStringExtra("namesett"));

        // settingback "1" returns to the same page, so page 2 in Persian shows the Yekan font and
        // the new size and colour.
        matn styled = Robolectric.buildActivity(matn.class, back).setup().get();
        String page = html(styled, R.id.mainm);
        assertTrue(page, page.contains("file:///android_asset/yekan.otf"));
        assertTrue(page, page.contains("font-size:15px"));
        assertTrue(page, page.contains("color: #4488CC"));
        assertTrue(page, page.contains("پادشاه به سفر رفت"));
        // Three nexts go from page 2 to page 5, the Arabic page, which uses the Arabic font and
        // marks colour instead.
        for (int i = 0; i < 3; i++) {
            styled.findViewById(R.id.main_matn_i_next).performClick();
        }
        page = html(styled, R.id.mainm);
        assertTrue(page, page.contains("file:///android_asset/Qalam.ttf"));
        assertTrue(page, page.contains("\uFE91<font color='#CC4444'>\u0650</font>"));

        // The reset key brings the defaults back; cancel returns to the text unchanged.
        settingbook reset = Robolectric.buildActivity(settingbook.class, open).setup().get();
        assertTrue(reset.qalamRadio.isChecked());
        assertTrue(reset.yekanRadio.isChecked());
        // Reset writes the defaults back at once and returns to the text.
        reset.findViewById(R.id.setting_del).performClick();
        assertEquals("Neirizi.ttf", saved.getString("fontarabic", null));
        assertEquals("#000000", saved.getString("fontcolor", null));
        assertEquals("1", StandIn.nextStarted(reset).getStringExtra("settingback"));
        settingbook cancel = Robolectric.buildActivity(settingbook.class, open).setup().get();
        cancel.sizeSeekBar.setProgress(40);
        cancel.findViewById(R.id.setting_cancel).performClick();
        // The size still reads 24 as reset left it: cancel drops the slider change to 40 without
        // saving.
        assertEquals("24", saved.getString("fontsizeasli", null));
        assertEquals(matn.class.getName(), StandIn.nextStarted(cancel).getComponent().getClassName());

        // The general settings screen holds only its exit key.
        setting general = Robolectric.buildActivity(setting.class).setup().get();
        assertTrue(general.findViewById(R.id.setting_exit_kelid).hasOnClickListeners());
    }

    /**
     * Depth-first search over a view tree returning the first SeekBar in child order, or null; the
     * hue slider of the marks dialog is found this way through the window's decor view.
     */
    private static SeekBar firstSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar found = firstSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void persianAndArabicWordsAreJoinedWithTheirDiacriticsKept() {
        // سلام: initial seen, medial lam, final alef; alef does not join, so meem stands alone.
        // بِسْمِ: the kasra and sukun stay after the letters they belong to.
        assertEquals("\uFEB3\uFEE0\uFE8E\uFEE1 \uFE91\u0650\uFEB4\u0652\uFEE2\u0650",
                ArabicTextConverter.convertText("سلام بِسْمِ"));
        // Lines stay lines; Latin words pass unchanged; a word mixing digits is shaped run by run.
        assertEquals("abc \uFEE3\uFEE2\n\uFE8F12\uFE8F", ArabicTextConverter.convertText("abc مم\nب12ب"));
        // A null input gives null rather than an empty string.
        assertNull(ArabicTextConverter.convertText(null));
    }
}
