// Stand-in for MPAndroidChart (com.github.mikephil.charting).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider,
        CandleDataProvider, ScatterDataProvider {
}
