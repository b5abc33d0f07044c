/*
 * Checks the calculator on the tabbed main screen. A valid calculation shows the amount to add and
 * the final weight, and it is stored. Each kind of bad input gives its own toast and stores
 * nothing. A failed interstitial ad load leaves the screen usable.
 */
package com.soldatia.goldmelting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void piecesBelowTheWantedTouchGetFineGoldAndTheCalculationIsSavedForEachLanguage() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        // 6 g and 4 g at touch 50 hold 5 g of pure gold in 10 g. Adding x g of fine gold to reach
        // 75 needs (5+x)/(10+x)=0.75, so x=10 and the final weight is 20.
        App.calculate(tabs, "6 4", "50 50", "75");

        assertEquals("Add Fine Gold :", App.text(tabs, R.id.tvAddGold));
        assertEquals("10.000 G", App.text(tabs, R.id.lblAdd));
        assertEquals("Final Weight :", App.text(tabs, R.id.tvFinalWeight));
        assertEquals("20.000 G", App.text(tabs, R.id.lblFinalWeight));
        assertEquals("Calculation saved to history", ShadowToast.getTextOfLatestToast());
        // The calculation is stored once for each language code. Code 0 carries the English label,
        // code 1 carries its own label, and four rows exist in all.
        assertEquals(1, App.savedRows("FINE_lan='0' AND WEIGHT='6 4' AND TOUCH='50 50' AND OUTPUTTOUCH='75'"
                + " AND FINE_GOLD='10.000 G' AND TOTALWEIGHT='20.000 G' AND FINE_G='Add Fine Gold'"));
        assertEquals(1, App.savedRows("FINE_lan='1' AND FINE_G='\u092b\u093e\u0907\u0928 \u0917\u094b\u0932\u094d\u0921 \u091c\u094b\u095c\u0947'"));
        assertEquals(4, App.savedRows(null));
    }

    @Test
    public void piecesAboveTheWantedTouchGetPalo() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        // 10 g at touch 92 holds 9.2 g of pure gold. Bringing it down to 75 needs 9.2/0.75 ≈
        // 12.267 g in all, so about 2.267 g of palo is added.
        App.calculate(tabs, "10", "92", "75");

        assertEquals("Add Palo :", App.text(tabs, R.id.tvAddGold));
        assertEquals("2.267 G", App.text(tabs, R.id.lblAdd));
        assertEquals("12.267 G", App.text(tabs, R.id.lblFinalWeight));
        assertEquals(1, App.savedRows("FINE_lan='0' AND FINE_G='Add Palo' AND FINE_GOLD='2.267 G'"));
    }

    @Test
    public void eachInputErrorGivesItsToast() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        // Here the touch field is blank.
        App.calculate(tabs, "10", "", "75");
        assertEquals("Field can not be blank", ShadowToast.getTextOfLatestToast());
        // A wanted touch of exactly 100 passes the >100 check but yields the nothing-to-add
        // message.
        App.calculate(tabs, "10", "92", "100.5");
        assertEquals("Value Can not be >100", ShadowToast.getTextOfLatestToast());
        App.calculate(tabs, "10", "92", "100");
        assertEquals("Nothing to Add", ShadowToast.getTextOfLatestToast());
        // "." cannot be read as a number, which gives the generic error.
        App.calculate(tabs, "10", "92", ".");
        assertEquals("Error Occured try again Later", ShadowToast.getTextOfLatestToast());
        // Two weights paired with one touch make the counts differ.
        App.calculate(tabs, "10 5", "92", "75");
        assertEquals("Total Weights and Total Touch are not same", ShadowToast.getTextOfLatestToast());
        // The final weight stays empty and no row is stored, so no error path writes anything.
        assertEquals("", App.text(tabs, R.id.lblFinalWeight));
        assertEquals(0, App.savedRows(null));
    }

    @Test
    public void adsLoadAndAFailedLoadLeavesTheCalculatorWorking() {
        // Clearing the log keeps earlier output from satisfying the interstitial check.
        ShadowLog.clear();
        MainTabActivity tabs = App.start(MainTabActivity.class);
        LinearLayout banner = tabs.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        App.calculate(tabs, "10", "92", "75");
        // One second of looper time lets the ad load's callback run before the log is searched.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowLog.getLogsForTag("Interstitial").stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load")));
        // The failed load must not close the screen; the second calculation proves the calculator
        // still works.
        assertFalse(tabs.isFinishing());
        App.calculate(tabs, "6 4", "50 50", "75");
        assertEquals("20.000 G", App.text(tabs, R.id.lblFinalWeight));
    }
}
