/*
 * Stores and reads simple values in the private SharedPreferences file "share_data". get picks the
 * typed getter from the runtime type of the default value, and put picks the typed setter from the
 * value's type. put and remove both save through ApplyCompat, which uses apply when it can be
 * found and commit otherwise. getToken and putToken wrap the "token" key.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

/**
 * sp 工具类
 */

public class SpUtils {


    public static Object get(Context context , String key, Object defaultObject)
    {
        SharedPreferences sp=context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

        // The default decides the read type: passing 0 reads an int and 0L reads a long; a stored
        // value of another type makes the SharedPreferences getter throw ClassCastException.
        if (defaultObject instanceof String)
        {
            return sp.getString(key, (String) defaultObject);
        }
        else if (defaultObject instanceof Integer)
        {
            return sp.getInt(key, (Integer) defaultObject);
        }
        else if (defaultObject instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        else if (defaultObject instanceof Float)
        {
            return sp.getFloat(key, (Float) defaultObject);
        }
        else if (defaultObject instanceof Long)
        {
            return sp.getLong(key, (Long) defaultObject);
        }

        // A default of any other type, or null, returns null without reading.
        return null;
    }

    /**
     * 获取token
     * @param c context
     */
    public static String getToken(Context c) {
        // Returns "" when no token has been stored.
        return (String) SpUtils.get(c, "token", "");
    }


    public static void put(Context context , String key, Object object)
    {
        SharedPreferences sp=context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String)
        {
            editor.putString(key, (String) object);
        }
        else if (object instanceof Integer)
        {
            editor.putInt(key, (Integer) object);
        }
        else if (object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) object);
        }
        else if (object instanceof Float)
        {
            editor.putFloat(key, (Float) object);
        }
        else if (object instanceof Long)
        {
            editor.putLong(key, (Long) object);
        }
        else
        {
            // Other types are saved as their toString text, so get must then be given a String
            // default to read them back.
            editor.putString(key, object.toString());
        }
        ApplyCompat.apply(editor);
    }



    /**
     * 优先通过反射调用 apply，不可用时回退到 commit
     */
    private static class ApplyCompat
    {
        /**
         * Looked up once, when this holder class first loads, and reused for every save.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod()
        {
            try
            {
                Class<SharedPreferences.Editor> editorClass = SharedPreferences.Editor.class;
                return editorClass.getMethod("apply");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor)
        {
            try
            {
                if (applyMethod != null)
                {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background.
                    applyMethod.invoke(editor);
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Reached when apply is missing or its invocation threw; commit writes synchronously.
            editor.commit();
        }
    }


    public static void remove(Context context, String key)
    {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        ApplyCompat.apply(editor);
    }

    /**
     * 存储token
     * @param c context
     */
    public static void putToken(Context c, String value) {
        SpUtils.put(c, "token", value);
    }

}
