/*
 * Shows the splash layout for three seconds, then opens MainTabActivity and finishes itself so
 * that Back does not return here. The saved language is applied first, so this screen's resources
 * use that language.
 */
package com.soldatia.goldmelting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds: 3000 ms is 3 s.
     */
    private static int SPLASH_TIME_OUT=3000;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        pref = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        // Reads the same MyPref selectLan value as MainTabActivity; 0 (English) when unset.
        selectLang(pref.getInt("selectLan",0));


        // Handler() uses the looper of the thread running onCreate, the main thread, so run
        // executes on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent=new Intent(SplashActivity.this,MainTabActivity.class);
                startActivity(intent);
                // finish takes the splash off the back stack once the tab screen starts.
                finish();

            }
        },SPLASH_TIME_OUT);


    }

    /**
     * Same mapping as MainTabActivity.selectLang: 0 English, 1 French, 2 German, 3 Japanese. Other
     * values leave both the configuration and the stored value unchanged.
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
}
