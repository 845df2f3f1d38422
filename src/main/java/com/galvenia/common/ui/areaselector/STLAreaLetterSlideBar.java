/*
 * A RecyclerView that lists letters through a LetterAdapter, which is also its item touch
 * listener. setData and the select listener are passed straight to that adapter, so the adapter
 * holds the letters, the selection and the touch handling.
 */
package com.galvenia.common.ui.areaselector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.areaselector.holder.LetterAdapter;

import java.util.List;

/**
 * Vertical index of initials; sliding a finger over it reports the letter under the finger.
 */
public class STLAreaLetterSlideBar extends RecyclerView {

    private final LetterAdapter letterAdapter = new LetterAdapter();

    public STLAreaLetterSlideBar(Context context) {
        this(context, null);
    }

    public STLAreaLetterSlideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // LinearLayoutManager defaults to vertical, so the letters stack one per row.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(letterAdapter);
        // Registering the same adapter for item touches lets the object that holds the letters see
        // the finger's moves over the bar.
        addOnItemTouchListener(letterAdapter);
    }

    public void setData(List<String> letters, int initSelectedIndex) {
        letterAdapter.setData(letters, initSelectedIndex);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        letterAdapter.setOnSelectChangeListener(listener);
    }

    public interface OnSelectChangeListener {
        void onChange(int position, String letter);
    }
}
