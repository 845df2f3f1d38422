// Stand-in for the Android Support Library (referenced by SmartRefreshLayout 2.0.5), mapped onto AndroidX.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
