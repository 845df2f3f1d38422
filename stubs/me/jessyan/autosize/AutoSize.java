// Stand-in for AndroidAutoSize (me.jessyan.autosize).
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {
    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        if (AutoSizeConfig.getInstance().getApplication() == null) {
            // Only stores the application, while AndroidAutoSize also starts adapting density
            // here.
            AutoSizeConfig.getInstance().init(application);
        }
    }
}
