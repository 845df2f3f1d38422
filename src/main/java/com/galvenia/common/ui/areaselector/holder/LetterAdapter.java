/*
 * Backs the vertical letter index bar. It holds a copy of the letters, marks the initially
 * selected one when binding, and also acts as a touch listener on the RecyclerView. Every touch
 * event is inspected without being intercepted. The letter under the finger, or the nearest end
 * letter when the finger is beyond the bar, is reported to STLAreaLetterSlideBar's
 * OnSelectChangeListener and repainted as selected, while the other visible letters are repainted
 * as unselected.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.areaselector.STLAreaLetterSlideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 索引字母适配器，底层控制滑动事件，最终解析为最终的字符串，滑动到不同的字符时
 * 调用监听回调{@link com.galvenia.common.ui.areaselector.STLAreaLetterSlideBar.OnSelectChangeListener}
 */
public class LetterAdapter extends RecyclerView.Adapter<LetterHolder> implements RecyclerView.OnItemTouchListener {

    //数据集合
    private List<String> data;
    //默认选择字母的索引
    private int initSelectedIndex;
    //字符选择的变化监听器
    private STLAreaLetterSlideBar.OnSelectChangeListener onSelectChangeListener;

    public List<String> getData() {
        return data;
    }

    /**
     * 设置数据
     * @param data 数据集合
     * @param initSelectedIndex 初始化时显示选中的字母的索引值
     */
    public void setData(List<String> data, int initSelectedIndex){
        // Copies the letters into the adapter's own list. The initial index only affects rows as
        // they are bound, so a touch selection painted by changeSelectState gives way to this
        // index whenever rows are rebound.
        if (this.data == null){
            this.data = new ArrayList<String>();
        }

        this.data.clear();
        this.data.addAll(data);
        this.initSelectedIndex = initSelectedIndex;
        notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(STLAreaLetterSlideBar.OnSelectChangeListener onSelectChangeListener){
        this.onSelectChangeListener = onSelectChangeListener;
    }

    @NonNull
    @Override
    public LetterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stl_ui_item_area_letter, parent, false);

        return new LetterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LetterHolder holder, int position) {
        holder.bindData(data.get(position), position == initSelectedIndex);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Runs for every event of a gesture, including each move, so onChange can fire many times for
     * the same letter. Returning false means this listener never takes over the gesture, which is
     * why onTouchEvent has no body.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        //监听所有事件但不拦截，获取当前的需要响应的view
        View child = findChildViewUnder(rv, e);
        //当前触摸下的view不为空，则回调选择变化
        if (child != null && onSelectChangeListener != null){
            //获取对应的位置索引
            int position = rv.getChildAdapterPosition(child);
            // A child still animating out or not yet bound may report -1, which is skipped.
            if (position != RecyclerView.NO_POSITION) {
                onSelectChangeListener.onChange(position, data.get(position));
            }
        }
        //改变item选中样式
        changeSelectState(rv, child);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 改变item的选中状态
     */
    public void changeSelectState(RecyclerView rv, View selectedView){
        // Only attached children are repainted; a null selectedView leaves every visible letter
        // unselected.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            boolean isSelectedItem = child == selectedView;
            child.setSelected(isSelectedItem);
            //选中时字体为白色，未选中时为橙色
            ((TextView)child.findViewById(R.id.tv_letter)).setTextColor(isSelectedItem ? Color.WHITE : Color.parseColor("#fe743d"));
        }
    }

    /**
     * 获取手指滑动时对应的view
     */
    public View findChildViewUnder(RecyclerView recyclerView, MotionEvent ev) {
        final int count = recyclerView.getChildCount();
        final float y = ev.getY();
        // Scanning from the last child first means the child drawn on top wins where two overlap;
        // translationY is added so that animated rows are hit where they are drawn.
        for (int i = count - 1; i >= 0; i--) {
            final View child = recyclerView.getChildAt(i);
            final float translationY = child.getTranslationY();
            if (y >= child.getTop() + translationY &&
                    y <= child.getBottom() + translationY) {
                return child;
            }
        }

        //没有子view时无可选项
        if (count == 0) {
            return null;
        }

        // Fallback when y lies in no child: below the last child's bottom picks the last child,
        // and above the first child's bottom picks the first. With rows at 0..40 and 40..80, y=-10
        // returns the first and y=95 the last.
        View last = recyclerView.getChildAt(count -1);
        View first = recyclerView.getChildAt(0);
        float lastTY = last.getBottom() + last.getTranslationY();
        float firstTY = first.getBottom() + first.getTranslationY();
        //判断手指是否超过第一个view和最后一个view
        if (y > lastTY){
            return recyclerView.getChildAt(count -1);
        }else if (y < firstTY) {
            return recyclerView.getChildAt(0);
        }

        // Reached when y falls in a gap between rows below the first row's bottom.
        return null;
    }
}
