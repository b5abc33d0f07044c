/*
 * Text view whose three constructors forward their arguments to AppCompatTextView and store the
 * Context in a private field; no typeface or other styling is set here.
 */
package com.soldatia.goldmelting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CTextViewBold extends AppCompatTextView {
    private Context context;

    public CTextViewBold(Context context) {
        super(context);
        this.context = context;
    }

    public CTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public CTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
