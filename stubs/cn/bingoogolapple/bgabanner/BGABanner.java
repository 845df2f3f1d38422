// Stand-in for BGABanner (cn.bingoogolapple.bgabanner).
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** Holds its pages, shows the current one and moves to the next every few seconds when auto play is on. */
public class BGABanner extends FrameLayout {
    /**
     * Fixed at three seconds, whereas the library takes the interval from the banner's XML
     * attributes, which this stub never reads.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000L;
    private final List<View> views = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    /**
     * Tips are kept but never shown, while the library shows the current page's tip as text.
     */
    private final List<String> tips = new ArrayList<>();
    private Adapter adapter;
    private Delegate<View, Object> delegate;
    private boolean autoPlayAble = true;
    private int current;
    private final Runnable autoPlayTask = () -> {
        setCurrentItem(current + 1);
        startAutoPlay();
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int layoutResId, List<?> models, List<String> tips) {
        List<View> newViews = new ArrayList<>();
        for (int i = 0; models != null && i < models.size(); i++) {
            newViews.add(layoutResId == 0 ? newImageView()
                    : LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
        }
        setData(newViews, models, tips);
    }

    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    private View newImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    private void setData(List<View> newViews, List<?> newModels, List<String> newTips) {
        removeAllViews();
        views.clear();
        models.clear();
        tips.clear();
        views.addAll(newViews);
        if (newModels != null) models.addAll(newModels);
        if (newTips != null) tips.addAll(newTips);
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, models.get(position), position);
            });
            addView(view);
        }
        current = 0;
        fillItems();
        setCurrentItem(0);
        startAutoPlay();
    }

    @SuppressWarnings("unchecked")
    private void fillItems() {
        if (adapter == null) return;
        for (int i = 0; i < views.size(); i++) {
            adapter.fillBannerItem(this, views.get(i), models.get(i), i);
        }
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        this.adapter = adapter;
        fillItems();
    }

    public void setDelegate(Delegate<View, Object> delegate) {
        this.delegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    public int getItemCount() {
        return views.size();
    }

    /**
     * Pages switch only by visibility, so there is no swiping or page animation, unlike the
     * library's ViewPager-based banner.
     */
    private void setCurrentItem(int item) {
        if (views.isEmpty()) return;
        current = ((item % views.size()) + views.size()) % views.size();
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && views.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
