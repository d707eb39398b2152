/*
 * Checks two expandable menus, modiriatform and modiriatindex. It clicks child views taken from
 * the adapter and reads the intent each click starts through Robolectric's shadow. choose builds
 * the child view straight from the adapter without expanding a group, so section and item are
 * zero-based adapter positions. Tests that need a saved user record call StandIn.signedIn. Without
 * it, modiriatform sends the user to login instead.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagementMenuTest {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
    }

    /** Clicks item (section, item) of the screen's expandable menu and gives the intent it starts. */
    private static Intent choose(Activity screen, ExpandableListView list, int section, int item) {
        ExpandableListAdapter menu = list.getExpandableListAdapter();
        // With a null convertView the adapter builds a new row whose click starts an intent.
        // getNextStartedActivity then removes that intent, so each call sees only the newest
        // start.
        menu.getChildView(section, item, false, null, list).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void managementMenuItemsOpenTheirScreensWithTheirExtras() throws Exception {
        StandIn.signedIn();
        modiriatform menu = Robolectric.buildActivity(modiriatform.class).setup().get();
        ExpandableListView list = menu.getExpandableListView();
        assertEquals(12, list.getExpandableListAdapter().getGroupCount());

        // Section 0, item 4 opens hesabdari with noe 5. Section 1, item 1 opens modir with noe 4.
        Intent accounts = choose(menu, list, 0, 4);
        assertEquals(hesabdari.class.getName(), accounts.getComponent().getClassName());
        assertEquals("5", accounts.getStringExtra("noe"));
        Intent manager = choose(menu, list, 1, 1);
        assertEquals(modir.class.getName(), manager.getComponent().getClassName());
        assertEquals("4", manager.getStringExtra("noe"));
        assertEquals(Varizporsant.class.getName(), choose(menu, list, 5, 2).getComponent().getClassName());
        assertEquals(farhangilistemtiaz.class.getName(), choose(menu, list, 10, 3).getComponent().getClassName());

        // The profile page gets the user code encrypted, as code_shakhs and in the query.
        Intent profile = choose(menu, list, 7, 0);
        assertEquals("Registeredit.aspx", profile.getStringExtra("address"));
        // Decoding with the key from generateKey has to give back 1001.
        assertEquals("1001", Crypto.decode(profile.getStringExtra("code_shakhs"), Crypto.generateKey("YOUR_KEY")));

        // A pair that matches nothing starts the empty intent.
        new MenuItemClickListener((ExpandableMenuAdapter) list.getExpandableListAdapter(), 6, 3).onClick(null);
        // The started intent has no component, so it names no screen.
        assertNull(shadowOf(menu).getNextStartedActivity().getComponent());
    }

    @Test
    public void withoutASavedRecordTheMenuSendsToSignIn() {
        modiriatform menu = Robolectric.buildActivity(modiriatform.class).setup().get();
        // The redirect happens during setup, so the first started intent is already login and the
        // menu is already finishing.
        assertEquals(login.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());

        // The profile item, too, only sends to sign in.
        assertEquals(login.class.getName(), choose(menu, menu.getExpandableListView(), 7, 0).getComponent().getClassName());
        // The profile click started only the login intent, so nothing is left in the queue after
        // it.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void competitionsMenuWelcomesTheUserAndOpensTheForms() throws Exception {
        StandIn.signedIn();
        modiriatindex menu = Robolectric.buildActivity(modiriatindex.class).setup().get();
        // The expected text runs through the same ArabicTextShaper.shape call, built from the
        // signed-in name and code, so both sides are compared in shaped form.
        assertEquals(ArabicTextShaper.shape(" کاربر، Ali Ahmadi با کد 1001"),
                ((TextView) menu.findViewById(R.id.index1_welcome1_t)).getText().toString());
        ExpandableListView list = menu.getExpandableListView();
        assertEquals(r13radikal.class.getName(), choose(menu, list, 1, 1).getComponent().getClassName());
        assertEquals(FormRandom.class.getName(), choose(menu, list, 6, 0).getComponent().getClassName());
    }
}
