/*
 * Shows an image carousel on a ViewPager whose page list is padded with a copy of the last image
 * in front and a copy of the first at the end. setConfig must be called first: it builds the
 * padded views through the config's image loader, installs the page transformer and adapter, and
 * enables looping per the config. Auto-play is a self-reposting Runnable on the handler that
 * advances currentPosition; a press pauses it, release resumes it, and attach and detach start and
 * stop it. Whenever scrolling settles or a drag begins on a padding copy, the pager jumps without
 * animation to the matching real page.
 */
package com.galvenia.common.ui.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.banner.config.BannerConfig;
import com.galvenia.common.ui.banner.core.BannerPager;
import com.galvenia.common.ui.banner.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner.core.loop.WeakHandler;
import com.galvenia.common.ui.banner.core.source.ImageSource;
import com.galvenia.common.ui.banner.core.transformer.BasePageTransformer;
import com.galvenia.common.ui.banner.core.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

public class STLBanner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * 处理轮播的Handler
     */
    private WeakHandler handler = new WeakHandler();
    /**
     * 轮播控件ViewPager
     */
    private BannerPager mBannerPager;
    /**
     * Index into the padded page list, where 1 to N are the real images for a source of N.
     * onPageSelected and the auto-play task both update it.
     */
    private int currentPosition;
    /**
     * 是否自动轮播的标志
     */
    private boolean mIsLoop;
    /**
     * 轮播图配置类
     */
    private BannerConfig mBannerConfig;
    /**
     * Holds N+2 views for N images; the pager adapter reads this same list, so its contents are
     * the pages.
     */
    private List<View> mViews;
    /**
     * When 0, the first display starts at position 1, the first real image.
     */
    private int startIndex;
    private OnBannerItemCallback mOnBannerItemCallback;
    /**
     * Left and right margin of the pager in pixels, read from stl_margin_dp before initView
     * applies it.
     */
    private int marginDp;

    /**
     * 轮播任务，自动播放使用
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With one image there is nothing to rotate, and the task ends without reposting
            // itself.
            if (mBannerConfig.getImageSource().getSize() > 1) {
                // Advances within 1..N+1 for N images. With N=3: 1→2, 2→3 and 3→4 (the copy of the
                // first image), while 0 or 4 gives 1.
                currentPosition = currentPosition % (mBannerConfig.getImageSource().getSize() + 1) + 1;
                // A result of 1 means the pager sat on a padding copy, so it jumps to the real
                // first page without animation and reposts at once. The next run then animates on
                // to page 2 with no extra wait.
                if (currentPosition == 1) {
                    mBannerPager.setCurrentItem(currentPosition, false);
                    handler.post(task);
                } else {
                    mBannerPager.setCurrentItem(currentPosition);
                    handler.postDelayed(task, mBannerConfig.getDelayTime());
                }
            }
        }
    };

    public STLBanner(Context context) {
        this(context, null);
    }

    public STLBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STLBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //读取左右外边距属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.STLBanner, 0, 0);
        if (typedArray != null){
            marginDp = typedArray.getLayoutDimension(R.styleable.STLBanner_stl_margin_dp, 0);
            typedArray.recycle();
        }
        mViews = new ArrayList<>();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        //加载Banner布局
        LayoutInflater.from(getContext()).inflate(R.layout.stl_ui_banner_view_bannerl,
                this);
        mBannerPager = findViewById(R.id.banner_pager);
        if (marginDp != 0){
            //设置左右外边距
            FrameLayout.LayoutParams layoutParams = (LayoutParams) mBannerPager.getLayoutParams();
            layoutParams.setMargins(marginDp, 0, marginDp, 0);
            mBannerPager.setLayoutParams(layoutParams);
        }

    }

    public void setConfig(BannerConfig bannerConfig) {
        this.mBannerConfig = bannerConfig;
        mOnBannerItemCallback = bannerConfig.getOnBannerItemCallback();
        if (startIndex != 0) {
            currentPosition = startIndex;
        } else {
            currentPosition = 1;
        }

        // A null or empty source skips all setup, leaving the pager without an adapter and mIsLoop
        // unchanged.
        if (bannerConfig.getImageSource() != null && !bannerConfig.getImageSource().isEmpty()) {
            //如果不是空的，设置图片源
            setImageSource(bannerConfig.getImageSource());

            if (bannerConfig.getPageTransformer() != null){
                //如果设置了动画，按项目的动画轮播
                setBannerPageTransformer(bannerConfig.getPageTransformer());
            }else {
                //如果动画为空，则默认动画
                setBannerPageTransformer(new DefaultTransformer());
            }

            mIsLoop = mBannerConfig.isAutoLoop();

            BannerPagerAdapter adapter = new BannerPagerAdapter(mViews);
            mBannerPager.addOnPageChangeListener(this);
            mBannerPager.setAdapter(adapter);
            mBannerPager.setOffscreenPageLimit(2);
            mBannerPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * 设置Pager的过渡动画
     * @param transformer 过渡动画
     */
    private void setBannerPageTransformer(BasePageTransformer transformer){
        if (mBannerPager != null){
            mBannerPager.setPageTransformer(true, transformer);
        }

    }

    /**
     * 获取图片实际数量
     */
    public int getRealCount() {
        return mViews == null ? 0 : mViews.size();
    }

    public BannerPager getBannerPager() {
        return mBannerPager;
    }

    /**
     * 更新banner数据源
     * @param source 新的图片源
     */
    public void updateImageSource(ImageSource source){
        // An empty source is ignored and the current pages stay. The old views are cleared first
        // because setImageSource only appends. currentPosition is kept, so the pager stays at the
        // same index in the new list.
        if (!source.isEmpty()){
            mViews.clear();
            mBannerConfig.setImageSource(source);
            setImageSource(source);
            if (mBannerConfig.getPageTransformer() != null){
                //如果设置了动画，按项目的动画轮播
                setBannerPageTransformer(mBannerConfig.getPageTransformer());
            }else {
                //如果动画为空，则默认动画
                setBannerPageTransformer(new DefaultTransformer());
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter(mViews);
            mBannerPager.addOnPageChangeListener(this);
            mBannerPager.setAdapter(adapter);
            mBannerPager.setOffscreenPageLimit(2);
            mBannerPager.setCurrentItem(currentPosition);
        }
    }
    /**
     * 设置图片数据，首尾各多加一张用于循环
     */
    private void setImageSource(ImageSource source) {
        // For a source a,b,c the views are built in the order c,a,b,c,a.
        if (!source.isEmpty()) {
            List<?> sourceList = source.getSource();
            for (int i = 0; i <= sourceList.size() + 1; i++) {
                Object addItem;
                if (i == 0) {
                    addItem = sourceList.get(sourceList.size() - 1);
                } else if (i == sourceList.size() + 1) {
                    addItem = sourceList.get(0);
                } else {
                    addItem = sourceList.get(i - 1);
                }
                View imageView;
                // Without an image loader, or when the loader returns null, a blank ImageView is
                // used for that page.
                if (mBannerConfig != null && mBannerConfig.getImageLoader() != null) {
                    imageView = mBannerConfig.getImageLoader().getImageView(getContext(), addItem);
                } else {
                    imageView = null;
                }
                if (imageView == null) {
                    imageView = new ImageView(getContext());
                }
                mViews.add(imageView);

                // loadImage is called after the view is added to mViews, with the same item the
                // view was created for.
                if (mBannerConfig != null && mBannerConfig.getImageLoader() != null) {
                    mBannerConfig.getImageLoader().loadImage(getContext(), addItem, imageView);
                }
            }
        }

    }


    /**
     * 实际position
     */
    public int toRealPosition(int position) {
        int real;
        if (mBannerConfig.getImageSource().getSize() != 0) {
            // Maps a padded index back to a source index. With N=3: 0 gives -1, which is corrected
            // to 2 (the last image); 1 gives 0; 4 gives 0.
            real = (position - 1) % mBannerConfig.getImageSource().getSize();
        } else {
            real = 0;
        }
        return real < 0 ? real + mBannerConfig.getImageSource().getSize() : real;
    }
    /**
     * 被销毁时调用
     */
    public void destroy() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are seen here before the pager handles them, so auto-play pauses for any
        // press inside the banner, including drags.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //手指摸到View，如果正在自动轮播，则停止轮播
                if (mIsLoop) {
                    stopAutoPlay();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //手指离开View，如果本身是自动轮播，需要继续轮播
                if (mIsLoop) {
                    startAutoPlay();
                }
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Auto-play only starts if looping was enabled by the config or by an earlier startAutoPlay
     * call.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //开始自动轮播
        if (mIsLoop) {
            startAutoPlay();
        }
    }

    /**
     * Removing the task on detach stops the handler from moving a banner that is no longer on
     * screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //停止自动轮播
        if (mIsLoop){
            stopAutoPlay();
        }

    }

    /**
     * banner暂停轮播
     */
    private void stopAutoPlay() {
        //移除自动轮播任务
        handler.removeCallbacks(task);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This is how the auto-play task and the padding check learn where the pager is, including
     * after jumps made without animation.
     */
    @Override
    public void onPageSelected(int position) {
        //记录正在显示的位置
        currentPosition = position;
    }

    /**
     * Both the idle and the dragging state swap a padding copy for its real page without
     * animation: for N=3, position 0 goes to 3 and position 4 goes to 1.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state){
            case ViewPager.SCROLL_STATE_IDLE:
                //无操作，如果当前位置处于左右两侧假的图片上，则定位回正确的位置
                if (currentPosition == 0) {
                    mBannerPager.setCurrentItem(mBannerConfig.getImageSource().getSize(), false);
                } else if (currentPosition == mBannerConfig.getImageSource().getSize() + 1) {
                    mBannerPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                //手指拖动中，如果当前位置处于左右两侧假的图片上，则定位回正确的位置
                if (currentPosition == mBannerConfig.getImageSource().getSize() + 1) {
                    mBannerPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    mBannerPager.setCurrentItem(mBannerConfig.getImageSource().getSize(), false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        //将标志设置为true
        mIsLoop = true;
        //移除自动轮播任务，然后重新添加任务
        handler.removeCallbacks(task);
        // Requires setConfig to have set mBannerConfig. Removing the task first keeps only one
        // pending task, so repeated calls do not speed up the rotation.
        handler.postDelayed(task, mBannerConfig.getDelayTime());
    }

    /**
     * banner的数据适配器
     */
    class BannerPagerAdapter extends PagerAdapter {
        /**
         * Shares the banner's mViews list rather than a copy of it.
         */
        private List<View> mViewList;

        public BannerPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        /**
         * Counts the padded list, N+2 pages, through the banner's getRealCount.
         */
        @Override
        public int getCount() {
            return getRealCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is one stored view, added to the container here and removed in
            // destroyItem.
            View view = mViewList.get(position);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemCallback != null) {
                        // The click reports the source index, so tapping either padding copy
                        // reports the same index as the real image it copies.
                        mOnBannerItemCallback.onBannerClick(toRealPosition(position));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
