/*
 * Radio button that behaves like CRadioButton: all three constructors hand their arguments to
 * AppCompatRadioButton unchanged and keep the Context in a private field, with no styling applied
 * in this code.
 */
package com.soldatia.goldmelting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CRadioButtonBold extends AppCompatRadioButton {
    private Context context;

    public CRadioButtonBold(Context context) {
        super(context);
        this.context = context;
    }

    public CRadioButtonBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public CRadioButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
