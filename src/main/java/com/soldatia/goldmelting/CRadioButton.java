/*
 * Radio button that adds nothing to AppCompatRadioButton beyond saving the Context passed to
 * whichever constructor runs, so layouts can inflate it with or without attributes and a style.
 */
package com.soldatia.goldmelting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CRadioButton extends AppCompatRadioButton {
    private Context context;

    public CRadioButton(Context context) {
        super(context);
        this.context = context;
    }

    public CRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public CRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
