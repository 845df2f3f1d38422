/*
 * Non-MVP counterpart of BaseMvpStatisticsFragment: page start on resume and page end on pause,
 * both under addUnder of the set name followed by the class name.
 */
package com.bv.official.business.base.analysis;

import com.bv.official.business.base.BaseFragment;
import com.bv.official.ui.utils.NumberKtKt;

/**
 * 带页面流量统计的 Fragment：可见(onResume)时开始、不可见(onPause)时结束
 */
public abstract class BaseStatisticsFragment extends BaseFragment {

    private String statisticsName = "";

    public String getStatisticsName() {
        return NumberKtKt.addUnder(statisticsName) + getClass().getName();
    }

    public void setStatisticsName(String statisticsName) {
        // Null is stored as empty; a new name takes effect at the next resume or pause.
        this.statisticsName = statisticsName == null ? "" : statisticsName;
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageStatistics(true, getStatisticsName());
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageStatistics(false, getStatisticsName());
    }
}
