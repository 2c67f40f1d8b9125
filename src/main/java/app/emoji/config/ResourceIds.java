/*
 * Resolves Android resource IDs by name, first through the Resources lookup and then by reading
 * static fields of the app's generated R class with reflection. The R class name comes from the
 * SDK's app ID when one is set, and otherwise from the context's package name. Nested R classes
 * are matched by the part of their name after '$'. Single IDs fall back to reflection only when
 * the lookup finds nothing, while ID arrays are read by reflection alone.
 */
package app.emoji.config;

import android.content.Context;

import app.emoji.panel.EmojiSdk;

import java.lang.reflect.Field;

public class ResourceIds {
    public static int getResourceId(Context context, String resDefType, String resName) throws ClassNotFoundException {

        int resourceID;
        String packName = context.getPackageName();
        resourceID = context.getResources().getIdentifier(resName, resDefType, packName);

        // getIdentifier returns 0 for an unknown name, so 0 is both the miss signal and the final
        // result when reflection also finds nothing.
        if (resourceID == 0) {
            // fall back to reading the generated R class by reflection
            Class localClass = null;
            String rClassName;
            if (EmojiSdk.getInstance().getAppId() != null) {
                rClassName = EmojiSdk.getInstance().getAppId() + ".R";
            } else {
                rClassName = packName + ".R";
            }
            Class<?> clazz = Class.forName(rClassName);
            Class<?>[] mClasses = clazz.getClasses();
            for (Class cls : mClasses) {
                // Nested R classes are named like "pkg.R$drawable", so index 1 after splitting on
                // '$' is the resource type compared with resDefType.
                if (cls.getName().split("\\$")[1].equals(
                        resDefType)) {
                    localClass = cls;
                    break;
                }
            }
            if (localClass != null) {
                try {
                    // A missing or inaccessible field is swallowed and resourceID stays 0; only a
                    // ClassNotFoundException for the R class reaches the caller.
                    Field field = localClass.getField(resName);
                    resourceID = field.getInt(localClass);
                } catch (IllegalAccessException | NoSuchFieldException e) {
                }
            }
        }
        return resourceID;
    }

    public static int[] getResourceIds(Context context, String resDefType, String resName) throws ClassNotFoundException {
        Class localClass = null;
        String rClassName;
        int[] resourceIDs = null;
        if (EmojiSdk.getInstance().getAppId() != null) {
            rClassName = EmojiSdk.getInstance().getAppId() + ".R";
        } else {
            rClassName = context.getPackageName() + ".R";
        }
        Class<?> clazz = Class.forName(rClassName);

        Class<?>[] mClasses = clazz.getClasses();
        for (int i = 0; i < mClasses.length; i++) {
            Class cls = mClasses[i];
            if (cls.getName().split("\\$")[1].equals(
                    resDefType)) {
                localClass = cls;
                break;
            }
        }
        if (localClass != null) {
            try {
                Field field = localClass.getField(resName);
                // Returns null when the type class, the field or an array value is absent, for
                // example when the field is a plain int.
                if (field.get(localClass) != null && field.get(localClass).getClass().isArray()) {
                    resourceIDs = (int[]) field.get(localClass);
                }
            } catch (IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return resourceIDs;
    }
}
