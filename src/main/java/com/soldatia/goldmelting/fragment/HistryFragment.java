/*
 * Lists the saved melting calculations for the current language. On view creation it opens the
 * shared SQLite file and reads the selectLan index from MyPref. It then selects the login rows
 * whose FINE_lan matches that index, wraps each row in a model_list and gives the list to an
 * Adpter_list on the ListView. It also places a banner and requests an interstitial that shows
 * itself once loaded. HomeFragment creates and fills the login table, so this screen only reads
 * it.
 */
package com.soldatia.goldmelting.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.soldatia.goldmelting.Adpter_list;
import com.soldatia.goldmelting.R;
import com.soldatia.goldmelting.model_list;

import java.util.ArrayList;

public class HistryFragment extends Fragment
{
    /**
     * Must match HomeFragment's file name, since that fragment creates the login table queried
     * here.
     */
    private static String DBNAME="LOGIN12.db";
    ListView listv;
    Activity act;
    Adpter_list adapter;
    Cursor c;
    SQLiteDatabase db1=null;
    /**
     * A field, so it outlives view recreation, which is why onCreateView clears it before
     * refilling.
     */
    ArrayList<model_list> data = new ArrayList<>();
    /**
     * Becomes 1 once any row has been read and stays 0 for an empty result.
     */
    int ch = 0;
    String selectLan;
    ImageView iv_back;

    public InterstitialAd interstitialAd;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_histry, container, false);
        // Same preference file and selectLan key that HomeFragment.selectLang writes, so the
        // history follows the language chosen there.
        pref = this.getContext().getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE);
        editor = pref.edit();

        db1=getActivity().openOrCreateDatabase(DBNAME, android.content.Context.MODE_PRIVATE, null);

        // The int index 0..3 becomes text for the WHERE clause. For example, index 2 returns only
        // the rows inserted with FINE_lan '2', each carrying that language's FINE_G label.
        selectLan=String.valueOf(pref.getInt("selectLan",0));
        c=db1.rawQuery("SELECT * FROM login where FINE_lan=" +selectLan,null);


        listv = view.findViewById(R.id.listView);


        // The interstitial appears asynchronously whenever its load finishes, independent of the
        // list below.
        getInterstitialAd();
        try {
            AdView adView = new AdView(getContext(), getString(R.string.Banner_ads_fb), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = view.findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }catch (Exception e){

        }

        // Any read or adapter error is swallowed, leaving the list as it was.
        try {
            // Without this, coming back to the tab would append the same rows again.
            data.clear();
            c = db1.rawQuery("SELECT * FROM login where FINE_lan=" +selectLan,null);
            // moveToFirst is false for an empty result, which leads to the toast instead of
            // reading a row.
            if (c.moveToFirst()){
                do{
                    // Columns are looked up by name, so they must match HomeFragment's CREATE
                    // TABLE; the integer ID is read as text.
                    String ID = c.getString(c.getColumnIndex("ID"));
                    String WEIGHT = c.getString(c.getColumnIndex("WEIGHT"));
                    String TOUCH = c.getString(c.getColumnIndex("TOUCH"));
                    String OUTPUTTOUCH = c.getString(c.getColumnIndex("OUTPUTTOUCH"));
                    String FINE_GOLD = c.getString(c.getColumnIndex("FINE_GOLD"));
                    String TOTALWEIGHT = c.getString(c.getColumnIndex("TOTALWEIGHT"));
                    String DATE_S = c.getString(c.getColumnIndex("DATE_S"));
                    String FINE_G = c.getString(c.getColumnIndex("FINE_G"));

                   model_list mainModel = new model_list(ID, WEIGHT, TOUCH, OUTPUTTOUCH,FINE_GOLD,TOTALWEIGHT,DATE_S,FINE_G);
                    data.add(mainModel);
                    ch = 1;
                }while (c.moveToNext());
            }else {
                Toast.makeText(getActivity(), R.string.No_Found_Data, Toast.LENGTH_LONG).show();
            }
            // Set even when data is empty, giving an empty list under the toast.
            adapter = new Adpter_list(getActivity(), data);
            listv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
        return view;
    }

    /**
     * Builds a fresh interstitial on every call. The listener captures this local instance, shows
     * it in onAdLoaded and only logs the other events.
     */
    public void getInterstitialAd(){
        final InterstitialAd interstitialAd = new InterstitialAd(getActivity(),getActivity().getString(R.string.INTER_YOUR_PLACEMENT_ID));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("Interstitial", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("Interstitial", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Interstitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Interstitial", "Interstitial ad is loaded and ready to be displayed!");
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Interstitial", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Interstitial", "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Rebuilds the adapter over the current data on the UI thread, with act as its context, so a
     * background thread can refresh the list.
     */
    public void runBack() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                adapter = new Adpter_list(act, data);
                listv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
