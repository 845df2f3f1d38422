/*
 * Inflates the layout behind every generated view-binding class, using an inflater themed with
 * R.style.AppTheme, and gathers each failure instead of stopping at the first one. The classes are
 * found by walking the directory named by the classes.dir system property. Each binding is
 * inflated by reflection through its static inflate method. The test then fails once, listing
 * every binding that broke.
 */
package com.bv.official;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Every layout in the build inflates through its ViewBinding class, with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // The build must pass classes.dir; without it Paths.get is handed null and the test fails
        // before any layout is tried.
        Path classes = Paths.get(System.getProperty("classes.dir"));
        List<String> failures = new ArrayList<>();
        int count = 0;
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // A file at com/bv/official/databinding/FooBinding.class under the root becomes
                // com.bv.official.databinding.FooBinding.class, so after the suffix is cut the
                // path doubles as the class name.
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
                if (!name.startsWith("com.bv.official.") || !name.contains(".databinding.")
                        || !name.endsWith("Binding.class")) continue;
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
                // Classes that pass the name filter but are not ViewBinding are skipped and do not
                // count.
                if (!ViewBinding.class.isAssignableFrom(type)) continue;
                count++;
                try {
                    Object binding;
                    try {
                        Method inflate = type.getMethod("inflate", LayoutInflater.class);
                        binding = inflate.invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {
                        ViewGroup parent = new FrameLayout(inflater.getContext());
                        binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, parent);
                    }
                    assertNotNull(((ViewBinding) binding).getRoot());
                } catch (Throwable e) {
                    // Method.invoke wraps what inflate throws in an InvocationTargetException, so
                    // the cause carries the real inflation error for the report.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        // Guards against a vacuous pass when the walk finds no binding at all, for example under a
        // wrong classes.dir.
        assertTrue("no binding classes found", count > 0);
        assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
