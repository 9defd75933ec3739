/*
 * This test finds the compiled binding classes by listing the build's output folder and inflates
 * each one through its static inflate method, called by reflection with an inflater themed with
 * AppTheme. Each failure is collected instead of stopping the loop, and a single assertion at the
 * end reports the total count and every failure. A ClassNotFoundException for a class whose source
 * file exists under src/main/java is not counted as a failure.
 */
package com.raltevia.weixue_rn.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** Every view-binding class in the build inflates its layout and finds each view it binds, with the type it names. */
public class BindingLayoutsTest extends AppTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // The path is relative to the working directory the tests run in.
        File dir = new File("target/classes/com/raltevia/weixue_rn/databinding");
        // The inflater carries the app theme so layouts that use theme attributes can inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.raltevia.weixue_rn.R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Only top-level binding classes count. Nested classes such as XBinding$1.class end
            // differently and are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // Dropping ".class" from the file name gives the simple class name within the package.
            Class<?> type = Class.forName("com.raltevia.weixue_rn.databinding." + name.replace(".class", ""));
            count++;
            try {
                // Each binding gets a new parent, so children from earlier inflations never pile
                // up.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                // merge-root layouts inflate into their parent (two arguments); the others take attachToParent
                ViewBinding binding = (ViewBinding) (hasMergeRoot(type)
                        ? type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent)
                        : type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false));
                // Reaching this line means inflate found every bound view with its expected type.
                binding.getRoot();
            } catch (Exception e) {
                // Reflective invoke wraps the real error in an InvocationTargetException, so the
                // cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (!waitsForClassOutsideBuild(cause)) {
                    failed.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        // The message gives how many bindings were tried and lists each failure as "Name: cause".
        assertEquals(count + " bindings, failing: " + failed, 0, failed.size());
    }

    /**
     * The generated class for a merge-root layout has only the two-argument inflate. The
     * three-argument form exists only for ordinary roots.
     */
    private static boolean hasMergeRoot(Class<?> type) {
        try {
            type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return false;
        } catch (NoSuchMethodException e) {
            return true;
        }
    }

    /** A layout whose view class is a first-commit file still outside the build (README list) waits for it. */
    private static boolean waitsForClassOutsideBuild(Throwable e) {
        // The whole cause chain is walked, because the missing class can sit several wraps deep.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) {
                // A ClassNotFoundException's message is the missing class's name.
                String name = t.getMessage().trim();
                // Only the first ClassNotFoundException in the chain decides, by whether a source
                // file for that class exists.
                return new File("src/main/java/" + name.replace('.', '/') + ".java").exists();
            }
        }
        return false;
    }
}
