// Stand-in for the Android Support Library (referenced by SmartRefreshLayout 2.0.5), mapped onto AndroidX.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
