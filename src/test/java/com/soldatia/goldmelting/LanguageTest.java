/*
 * Checks that picking Hindi stores the choice and restarts the tabs in Hindi. Afterwards the Hindi
 * history holds both the row saved earlier under code 1 and the new one.
 */
package com.soldatia.goldmelting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void choosingHindiRestartsTheTabsInHindiWithTheHindiHistory() {
        MainTabActivity english = App.start(MainTabActivity.class);
        App.calculate(english, "10", "92", "75");

        // Tapping the radio button stores selectLan as 1, finishes this activity and starts a
        // fresh MainTabActivity.
        App.tap(english, R.id.rbsent2_hindi);
        assertEquals(1, english.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("selectLan", 0));
        assertTrue(english.isFinishing());
        MainTabActivity hindi = App.next(english, MainTabActivity.class);

        App.calculate(hindi, "6 4", "50 50", "75");
        assertEquals("फाइन गोल्ड जोड़ें :", App.text(hindi, R.id.tvAddGold));
        assertEquals("गणना करें", App.text(hindi, R.id.btnCalculate));

        App.tab(hindi, R.id.action_manu);
        // Two rows appear: the Hindi row stored during the English session and the one just
        // calculated.
        assertEquals(2, ((ListView) hindi.findViewById(R.id.listView)).getCount());
        // The expected label ends with a space, so an exact match needs that space.
        assertEquals("\u092a\u093e\u0932\u093e \u091c\u094b\u0921\u093c\u0947\u0902 ",
                App.text(App.row(hindi, 0).findViewById(R.id.textView_adpter_fine_gold1)));
    }
}
