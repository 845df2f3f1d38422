// Stand-in for NewbieGuide (com.app.hubert.guide).
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Builder, there is no alwaysShow or setShowCounts here, so a label is shown
 * at most once.
 */
public class Builder {
    final Activity activity;
    String label;
    OnGuideChangedListener onGuideChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    /** Shows the guide unless the guide of this label was shown before; the returned controller tells which. */
    public Controller show() {
        if (label == null || label.isEmpty()) throw new IllegalArgumentException("the param 'label' is missing");
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
