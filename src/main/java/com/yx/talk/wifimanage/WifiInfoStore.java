/*
 * Persists a user's saved Wi-Fi entries in the private SharedPreferences file named info, under a
 * key the caller supplies. Entries are written as a Java-serialized List of SavedWifi encoded in
 * Base64, and read back into a map keyed by each entry's name. saveNetworks loads what is stored,
 * merges it into the passed map and writes the whole map back. loadNetworks returns null when
 * decoding throws.
 */
package com.yx.talk.wifimanage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.yx.talk.view.activitys.home.WifiActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiInfoStore {


    /**
     * 将Map转换为String
     *
     * @param networks
     * @return
     * @throws IOException
     */
    public static String encodeNetworks(Map<String, SavedWifi> networks) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        // Only the map's values are serialized; keys are rebuilt from getName on decode, so a key
        // that differs from its entry's name does not survive a round trip.
        List<SavedWifi> list = new ArrayList<>();
        for (Map.Entry<String, SavedWifi> entry : networks.entrySet()) {
            list.add(entry.getValue());
        }

        objectOutputStream.writeObject(list);

        String objectStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

        objectOutputStream.close();

        return objectStr;
    }

    /**
     * 将String转换为Map
     *
     * @param objectStr
     * @return
     * @throws StreamCorruptedException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @SuppressWarnings("unchecked")
    public static Map<String, SavedWifi> decodeNetworks(String objectStr)
            throws StreamCorruptedException, IOException, ClassNotFoundException {
        // Reverses encodeNetworks: Base64 text to bytes, then bytes to the serialized List; input
        // not produced by it makes decoding throw.
        byte[] bytes = Base64.decode(objectStr.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        List<SavedWifi> list = (List<SavedWifi>) objectInputStream.readObject();

        objectInputStream.close();

        Map<String, SavedWifi> map = new HashMap<>();

        // Entries sharing a name collapse into one, and the later one in the list wins.
        for (SavedWifi savedWifi : list) {
            map.put(savedWifi.getName(), savedWifi);
        }
        return map;
    }


    /**
     * 读取
     *
     * @param cxt
     * @return
     */
    public static Map<String, SavedWifi> loadNetworks(Context cxt, String userName) {
        SharedPreferences sharedPreferences = cxt.getSharedPreferences("info", Context.MODE_PRIVATE);
        String info = sharedPreferences.getString(userName, "");

        // Any decoding exception is printed and leaves map null, so callers must handle null as
        // well as an empty map.
        Map<String, SavedWifi> map = null;
        try {

            map = decodeNetworks(info);

        } catch (StreamCorruptedException e) {

            e.printStackTrace();
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return map;
    }

    /**
     * 保存
     *
     * @param cxt
     * @param userName
     * @param networks
     * @return
     */
    public static boolean saveNetworks(Context cxt, String userName, Map<String, SavedWifi> networks) {

        // Stored entries are merged into networks without replacing passed entries with the same
        // name, so the passed map is modified. For example, stored {A} plus passed {B} writes {A,B}. If
        // either flag is set, map is networks itself, the merge adds nothing, and only the passed
        // entries are written.
        SharedPreferences sharedPreferences = cxt.getSharedPreferences("info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        boolean result = false;

        try {
            Map<String, SavedWifi> map = loadNetworks(cxt, userName);
            if (WifiStateDialog.delete) {
                map = networks;
            }
            if (WifiActivity.delete) {
                map = networks;
            }
            // A null load result skips the merge, and only the passed entries are written.
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, SavedWifi> entry : map.entrySet()) {
                    if (!networks.containsKey(entry.getKey())) {
                        networks.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            editor.putString(userName, encodeNetworks(networks));
        } catch (IOException e) {

            e.printStackTrace();
        }

        // commit runs even when encoding threw; then nothing was put, and the returned value
        // reflects only the commit.
        result = editor.commit();

        return result;
    }

}
