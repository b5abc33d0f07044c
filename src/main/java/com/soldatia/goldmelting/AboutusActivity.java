/*
 * Shows a static about screen by inflating the aboutus layout when the activity is created.
 */
package com.soldatia.goldmelting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutusActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aboutus);
    }
}
