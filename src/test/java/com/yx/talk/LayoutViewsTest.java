package com.yx.talk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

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
 * Inflates every layout the code uses in the default 320x470 dp window and finds in it, with its type, each view that
 * the classes using the layout bind or look up; each view the code makes clickable must have a size there and begin
 * inside the window (or in a part that scrolls), unless it or a parent starts hidden. layout-views.txt lists them, one
 * layout a line: {@code layout id:Type[,Type][/ParentType] ...} (the parent where the code casts the view's layout
 * params), {@code *} before an id the code makes clickable, {@code ?} before an id a chat row's holder shows only for
 * some messages (it starts gone), {@code -} for a root the code casts, {@code ~} after the name of a list's row
 * (measured as high as it needs). A Switch or CheckBox the code binds carries its word. A SwipeMenuLayout holds the
 * row's content first and its menu buttons after it.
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

    /** Whether the view is hidden, or lies in a part that scrolls or swipes (where it is reached by moving it). */
    private static boolean hiddenOrMoving(View view, View root, boolean[] moving) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return true;
            if (v != view && (v instanceof ScrollView || v instanceof HorizontalScrollView || v instanceof AbsListView
                    || v instanceof android.support.v7.widget.RecyclerView || v instanceof android.support.v4.view.ViewPager
                    || v instanceof android.support.v4.widget.NestedScrollView
                    || v instanceof com.mcxtzhang.swipemenulib.SwipeMenuLayout)) {
                moving[0] = true;
            }
            if (v == root) break;
        }
        return false;
    }

    /**
     * A SwipeMenuLayout holds the row's content first, as wide as the row, and its menu buttons after it, outside
     * the row until it is swiped.
     */
    private static void swipeRows(String layout, View view, List<String> faults) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        if (group instanceof com.mcxtzhang.swipemenulib.SwipeMenuLayout) {
            String name = layout + ": swipe row " + (group.getId() == View.NO_ID ? "" : group.getResources().getResourceEntryName(group.getId()));
            if (group.getChildCount() < 2) {
                faults.add(name + " holds no content and menu (" + group.getChildCount() + " children)");
            } else if (group.getChildAt(0).getWidth() != group.getWidth()) {
                faults.add(name + ": its first child, the content, is " + group.getChildAt(0).getWidth() + " wide in a row of " + group.getWidth());
            } else {
                for (int i = 1; i < group.getChildCount(); i++) {
                    View menu = group.getChildAt(i);
                    if (menu.getVisibility() != View.GONE && menu.getLeft() < group.getWidth()) {
                        faults.add(name + ": its menu button " + i + " shows before the row is swiped");
                    }
                }
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            swipeRows(layout, group.getChildAt(i), faults);
        }
    }

    @Test
    public void everyLayoutHoldsTheViewsItsClassesUseAndShowsTheirControls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int width = Math.round(320 * density), height = Math.round(470 * density);
        List<String> faults = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layout-views.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.split(" ");
                boolean row = parts[0].endsWith("~"); // a list's row: as high as it needs
                if (row) parts[0] = parts[0].substring(0, parts[0].length() - 1);
                int layout = activity.getResources().getIdentifier(parts[0], "layout", activity.getPackageName());
                View root;
                try {
                    root = inflater.inflate(layout, new android.widget.FrameLayout(activity), false);
                    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            row ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                    : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, width, root.getMeasuredHeight());
                } catch (RuntimeException e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    faults.add(parts[0] + ": doesn't inflate: " + cause + " at " + cause.getStackTrace()[0]);
                    continue;
                }
                swipeRows(parts[0], root, faults);
                for (int i = 1; i < parts.length; i++) {
                    String entry = parts[i];
                    boolean conditional = entry.startsWith("?");
                    if (conditional) entry = entry.substring(1);
                    boolean clickable = entry.startsWith("*");
                    String[] idTypes = entry.substring(clickable ? 1 : 0).split(":");
                    View view;
                    if (idTypes[0].equals("-")) {
                        view = root;
                    } else {
                        int id = activity.getResources().getIdentifier(idTypes[0], "id", activity.getPackageName());
                        view = id == 0 ? null : root.findViewById(id);
                    }
                    if (view == null) {
                        faults.add(parts[0] + ": no view " + idTypes[0]);
                        continue;
                    }
                    String[] typesParent = idTypes[1].split("/");
                    for (String type : typesParent[0].split(",")) {
                        if (!viewClass(type).isInstance(view)) {
                            faults.add(parts[0] + ": " + idTypes[0] + " is a " + view.getClass().getName() + ", not " + type);
                        }
                    }
                    if (typesParent.length > 1 && !viewClass(typesParent[1]).isInstance(view.getParent())) {
                        faults.add(parts[0] + ": " + idTypes[0] + " stands in a " + view.getParent().getClass().getName()
                                + ", not " + typesParent[1]);
                    }
                    if (conditional && view.getVisibility() != View.GONE) {
                        faults.add(parts[0] + ": " + idTypes[0] + " is shown for some messages only and doesn't start gone");
                    }
                    if ((view instanceof android.widget.Switch || view instanceof android.widget.CheckBox)
                            && ((android.widget.TextView) view).getText().toString().trim().isEmpty()) {
                        faults.add(parts[0] + ": " + idTypes[0] + " carries no word");
                    }
                    boolean[] moving = {false};
                    if (!clickable || hiddenOrMoving(view, root, moving)) continue;
                    int top = 0;
                    for (View v = view; v != root; v = (View) v.getParent()) {
                        top += v.getTop() - ((View) v.getParent()).getScrollY();
                    }
                    if (view.getWidth() == 0 || view.getHeight() == 0) {
                        faults.add(parts[0] + ": " + idTypes[0] + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
                    } else if (!row && !moving[0] && top >= height) {
                        faults.add(parts[0] + ": " + idTypes[0] + " begins below the window (y=" + top + ")");
                    }
                }
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }
}
