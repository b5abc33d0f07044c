/*
 * Checks the splash screen's language setup and its timed hand-off, then the bottom navigation's
 * three tabs. Tabs are identified by the fragment class held in the container.
 */
package com.soldatia.goldmelting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.soldatia.goldmelting.fragment.HistryFragment;
import com.soldatia.goldmelting.fragment.HomeFragment;
import com.soldatia.goldmelting.fragment.TellAFriendFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAndTabsTest {

    @Test
    public void splashAppliesTheSavedLanguageAndOpensTheTabsAfterThreeSeconds() {
        // commit() writes synchronously, so the value is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putInt("selectLan", 2).commit();
        SplashActivity splash = App.start(SplashActivity.class);
        // Value 2 must switch the app's resources before the splash returns from setup, so
        // getString already gives that language's text.
        assertEquals("ગણતરી કરો", splash.getString(R.string.calculate));

        // At 2900 ms nothing has started yet; the next 100 ms reach the three-second mark, when
        // the tabs start and the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        App.next(splash, MainTabActivity.class);
    }

    @Test
    public void bottomNavigationSwitchesAmongCalculatorTellAFriendAndHistory() {
        MainTabActivity tabs = App.start(MainTabActivity.class);
        BottomNavigationView navigation = tabs.findViewById(R.id.bottom_navigation);
        // LABELED is the mode disableShiftMode sets.
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation.getLabelVisibilityMode());
        assertTrue(shown(tabs) instanceof HomeFragment);

        App.tab(tabs, R.id.action_vepari);
        assertTrue(shown(tabs) instanceof TellAFriendFragment);
        App.tab(tabs, R.id.action_manu);
        assertTrue(shown(tabs) instanceof HistryFragment);
        App.tab(tabs, R.id.action_dashboard);
        assertTrue(shown(tabs) instanceof HomeFragment);
    }

    private static Fragment shown(MainTabActivity tabs) {
        // findFragmentById on the container returns the fragment currently shown in it.
        return tabs.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
