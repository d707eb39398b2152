/*
 * Drives the FormRandom screen under Robolectric. Each test picks a kind with a radio button and a
 * count with the spinner, presses send, and then inspects the rows and last requests that
 * StandInServer holds. formsOf filters the stored form rows down to user 1001 and one noe. The
 * tests therefore compare row counts before and after a send rather than fixed totals. setUp
 * clears FormRandom.lastResult, a static field that would otherwise carry over from one test to
 * the next.
 */
package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** FormRandom: random patterns for the chosen kind and count, each registered in turn. */
@RunWith(RobolectricTestRunner.class)
public class FormRandomTest {

    @Before
    public void setUp() throws Exception {
        // Every test class here calls begin before signedIn, and the assertions expect requests to
        // carry user code 1001 afterwards.
        StandIn.begin();
        StandIn.signedIn();
        FormRandom.lastResult = "";
    }

    private static List<Map<String, String>> formsOf(String noe) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> form : StandInServer.rows("form")) {
            // Only rows that carry a tik count. Each equals is called on the literal, so a row
            // without code or noe is skipped instead of throwing.
            if ("1001".equals(form.get("code")) && noe.equals(form.get("noe")) && form.containsKey("tik")) {
                found.add(form);
            }
        }
        return found;
    }

    /** Sends count random forms of the kind at radio position kind and waits for the last answer. */
    private static FormRandom send(int kind, int count) throws Exception {
        FormRandom screen = Robolectric.buildActivity(FormRandom.class).setup().get();
        int[] radios = {R.id.goz1, R.id.goz2, R.id.goz3, R.id.goz4};
        ((RadioButton) screen.findViewById(radios[kind])).performClick();
        // Spinner positions start at 0 and counts start at 1, so a count of 2 selects position 1.
        // The idle lets the selection listener run, and the assertion checks that it set priceCode
        // to the count as text.
        screen.countSpinner.setSelection(count - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(count), screen.priceCode);
        // Toasts are cleared first so the wait below can only match a toast raised after this
        // click, not one left by an earlier send in the same test.
        ShadowToast.reset();
        screen.sendForm.performClick();
        StandIn.waitFor(() -> "تمام شد".equals(StandIn.toastText()));
        return screen;
    }

    @Test
    public void twoRandom16RowFormsAreRegisteredOneAfterTheOther() throws Exception {
        int before = formsOf("3").size();
        // Radio index 3 is goz4, whose forms are stored with noe 3 and sent to p16.aspx.
        FormRandom screen = send(3, 2);

        List<Map<String, String>> kept = formsOf("3");
        assertEquals(before + 2, kept.size());
        assertEquals("1001", StandInServer.lastRequest.get("p16.aspx").get("code_shakhs"));
        long paid = 0;
        // New rows are appended after the existing ones, so the two sent forms sit at before and
        // before+1, in the same order as screen.forms.
        for (int i = 0; i < 2; i++) {
            String tik = kept.get(before + i).get("tik");
            assertEquals(screen.forms.get(i), tik);
            String[] marks = tik.split(",");
            // A 16-row form has three marks per row, so 16 × 3 = 48 marks. Row r uses indices 3r
            // to 3r+2, and at least one of them must be l.
            assertEquals(48, marks.length);
            for (int row = 0; row < 16; row++) {
                assertTrue(tik, marks[3 * row].equals("l") || marks[3 * row + 1].equals("l") || marks[3 * row + 2].equals("l"));
            }
            paid += Long.parseLong(kept.get(before + i).get("mablagh"));
        }
        // The balance must fall by exactly the sum of both mablagh values, starting from 12000.
        assertEquals(String.valueOf(12000 - paid), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void theOtherKindsGoToR13P15AndM15() throws Exception {
        // Each entry holds the endpoint, noe and mark count for radio indices 0, 1 and 2. r13 has
        // 13 × 3 = 39 marks, and p15 and m15 have 15 × 3 = 45.
        String[][] kinds = {{"r13.aspx", "9", "39"}, {"p15.aspx", "8", "45"}, {"m15.aspx", "5", "45"}};
        for (int kind = 0; kind < 3; kind++) {
            int before = formsOf(kinds[kind][1]).size();
            send(kind, 1);
            // lastRequest is keyed by page name, so only the newest call to each endpoint is read.
            String tik = StandInServer.lastRequest.get(kinds[kind][0]).get("tik");
            assertEquals(Integer.parseInt(kinds[kind][2]), tik.split(",").length);
            assertEquals(before + 1, formsOf(kinds[kind][1]).size());
        }
    }

    @Test
    public void withoutAKindOrWithoutANetworkNothingIsSent() throws Exception {
        FormRandom screen = Robolectric.buildActivity(FormRandom.class).setup().get();
        // No radio is checked yet, so the click stops at the kind check and only shows a toast.
        screen.sendForm.performClick();
        assertEquals(" یک گزینه را انتخاب کنید ", StandIn.toastText());

        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the send after a kind is chosen shows the offline toast and
        // finishes the screen. The null p16.aspx entry shows that no request went out.
        shadowOf(net).setActiveNetworkInfo(null);
        ((RadioButton) screen.findViewById(R.id.goz4)).performClick();
        screen.sendForm.performClick();
        assertEquals(" به اینترنت متصل نیستید ", StandIn.toastText());
        assertTrue(screen.isFinishing());
        assertNull(StandInServer.lastRequest.get("p16.aspx"));
    }
}
