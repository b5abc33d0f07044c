/*
 * Runs the gold melting calculator screen. onCreateView places a banner, opens the shared SQLite
 * file and creates the login table if it is absent; initControls1 then finds the inputs, restores
 * the saved language index and wires the buttons. Calculate requests an interstitial and runs
 * calculate. That method parses space-separated weights and touches plus a target touch, works out
 * what to add to reach the target and shows the result. It then writes four history rows, one per
 * language index 0..3, each with its own FINE_G label. Picking a language saves its index and
 * restarts MainTabActivity.
 */
package com.soldatia.goldmelting.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.soldatia.goldmelting.CEditText;
import com.soldatia.goldmelting.CRadioButton;
import com.soldatia.goldmelting.ContactUsActivity;
import com.soldatia.goldmelting.MainTabActivity;
import com.soldatia.goldmelting.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HomeFragment extends Fragment
{
    /**
     * Shared with HistryFragment, which reads the table created here.
     */
    private static String DBNAME="LOGIN12.db";
    String DeviceIMEI = "000000000000000";
    SQLiteDatabase db1=null;
    CEditText txtWeight,txtTouch,txtOutputTouch;
    Button calculate;
    TextView tvWeight,tvTouch,tvOutputTouch,tvAddGold,lblAdd1,tvFinalWeight,lblFinalWeight,tv_hitry,lblhello;
    RadioGroup radioGroup;
    Typeface typeFace;
    /**
     * Created once per view; getDataInterAds attaches a listener and loads it.
     */
    private InterstitialAd interstitialAd;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_home, container, false);

        // MyPref's selectLan int holds the chosen language index 0..3, which this screen and the
        // history both read.
        pref=getContext().getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE);

        editor=pref.edit();

        interstitialAd=new InterstitialAd(getContext(),getString(R.string.INTER_YOUR_PLACEMENT_ID));

        try {
            AdView adView = new AdView(getContext(), getString(R.string.Banner_ads_fb), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = view.findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }catch (Exception e){

        }

        db1=getActivity().openOrCreateDatabase(DBNAME, android.content.Context.MODE_PRIVATE, null);
        // FINE_lan tags each row with a language index so the history can pick one label per
        // calculation. All values are stored as text, including the formatted results with their "
        // G" suffix.
        db1 .execSQL("CREATE TABLE IF NOT EXISTS login(ID INTEGER PRIMARY KEY ,WEIGHT VARCHAR,TOUCH VARCHAR,OUTPUTTOUCH VARCHAR,FINE_GOLD VARCHAR,TOTALWEIGHT VARCHAR,DATE_S VARCHAR,FINE_G VARCHAR,FINE_lan VARCHAR);");

        this.initControls1(view);

        return view;
    }

    /**
     * Each call replaces the listener and starts a new load on the same ad object. The ad is shown
     * from onAdLoaded, and every other event is only logged.
     */
    public void getDataInterAds(){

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
     * Applies the locale to this fragment's resources, so later getString calls use it, and
     * commits the index so it survives the activity restart: 0 ENGLISH, 1 FRENCH, 2 GERMANY, 3
     * JAPAN. commit writes synchronously, so the restarted activity reads the new value. Any other
     * index changes nothing.
     */
    public void selectLang(int index) {
        switch (index) {
            case 0:
                Configuration config = new Configuration();
                config.locale = Locale.ENGLISH;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());

                editor.putInt("selectLan",0);
                editor.commit();
                break;
            case 1:
                Configuration config1 = new Configuration();
                config1.locale = Locale.FRENCH;
                getResources().updateConfiguration(config1, getResources().getDisplayMetrics());

                editor.putInt("selectLan",1);
                editor.commit();
                break;
            case 2:
                Configuration config2 = new Configuration();
                config2.locale = Locale.GERMANY;
                getResources().updateConfiguration(config2, getResources().getDisplayMetrics());

                editor.putInt("selectLan",2);
                editor.commit();
                break;
            case 3:
                Configuration config3 = new Configuration();
                config3.locale = Locale.JAPAN;
                getResources().updateConfiguration(config3, getResources().getDisplayMetrics());

                editor.putInt("selectLan",3);
                editor.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Must run after pref is assigned, since it reads selectLan. The radio buttons are checked
     * before the group listener is attached, because that listener restarts the activity and would
     * otherwise fire during this restore.
     */
    public void initControls1(View view) {

        txtWeight = view.findViewById(R.id.txtWeight);
        txtTouch = view.findViewById(R.id.txtSTouches);
        txtOutputTouch = view.findViewById(R.id.txtDTouch);

        tv_hitry = view.findViewById(R.id.tv_hitry);

        radioGroup=view.findViewById(R.id.radioGroup);
        // Buttons map to indices as r0 to 0, r2 (rbsent2_hindi) to 1, r1 (rbsent1gu) to 2 and r3
        // to 3, the same mapping the change listener uses below.
        final CRadioButton r0=view.findViewById(R.id.rbreceiveden);
        final CRadioButton r1=view.findViewById(R.id.rbsent1gu);
        final CRadioButton r2=view.findViewById(R.id.rbsent2_hindi);
        final CRadioButton r3=view.findViewById(R.id.rbsentban);

        // Re-applies the saved locale on every view creation; an index outside 0..3 leaves the
        // buttons unchanged.
        if(pref.getInt("selectLan",0)==0)
        {
            selectLang(0);
            r0.setChecked(true);
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(false);
        }
        else if(pref.getInt("selectLan",0)==1)
        {
            selectLang(1);
            r0.setChecked(false);
            r1.setChecked(false);
            r2.setChecked(true);
            r3.setChecked(false);
        }
        else if(pref.getInt("selectLan",0)==2)
        {
            selectLang(2);
            r0.setChecked(false);
            r1.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
        }
        else if(pref.getInt("selectLan",0)==3)
        {
            selectLang(3);
            r0.setChecked(false);
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(true);
        }

        lblAdd1=view.findViewById(R.id.lblAdd);
        lblFinalWeight=view.findViewById(R.id.lblFinalWeight);
        tvWeight=view.findViewById(R.id.tvWeight);
        tvTouch=view.findViewById(R.id.tvTouch);
        tvOutputTouch=view.findViewById(R.id.tvOutputTouch);
        tvAddGold=view.findViewById(R.id.tvAddGold);
        tvFinalWeight=view.findViewById(R.id.tvFinalWeight);

        // Loaded from assets each time the view is built; createFromAsset throws if the file is
        // missing at this path.
        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_regular.ttf");
        calculate = view.findViewById(R.id.btnCalculate);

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

        // The ad request comes before the calculation, so it is made even when the input is
        // rejected.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDataInterAds();
                calculate();
            }
        });


        tv_hitry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newActivity = new Intent(getActivity(), ContactUsActivity.class);
                startActivity(newActivity);
            }
        });


        // Each choice saves its index through selectLang, then starts a new MainTabActivity and
        // finishes the current one, so every screen rebuilds under the new locale.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbsent1gu:
                        selectLang(2);
                        Intent intent2=new Intent(getContext(),MainTabActivity.class);
                        getActivity().startActivity(intent2);
                        getActivity().finish();

                        break;

                    case R.id.rbsent2_hindi:

                        selectLang(1);
                        Intent intent=new Intent(getContext(),MainTabActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();

                        break;

                    case R.id.rbsentban:
                        selectLang(3);
                        Intent intent1=new Intent(getContext(),MainTabActivity.class);
                        getActivity().startActivity(intent1);
                        getActivity().finish();

                        break;

                    case R.id.rbreceiveden:

                        selectLang(0);
                        Intent intent3=new Intent(getContext(),MainTabActivity.class);
                        getActivity().startActivity(intent3);
                        getActivity().finish();

                        break;
                }
            }
        });
    }

    public void myCalculate(View view){

    }

    /**
     * Weights and touches are space-separated lists paired by position; the output touch is one
     * target value. Blank fields, an unparsable target, a target of 100 or more, or lists of
     * different lengths each stop with a message before anything is saved.
     */
    private void calculate()
    {
        String weight = txtWeight.getText().toString().trim();
        String touches = txtTouch.getText().toString().trim();
        String outputTouch = txtOutputTouch.getText().toString().trim();
        if(weight.equals("")|| touches.equals("")|| outputTouch.equals(""))
        {
            Toasty.error(getActivity(), getString(R.string.Field_can_not_be_blank), Toast.LENGTH_SHORT, true).show();
        }
        else
        {
            // Splits on single spaces, so a double space yields an empty entry that counts in the
            // length check and later parses to zero weight.
            String[] weights = weight.split(" ");
            String[] touch = touches.split(" ");

            double output;
            try {
                output = Double.parseDouble(outputTouch);
            } catch (NumberFormatException e) {
                Toasty.error(getActivity(), getString(R.string.Error_Occured_try), Toast.LENGTH_SHORT, true).show();
                return;
            }

            // The target must stay below 100 because the add-fine-gold formula divides by 100 -
            // output; at exactly 100 there is nothing to add.
            if (weights.length != touch.length) {
                Toasty.warning(getActivity(), getString(R.string.Total_Weights_and_Total_Touch), Toast.LENGTH_SHORT, true).show();
            } else if (output > 100) {
                Toasty.warning(getActivity(), "Value Can not be >100", Toast.LENGTH_SHORT, true).show();
            } else if (output == 100) {
                Toasty.info(getActivity(), getString(R.string.Nothing_to_Add), Toast.LENGTH_SHORT, true).show();
            } else {


                try {
                    double totalFineGold = 0.0;
                    double finalWeight1 = 0.0;
                    double finalTouch = 0.0;
                    double finalWeight = 0.0;
                    // Sums raw weight and fine gold content. For example, weights "10 5" with
                    // touches "90 80" give finalWeight1 = 15 and totalFineGold = 9 + 4 = 13.
                    for (int i = 0; i < weights.length; i++) {
                        try {
                            // An unreadable weight counts as 0.0 for this entry only.
                            finalWeight = Double.parseDouble(weights[i]);
                        } catch (Exception e) {
                            finalWeight = 0.0;
                        }

                        try {
                            finalTouch = Double.parseDouble(touch[i]);
                        } catch (Exception e) {
                            // an unreadable touch drops this weight from the totals
                            finalWeight = 0.0;
                        }

                        finalWeight1 = finalWeight1 + finalWeight;
                        totalFineGold = (totalFineGold + (finalWeight * finalTouch / 100.0));
                    }

                    // The weight the existing fine gold would have at the target touch; with the
                    // example above and a target of 75, 13 / 75 * 100 = 17.333.
                    double finalWeightGold = (totalFineGold / output * 100);
                    String lblFineGold="";
                    // labels stored for the other three languages
                    String lblHindi;
                    String lblGujarati;
                    String lblBengali;
                    // Heavier than that means the mix is below target, so pure gold is added. For
                    // example, 10 at 90 with target 95 gives 9.474, then addedWeight = 95 * (10 -
                    // 9.474) / 5 = 10 and the final weight is 20, which at 95 holds the 19 of fine
                    // gold.
                    if (finalWeight1 > finalWeightGold) {
                        double addedWeight = (output * (finalWeight1 - finalWeightGold)) / (100 - output);
                        tvAddGold.setText(R.string.Add_Fine_Gold);
                        lblFineGold=getString(R.string.Add_Fine_Gold1);
                        lblHindi = "\u092b\u093e\u0907\u0928 \u0917\u094b\u0932\u094d\u0921 \u091c\u094b\u095c\u0947";
                        lblGujarati = "\u0aab\u0abe\u0a87\u0aa8 \u0a97\u0acb\u0ab2\u0acd\u0aa1 \u0a89\u0aae\u0ac7\u0ab0\u0acb";
                        lblBengali = "\u09ab\u09be\u0987\u09a8 \u0997\u09cb\u09b2\u09cd\u09a1 \u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8";
                        // Shown to three decimals plus " G"; the inserts below store these label
                        // texts, so they must be set first.
                        lblAdd1.setText(get3DigitFraction(addedWeight) + " G");
                        lblFinalWeight.setText(get3DigitFraction(finalWeight1 + addedWeight) + " G");

                    } else {
                        // The mix is at or above target, so the gap is filled with weight carrying
                        // no fine gold. With the 75 example, 17.333 - 15 = 2.333 is added for a
                        // final 17.333; an exact match adds 0.000.
                        double addedWeight = (finalWeightGold - finalWeight1);
                        tvAddGold.setText(R.string.Add_Palo);
                        lblFineGold=getString(R.string.Add_Palo1);
                        lblHindi = "\u092a\u093e\u0932\u093e \u091c\u094b\u0921\u093c\u0947\u0902 ";
                        lblGujarati = "\u0aaa\u0abe\u0ab3\u0acb \u0a89\u0aae\u0ac7\u0ab0\u0acb ";
                        lblBengali = "\u09aa\u09be\u09b2\u09cb \u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8 ";
                        lblAdd1.setText(get3DigitFraction(addedWeight) + " G");
                        lblFinalWeight.setText(get3DigitFraction(finalWeight1 + addedWeight) + " G");

                    }

                    Calendar c = Calendar.getInstance();
                    // Local time, stored as text in DATE_S in year-month-day hour:minute:second
                    // order.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = dateFormat.format(c.getTime());

                    tvFinalWeight.setText(getString(R.string.final_weight));


                    // One row per language index 0..3 with the same inputs, results and date. Only
                    // FINE_G differs: lblFineGold from the current resources for '0', the fixed
                    // strings for '1' to '3'. The statements run separately, so a failure jumps to
                    // the catch after any earlier rows were already written.
                    db1.execSQL("INSERT INTO login (WEIGHT,TOUCH,OUTPUTTOUCH,FINE_GOLD,TOTALWEIGHT,DATE_S,FINE_G,FINE_lan)  VALUES (?,?,?,?,?,?,?,'0');", new Object[]{txtWeight.getText().toString().trim(), txtTouch.getText().toString().trim(), txtOutputTouch.getText().toString().trim(), lblAdd1.getText().toString().trim(), lblFinalWeight.getText().toString().trim(), date, lblFineGold});
                    db1.execSQL("INSERT INTO login (WEIGHT,TOUCH,OUTPUTTOUCH,FINE_GOLD,TOTALWEIGHT,DATE_S,FINE_G,FINE_lan)  VALUES (?,?,?,?,?,?,?,'1');", new Object[]{txtWeight.getText().toString().trim(), txtTouch.getText().toString().trim(), txtOutputTouch.getText().toString().trim(), lblAdd1.getText().toString().trim(), lblFinalWeight.getText().toString().trim(), date, lblHindi});
                    db1.execSQL("INSERT INTO login (WEIGHT,TOUCH,OUTPUTTOUCH,FINE_GOLD,TOTALWEIGHT,DATE_S,FINE_G,FINE_lan)  VALUES (?,?,?,?,?,?,?,'2');", new Object[]{txtWeight.getText().toString().trim(), txtTouch.getText().toString().trim(), txtOutputTouch.getText().toString().trim(), lblAdd1.getText().toString().trim(), lblFinalWeight.getText().toString().trim(), date, lblGujarati});
                    db1.execSQL("INSERT INTO login (WEIGHT,TOUCH,OUTPUTTOUCH,FINE_GOLD,TOTALWEIGHT,DATE_S,FINE_G,FINE_lan)  VALUES (?,?,?,?,?,?,?,'3');", new Object[]{txtWeight.getText().toString().trim(), txtTouch.getText().toString().trim(), txtOutputTouch.getText().toString().trim(), lblAdd1.getText().toString().trim(), lblFinalWeight.getText().toString().trim(), date, lblBengali});

                    Toast.makeText(getContext(), R.string.success, Toast.LENGTH_LONG).show();
                    getDataInterAds();

                } catch (Exception e) {
                    Toasty.error(getActivity(), getString(R.string.Error_Occured_try), Toast.LENGTH_SHORT, true).show();
                }
            }
        }


    }

    /**
     * Rounds to three decimals with the default locale's separator, e.g. 2.33333 to "2.333". On an
     * exception it shows the message and returns "0.000".
     */
    public String get3DigitFraction(double value)
    {
        String finalValue = "0.000";
        try
        {
            finalValue = String.format("%.3f", value);
        }
        catch (Exception e)
        {
            Toast.makeText(getActivity(), "Error :"+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return finalValue;
    }






}
