package com.galvenia.common.ui.qqfacetextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for user text that may hold emoji; the platform text stack draws them, so it adds no
 * drawing of its own.
 */
public class QMUIQQFaceView extends AppCompatTextView {

    public QMUIQQFaceView(Context context) {
        super(context);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
