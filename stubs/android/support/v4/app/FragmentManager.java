// Stand-in for the Android Support Library (referenced by SmartRefreshLayout 2.0.5), mapped onto AndroidX.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /**
     * Always empty in this stub; the support library lists the added fragments.
     */
    public List<Object> getFragments() {
        return new ArrayList<>();
    }
}
