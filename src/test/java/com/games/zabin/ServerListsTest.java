package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServerListsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
    }

    private static <T extends Activity> T open(Class<T> screen, String noe) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (noe != null) {
            intent.putExtra("noe", noe);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void probe() throws Exception {
        message screen = open(message.class, "1");
        ListView list = screen.findViewById(R.id.lvList);
        StandIn.waitFor(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("children " + list.getChildCount() + " last " + list.getLastVisiblePosition());
        boolean r = list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("long " + r + " toast " + StandIn.toastText() + " dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        message s2 = open(message.class, "0");
        ListView l2 = s2.findViewById(R.id.lvList);
        StandIn.waitFor(() -> l2.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        r = l2.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("long " + r + " dialog " + d + " " + d.isShowing());
        if (d instanceof android.app.AlertDialog) {
            android.widget.ListView lv = ((android.app.AlertDialog) d).getListView();
            System.out.println("lv " + lv + " " + (lv == null ? 0 : lv.getCount()));
            if (lv != null) { System.out.println(lv.getAdapter().getItem(0)); }
        }
    }
}
