/*
 * A button with no behaviour of its own: each of its three constructors just forwards to
 * AppCompatButton, so its look and tinting come from the superclass and the attributes it is
 * given.
 */
package com.galvenia.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The libraries' standard button; styled from its layout attributes.
 */
public class STLBailunButton extends AppCompatButton {

    public STLBailunButton(Context context) {
        super(context);
    }

    public STLBailunButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STLBailunButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
