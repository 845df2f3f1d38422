/*
 * Holds one letter row of the index bar; binding sets the letter text and the row's selected
 * state, and sets the letter's text colour to match that state.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.databinding.StlUiItemAreaLetterBinding;

public class LetterHolder extends RecyclerView.ViewHolder {

    private StlUiItemAreaLetterBinding binding;

    public LetterHolder(@NonNull View itemView) {
        super(itemView);
        binding = StlUiItemAreaLetterBinding.bind(itemView);

    }

    public void bindData(String letter, boolean selected){
        binding.tvLetter.setText(letter);
        binding.getRoot().setSelected(selected);
        onSelectChangeListener(selected);
    }

    /**
     * Reads the letter back from the text view, so it reflects the last bindData call.
     */
    public String getLetter(){
        return binding.tvLetter.getText().toString();
    }

    public void onSelectChangeListener(boolean itemSelected){
        //默认状态下，字母的颜色为橙色，选中时，字体为白色
        binding.tvLetter.setTextColor(itemSelected ? Color.WHITE : Color.parseColor("#fe743d"));
    }
}
