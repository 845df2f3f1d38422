/*
 * Maps string keys from SimpleRouterClassRegister annotations to Activity and Fragment classes,
 * then creates fragments or starts activities by key. Classes come from init's explicit names or
 * from scan. scan searches class-path directories and jars for class files that mention the
 * annotation, and falls back to listing the apk's dex entries. Every candidate goes through
 * register, which keeps only annotated classes. init also tracks the top Activity through
 * lifecycle callbacks, and startActivity uses it as the launching context.
 */
package com.galvenia.lib_router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * 简单路由: 以 {@link SimpleRouterClassRegister} 的 key 查找页面类.
 * 类由 init 给出的类名或 scan 给出的包名运行时反射注册, 没有生成的路由表; 找不到的类不注册.
 */
public class SimpleRouter {

    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_FRAGMENT = 1;

    private static final String TAG = "SimpleRouter";
    /**
     * The annotation's JVM type descriptor as bytes, e.g.
     * "Lcom/galvenia/lib_router/SimpleRouterClassRegister;". hasDescriptor searches class files
     * for it.
     */
    private static final byte[] DESCRIPTOR = ("L" + SimpleRouterClassRegister.class.getName().replace('.', '/') + ";").getBytes();
    private static final SimpleRouter INSTANCE = new SimpleRouter();

    /**
     * Key to class. It is a concurrent map because lookups need no lock while init and scan write
     * under the instance lock.
     */
    private final Map<String, Class<?>> routes = new ConcurrentHashMap<>();
    private Application application;
    /**
     * Weak so a destroyed Activity is not kept alive. It is replaced with each created or resumed
     * Activity.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static SimpleRouter getInstance() {
        return INSTANCE;
    }

    /**
     * @param classNames 需立即注册的类全名 (通常是启动时必须的页面)
     */
    public synchronized void init(@NonNull Application app, @Nullable List<String> classNames) {
        // Callbacks are registered only when the Application changes, so calling init again with
        // the same app adds no second listener.
        if (application != app) {
            application = app;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) { topActivity = new WeakReference<>(a); }
                public void onActivityStarted(@NonNull Activity a) { }
                public void onActivityResumed(@NonNull Activity a) { topActivity = new WeakReference<>(a); }
                public void onActivityPaused(@NonNull Activity a) { }
                public void onActivityStopped(@NonNull Activity a) { }
                public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
                public void onActivityDestroyed(@NonNull Activity a) {
                    // Only clears the reference when the destroyed Activity is still the tracked
                    // one. Finishing an older Activity leaves the newer one in place.
                    if (topActivity.get() == a) topActivity = new WeakReference<>(null);
                }
            });
        }
        if (classNames == null) return;
        for (String name : classNames) {
            try {
                // Loads without running static initialisers. Missing or unlinkable classes are
                // logged and skipped, so one bad name does not stop the rest.
                register(Class.forName(name, false, getClass().getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "class not found: " + name);
            }
        }
    }

    public Application getApplication() {
        return application;
    }

    public void register(@NonNull Class<?> cls) {
        SimpleRouterClassRegister register = cls.getAnnotation(SimpleRouterClassRegister.class);
        // Classes without the annotation are ignored. A second class with the same key replaces
        // the first.
        if (register != null) routes.put(register.key(), cls);
    }

    /**
     * 扫描包 packageName 下所有带 {@link SimpleRouterClassRegister} 的类: 先找类路径目录/jar, 再找 apk 的 dex.
     */
    public synchronized void scan(@NonNull Application app, @NonNull String packageName) {
        // Makes sure lifecycle tracking is set up for this app before scanning.
        if (application != app) init(app, null);
        ClassLoader loader = getClass().getClassLoader();
        List<String> names = new ArrayList<>();
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // A directory on the class path is walked recursively, with subfolder names
                // appended to the package.
                if ("file".equals(url.getProtocol())) {
                    File root = new File(URLDecoder.decode(url.getPath(), "UTF-8"));
                    scanDir(root, packageName, names);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        String n = entry.getName();
                        if (n.startsWith(path + "/") && isTopClass(n)) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                // An entry such as "com/x/Home.class" drops its six-char ".class"
                                // suffix and becomes "com.x.Home".
                                if (hasDescriptor(readAll(in))) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "class path scan failed", e);
        }
        // The dex listing runs only when the class-path search found nothing at all.
        if (names.isEmpty()) scanDex(app, packageName, names);
        for (String name : names) {
            try {
                // Candidates from either source are filtered here, since register keeps only
                // classes that carry the annotation.
                register(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "skip " + name + ": " + e);
            }
        }
    }

    private void scanDir(File dir, String pkg, List<String> out) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scanDir(f, pkg + "." + f.getName(), out);
            } else if (isTopClass(f.getName())) {
                try (InputStream in = new java.io.FileInputStream(f)) {
                    if (hasDescriptor(readAll(in))) out.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            }
        }
    }

    /**
     * Lists class names from the base apk and every split apk. Unlike the class-path search it
     * does not read class bytes, so every top-level class under the package is returned.
     */
    @SuppressWarnings("deprecation")
    private void scanDex(Application app, String pkg, List<String> out) {
        List<String> paths = new ArrayList<>();
        paths.add(app.getApplicationInfo().sourceDir);
        if (app.getApplicationInfo().splitSourceDirs != null) {
            for (String s : app.getApplicationInfo().splitSourceDirs) paths.add(s);
        }
        for (String p : paths) {
            DexFile dex = null;
            try {
                dex = new DexFile(p);
                Enumeration<String> entries = dex.entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement();
                    // The trailing dot keeps "com.a" from matching "com.ab". Names with '$', which
                    // are nested classes, are left out.
                    if (n.startsWith(pkg + ".") && n.indexOf('$') < 0) out.add(n);
                }
            } catch (Throwable e) {
                Log.w(TAG, "dex scan failed: " + p);
            } finally {
                try {
                    if (dex != null) dex.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Accepts only .class files whose name has no '$', so nested and anonymous classes are never
     * candidates.
     */
    private static boolean isTopClass(String fileName) {
        return fileName.endsWith(".class") && fileName.indexOf('$') < 0;
    }

    /**
     * Reads in 8 KB chunks until read returns 0 or -1, then returns the whole content.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * Plain byte search for DESCRIPTOR. Any class whose constant pool names the annotation type
     * matches, and register still checks the annotation itself.
     */
    private static boolean hasDescriptor(byte[] bytes) {
        outer:
        for (int i = 0; i <= bytes.length - DESCRIPTOR.length; i++) {
            for (int j = 0; j < DESCRIPTOR.length; j++) {
                if (bytes[i + j] != DESCRIPTOR[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public Class<?> getRouteClass(@NonNull String key) {
        return routes.get(key);
    }

    public boolean hasRoute(@NonNull String key) {
        return routes.containsKey(key);
    }

    @Nullable
    public Fragment getFragment(@NonNull String key) {
        Class<?> cls = routes.get(key);
        // A missing key or a class that is not an androidx Fragment is logged and returns null.
        if (cls == null || !Fragment.class.isAssignableFrom(cls)) {
            Log.w(TAG, "no fragment route: " + key);
            return null;
        }
        try {
            // Needs a no-argument constructor. A missing or inaccessible one is caught and returns
            // null.
            return (Fragment) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e(TAG, "create fragment failed: " + key, e);
            return null;
        }
    }

    public void startActivity(@NonNull String key, @Nullable Bundle bundle) {
        Activity top = topActivity.get();
        // Prefers the tracked Activity unless it is finishing, and otherwise launches from the
        // Application.
        Context context = top != null && !top.isFinishing() ? top : application;
        Intent intent = buildIntent(context, key, bundle);
        if (intent == null) return;
        // A non-Activity context has no task to start into, so NEW_TASK is added before starting.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startActivityForResult(@NonNull Activity activity, @NonNull String key, int requestCode, @Nullable Bundle bundle) {
        Intent intent = buildIntent(activity, key, bundle);
        if (intent != null) activity.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(@NonNull Fragment fragment, @NonNull String key, int requestCode, @Nullable Bundle bundle) {
        // requireContext throws when the fragment is not attached.
        Intent intent = buildIntent(fragment.requireContext(), key, bundle);
        if (intent != null) fragment.startActivityForResult(intent, requestCode);
    }

    @Nullable
    private Intent buildIntent(Context context, String key, Bundle bundle) {
        Class<?> cls = routes.get(key);
        // Returns null, after logging, for a null context, an unknown key or a class that is not
        // an Activity, so callers just skip the start.
        if (context == null || cls == null || !Activity.class.isAssignableFrom(cls)) {
            Log.w(TAG, "no activity route: " + key);
            return null;
        }
        Intent intent = new Intent(context, cls);
        // The bundle's entries are copied into the intent's extras.
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }
}
