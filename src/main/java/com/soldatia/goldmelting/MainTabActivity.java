/*
 * Bottom-navigation shell. It restores the saved language, wires three navigation items to three
 * fragments that replace one another in R.id.container, and shows the home fragment on a fresh
 * start. The language index is kept in MyPref under selectLan, the same key SplashActivity reads,
 * and selectLang writes it back after applying it. A static reference to the running instance is
 * reachable through getMainTabActivity.
 */
package com.soldatia.goldmelting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldatia.goldmelting.fragment.HistryFragment;
import com.soldatia.goldmelting.fragment.HomeFragment;
import com.soldatia.goldmelting.fragment.TellAFriendFragment;

import java.util.Locale;

public class MainTabActivity extends AppCompatActivity {


    //**************** for both bottom navigation ****************
    private BottomNavigationView mBottomNavigationView;

    /**
     * Overwritten by each onCreate; null until the first one runs.
     */
    public static MainTabActivity mainTabActivity;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        mainTabActivity =this;


        // editor must exist before selectLang runs, because selectLang writes through it.
        pref = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        // Falls back to 0 (English) when nothing has been saved.
        selectLang(pref.getInt("selectLan",0));

        // Must run before the selection below, because it assigns mBottomNavigationView.
        setupBottomNavigation();

        // When the activity is recreated with saved state, the fragment manager brings back the
        // shown fragment, so a new one is added only on a fresh start.
        if(savedInstanceState==null){

            mBottomNavigationView.setSelectedItemId(R.id.action_dashboard);

            loaddashboardFragment();
        }
    }


    /**
     * Maps 0 to English, 1 to French, 2 to German (Germany) and 3 to Japanese (Japan), updates the
     * resource configuration, and saves the index synchronously with commit. Any other value
     * changes nothing and saves nothing.
     */
    public void selectLang(int select_language){

        switch(select_language){
            case 0:
                Configuration conconfig = new Configuration();
                conconfig.locale = Locale.ENGLISH;
                getResources().updateConfiguration(conconfig, getResources().getDisplayMetrics());
                editor.putInt("selectLan", 0);
                editor.commit();
                break;

            case 1:

                Configuration confrench = new Configuration();
                confrench.locale = Locale.FRENCH;
                getResources().updateConfiguration(confrench, getResources().getDisplayMetrics());


                editor.putInt("selectLan", 1);
                editor.commit();

                break;

            case 2:

                Configuration congerman = new Configuration();
                congerman.locale = Locale.GERMANY;
                getResources().updateConfiguration(congerman, getResources().getDisplayMetrics());

                editor.putInt("selectLan", 2);
                editor.commit();

                break;
            case 3:
                Configuration confjapanese = new Configuration();
                confjapanese.locale = Locale.JAPAN;
                getResources().updateConfiguration(confjapanese, getResources().getDisplayMetrics());


                editor.putInt("selectLan", 3);
                editor.commit();

                break;


        }

    }

    /**
     * Returns null if no instance has been created yet.
     */
    public static MainTabActivity getMainTabActivity() {
        return mainTabActivity;
    }

    //********************  create all method of bottom navigation ********************

    public void setupBottomNavigation() {

        // The listener returns true for the three known items so the view marks them selected; any
        // other id returns false and leaves the selection as it was.
        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        mBottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.action_dashboard: {
                                loaddashboardFragment();
                                return true;

                            }
                            case R.id.action_vepari: {

                                loadTellAFriendFragment();
                                return true;
                            }
                            case R.id.action_manu: {
                                loadHistoryFragment();
                                return true;
                            }


                            default: {
                                return false;
                            }

                        }

                    }

                });

        // Remove shift mode (see BottomNavigationViewHelper.java)
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);
    }


    // ****************** for add fragment in bottom navigation **********************

    // ****************** for home fragment ***************

    public void loaddashboardFragment(){

        // Each call builds a new fragment, and replace drops whatever the container held. Nothing
        // is put on the back stack, so Back leaves the activity instead of going to the previous
        // tab.
        Fragment fragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();

    }

    // ****************** for tell a friend fragment ***************

    public void loadTellAFriendFragment(){

        // Same replace pattern; the tell-a-friend fragment starts fresh each time and keeps no
        // state from an earlier instance.
        Fragment fragment = new TellAFriendFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();

    }

    // ****************** for history fragment ***************

    public void loadHistoryFragment(){

        // Same replace pattern for the history tab; the fragment is rebuilt on every selection.
        Fragment fragment = new HistryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();

    }


}
