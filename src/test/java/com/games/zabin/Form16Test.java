package com.games.zabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The 16-row form r16p: its round, the gift amount, and submitting a pattern to p16.aspx. */
@RunWith(RobolectricTestRunner.class)
public class Form16Test {

    @Before
    public void setUp() throws Exception {
        StandIn.begin();
        StandIn.signedIn();
        r16p.sessionKey = "";
        r16p.sessionValue = "";
    }

    private r16p open() throws Exception {
        r16p form = Robolectric.buildActivity(r16p.class).setup().get();
        StandIn.waitFor(() -> form.text1.getText().length() > 0);
        return form;
    }

    private CheckBox box(r16p form, int n) {
        return form.findViewById(getId("C" + n));
    }

    private static int getId(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String money(r16p form) {
        return form.moneyText.getText().toString();
    }

    @Test
    public void ticksShowTheAmountAndOkSubmitsThePatternToP16() throws Exception {
        r16p form = open();
        assertEquals("3", StandInServer.lastRequest.get("team16.aspx").get("noe"));
        assertEquals(ArabicTextShaper.shape("استقلال"), form.text1.getText().toString());
        assertEquals(ArabicTextShaper.shape("پرسپولیس"), form.text2.getText().toString());
        assertEquals(ArabicTextShaper.shape("مقاومت"), form.text32.getText().toString());
        assertTrue(form.timesText.getText().toString().contains("مهلت باقیمانده"));

        // One pick in every row: 1 way, shown as the floor (972 for the boxes of rows 14-16, 960 for the rest).
        for (int row = 15; row >= 0; row--) {
            box(form, 3 * row + 1).performClick();
            if (row == 15) {
                assertEquals(" مبلغ هدیه  972  تومان ", money(form));
            }
        }
        assertEquals(" مبلغ هدیه  960  تومان ", money(form));
        // All three in seven rows: 3^7 = 2187 ways.
        for (int row = 0; row < 7; row++) {
            box(form, 3 * row + 2).performClick();
            box(form, 3 * row + 3).performClick();
        }
        assertEquals(" مبلغ هدیه 2187 تومان ", money(form));

        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> money(form).contains("سریال فرم"));

        Map<String, String> sent = StandInServer.lastRequest.get("p16.aspx");
        assertEquals("1001", sent.get("code_shakhs"));
        assertEquals("l,l,l,".repeat(7) + "l,m,m,".repeat(9), sent.get("tik"));
        Map<String, String> kept = StandInServer.rows("form").get(StandInServer.rows("form").size() - 1);
        assertEquals("3", kept.get("noe"));
        assertEquals(ArabicTextShaper.shape(" سریال فرم ") + kept.get("sh_barge"), money(form));
        assertEquals(String.valueOf(12000 - 2187), StandInServer.find("user", "code", "1001").get("daraee"));
    }

    @Test
    public void anEmptyRowOrTooFewWaysIsRefusedWithoutASubmit() throws Exception {
        r16p form = open();

        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());

        // 3^6 = 729 ways: under the 972 the form must reach.
        for (int row = 0; row < 16; row++) {
            box(form, 3 * row + 1).performClick();
            if (row < 6) {
                box(form, 3 * row + 2).performClick();
                box(form, 3 * row + 3).performClick();
            }
        }
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند انتخاب دیگر میتوانید داشته باشید ", StandIn.toastText());

        // Clear unticks every box: the form is empty again.
        form.findViewById(R.id.index_clear).performClick();
        for (int n = 1; n <= 48; n++) {
            assertTrue(!box(form, n).isChecked());
        }
        ShadowToast.reset();
        form.findViewById(R.id.index_ok).performClick();
        assertEquals(" شما یک یا چند ردیف را خالی نگه داشته اید ", StandIn.toastText());
        assertNull(StandInServer.lastRequest.get("p16.aspx"));
    }

    @Test
    public void pastTheDeadlineTheTimerEndsAndTheStandInRefusesTheForm() throws Exception {
        StandInServer.find("round", "noe", "3").put("deadline", "2020,1,1,12,0");
        r16p form = open();
        StandIn.waitFor(() -> form.timesText.getText().toString().contains("مهلت تمام شده"));

        for (int row = 0; row < 16; row++) {
            box(form, 3 * row + 1).performClick();
            if (row < 7) {
                box(form, 3 * row + 2).performClick();
                box(form, 3 * row + 3).performClick();
            }
        }
        form.findViewById(R.id.index_ok).performClick();
        StandIn.waitFor(() -> "سریال تمام شده با مدیر تماس بگیرید".equals(StandIn.toastText()));
        assertEquals(" مبلغ هدیه 2187 تومان ", money(form));
        assertEquals("12000", StandInServer.find("user", "code", "1001").get("daraee"));
    }
}
