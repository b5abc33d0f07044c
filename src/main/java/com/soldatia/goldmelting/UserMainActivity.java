/*
 * TabActivity shell that hosts three activity tabs, MainActivity, TellAFriendActivity and
 * ContactUsActivity, each with an icon indicator, under a banner ad. onCreate builds and loads the
 * banner into banner_container, then init adds the tabs and sets their first colours. A tab-change
 * listener recolours every tab through setTabColor so that only the current tab shows the
 * tab_background drawable. The banner is destroyed in onDestroy.
 */
package com.soldatia.goldmelting;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class UserMainActivity extends TabActivity {
    TabHost tabHost;
    /**
     * Public field; created, placed and loaded in onCreate.
     */
    public AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);
        tabHost = getTabHost();
        tabHost.setCurrentTab(0);

        // 50 dp banner, added to the container before its listener is set and loadAd is called.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            // Errors reach the user as a long toast with the ad error message; the other callbacks
            // do nothing.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(
                        UserMainActivity.this.getApplicationContext(),
                        "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        adView.loadAd();




// add tab in tab activity
        init();

    }




    private void init() {


        // Each tab's content is a whole activity, which the TabHost starts from this Intent.
        Intent tabIntent = new Intent().setClass(this, MainActivity.class);

        tabHost.addTab(tabHost
                .newTabSpec("InboxActivityGroup")
                .setIndicator("", getResources().getDrawable(R.drawable.calculate))
                .setContent(tabIntent));


        Intent gallery = new Intent().setClass(this, TellAFriendActivity.class);

        tabHost.addTab(tabHost
                .newTabSpec("GalleryActivityGroup")
                .setIndicator("", getResources().getDrawable(R.drawable.tell))
                .setContent(gallery));



        Intent setting = new Intent(this, ContactUsActivity.class);

        tabHost.addTab(tabHost.newTabSpec("SettingActivityGroup")
                .setIndicator(null,
                        getResources().getDrawable(R.drawable.contactus))
                .setContent(setting));


        tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.tab_background);

        // Every pass resets tab 0 to tab_background before colouring tab i. After the loop, tab 0
        // keeps the drawable and the other tabs keep the LLTitleColor colour, so the first tab
        // starts highlighted.
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            tabHost.getTabWidget().getChildAt(0)
                    .setBackgroundResource(R.drawable.tab_background);


            tabHost.getTabWidget().getChildAt(i)
                    .setBackgroundColor(getResources().getColor(R.color.LLTitleColor));

        }

        // Runs on every switch to a different tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setTabColor(tabHost);
            }
        });
    }

    /**
     * Gives every tab the same flat colour first, then gives the current tab the tab_background
     * drawable. Doing these in the other order would paint over the highlight.
     */
    public static void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i)
                    .setBackgroundColor(Color.parseColor("#FEBB08"));

        }


        tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab())
                .setBackgroundResource(R.drawable.tab_background);

    }

    /**
     * Destroys the banner before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
