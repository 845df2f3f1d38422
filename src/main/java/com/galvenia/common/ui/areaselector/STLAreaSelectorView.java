/*
 * Builds a horizontal row in code: a weighted area list on the left and a letter bar on the right.
 * setData sorts a copy of the areas and notes each new first letter together with the row where it
 * first appears. It then hands the sorted list to the adapter and the letters to the bar. Touching
 * a letter looks up its row by the same index and scrolls the list there, so letters and
 * letterPositions must be filled together.
 */
package com.galvenia.common.ui.areaselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.areaselector.bean.STLAreaInfo;
import com.galvenia.common.ui.areaselector.holder.AreaAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Area list sorted by initials with a letter index on its right; touching a letter scrolls the
 * list to the first area with that initial.
 */
public class STLAreaSelectorView extends LinearLayout {

    private final RecyclerView rvArea;
    private final STLAreaLetterSlideBar letterBar;
    private final AreaAdapter areaAdapter = new AreaAdapter(true);
    /**
     * Distinct first letters in order of first appearance; letterPositions holds, at the same
     * index, the sorted row where that letter starts.
     */
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterPositions = new ArrayList<>();

    public STLAreaSelectorView(Context context) {
        this(context, null);
    }

    public STLAreaSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rvArea = new RecyclerView(context);
        rvArea.setLayoutManager(new LinearLayoutManager(context));
        rvArea.setAdapter(areaAdapter);
        // Width 0 with weight 1 gives the list all the width left after the wrap-content bar.
        addView(rvArea, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        letterBar = new STLAreaLetterSlideBar(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.CENTER_VERTICAL;
        addView(letterBar, barParams);
        letterBar.setOnSelectChangeListener((position, letter) -> {
            // Skips letter indexes with no recorded row, such as a touch before setData has filled
            // the lists.
            if (position >= 0 && position < letterPositions.size()) {
                ((LinearLayoutManager) rvArea.getLayoutManager())
                        .scrollToPositionWithOffset(letterPositions.get(position), 0);
            }
        });
    }

    /**
     * Shows a sorted copy of the data; the keyword, when not empty, is highlighted in the rows.
     */
    public void setData(List<? extends STLAreaInfo> data, String keyword) {
        List<STLAreaInfo> sorted = new ArrayList<>(data);
        Collections.sort(sorted);
        letters.clear();
        letterPositions.clear();
        for (int i = 0; i < sorted.size(); i++) {
            String initials = sorted.get(i).getInitials();
            // Null or empty initials share the "#" entry. For example, sorted initials "an", "bj",
            // "bs" give letters A, B at rows 0 and 1.
            String letter = initials == null || initials.isEmpty() ? "#" : initials.substring(0, 1).toUpperCase();
            if (!letters.contains(letter)) {
                letters.add(letter);
                letterPositions.add(i);
            }
        }
        areaAdapter.setData(sorted, keyword);
        letterBar.setData(letters, 0);
    }

    public void setAreaCodeVisibility(boolean visible) {
        areaAdapter.setAreaCodeVisibility(visible);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        areaAdapter.setOnItemClickListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, STLAreaInfo areaInfo);
    }
}
