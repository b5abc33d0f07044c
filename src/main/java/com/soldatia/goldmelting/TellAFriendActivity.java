/*
 * Screen with three buttons that share a fixed promotional text by email, by SMS, or through the
 * com.whatsapp package. Each button calls a static helper that takes the calling Activity and
 * builds the matching Intent. onCreate binds the buttons, applies an asset font, and requests an
 * interstitial that shows itself once loaded and is destroyed in onDestroy. The email body and the
 * WhatsApp text are identical; the SMS text is shorter.
 */
package com.soldatia.goldmelting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class TellAFriendActivity extends AppCompatActivity {

    Button btnMail,btnMessage,btnWhatsApp;
    TextView tvTellAFriend;
    Typeface typeface;
    /**
     * Loaded in onCreate and shown from its own onAdLoaded callback.
     */
    private InterstitialAd interstitialAd;
    /**
     * Sent as EXTRA_TEXT in the WhatsApp share; same content as EmailBodyString.
     */
    static String WhatsUpString = "Hey,\n" +
            "I just bought Gold Melting App for my Android Device.\n\n" +
            "It's awesome application I have ever found.\n\n" +
            "It saved my lot of time for manual calculation of Gold Melting process.\n\n" +
            "To buy this application, contact \n\n" +
            "Mr.Alex Morgan\n" +
            "CEO and Founder\n" +
            "Sample Apps Ltd\n" +
            "5550123456";

    /**
     * Prefilled SMS text, passed in the sms_body extra.
     */
    static String MessageString="Hey,\n" +
            "Gold Melting is an awesome Android app to calculate melting process. \n\n" +
            "To buy it,Contact\n\n\n\n" +
            "Alex Morgan\n" +
            "5550123456";

    /**
     * Used as EXTRA_SUBJECT in the email intent.
     */
    static String EmailSubjectString="Awesome Application - Gold Melting";

    /**
     * Email body, carried as EXTRA_TEXT.
     */
    static String EmailBodyString = "Hey,\n" +
            "I just bought Gold Melting App for my Android Device.\n\n" +
            "It's awesome application I have ever found.\n\n" +
            "It saved my lot of time for manual calculation of Gold Melting process.\n\n" +
            "To buy this application, contact \n\n" +
            "Mr.Alex Morgan\n" +
            "CEO and Founder\n" +
            "Sample Apps Ltd\n" +
            "5550123456";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tell_a_friend_layout);

        btnMail=findViewById(R.id.btnMail);
        btnMessage=findViewById(R.id.btnMessage);
        btnWhatsApp=findViewById(R.id.btnWhatsApp);
        tvTellAFriend = findViewById(R.id.tvTellAFriend);
        // Created here; the listener is attached and loadAd is called further down.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");


        // for ad define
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

            // A load failure is only logged; the share buttons work either way.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("Interstitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the ad as soon as it is ready, without waiting for the user.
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

        // Read from assets/font; createFromAsset throws if the file is not there, which would stop
        // onCreate.
        typeface=Typeface.createFromAsset(getAssets(), "font/TempoFont.ttf");

        btnMail.setTypeface(typeface);
        btnMessage.setTypeface(typeface);
        btnWhatsApp.setTypeface(typeface);
        tvTellAFriend.setTypeface(typeface);



        // Each button passes this activity to a public static helper, so the helpers need no
        // instance state.
        btnMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendEmail(TellAFriendActivity.this);
            }
        });

        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendSMS(TellAFriendActivity.this);
            }
        });

        btnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendWhatsApp (TellAFriendActivity.this);
            }
        });



    }

    /**
     * Builds an ACTION_SEND text intent with the subject and body and opens a chooser so the user
     * picks the app. If startActivity throws ActivityNotFoundException, a short toast is shown
     * instead.
     */
    public static void sendEmail(Activity activity) {

        Log.i("Send email", "");

        // One empty entry each, so the recipient and Cc fields start blank.
        String[] TO = {""};
        String[] CC = {""};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");


        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, EmailSubjectString);
        emailIntent.putExtra(Intent.EXTRA_TEXT, EmailBodyString);

        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            Log.i("Finished sending email...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * ACTION_SENDTO with an smsto: URI and no number opens a messaging app with the body filled in
     * and the recipient left to the user. With no chooser, a missing handler throws
     * ActivityNotFoundException, which is caught to show a toast.
     */
    public static void sendSMS(Activity activity) {
        Log.i("Send SMS", "");
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:"));

        smsIntent.putExtra("sms_body", MessageString);

        try {
            activity.startActivity(smsIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                    "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * setPackage limits matching to com.whatsapp, so the chooser lists only that app's targets.
     */
    public static void sendWhatsApp(Activity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.setPackage("com.whatsapp");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, WhatsUpString);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share with"));
    }


  /**
   * Releases the interstitial together with the activity.
   */
  @Override
  protected void onDestroy() {
      if (interstitialAd != null) {
          interstitialAd.destroy();
      }
      super.onDestroy();
  }

}
