/*
 * Draws a vertical picker wheel whose rows come from a WheelAdapter, with the selected row held as
 * initPosition plus a pixel offset, totalScrollY. A drag changes totalScrollY directly. A fling
 * schedules an InertiaTimerTask on the single-thread executor, and a release without a fling
 * starts smoothScroll, which eases the offset to a whole row. Those background tasks post messages
 * to the main-looper handler, which redraws or reports getCurrentItem to the listener. itemHeight
 * stays 0 until onMeasure runs, and drawing and snapping wait for it.
 */
package com.bv.official.ui.dialog.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器. 滚动位置为 totalScrollY (相对 initPosition 的像素偏移);
 * 惯性滚动由 {@link InertiaTimerTask} 驱动, 停止后对齐到最近的一项并回调选中.
 * Handler 消息: 1000 重绘, 2000 惯性结束后对齐, 3000 选中回调.
 */
public class WheelView extends View {

    /**
     * FILL draws the divider lines across the full width; WRAP limits them to the centre label
     * plus half a row of padding on each side.
     */
    public enum DividerType {FILL, WRAP}

    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SMOOTH_SCROLL = 2000;
    private static final int MSG_ITEM_SELECTED = 3000;

    /**
     * Bound to the main looper, so redraws and the selection callback run on the UI thread even
     * when the executor thread sends the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) invalidate();
            else if (msg.what == MSG_SMOOTH_SCROLL) smoothScroll();
            else if (msg.what == MSG_ITEM_SELECTED && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(getCurrentItem());
            }
        }
    };
    /**
     * Not final: onDetachedFromWindow shuts it down and onAttachedToWindow replaces it, because a
     * shut-down executor rejects new tasks.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The one scroll task scheduled by this class, either inertia or snap; each new scroll cancels
     * the previous one before scheduling.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private boolean isLoop = true;
    private boolean isAlphaGradient;
    private boolean isCenterLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    /**
     * Row height in pixels, set in onMeasure; getCurrentItem, onDraw and smoothScroll all check
     * for the 0 it holds before the first measure.
     */
    private float itemHeight;
    /**
     * Pixel offset from initPosition; positive values move toward later items, and it may span
     * several rows, e.g. 130 with 50-pixel rows is 2.6 rows.
     */
    private float totalScrollY;
    private int initPosition;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paintCenterText.setTypeface(Typeface.DEFAULT_BOLD);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setStrokeWidth(1);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // The fling's vertical velocity drives InertiaTimerTask, which runs at once and
                // then every 5 ms on the executor thread, replacing any running snap or inertia.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
        // Turned off so a finger held still does not put the detector into long-press mode, in
        // which a release is not reported as a fling.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Called from the UI thread and also from inside the snap task on the executor thread;
     * cancel(true) interrupts a running task, and the field is cleared so later checks see no
     * task.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        // The chosen item becomes the new base and the offset is cleared, so getCurrentItem
        // returns currentItem, wrapped or clamped to the item count.
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        // Before measuring, or with no items, the offset is ignored and initPosition is clamped,
        // giving 0 for an empty adapter.
        if (count == 0 || itemHeight == 0) return Math.max(0, Math.min(initPosition, Math.max(count - 1, 0)));
        // The offset is rounded to whole rows: initPosition 3, totalScrollY 130 and itemHeight 50
        // give 3 + round(2.6) = 6.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        // Negative positions wrap as well: with 5 items, 6 becomes 1 and -2 becomes ((-2 % 5) + 5)
        // % 5 = 3.
        if (isLoop) return ((position % count) + count) % count;
        return Math.max(0, Math.min(position, count - 1));
    }

    public void setItemsVisibleCount(int count) {
        // An even count is raised by one, e.g. 6 becomes 7, so a single centre row has equal rows
        // above and below.
        if (count % 2 == 0) count += 1;
        itemsVisible = count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** 字号, 单位 dp */
    public final void setTextSize(float size) {
        // Converts dp to pixels with the display density for both paints, e.g. 18 at density 2
        // gives 36 pixels.
        float px = getResources().getDisplayMetrics().density * size;
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Values of 1 or less are ignored and the previous multiplier stays, so rows remain taller
        // than the text.
        if (lineSpacingMultiplier > 1f) this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // The row height is the taller of the font's ascent-to-descent height and the text size,
        // times the multiplier: 40-pixel text at 1.6 gives 64-pixel rows.
        itemHeight = lineSpacingMultiplier * Math.max(fm.descent - fm.ascent, paintCenterText.getTextSize());
        // The preferred height fits exactly itemsVisible rows, 448 pixels for seven 64-pixel rows,
        // and resolveSize lets the parent's spec override it.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String contentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        // Nothing is drawn until the view is measured and has items, which also keeps the
        // divisions by itemHeight below away from zero.
        if (count == 0 || itemHeight == 0) return;
        float centerY = getHeight() / 2f;
        float firstLineY = centerY - itemHeight / 2;
        float secondLineY = centerY + itemHeight / 2;
        paintIndicator.setColor(dividerColor);
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            // WRAP sizes the lines to the label of the current item, widened by half a row on each
            // side.
            float textWidth = paintCenterText.measureText(contentText(adapter.getItem(getCurrentItem())));
            left = (getWidth() - textWidth) / 2 - itemHeight / 2;
            right = (getWidth() + textWidth) / 2 + itemHeight / 2;
        }
        canvas.drawLine(left, firstLineY, right, firstLineY, paintIndicator);
        canvas.drawLine(left, secondLineY, right, secondLineY, paintIndicator);

        // floor splits the offset into whole rows and a remainder in [0, itemHeight): with
        // 50-pixel rows, -30 gives change -1 and itemOffset 20, so item initPosition - 1 sits 20
        // pixels above the centre.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float itemOffset = totalScrollY - change * itemHeight;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Shifting by minus half of ascent plus descent centres the glyphs vertically on each
        // row's y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One row beyond half the visible count is drawn on each side so rows sliding in at the
        // edges are already painted; seven visible rows draw i from -4 to 4.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float y = centerY + i * itemHeight - itemOffset;
            float distance = Math.abs(y - centerY);
            String text = contentText(adapter.getItem(index));
            // Only a row within half a row of the centre gets the centre paint, and at most one
            // row can be that close.
            if (distance < itemHeight / 2) {
                paintCenterText.setColor(textColorCenter);
                canvas.drawText(text, getWidth() / 2f, y + baseline, paintCenterText);
            } else {
                paintOuterText.setColor(textColorOut);
                if (isAlphaGradient) {
                    // Alpha falls linearly from full at the centre to 0 at the top and bottom
                    // edges: a row 112 pixels from the centre of a 448-pixel view gets 255 * 0.5,
                    // cast to 127.
                    float ratio = Math.max(0f, 1f - distance / (getHeight() / 2f));
                    paintOuterText.setAlpha((int) (255 * ratio));
                }
                canvas.drawText(text, getWidth() / 2f, y + baseline, paintOuterText);
            }
        }
    }

    /** 对齐到最近的一项 */
    private void smoothScroll() {
        cancelFuture();
        // Returning after detach avoids handing a task to a shut-down executor, which would reject
        // it.
        if (itemHeight == 0 || executor.isShutdown()) return;
        // The remainder is normalised into [0, itemHeight), so negative offsets work: -30 with
        // 50-pixel rows gives 20.
        float mod = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half a row the wheel moves on to the next row, otherwise it moves back: remainder
        // 20 gives -20, remainder 30 gives +20. The int cast drops any fraction, and the final
        // snap corrects it.
        int offset = (int) (mod > itemHeight / 2f ? itemHeight - mod : -mod);
        future = executor.scheduleWithFixedDelay(new Runnable() {
            int remaining = offset;

            @Override
            public void run() {
                // Within one pixel of the target, the offset is rounded to an exact multiple of
                // itemHeight before the redraw and the selection report.
                if (Math.abs(remaining) <= 1) {
                    totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
                    cancelFuture();
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                    return;
                }
                // Each 10 ms tick moves a tenth of what is left, and at least one pixel, so the
                // motion slows near the row: 20 moves 2, then 1 per tick once under 10.
                int step = (int) (remaining * 0.1f);
                if (step == 0) step = remaining < 0 ? -1 : 1;
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; with this listener its result is true when onFling
        // handled the release, which decides below whether to snap.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running inertia or snap, so the finger takes over at the
                // current offset.
                cancelFuture();
                previousY = event.getRawY();
                // Stops scrolling parents from taking over the vertical drag until the gesture
                // ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers rawY and gives a positive dy, which scrolls toward
                // later items; raw coordinates are unaffected by the view's own position.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // Without looping, a drag may overshoot the first and last items by a quarter
                    // row: initPosition 2, 5 items and 50-pixel rows allow -112.5 to 112.5.
                    float top = -initPosition * itemHeight - itemHeight * 0.25f;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + itemHeight * 0.25f;
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                // On up or cancel, a fling leaves its inertia task running; otherwise the wheel
                // snaps to the nearest row at once.
                if (!fling) smoothScroll();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is reattached after a detach gets a new executor, because the old one was
        // shut down.
        if (executor.isShutdown()) executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow drops queued tasks and interrupts a running one, so no scroll task keeps
        // posting to the handler.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
