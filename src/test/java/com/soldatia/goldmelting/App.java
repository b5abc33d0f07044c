/*
 * Helpers that drive the app under Robolectric as a user would. After every action they idle the
 * main looper, so that posted work such as fragment transactions, toasts and dialogs has run
 * before a test reads the screen. next follows the intent a screen fired and starts the real
 * target. savedRows counts rows of the login table in LOGIN12.db, filtered by an SQL where clause.
 */
package com.soldatia.goldmelting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user does: start a screen, follow the screen it opens, type and tap. */
final class App {

    /**
     * setup() runs create, start, resume and makes the window visible before the looper is
     * drained.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return started(Robolectric.buildActivity(screen).setup().get());
    }

    /** The screen that {@code from} asked to start, started as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so a second call for the same start returns
        // the following one or null. The assert fails when from opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return started(Robolectric.buildActivity(screen, intent).setup().get());
    }

    static <T extends Activity> T started(T activity) {
        // idle() runs every task already queued on the main looper, but not tasks delayed into the
        // future.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static void tab(MainTabActivity tabs, int item) {
        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * weights and touches are space-separated lists that pair up by position, for example "6 4"
     * with "50 50".
     */
    static void calculate(Activity screen, String weights, String touches, String outputTouch) {
        ((EditText) screen.findViewById(R.id.txtWeight)).setText(weights);
        ((EditText) screen.findViewById(R.id.txtSTouches)).setText(touches);
        ((EditText) screen.findViewById(R.id.txtDTouch)).setText(outputTouch);
        tap(screen, R.id.btnCalculate);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        // performClick runs the listener synchronously; the idle that follows lets any toast or
        // dialog it posted appear.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at {@code position} of the screen's history list, as the list shows it. */
    static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listView);
        // A null convertView makes the adapter build a fresh row. This works even for rows the
        // list has not laid out, and the row keeps its own click listeners.
        return list.getAdapter().getView(position, null, list);
    }

    static long savedRows(String where) {
        // Mode 0 is MODE_PRIVATE. A null where clause in queryNumEntries counts every row.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("LOGIN12.db", 0, null);
        return DatabaseUtils.queryNumEntries(db, "login", where);
    }
}
