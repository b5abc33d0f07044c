/*
 * Gold-melting calculator screen. The user types space-separated piece weights, their touch values
 * and a target output touch. A button click runs calculate, which checks the three fields, sums
 * the fine gold, works out how much to add to reach the target, shows the amount and the final
 * weight, and saves a row in the local login table. onCreate opens the private database and
 * creates that table before initControls1 binds the views. An interstitial ad is requested during
 * setup, shows itself once loaded, and is released in onDestroy.
 */
package com.soldatia.goldmelting;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    /**
     * File name of the private SQLite database opened in onCreate; calculation history goes into
     * its login table.
     */
    private static String DBNAME = "LOGIN12.db";
    EditText txtWeight, txtTouch, txtOutputTouch;
    Button calculate;
    Typeface typeFace;
    TextView lblAdd1, lblhello, tvWeight, tvTouch, tvOutputTouch, tvAddGold, tvFinalWeight, lblFinalWeight;
String DeviceIMEI="000000000000000";
    /**
     * Opened in onCreate and kept for the life of the activity; calculate writes history rows
     * through this handle.
     */
    SQLiteDatabase db1 = null;
    /**
     * Built in onCreate, given its listener and loaded in initControls1, destroyed in onDestroy.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before the CREATE TABLE below, which runs on this handle.
        db1 = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // The SQL query

        String query = "CREATE TABLE IF NOT EXISTS login(ID INTEGER PRIMARY KEY ,WEIGHT VARCHAR,TOUCH VARCHAR,OUTPUTTOUCH VARCHAR,FINE_GOLD VARCHAR,TOTALWEIGHT VARCHAR,DATE_S VARCHAR,FINE_G VARCHAR,FINE_lan VARCHAR);";
        // IF NOT EXISTS makes this do nothing on later launches, so earlier rows are kept; the
        // insert in calculate leaves FINE_G and FINE_lan null.
        db1.execSQL(query);
        // Runs after setContentView so that findViewById can find the layout's views.
        initControls1();
    }


    /**
     * Binds the input and result views, gives them one shared asset font, sets up and loads the
     * interstitial, then hooks the button to calculate.
     */
    private void initControls1() {
        txtWeight = findViewById(R.id.txtWeight);
        txtTouch = findViewById(R.id.txtSTouches);
        txtOutputTouch = findViewById(R.id.txtDTouch);
        lblAdd1 = findViewById(R.id.lblAdd);
        lblFinalWeight = findViewById(R.id.lblFinalWeight);
        tvWeight = findViewById(R.id.tvWeight);
        tvTouch = findViewById(R.id.tvTouch);
        tvOutputTouch = findViewById(R.id.tvOutputTouch);
        tvAddGold = findViewById(R.id.tvAddGold);
        tvFinalWeight = findViewById(R.id.tvFinalWeight);
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");


        calculate = findViewById(R.id.btnCalculate);


        tvWeight.setTypeface(typeFace);
        txtWeight.setTypeface(typeFace);
        txtTouch.setTypeface(typeFace);
        txtOutputTouch.setTypeface(typeFace);
        tvTouch.setTypeface(typeFace);
        tvOutputTouch.setTypeface(typeFace);
        tvAddGold.setTypeface(typeFace);
        tvFinalWeight.setTypeface(typeFace);
        lblAdd1.setTypeface(typeFace);
        lblFinalWeight.setTypeface(typeFace);


        // The listener has to be attached before loadAd further down so that onAdLoaded can show
        // the ad.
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

            // A load failure is only logged; the calculator works without the ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("Interstitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the interstitial as soon as it has loaded, over this screen and without any
            // user action.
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

        // for loading interstitial
        interstitialAd.loadAd();


        // Each click repeats the whole check and calculation, and each successful run adds one
        // more history row.
        calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                calculate();


            }
        });

    }


    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Uses one AlertDialog.Builder for every message. Each failing check sets the text, shows the
     * dialog and ends without computing. Only a fully valid input reaches the calculation and the
     * database insert.
     */
    private void calculate() {
        AlertDialog.Builder dialog= new AlertDialog.Builder(MainActivity.this);

        String weightsText = txtWeight.getText().toString().trim();
        String touchesText = txtTouch.getText().toString().trim();
        String outputTouchText = txtOutputTouch.getText().toString().trim();

         // Checked in the order weight, touch, output touch; only the first blank field gets a
         // dialog.
         if(weightsText.equals(""))
        {

            dialog.setMessage("Field can not be blank");
            dialog.setTitle("Gold Melting");
            dialog.setPositiveButton("OK",null);
            dialog.setCancelable(true);
            dialog.create().show();
        }
        else if(touchesText.equals(""))
        {
            dialog.setMessage("Field can not be blank");
            dialog.setTitle("Gold Melting");
            dialog.setPositiveButton("OK",null);
            dialog.setCancelable(true);
            dialog.create().show();
        }
         else  if(outputTouchText.equals(""))
        {
            dialog.setMessage("Field can not be blank");
            dialog.setTitle("Gold Melting");
            dialog.setPositiveButton("OK",null);
            dialog.setCancelable(true);
            dialog.create().show();
        }
            else {


            // Weight and touch tokens pair up by position. Splitting on a single space means two
            // spaces in a row give an empty token, which still counts in the length check below.
            String[] totalWeight=weightsText.split(" ");

        String[] totalTouch=touchesText.split(" ");

             double newTouches;
             try {
                 // The target is parsed before the count checks, so a non-numeric target stops
                 // with the generic error dialog.
                 newTouches=Double.parseDouble(outputTouchText);
             } catch (NumberFormatException e) {
                 dialog.setMessage("Error Occured try again Later");
                 dialog.setTitle("Gold Melting");
                 dialog.setPositiveButton("OK",null);
                 dialog.setCancelable(true);
                 dialog.create().show();
                 return;
             }

        // Every weight needs a touch at the same index; for example "10 5" with "90" gives lengths
        // 2 and 1 and is rejected.
        if(totalWeight.length!=totalTouch.length){
            dialog.setMessage("Total Weights and Total Touch are not same");
            dialog.setTitle("Gold Melting");
            dialog.setPositiveButton("OK",null);
            dialog.setCancelable(true);
            dialog.create().show();
        }
        else if(newTouches>100){
            dialog.setMessage("Value Can not be >100");
            dialog.setTitle("Gold Melting");
            dialog.setPositiveButton("OK",null);
            dialog.setCancelable(true);
            dialog.create().show();
        }
else if(newTouches==100) {
    dialog.setMessage("Nothing to Add");
    dialog.setTitle("Gold Melting");
    dialog.setPositiveButton("OK",null);
    dialog.setCancelable(true);
    dialog.create().show();
}
else {


            try {

                double addAmt;
                double weight = 0;
                double touches = 0;

                double nFinal = 0;
                double totalTws = 0;

                // Sums the input weight and the fine gold. Example: weights "10 5" and touches "90
                // 80" give totalTws = 15 and nFinal = 9 + 4 = 13.
                for (int i = 0; i < totalWeight.length; i++) {
                    try {
                        // A weight token that does not parse, including an empty one, counts as 0
                        // g.
                        weight = Double.parseDouble(totalWeight[i]);
                    } catch (Exception e) {
                        weight = 0;
                    } // input weight
                    try {
                        touches = Double.parseDouble(totalTouch[i]);
                    } catch (Exception e) {
                        weight = 0;
                    } // input touches


                    totalTws = totalTws + weight;// totale Input Weight

                    // fine gold contained in this piece
                    nFinal = nFinal + weight * touches / 100;

                }

                // weight that holds the fine gold at the requested output touch
                double finalWeightGold = nFinal / newTouches * 100;

                // gold reqest here
                if (totalTws > finalWeightGold) {

                    // The input is below the target touch, so fine gold is added: x = (W - F) * t
                    // / (100 - t). Example: 10 g at 70 with target 80 gives F = 8.75 and x = 1.25
                    // * 80 / 20 = 5.000, for a final 15.000 g holding 12 g fine, which is 80%.
                    addAmt = (totalTws - finalWeightGold) * newTouches / (100 - newTouches);
                    tvAddGold.setText("Add Fine Gold : ");
                    lblAdd1.setText(get3DigitFraction(addAmt) + " G");
                    lblFinalWeight.setText(get3DigitFraction(addAmt + totalTws) + " G");

                } else {

                    // The input is at or above the target, so the gap is made up with weight that
                    // adds no fine gold. With the 10/5 at 90/80 example and target 75: F = 13 / 75
                    // * 100 = 17.333, add 2.333, final 17.333 g. Equal weights land here with
                    // 0.000.
                    addAmt = (finalWeightGold - totalTws);
                    tvAddGold.setText("Add Palo : ");
                    lblAdd1.setText(get3DigitFraction(addAmt) + " G");
                    lblFinalWeight.setText(get3DigitFraction(addAmt + totalTws) + " G");
                }

                    // The timestamp is the device's current local time.
                    Calendar now = Calendar.getInstance();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    String formattedDate = dateFormat.format(now.getTime());
                    // Reached only after the result labels are set; values are bound through
                    // placeholders. FINE_GOLD joins label and amount, for example "Add Fine Gold
                    // ::5.000 G", and TOTALWEIGHT takes the final-weight label text.
                    String execQry = "INSERT INTO login (WEIGHT,TOUCH,OUTPUTTOUCH,FINE_GOLD,TOTALWEIGHT,DATE_S)  VALUES (?,?,?,?,?,?);";
                    db1.execSQL(execQry, new Object[]{txtWeight.getText().toString().trim(), txtTouch.getText().toString().trim(), txtOutputTouch.getText().toString().trim(), tvAddGold.getText().toString().trim() + ":" + lblAdd1.getText().toString(), lblFinalWeight.getText().toString(), formattedDate});

                }catch(Exception e){


                        // Any exception in the calculation or the insert ends here. If the insert
                        // was what failed, the result labels already shown stay on screen.
                        dialog.setMessage("Error Occured try again Later");
                        dialog.setTitle("Gold Melting");
                        dialog.setPositiveButton("OK",null);
                        dialog.setCancelable(true);
                        dialog.create().show();


                }
            }


                    }
    }
    /**
     * Rounds to three decimals with String.format, for example 17.3333 becomes "17.333" and 5
     * becomes "5.000". If formatting throws, it shows a toast and returns "0.000".
     */
    public String get3DigitFraction(double num) {

        String fraction = "0.000";
        try {
            fraction = String.format("%.3f", num);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error :" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return fraction;
    }


    /**
     * Returns false for every item, so no menu selection is reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;

    }


    public void myCalculate(View view) {

    }
}
