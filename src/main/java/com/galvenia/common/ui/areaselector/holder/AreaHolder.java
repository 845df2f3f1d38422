/*
 * Binds one area row: it shows the entry's name and code text with the search keyword highlighted,
 * and shows or hides the code view according to the flag passed in.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.areaselector.bean.STLAreaInfo;
import com.galvenia.common.ui.databinding.StlUiItemAreaContentBinding;
import com.galvenia.common.utils.BLTextHighLightUtils;

import java.util.List;

public class AreaHolder extends RecyclerView.ViewHolder {

    private StlUiItemAreaContentBinding binding;
    private int highLightColor;

    public AreaHolder(@NonNull View itemView) {
        super(itemView);
        binding = StlUiItemAreaContentBinding.bind(itemView);
        // The highlight colour is parsed once per holder and reused on each bind.
        highLightColor = Color.parseColor("#fe743d");
    }

    /**
     * The position indexes the given list directly, so it must lie within the list the adapter
     * passes.
     */
    public void bindData(int position, List<STLAreaInfo> d, String keyword, boolean showCode){
        //获取数据对象
        STLAreaInfo bean = d.get(position);
        //字体高亮的关键词
        String[] keywords = new String[]{keyword};
        //填充布局
        binding.tvAreaName.setText(BLTextHighLightUtils.highLightText(bean.getAreaName(),keywords, highLightColor));
        //是否显示区号,根据AreaAdapter中的标志决定是否显示
        binding.tvCode.setVisibility(showCode ? View.VISIBLE : View.GONE);
        binding.tvCode.setText(BLTextHighLightUtils.highLightText(bean.getAreaCodeText(), keywords, highLightColor));
    }
}
