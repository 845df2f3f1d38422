// Stand-in for the Android Support Library (referenced by SmartRefreshLayout 2.0.5), mapped onto AndroidX.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
