package com.bv.official;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * BvApplication as Android starts it: the system creates the manifest's content providers (androidx.startup's
 * InitializationProvider, which initialises WorkManager, and the file providers) before Application.onCreate.
 * Robolectric doesn't, so this host step does it first, and names the main process as Android does; everything
 * else is BvApplication's own.
 */
public class HostedBvApplication extends BvApplication {

    @Override
    public void onCreate() {
        try {
            // Each test stands for a new process, whose androidx.startup, WorkManager and FileProvider start uninitialised;
            // Robolectric keeps their statics from test to test.
            for (Field instance : new Field[]{AppInitializer.class.getDeclaredField("sInstance"),
                    WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), WorkManagerImpl.class.getDeclaredField("sDelegatedInstance")}) {
                instance.setAccessible(true);
                // These are static fields, hence the null receiver.
                instance.set(null, null);
            }
            Field roots = FileProvider.class.getDeclaredField("sCache"); // file roots under the last test's data dir
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            // providers is null when the manifest declares none.
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                // Each provider class needs a public no-argument constructor.
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                // attachInfo also runs the provider's onCreate, as the system does at process
                // start.
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // Fails app creation outright rather than leaving WorkManager or the providers half
            // set up.
            throw new IllegalStateException(e);
        }
        // Android's package parser names the main process after the package when the manifest names none;
        // Robolectric leaves it null, and WorkManager then ignores work as from a secondary process.
        getApplicationInfo().processName = getPackageName();
        // Runs last, so BvApplication's own start sees WorkManager and the providers ready, as on
        // a device.
        super.onCreate();
    }
}
