// Stand-in for NewbieGuide (com.app.hubert.guide).
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/** Shows the pages of one guide in turn over the activity content; each label is shown only once. */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private GuideLayout current;
    private int index = -1;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        return showing;
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getInt(builder.label, 0) >= 1 || builder.guidePages.isEmpty()) return;
        sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
        showing = true;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        showPage(0);
    }

    /** Moves to the next page, or removes the guide after the last one. */
    public void showNextPage() {
        if (index + 1 < builder.guidePages.size()) showPage(index + 1);
        else remove();
    }

    /**
     * Private here, while the library's Controller offers public showPage and showPreviewPage, so
     * callers of this stub can only move forward.
     */
    private void showPage(int i) {
        detach();
        index = i;
        GuidePage page = builder.guidePages.get(i);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        current = new GuideLayout(builder.activity, page, this);
        content.addView(current, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void detach() {
        if (current != null && current.getParent() != null) ((ViewGroup) current.getParent()).removeView(current);
        current = null;
    }

    public void remove() {
        if (!showing) return;
        detach();
        showing = false;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
