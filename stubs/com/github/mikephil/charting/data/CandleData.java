// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CandleData extends ChartData<IDataSet<Entry>> {
}
