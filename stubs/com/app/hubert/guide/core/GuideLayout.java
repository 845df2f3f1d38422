// Stand-in for NewbieGuide (com.app.hubert.guide).
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

/** One page: the dimmed background with holes at the highlights, the page layout and the relative guides. */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Controller controller;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean built;

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        // Any tap advances, and this stub has no setEverywhereCancelable, which lets the library
        // turn that off for a page.
        setOnClickListener(v -> controller.showNextPage());
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) target.setOnClickListener(v -> controller.showNextPage());
            }
            if (page.getOnLayoutInflatedListener() != null) page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (built) return;
        built = true;
        post(() -> {
            for (HighLight highLight : page.getHighLights()) {
                RelativeGuide guide = highLight.getRelativeGuide();
                if (guide == null) continue;
                View view = LayoutInflater.from(getContext()).inflate(guide.layoutId, this, false);
                RelativeGuide.MarginInfo info = guide.getMarginInfo(highLight.getRectF(this), getWidth(), getHeight());
                guide.offsetMargin(info, this, view);
                LayoutParams lp = new LayoutParams(view.getLayoutParams());
                lp.gravity = info.gravity;
                lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
                addView(view, lp);
                guide.onLayoutInflated(view, controller);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A color of 0 leaves the layer clear here, whereas the library draws its default
        // translucent black when no background color is set.
        canvas.drawColor(page.getBackgroundColor());
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                    break;
                default:
                    canvas.drawRect(rect, clearPaint);
            }
        }
    }
}
