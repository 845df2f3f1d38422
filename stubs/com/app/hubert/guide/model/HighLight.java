// Stand-in for NewbieGuide (com.app.hubert.guide).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view to leave undimmed, with its shape, corner radius and padding. */
public class HighLight {
    public enum Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    /** The view's bounds in the coordinates of target, grown by the padding. */
    public RectF getRectF(View target) {
        int[] location = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(location);
        target.getLocationOnScreen(origin);
        float left = location[0] - origin[0];
        float top = location[1] - origin[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
