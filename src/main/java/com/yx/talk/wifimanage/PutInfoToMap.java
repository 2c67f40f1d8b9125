/*
 * Persists saved Wi-Fi credentials as a Base64 string of a Java-serialized list in the private
 * SharedPreferences file "info". Writing flattens the map's values into an ArrayList before
 * serializing. Reading rebuilds the map keyed by each entry's getName(), so keys survive only as
 * names. putMap reads the stored map through getMap and merges it with the incoming entries,
 * unless a static delete flag asks for the incoming map alone.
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

/*
 * 将用户输入的数据
 * 以序列化的方式保存起来
 *
 */
public class PutInfoToMap {
	
	/**
	 * The map keys are not written; only the SavedWifi values go into the list, in the map's
	 * iteration order.
	 */
	public static String SceneList2String(Map<String, SavedWifi> playList) throws IOException {  
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	    ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);  
	    List<SavedWifi> sList = new ArrayList<SavedWifi>();
	    for (Map.Entry<String, SavedWifi> entry : playList.entrySet()) {
	    	sList.add(entry.getValue());
		} 
	    objectOutputStream.writeObject(sList);  
	    // 将字节流编码成base64的字符窜  
	    String playlistString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));  
	    objectOutputStream.close();  
	    return playlistString;  
	}  
	
	/**
	 * An empty string decodes to zero bytes, so the ObjectInputStream constructor throws
	 * EOFException (an IOException) when it reads the stream header; getMap turns that into a null
	 * result.
	 */
	public static Map<String, SavedWifi> String2SceneList(String playlistString) throws StreamCorruptedException, IOException,  
	        ClassNotFoundException {  
	    Map<String, SavedWifi> playlist;  
	    // 将base64的字符窜解码成字节数组  
	    byte[] mobileBytes = Base64.decode(playlistString.getBytes(), Base64.DEFAULT);  
	    ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);  
	    ObjectInputStream objectInputStream = new ObjectInputStream(bais);  
	    // The unchecked cast relies on the stored object being the List of SavedWifi that
	    // SceneList2String writes.
	    List<SavedWifi> sList = (List<SavedWifi>) objectInputStream.readObject();  
	    objectInputStream.close();  
	    playlist = new HashMap<String, SavedWifi>();  
	    // Entries are keyed by name; if two share a name, the later one in the list wins.
	    for (SavedWifi scene : sList) {  
	    	playlist.put(scene.getName(), scene);  
	    }
	    
	    return playlist;  
	}    
	
	/**
	 * Returns the result of commit(), and leaves the caller's infoMap holding the merged contents.
	 */
	public static boolean putMap(Context context, String key,Map<String, SavedWifi> infoMap){
		SharedPreferences spf = context.getSharedPreferences("info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		try {
			Map<String, SavedWifi> getMap = getMap(context, key);
			//如果忘记本网络，不合并已保存的信息，只保存传入的数据
			if(WifiStateDialog.delete == true){
				getMap = infoMap;
			}
			// When either delete flag is set, the merge below is a map merged with itself, so an
			// entry removed from infoMap is not restored from storage.
			if(WifiActivity.delete){
				getMap = infoMap;
			}
			//增加连接信息完成的网络
			if(getMap != null && getMap.size() > 0){
				// Incoming entries are laid over the stored ones, so on the same SSID the new
				// SavedWifi is kept.
				getMap.putAll(infoMap);
				// Copies the merged result back into infoMap, which is what gets serialized.
				// Example: stored {A, B} and incoming {B', C} give {A, B', C}.
				infoMap.putAll(getMap);
			}
			editor.putString(key,PutInfoToMap.SceneList2String(infoMap));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return editor.commit();
	}
	
	/**
	 * Returns null when the key holds nothing (the empty default fails to deserialize) or the
	 * stored data cannot be read, so callers must check for null.
	 */
	public static Map<String, SavedWifi> getMap(Context context,String key ){
		Map<String, SavedWifi> infoMap = null;
		SharedPreferences spf = context.getSharedPreferences("info", Context.MODE_PRIVATE);
		String string = spf.getString(key, "");
		try {
			infoMap = PutInfoToMap.String2SceneList(string);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return infoMap;
	}
	
}
