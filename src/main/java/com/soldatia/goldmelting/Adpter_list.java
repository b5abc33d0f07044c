/*
 * Feeds saved melting records from a shared list into a ListView, one inflated row per record, and
 * lets the user view or delete each one. Tapping a row opens a dialog showing the same fields.
 * Tapping the delete icon asks for confirmation, then removes the record from the login table of
 * LOGIN12.db and from the list, refreshes the view and loads a full-screen ad. The list passed to
 * the constructor is held by reference, so removals here also change the caller's list. The
 * adapter opens its own handle on the same database file the caller reads from.
 */
package com.soldatia.goldmelting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class Adpter_list extends BaseAdapter {
    /**
     * Separate copy of the records taken at construction; getCount and getView read data, not this
     * copy.
     */
    private ArrayList<model_list> arraylist;
    List<String> arrayList;
    Activity activity;
    LayoutInflater inflater = null;
    /**
     * The same list object the caller passed in, not a copy: its size drives getCount, and
     * removals on delete show up in the caller's list too.
     */
    ArrayList<model_list> data;
    /**
     * Same file name ContactUsActivity opens, so deletes here hit the table the rows were read
     * from.
     */
    private static String DBNAME = "LOGIN12.db";
    SQLiteDatabase db1 = null;

    /**
     * Keeps the caller's list, snapshots it into arraylist and opens or creates the private
     * database once, so delete clicks can run SQL without reopening it.
     */
    public Adpter_list(Activity activity1, ArrayList<model_list> arraylist1) {
        activity = activity1;
        data = arraylist1;
        this.arraylist = new ArrayList<model_list>();
        this.arraylist.addAll(data);
        db1 = activity.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself rather than a model_list; code that needs the record must index
     * data directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each call inflates list_iteam anew, fills the summary and detail fields from data at
     * position, and wires the row-tap and delete-icon listeners. Field values are copied into
     * final locals so the listeners still see this record's values when they run later.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_iteam, null);

        Button Delet = view.findViewById(R.id.btnDelete);

        ImageView deleteButton = view.findViewById(R.id.iv_recode_delete);

        TextView datet = view.findViewById(R.id.textView_list_item_date);
        TextView weightT = view.findViewById(R.id.textView_list_item_weight);

        model_list scanModel = data.get(position);

        final String ID = scanModel.ID;
        final String WEIGHT = scanModel.WEIGHT;
        final String TOUCH = scanModel.TOUCH;
        final String OUTPUTTOUCH = scanModel.OUTPUTTOUCH;
        final String FINE_GOLD = scanModel.FINE_GOLD;
        final String TOTALWEIGHT = scanModel.TOTALWEIGHT;
        final String DATE_S = scanModel.DATE_S;
        final String FINE_G = scanModel.FINE_G;

        TextView weig = view.findViewById(R.id.textView_adpter_weight);
        TextView touc = view.findViewById(R.id.textView_adpter_touch);
        TextView output = view.findViewById(R.id.textView_adpter_out_put_touch);
        TextView fine = view.findViewById(R.id.textView_adpter_fine_gold);
        TextView total = view.findViewById(R.id.textView_adpter_fine_totalweight);
        TextView date = view.findViewById(R.id.textView_adpter_date);
        TextView fineg = view.findViewById(R.id.textView_adpter_fine_gold1);

        weig.setText(WEIGHT);
        touc.setText(TOUCH);
        output.setText(OUTPUTTOUCH);
        fine.setText(FINE_GOLD);
        total.setText(TOTALWEIGHT);
        date.setText(DATE_S);
        fineg.setText(FINE_G);
        // The same date and total weight also go into the row's summary fields, alongside the
        // detail fields above.
        datet.setText(DATE_S);
        weightT.setText(TOTALWEIGHT);

        // Tap on the row shows the record's full values in a dialog built from custm_alret; both
        // buttons only close it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflate = LayoutInflater.from(activity);
                View subView = inflate.inflate(R.layout.custm_alret, null);

                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(subView);

                TextView weig1 = subView.findViewById(R.id.textView_adpter_weight);
                TextView touc1 = subView.findViewById(R.id.textView_adpter_touch);
                TextView output1 = subView.findViewById(R.id.textView_adpter_out_put_touch);
                TextView fine1 = subView.findViewById(R.id.textView_adpter_fine_gold);
                TextView total1 = subView.findViewById(R.id.textView_adpter_fine_totalweight);
                TextView date1 = subView.findViewById(R.id.textView_adpter_date);
                // In the dialog layout the last fine-gold field has id textView_adpter_fine_g,
                // while the row layout uses textView_adpter_fine_gold1.
                TextView fineg1 = subView.findViewById(R.id.textView_adpter_fine_g);


                weig1.setText(WEIGHT);
                touc1.setText(TOUCH);
                output1.setText(OUTPUTTOUCH);
                fine1.setText(FINE_GOLD);
                total1.setText(TOTALWEIGHT);
                date1.setText(DATE_S);
                fineg1.setText(FINE_G);

                // Not cancelable, so the dialog closes only through Ok or Cancel, and both act the
                // same.
                builder.setCancelable(false).setTitle("History")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                builder.create().show();


            }
        });

        // The delete icon asks for confirmation first; nothing changes unless Ok is pressed.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false).setTitle("Are you sure want to delete ?")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Removes the table row by putting the record's ID text into the
                                // statement. The item at position is then dropped from the shared
                                // list and the adapter notifies the ListView, which redraws
                                // without it. Example: deleting the third row removes data.get(2),
                                // and every later row moves up one.
                                db1.execSQL("DELETE FROM login WHERE ID=" + ID);
                                data.remove(position);
                                notifyDataSetChanged();

                                // An ad is requested after each confirmed delete.
                                getInterstitialAd();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        return view;
    }


    /**
     * Creates a new interstitial on each call, using the placement ID from string resources, and
     * starts loading it. The listener shows the ad as soon as onAdLoaded fires; load errors are
     * only logged.
     */
    public void getInterstitialAd() {



                // Create the interstitial unit with a placement ID.
                final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.INTER_YOUR_PLACEMENT_ID));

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

                // Loading is asynchronous; the ad is shown later from onAdLoaded, not here.
                interstitialAd.loadAd();


    }

}
