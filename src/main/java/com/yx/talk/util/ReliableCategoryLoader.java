/*
 * Reads the bundled reliable_category.json asset and parses it with Gson into a list of
 * ReliableCategoryLocalBean, returning null if the asset cannot be read.
 */
package com.yx.talk.util;

import android.content.Context;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ReliableCategoryLoader {

    //加载固定分类
    public static List<ReliableCategoryLocalBean> loadReliableCategories(Context context) {
        StringBuffer json = new StringBuffer();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getAssets().open("reliable_category.json");
            // The text is decoded with the platform default charset, which is UTF-8 on Android.
            // Lines are joined without newlines, which JSON tolerates because whitespace between
            // tokens is optional.
            reader = new BufferedReader(new InputStreamReader(is));
            String jsonLine;
            while ((jsonLine = reader.readLine()) != null) {
                json.append(jsonLine);
            }
            Gson convertor = new Gson();
            // Only IOException is caught, so malformed JSON raises Gson's unchecked exception to
            // the caller, and an empty file parses to null.
            return convertor.fromJson(json.toString(),
                    new TypeToken<List<ReliableCategoryLocalBean>>() {
                    }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both close calls run after the return value is computed, on success and on failure
            // alike.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
