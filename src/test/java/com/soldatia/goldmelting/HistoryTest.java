/*
 * Checks the history views. The tab lists only the current language's rows, with date and total
 * weight. A row opens a detail dialog, and deleting one needs confirmation. The history link on
 * the calculator and the older calculator's flow list every language's rows, newest first.
 */
package com.soldatia.goldmelting;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyTabListsTheDateAndTotalWeightOfEachCalculationOfTheLanguage() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        // With nothing stored, the history tab shows a toast instead of rows.
        App.tab(tabs, R.id.action_manu);
        assertEquals("No Found Data", ShadowToast.getTextOfLatestToast());

        // The input fields live on the calculator tab, so the test switches back before
        // calculating.
        App.tab(tabs, R.id.action_dashboard);
        App.calculate(tabs, "10", "92", "75");
        App.tab(tabs, R.id.action_manu);
        assertEquals(1, ((ListView) tabs.findViewById(R.id.listView)).getCount());
        View row = App.row(tabs, 0);
        assertEquals("12.267 G", App.text(row.findViewById(R.id.textView_list_item_weight)));
        // Only the length of the date is checked, because its value depends on the clock.
        assertEquals(19, App.text(row.findViewById(R.id.textView_list_item_date)).length());
    }

    @Test
    public void tappingARowShowsAllItsFields() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        App.calculate(tabs, "10", "92", "75");
        App.tab(tabs, R.id.action_manu);

        // Tapping the row itself, not its delete icon, opens a dialog that holds every stored
        // field.
        App.tap(App.row(tabs, 0));
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("10", App.text(detail.findViewById(R.id.textView_adpter_weight)));
        assertEquals("92", App.text(detail.findViewById(R.id.textView_adpter_touch)));
        assertEquals("75", App.text(detail.findViewById(R.id.textView_adpter_out_put_touch)));
        assertEquals("Add Palo", App.text(detail.findViewById(R.id.textView_adpter_fine_g)));
        assertEquals("2.267 G", App.text(detail.findViewById(R.id.textView_adpter_fine_gold)));
        assertEquals("12.267 G", App.text(detail.findViewById(R.id.textView_adpter_fine_totalweight)));
        assertEquals(19, App.text(detail.findViewById(R.id.textView_adpter_date)).length());
    }

    @Test
    public void deleteRemovesTheRowOnlyOnceConfirmed() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        App.calculate(tabs, "10", "92", "75");
        App.tab(tabs, R.id.action_manu);
        ListView list = tabs.findViewById(R.id.listView);

        App.tap(App.row(tabs, 0).findViewById(R.id.iv_recode_delete));
        // Cancelling the confirmation must keep the row.
        App.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE));
        assertEquals(1, list.getCount());

        App.tap(App.row(tabs, 0).findViewById(R.id.iv_recode_delete));
        App.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertEquals(0, list.getCount());
        // Only the shown language's row goes; the rows stored for the other three language codes
        // remain.
        assertEquals(0, App.savedRows("FINE_lan='0'"));
        assertEquals(3, App.savedRows(null));
    }

    @Test
    public void historyLinkListsEveryCalculationNewestFirst() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        App.calculate(tabs, "10", "92", "75");
        // Two calculations store four rows each, so the link's list has 8.
        App.calculate(tabs, "6 4", "50 50", "75");

        App.tap(tabs, R.id.tv_hitry);
        ContactUsActivity history = App.next(tabs, ContactUsActivity.class);
        assertEquals(8, ((ListView) history.findViewById(R.id.listView)).getCount());
        // Row 0 is from the second calculation and row 7 from the first, so the newest rows come
        // first.
        assertEquals("20.000 G", App.text(App.row(history, 0).findViewById(R.id.textView_list_item_weight)));
        assertEquals("12.267 G", App.text(App.row(history, 7).findViewById(R.id.textView_list_item_weight)));
    }

    @Test
    public void olderCalculatorsHistoryIsListedAndDeletedWhereTheLinkReads() {
        // The older calculator stores a single row, not one per language, so the history screen
        // lists 1 and is empty after the delete.
        MainActivity calculator = App.start(MainActivity.class);
        App.calculate(calculator, "10", "92", "75");

        ContactUsActivity history = App.start(ContactUsActivity.class);
        assertEquals(1, ((ListView) history.findViewById(R.id.listView)).getCount());
        App.tap(App.row(history, 0).findViewById(R.id.iv_recode_delete));
        App.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertEquals(0, App.savedRows(null));
    }
}
