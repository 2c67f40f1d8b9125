package com.yx.talk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout the code uses and finds in it, with its type, each view that the classes using the layout
 * bind or look up. layout-views.txt lists them, one layout a line: {@code layout id:Type[,Type] ...}.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutViewsTest {

    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        if (name.contains(".")) return Class.forName(name);
        for (String pkg : new String[]{"android.widget.", "android.view.", "android.webkit."}) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException ignored) {
                // next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    @Test
    public void everyLayoutHoldsTheViewsItsClassesUse() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> faults = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layout-views.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.split(" ");
                int layout = activity.getResources().getIdentifier(parts[0], "layout", activity.getPackageName());
                View root;
                try {
                    root = inflater.inflate(layout, null, false);
                } catch (RuntimeException e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    faults.add(parts[0] + ": doesn't inflate: " + cause + " at " + cause.getStackTrace()[0]);
                    continue;
                }
                for (int i = 1; i < parts.length; i++) {
                    String[] idTypes = parts[i].split(":");
                    int id = activity.getResources().getIdentifier(idTypes[0], "id", activity.getPackageName());
                    View view = id == 0 ? null : root.findViewById(id);
                    if (view == null) {
                        faults.add(parts[0] + ": no view " + idTypes[0]);
                        continue;
                    }
                    for (String type : idTypes[1].split(",")) {
                        if (!viewClass(type).isInstance(view)) {
                            faults.add(parts[0] + ": " + idTypes[0] + " is a " + view.getClass().getName() + ", not " + type);
                        }
                    }
                }
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }
}
