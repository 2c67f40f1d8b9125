package com.yx.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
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
        assertTrue(lines.size() > 1000);
        for (String line : lines) {
            String[] kv = line.split("=");
            String typeName = kv[0].trim().substring("com.yx.talk:".length());
            int id = (int) Long.parseLong(kv[1].trim().substring(2), 16);
            String type = typeName.substring(0, typeName.indexOf('/'));
            assertEquals(line, type, res.getResourceTypeName(id));
            assertEquals(line, typeName.substring(type.length() + 1), res.getResourceEntryName(id));
        }
    }
}
