/*
 * Checks the screens outside the tabs: the older calculator, which reports input errors in alert
 * dialogs rather than toasts, and the about screen.
 */
package com.soldatia.goldmelting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void olderCalculatorCalculatesAndSaves() {
        MainActivity calculator = App.start(MainActivity.class);
        App.calculate(calculator, "6 4", "50 50", "75");

        // The older screen's label ends with a space after the colon, unlike the tabbed one.
        assertEquals("Add Fine Gold : ", App.text(calculator, R.id.tvAddGold));
        assertEquals("10.000 G", App.text(calculator, R.id.lblAdd));
        assertEquals("20.000 G", App.text(calculator, R.id.lblFinalWeight));
        assertEquals(1, App.savedRows("WEIGHT='6 4' AND TOTALWEIGHT='20.000 G'"));
    }

    @Test
    public void olderCalculatorShowsEachInputErrorInADialog() {
        MainActivity calculator = App.start(MainActivity.class);
        // This time the blank field is the wanted touch.
        App.calculate(calculator, "10", "92", "");
        assertEquals("Field can not be blank", message());
        App.calculate(calculator, "10", "92", "101");
        assertEquals("Value Can not be >100", message());
        App.calculate(calculator, "10", "92", "100");
        assertEquals("Nothing to Add", message());
        App.calculate(calculator, "10", "92", ".");
        assertEquals("Error Occured try again Later", message());
        App.calculate(calculator, "10 5", "92", "75");
        assertEquals("Total Weights and Total Touch are not same", message());
        // None of the failed inputs may store a row.
        assertEquals(0, App.savedRows(null));
    }

    @Test
    public void aboutUsShowsTheApp() {
        AboutusActivity about = App.start(AboutusActivity.class);
        ViewGroup content = about.findViewById(android.R.id.content);
        // text() casts, so the content's first child must be a TextView.
        assertTrue(App.text(content.getChildAt(0)).startsWith("Gold Melting"));
    }

    private static String message() {
        // String.valueOf turns the dialog's CharSequence message into a comparable String.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
