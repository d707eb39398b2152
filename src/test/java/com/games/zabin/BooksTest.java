/*
 * Drives the book screens through Robolectric: browsing categories page by page, listing a
 * category's books, downloading free and paid books, and managing and searching the downloaded
 * library, plus the animated list demo. prepare signs in, points BookDatabase at the test's folder
 * and resets static state the screens share. openBook and download drive AppPodcast the way a list
 * row would. StandInServer.lastRequest holds the parameters of the latest request for each page,
 * and StandIn.waitFor polls until its condition holds.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.dd.animation.listviewanim;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /** Signed in as ali, storage mounted, and the home screen's progress bar that BookOffline hides. */
    static void prepare() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        // The library's path is fixed when BookDatabase is first loaded; each test has its own folder.
        BookDatabase.rootPath = G.dataDir + "/";
        // bookEntries is static and outlives a single activity, so it is emptied here to keep one
        // test's entries out of the next.
        AppPodcast.bookEntries.clear();
        Indexs.progressBar = new ProgressBar(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Opens a book's page as a row of AppListPodcasts does and waits for the page to load. */
    static AppPodcast openBook(String id, String price) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPodcast.class);
        // These are the extras a row of AppListPodcasts sends, which the second test checks for
        // book 8.
        intent.putExtra("id_podcast", id);
        intent.putExtra("price_podcast", price);
        intent.putExtra("goods", "yes");
        AppPodcast book = Robolectric.buildActivity(AppPodcast.class, intent).setup().get();
        // loadingDialog going back to null is taken as the sign that the page has loaded; callers
        // then read the page's views.
        StandIn.waitFor(() -> book.loadingDialog == null);
        return book;
    }

    /** Downloads a free book through its page: the zip is fetched, unpacked and recorded. */
    static void download(String id) throws Exception {
        AppPodcast book = openBook(id, "0");
        // The page finishes once the book is recorded, so waiting for isFinishing waits for the
        // whole download.
        book.findViewById(R.id.btn_kharid).performClick();
        StandIn.waitFor(book::isFinishing);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesComePageByPageAndACategoryOpensItsBooks() throws Exception {
        // Indexs opens the categories with no extras.
        BookCategory screen = Robolectric.buildActivity(BookCategory.class).setup().get();
        StandIn.waitFor(() -> screen.adapter != null);
        // The first page holds ten rows and was requested with Offset 0 and the signed-in user's
        // code 1001.
        assertEquals(10, screen.adapter.getCount());
        assertEquals("0", StandInServer.lastRequest.get("bookcategory.aspx").get("Offset"));
        assertEquals("1001", StandInServer.lastRequest.get("bookcategory.aspx").get("code_shakhs"));
        ListView list = screen.findViewById(R.id.lvList);
        // getView with no view to reuse builds a fresh row whose text can be read even if the list
        // has not laid it out.
        assertTrue(text(screen.adapter.getView(0, null, list), R.id.tv_title).contains("داستان و رمان"));

        // Reaching the end of the list asks for the next page.
        // Reaching the end of the list asks for the next page (Offset 10), and the list, still at
        // its end, for the one after it (Offset 20), which is empty: no more pages.
        list.setSelection(list.getCount() - 1);
        StandIn.waitFor(() -> "20".equals(StandInServer.lastRequest.get("bookcategory.aspx").get("Offset"))
                && "فرمی دیگر موجود نیست".equals(StandIn.toastText()));
        // Eleven rows: ten from Offset 0 plus the single row returned for Offset 10; the empty
        // Offset 20 page adds nothing.
        assertEquals(11, screen.adapter.getCount());
        assertTrue(text(screen.adapter.getView(10, null, list), R.id.tv_title).contains("هنر"));
        // The empty page turns hasMore off.
        assertFalse(screen.hasMore);

        // The clicked position 0 is the first category, whose id travels as id_categoria "1".
        list.performItemClick(null, 0, 0);
        Intent books = StandIn.nextStarted(screen);
        assertEquals(AppListPodcasts.class.getName(), books.getComponent().getClassName());
        assertEquals("1", books.getStringExtra("id_categoria"));
    }

    @Test
    public void aCategoryListsItsBooksWithCoversAndARowOpensTheBook() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppListPodcasts.class);
        intent.putExtra("id_categoria", "1");
        AppListPodcasts screen = Robolectric.buildActivity(AppListPodcasts.class, intent).setup().get();
        StandIn.waitFor(() -> screen.podcastAdapter != null);
        // lastRequest keeps the latest parameters for each page name, here the list request for
        // category 1.
        Map<String, String> asked = StandInServer.lastRequest.get("bookgetbooklist.aspx");
        assertEquals("1", asked.get("codecategory"));
        assertEquals("1001", asked.get("code_shakhs"));
        assertEquals(2, screen.podcastAdapter.getCount());

        ListView list = screen.findViewById(R.id.lvList);
        View row = screen.podcastAdapter.getView(1, null, list);
        assertEquals("سفر به شرق", text(row, R.id.tv_title));
        // The price cell is 5000 followed by a suffix with a trailing space, so an exact match
        // needs that space.
        assertEquals("5000 تومان ", text(row, R.id.tv_price));
        // The cover is fetched from the server and kept in the app's folder.
        StandIn.waitFor(() -> new File(G.dataDir, "b8.png").length() > 0);
        // The cover's own request is recorded under its file name.
        assertNotNull(StandInServer.lastRequest.get("b8.png"));

        // Row 1 is book 8, so its id and the price 5000 go to AppPodcast with goods set to yes.
        list.performItemClick(null, 1, 1);
        Intent book = StandIn.nextStarted(screen);
        assertEquals(AppPodcast.class.getName(), book.getComponent().getClassName());
        assertEquals("8", book.getStringExtra("id_podcast"));
        assertEquals("5000", book.getStringExtra("price_podcast"));
        assertEquals("yes", book.getStringExtra("goods"));

        // A category without books closes its screen.
        intent.putExtra("id_categoria", "3");
        AppListPodcasts empty = Robolectric.buildActivity(AppListPodcasts.class, intent).setup().get();
        StandIn.waitFor(empty::isFinishing);
        StandIn.waitFor(() -> "کتاب دیگری موجود نیست".equals(StandIn.toastText()));
    }

    @Test
    public void aFreeBookIsDownloadedUnpackedAndRecordedThenOpensForReading() throws Exception {
        AppPodcast book = openBook("7", "0");
        assertEquals("7", StandInServer.lastRequest.get("bookgetdata.aspx").get("idpodcast"));
        // The title view joins the book name and the price text with a comma.
        assertEquals("قصه‌های کهن,0 تومان ", ((TextView) book.findViewById(R.id.title)).getText().toString());
        Button get = book.findViewById(R.id.btn_kharid);
        assertEquals("دریافت کتاب", get.getText().toString());

        get.performClick();
        StandIn.waitFor(book::isFinishing);
        assertTrue(new File(G.dataDir, "book7.zip").exists());
        // The file must exceed 10 × 1024 = 10240 bytes, so an empty or partly written database
        // would fail.
        assertTrue(new File(G.dataDir, "book7/database").length() > 10 * 1024);
        // Each library row is a string array; columns 0, 1, 3 and 4 hold the id, title, cover file
        // and unpacked folder.
        String[][] library = new BookDatabase(book, G.dataDir).loadTable("book");
        assertEquals(1, library.length);
        assertEquals("7", library[0][0]);
        assertEquals("قصه‌های کهن", library[0][1]);
        assertEquals("b7.png", library[0][3]);
        assertEquals("book7", library[0][4]);
        assertEquals("به قسمت کتابهای دانلود شده بروید و کتابتان را مطالعه کنید", StandIn.toastText());

        // Once the whole zip is here, the page offers reading instead of buying.
        AppPodcast again = openBook("7", "0");
        assertEquals(View.GONE, again.findViewById(R.id.btn_kharid).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_khandan).getVisibility());
        again.findViewById(R.id.btn_khandan).performClick();
        assertEquals(TabinTab.class.getName(), StandIn.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aPaidBookIsDownloadedOnlyWhenTheServerSaysItIsPaid() throws Exception {
        // Signed out, buying asks to sign in.
        new File(G.dataDir, "db.unf").delete();
        new File(G.dataDir, "bookdb.unf").delete();
        AppPodcast book = openBook("8", "5000");
        assertEquals("سفر به شرق,5000 تومان ", ((TextView) book.findViewById(R.id.title)).getText().toString());
        book.findViewById(R.id.btn_kharid).performClick();
        // Without a record, the buy button opens login and closes the book page.
        assertEquals(login.class.getName(), StandIn.nextStarted(book).getComponent().getClassName());
        assertTrue(book.isFinishing());

        // Signing in writes it. Unpaid: the payment page opens with the price and the book.
        login signIn = Robolectric.buildActivity(login.class).setup().get();
        ((EditText) signIn.findViewById(R.id.login_user)).setText("ali");
        ((EditText) signIn.findViewById(R.id.login_pass)).setText("1234");
        // A successful sign-in opens Indexs, and the next opening of book 8 can then send code
        // 1001.
        signIn.findViewById(R.id.login_login).performClick();
        assertEquals(Indexs.class.getName(), StandIn.nextStarted(signIn).getComponent().getClassName());
        AppPodcast unpaid = openBook("8", "5000");
        unpaid.findViewById(R.id.btn_kharid).performClick();
        Intent pay = StandIn.nextStarted(unpaid);
        // Unpaid, the button opens Opera with the price and book id instead of downloading, so no
        // zip is written.
        assertEquals(Opera.class.getName(), pay.getComponent().getClassName());
        assertEquals("5000", pay.getStringExtra("price"));
        assertEquals("8", pay.getStringExtra("id_book"));
        assertEquals("1001", StandInServer.lastRequest.get("bookkharid.aspx").get("code_shakhs"));
        assertEquals("8", StandInServer.lastRequest.get("bookkharid.aspx").get("id_book"));
        assertFalse(new File(G.dataDir, "book8.zip").exists());

        // Paid: the same button downloads the book.
        Map<String, String> paid = new LinkedHashMap<>();
        // A bookpaid row for user 1001 and book 8 makes the server report the book as paid.
        paid.put("code_shakhs", "1001");
        paid.put("id_book", "8");
        StandInServer.rows("bookpaid").add(paid);
        AppPodcast bought = openBook("8", "5000");
        bought.findViewById(R.id.btn_kharid).performClick();
        StandIn.waitFor(bought::isFinishing);
        assertTrue(new File(G.dataDir, "book8/database").exists());
        // A paid download starts no payment screen.
        assertNull(shadowOf(bought).getNextStartedActivity());
    }

    @Test
    public void theLibraryListsSearchesOpensAndDeletesDownloadedBooks() throws Exception {
        // An empty library sends the reader to the shop.
        BookOffline none = Robolectric.buildActivity(BookOffline.class).setup().get();
        // With no books recorded, BookOffline forwards to BookCategory and shows a toast.
        assertEquals(BookCategory.class.getName(), StandIn.nextStarted(none).getComponent().getClassName());
        assertEquals(" کتابی در سیستم شما یافت نشد ", StandIn.toastText());

        download("7");
        download("9");
        // The two-tab library opens on its books tab; the other tab holds the favourites.
        TabHost host = Robolectric.buildActivity(TabinTab.class).setup().get().getTabHost();
        // Tab index 1 is the books tab; the favourites tab is looked up by its tag.
        assertEquals(1, host.getCurrentTab());
        // The current tab's content is an intent, used below to start BookOffline exactly as the
        // tab would.
        Intent booksTab = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
        assertEquals(BookOffline.class.getName(), booksTab.getComponent().getClassName());
        assertEquals(list_seasonfav.class.getName(), shadowOf(shadowOf(host).getSpecByTag("علاقمندی ها"))
                .getContentAsIntent().getComponent().getClassName());

        BookOffline library = Robolectric.buildActivity(BookOffline.class, booksTab).setup().get();
        // The list shows book 9 first and book 7 second, so position 1 later opens book7.
        assertEquals(2, library.listView.getAdapter().getCount());
        View row = library.listView.getAdapter().getView(0, null, library.listView);
        assertEquals("دیوان شعر", text(row, R.id.ColName));

        EditText search = library.findViewById(R.id.etSearch);
        // Each text change refilters at once, and rows holds the matching records, here only book
        // 7.
        search.setText("قصه");
        assertEquals(1, library.listView.getAdapter().getCount());
        assertEquals("7", library.rows[0][0]);
        search.setText("هیچ کتابی");
        // A search with no match leaves the list without an adapter rather than with an empty one.
        assertNull(library.listView.getAdapter());
        // Clearing the search brings both books back.
        search.setText("");
        assertEquals(2, library.listView.getAdapter().getCount());

        library.listView.performItemClick(null, 1, 1);
        Intent seasons = StandIn.nextStarted(library);
        assertEquals(list_season.class.getName(), seasons.getComponent().getClassName());
        // The season list receives the book's folder name as dbname and its id as idPodcast.
        assertEquals("book7", seasons.getStringExtra("dbname"));
        assertEquals("7", seasons.getStringExtra("idPodcast"));

        // Deleting a book drops its record, its zip and its unpacked files.
        RoboMenuItem delete = new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        };
        library.onContextItemSelected(delete);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirm click queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, library.listView.getAdapter().getCount());
        assertEquals("7", library.rows[0][0]);
        assertFalse(new File(G.dataDir, "book9.zip").exists());
        assertFalse(new File(G.dataDir, "book9/database").exists());

        // With the library file gone the delete fails and says so.
        assertTrue(new File(G.dataDir, "databases").delete());
        library.onContextItemSelected(delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("حذف نشد", StandIn.toastText());
        assertTrue(new File(G.dataDir, "book7/database").exists());
    }

    @Test
    public void theSecondLibraryListsBooksByPublisherAndSearches() throws Exception {
        download("7");
        download("9");
        BookOfflinens library = Robolectric.buildActivity(BookOfflinens.class).setup().get();
        assertEquals(2, library.listView.getAdapter().getCount());
        View row = library.listView.getAdapter().getView(0, null, library.listView);
        // The publisher line keeps its leading space and label in front of the name.
        assertEquals(" ناشر: Pisbin90", text(row, R.id.nasher));

        EditText search = library.findViewById(R.id.etSearch);
        search.setText("دیوان");
        assertEquals(1, library.listView.getAdapter().getCount());
        // Searching by title here returns book 9 alone.
        assertEquals("9", library.rows[0][0]);
        search.setText("هیچ کتابی");
        assertNull(library.listView.getAdapter());
    }

    @Test
    public void theAnimatedListAnimatesRowsWithTheChosenAnimation() throws Exception {
        listviewanim screen = Robolectric.buildActivity(listviewanim.class).setup().get();
        ListView list = screen.getListView();
        // listviewanim shows 50 generated rows and ten animation choices in the action bar.
        assertEquals(50, list.getAdapter().getCount());
        assertEquals("Test Item 7", text(list.getAdapter().getView(7, null, list), R.id.txtTitle));
        assertEquals(10, screen.getActionBar().getNavigationItemCount());

        // "Fade" (the fourth choice) starts each new row transparent; "Grow" starts it at no size.
        screen.onNavigationItemSelected(3, 3);
        // A row built after choosing index 3 starts with alpha 0, before its animation has run.
        assertEquals(0f, list.getAdapter().getView(8, null, list).getAlpha(), 0f);
        screen.onNavigationItemSelected(8, 8);
        View grown = list.getAdapter().getView(9, null, list);
        // Index 8 starts the row at scale 0 while leaving alpha at 1.
        assertEquals(0f, grown.getScaleX(), 0f);
        assertEquals(1f, grown.getAlpha(), 0f);
    }
}
