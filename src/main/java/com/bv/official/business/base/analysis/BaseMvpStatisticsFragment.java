/*
 * MVP fragment that starts page statistics on resume and ends them on pause, under
 * getStatisticsName: addUnder of the set name followed by the class name. reportStatistics lets a
 * page switch names while it is visible.
 */
package com.bv.official.business.base.analysis;

import com.bv.official.business.base.IBaseView;
import com.bv.official.business.base.mvp.BaseMvpFragment;
import com.bv.official.business.base.mvp.ImplBasePresenter;
import com.bv.official.ui.utils.NumberKtKt;

/**
 * 带页面流量统计的 MVP Fragment：可见(onResume)时开始、不可见(onPause)时结束
 */
public abstract class BaseMvpStatisticsFragment<V extends IBaseView, P extends ImplBasePresenter<V>> extends BaseMvpFragment<V, P> {

    private String statisticsName = "";

    public String getStatisticsName() {
        return NumberKtKt.addUnder(statisticsName) + getClass().getName();
    }

    public void setStatisticsName(String statisticsName) {
        // Null is stored as empty, so addUnder is never passed null.
        this.statisticsName = statisticsName == null ? "" : statisticsName;
    }

    /**
     * 页面内切换统计名后调用：结束旧名称 [oldName] 的统计，开始当前名称的统计（仅在页面可见时）
     */
    public void reportStatistics(String oldName) {
        // While not resumed no page is open, so nothing is closed or started; the next onResume
        // starts the new name.
        if (!isResumed()) return;
        onPageStatistics(false, NumberKtKt.addUnder(oldName == null ? "" : oldName) + getClass().getName());
        onPageStatistics(true, getStatisticsName());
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
