/*
 * Lists every saved melting record from the login table of LOGIN12.db, highest ID first, and shows
 * a full-screen ad when the screen opens. onCreate opens the database, finds the ListView and
 * starts loading the ad; the ad object is kept in a field so onDestroy can release it. Each
 * onResume clears the shared data list, refills it from the table and hands it to a fresh
 * Adpter_list, so changes made elsewhere show up on return. The adapter works on the same list and
 * database file, so its deletes change what this screen holds.
 */
package com.soldatia.goldmelting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class ContactUsActivity extends AppCompatActivity
{
    SQLiteDatabase db1 = null;
    Cursor cursor;
    ListView listv;
    Adpter_list adapter;
    private static String DBNAME = "LOGIN12.db";
    Activity act;
    /**
     * Becomes 1 once any row has been read; nothing here resets it to 0.
     */
    int ch = 0;

    private InterstitialAd interstitialAd;

    /**
     * Shared with the adapter by reference; onResume clears and refills this same list object
     * instead of replacing it.
     */
    ArrayList<model_list> data = new ArrayList<model_list>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_us_layout);

        // Opens or creates the private database file; Adpter_list opens the same name for deletes.
        db1 = ContactUsActivity.this.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        cursor = db1.rawQuery("SELECT * FROM login", null);

        listv = findViewById(R.id.listView);
        act = this;

        // Assigned here so the field exists before getInterstitialAd sets its listener, and so
        // onDestroy can release it.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        getInterstitialAd();
    }

    /**
     * Attaches a listener that shows the ad as soon as it loads and only logs errors, then starts
     * the asynchronous load. It must run after interstitialAd has been assigned.
     */
    public void getInterstitialAd() {

        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("Interstitial", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("Interstitial", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("Interstitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("Interstitial", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("Interstitial", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("Interstitial", "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Rebuilds the list on every return to the screen. Example: with rows ID 1, 2 and 3, the query
     * yields 3, 2, 1 and data holds three records in that order. With an empty table, data stays
     * empty and a toast says so, but runBack still runs and the list shows nothing.
     */
    @Override
    protected void onResume()
    {
        super.onResume();


        try {

            // Cleared first so that repeated resumes do not append duplicate records.
            data.clear();

            cursor = db1.rawQuery("SELECT * FROM login order by ID DESC", null);
            if (cursor.moveToFirst()) {
                do {
                    // Column values are read by name, as text.
                    String ID = cursor.getString(cursor.getColumnIndex("ID"));
                    String WEIGHT = cursor.getString(cursor.getColumnIndex("WEIGHT"));
                    String TOUCH = cursor.getString(cursor.getColumnIndex("TOUCH"));
                    String OUTPUTTOUCH = cursor.getString(cursor.getColumnIndex("OUTPUTTOUCH"));
                    String FINE_GOLD = cursor.getString(cursor.getColumnIndex("FINE_GOLD"));
                    String TOTALWEIGHT = cursor.getString(cursor.getColumnIndex("TOTALWEIGHT"));
                    String DATE_S = cursor.getString(cursor.getColumnIndex("DATE_S"));
                    String FINE_G = cursor.getString(cursor.getColumnIndex("FINE_G"));


                    model_list ad = new model_list(ID, WEIGHT, TOUCH, OUTPUTTOUCH, FINE_GOLD, TOTALWEIGHT, DATE_S, FINE_G);
                    data.add(ad);

                    ch = 1;

                } while (cursor.moveToNext());
            }
                else{
                    Toast.makeText(ContactUsActivity.this, "No Found Data", Toast.LENGTH_LONG).show();
            }
            runBack();

        } catch (Exception e) {
        }


    }

    /**
     * Sets a new Adpter_list over data on the UI thread. It is called from onResume, which already
     * runs there, so the runnable executes at once. Each call creates an adapter that opens its
     * own database handle.
     */
    public void runBack(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new Adpter_list(act, data);
                listv.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
        });

    }

}
