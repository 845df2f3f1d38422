// Stand-in for NewbieGuide (com.app.hubert.guide).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.core.Controller;

/** A layout placed beside a highlight, on the side given by gravity and padding away from it. */
public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public int layoutId;
    public int gravity;
    public int padding;

    public RelativeGuide(int layoutId, int gravity, int padding) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.padding = padding;
    }

    public MarginInfo getMarginInfo(RectF rect, int parentWidth, int parentHeight) {
        MarginInfo info = new MarginInfo();
        switch (gravity) {
            case Gravity.LEFT:
                info.gravity = Gravity.END;
                info.rightMargin = (int) (parentWidth - rect.left + padding);
                info.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.bottomMargin = (int) (parentHeight - rect.top + padding);
                info.leftMargin = (int) rect.left;
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) (rect.right + padding);
                info.topMargin = (int) rect.top;
                break;
            default:
                info.topMargin = (int) (rect.bottom + padding);
                info.leftMargin = (int) rect.left;
        }
        return info;
    }

    public void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    public void onLayoutInflated(View view, Controller controller) {
    }
}
