// Stand-in for the Android Support Library (referenced by SmartRefreshLayout 2.0.5), mapped onto AndroidX.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
