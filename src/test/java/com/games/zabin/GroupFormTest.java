package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupFormTest {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        groupform.lastError = "";
    }

    /** The management menu opens the group screens with noe 9. */
    private static <T extends Activity> T open(Class<T> screen, String noe) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("noe", noe);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView listOf(Activity screen) throws InterruptedException {
        StandIn.waitFor(() -> screen.findViewById(R.id.lvList) != null
                && ((ListView) screen.findViewById(R.id.lvList)).getAdapter() != null);
        ListView list = screen.findViewById(R.id.lvList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Long-presses a row and picks the context menu's only item, as the user does. */
    static void pickFromContextMenu(ListView list, int position) {
        list.showContextMenuForChild(list.getChildAt(position));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOpenFormsAreListedAndARowOpensItsPage() throws Exception {
        groupform screen = open(groupform.class, "9");
        ListView list = listOf(screen);

        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(row, row.contains("8001") && row.contains("7 سهم باقی مانده"));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Opera.class.getName(), page.getComponent().getClassName());
        assertEquals("formviewgroup.aspx", page.getStringExtra("address"));
        assertEquals("noe=9&sh=8002", page.getStringExtra("ezafeh"));
        assertNotEquals("1001", page.getStringExtra("code_shakhs"));
        assertEquals("1001", StandInServer.lastRequest.get("groupform.aspx").get("code_shakhs"));
    }

    @Test
    public void aShareIsRegisteredFromTheRowsMenu() throws Exception {
        groupform screen = open(groupform.class, "9");
        ListView list = listOf(screen);

        pickFromContextMenu(list, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StandIn.waitFor(screen::isFinishing);
        assertEquals("ثبت سریال8001انجام شد", StandIn.toastText());
        assertEquals("8000", StandInServer.find("user", "code", "1001").get("daraee"));
        assertEquals("5", StandInServer.find("gform", "sh_barge", "8001").get("SB"));
    }
}
