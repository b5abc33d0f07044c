/*
 * Edit text widget that behaves like CEditText: each of its three constructors forwards its
 * arguments to AppCompatEditText and stores the Context in a private field.
 */
package com.soldatia.goldmelting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CEditTextBold extends AppCompatEditText {
    private Context context;

    public CEditTextBold(Context context) {
        super(context);
        this.context = context;
    }

    public CEditTextBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public CEditTextBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
