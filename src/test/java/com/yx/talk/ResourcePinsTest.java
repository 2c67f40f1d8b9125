/*
 * Checks that every resource id pinned in stable-ids.txt resolves to the type and entry name
 * written on its line. Drawable and mipmap ids must also load as images. A second test scans the
 * main Java sources for R.drawable and R.mipmap references, and requires each one of this package
 * to be an image too. image() treats selectors and animations as images when all their items are.
 */
package com.yx.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every numeric resource literal of the code is pinned in stable-ids.txt; each must resolve to its type and name. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {

    @Test
    public void everyPinnedValueResolvesToItsTypeAndName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> lines = Files.readAllLines(Paths.get("src/main/stable-ids.txt"), StandardCharsets.UTF_8);
        // Without this bound, an empty or truncated file would let the loop pass with nothing
        // checked.
        assertTrue(lines.size() > 1000);
        for (String line : lines) {
            String[] kv = line.split("=");
            String typeName = kv[0].trim().substring("com.yx.talk:".length());
            // substring(2) drops the "0x" prefix. Ids with the top bit set would overflow
            // Integer.parseInt, so the text is parsed as a long and the cast keeps its low 32
            // bits.
            int id = (int) Long.parseLong(kv[1].trim().substring(2), 16);
            // The type is the text before the first '/', and the entry name is everything after
            // it.
            String type = typeName.substring(0, typeName.indexOf('/'));
            assertEquals(line, type, res.getResourceTypeName(id));
            assertEquals(line, typeName.substring(type.length() + 1), res.getResourceEntryName(id));
            if (type.equals("drawable") || type.equals("mipmap")) assertTrue(line, image(res.getDrawable(id, null)));
        }
    }

    /** Art that the code shows by name is an image file (or a selector or animation of image files), never an XML shape. */
    @Test
    public void codeNamedArtIsImages() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Pattern named = Pattern.compile("\\bR\\.(drawable|mipmap)\\.(\\w+)");
        List<Path> sources;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            // Generated R classes, such as R.java or R$drawable.java, are skipped, so only
            // references in hand-written code count.
            sources = walk.filter(f -> f.toString().endsWith(".java") && !f.getFileName().toString().matches("R([.$].*)?\\.java")).collect(Collectors.toList());
        }
        int seen = 0;
        for (Path f : sources) {
            Matcher m = named.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            while (m.find()) {
                int id = res.getIdentifier(m.group(2), m.group(1), "com.yx.talk");
                if (id == 0) continue; // android.R's own
                assertTrue(f + ": " + m.group(), image(res.getDrawable(id, null)));
                seen++;
            }
        }
        // Like the line count above, this guards against a scan that found no references.
        assertTrue(seen > 200);
    }

    /** A bitmap, or a selector or animation whose every item is one. */
    private static boolean image(Drawable d) {
        // A plain drawable passes only if it is a BitmapDrawable. A container passes when each of
        // its items does, checked recursively, and null slots in its child array are skipped.
        if (!(d instanceof DrawableContainer)) return d instanceof BitmapDrawable;
        for (Drawable item : ((DrawableContainer.DrawableContainerState) d.getConstantState()).getChildren()) {
            if (item != null && !image(item)) return false;
        }
        return true;
    }
}
