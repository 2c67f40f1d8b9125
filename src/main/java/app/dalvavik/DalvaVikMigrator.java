/*
 * Moves stored emoji package files from the app cache directory to the files directory and
 * rewrites their stored paths. migrate runs migrateCache only while the saved cache version is 0.
 * For each package, migrateCache checks the old folder's file count, copies it with copyDirectory,
 * and checks the copy with hasEnoughFiles. Only then does it update the paths through EmojiDao. A
 * package whose old folder is short of files goes to DownloadManager through dispatchEmojis
 * instead.
 */
package app.dalvavik;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.EmojiPathHelper;
import emoji.download.DownloadManager;
import app.emoji.loader.AppConfig;
import app.emoji.loader.FileUtils;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import app.emoji.panel.EmojiDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class DalvaVikMigrator {
	
	public static void migrate(Context context){
		if (AppConfig.getInstance().getCacheVersion() == 0) {
			migrateCache(context);
		}
		// Set on every call, so a later launch skips migrateCache. Any other nonzero version also
		// skips it and is replaced by 2.
		AppConfig.getInstance().setCacheVersion(2);
	}
	
	/**
	 * Attaches the emoji list to the package and hands it to DownloadManager. A flag of "0" goes
	 * to enqueue, any other flag to downloadDefaultPackage. Nothing happens while storage is
	 * unavailable.
	 */
	private static void dispatchEmojis(EmojiPackage pack, List<Emoji> emojis){
		if (FileUtils.isStorageUnavailable()) {
			return;
		}
		pack.setEmojis(emojis);
		boolean isDefaultpackage = pack.getIsDefaultPackage().equals("0");
		if(isDefaultpackage){
			DownloadManager.getInstance().enqueue(pack);
		}
		else{
			DownloadManager.getInstance().downloadDefaultPackage(pack);
		}
	}
	
	/**
	 * 复制整个文件夹内容
	 *
	 * @param oldPath
	 *            String 原文件路径
	 * @param newPath
	 *            String 复制后路径
	 */
	private static void copyDirectory(String oldPath, String newPath){
		// Files are streamed in 5 KB chunks, and subfolders are copied by calling itself with the
		// child paths. Any exception ends the copy with only a console message. That includes the
		// null list from a missing source folder. Callers must check the result themselves, as
		// migrateCache does by counting files.
		try {
			(new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
			File sourceDir = new File(oldPath);
			String[] file = sourceDir.list();
			File temp = null;
			for (int i = 0; i < file.length; i++) {
				if (oldPath.endsWith(File.separator)) {
					temp = new File(oldPath + file[i]);
				} else {
					temp = new File(oldPath + File.separator + file[i]);
				}

				if (temp.isFile()) {
					FileInputStream input = new FileInputStream(temp);
					try {
						FileOutputStream output = new FileOutputStream(newPath + "/" +
								(temp.getName()).toString());
						try {
							byte[] buffer = new byte[1024 * 5];
							int len = 0;
							while ((len = input.read(buffer)) != -1) {
								output.write(buffer, 0, len);
							}
							output.flush();
						} finally {
							output.close();
						}
					} finally {
						input.close();
					}
				}
				if (temp.isDirectory()) {//如果是子文件夹
					copyDirectory(oldPath + "/" + file[i], newPath + "/" + file[i]);
				}
			}
		}
		catch (Exception e) {
			System.out.println("复制整个文件夹内容操作出错");
		}
	}
	
	private static boolean hasEnoughFiles(String path, int count){
		File file = new File(path);
		if (FileUtils.countFiles(file) >= count) {
			return true;
		}
		return false;
	}
	
	private static void migrateCache(Context context){
		EmojiDao store = EmojiDao.getInstance();
		List<EmojiPackage> packages = store.findAllPackages();
		if (packages != null && packages.size() > 0) {
			for (int i = 0; i < packages.size(); i ++) {
				String oldPath = context.getCacheDir().getPath() + File.separator +"mmemoji_cache" + File.separator + packages.get(i).getGuid();
				String newPath = context.getFilesDir().getPath() + File.separator +"mmemoji_cache" + File.separator + packages.get(i).getGuid();
				List<Emoji> emojis = store.findEmojisByPackage(packages.get(i).getGuid());
				// Only the first emoji is checked. A package is migrated only while its image path
				// still points inside the old cache folder, so packages already moved are skipped.
				if (emojis == null || emojis.size() <= 0 || TextUtils.isEmpty(emojis.get(0).getPathofImage()) ||
						!emojis.get(0).getPathofImage().startsWith(oldPath)) {
					continue;
				}
				// Two files per emoji are expected, matching the thumbnail and image paths set
				// below. For example, 16 emojis need at least 32 files.
				if (hasEnoughFiles(oldPath, emojis.size() * 2)) {
					copyDirectory(oldPath, newPath);
					// A short copy leaves the database untouched, so the paths keep pointing at
					// the old cache files.
					if (!hasEnoughFiles(newPath, emojis.size() * 2)) {
						continue;
					}
					for (int j = 0; j < emojis.size(); j ++) {
						Emoji emoji = emojis.get(j);
						emoji.setPathofThumb(EmojiPathHelper.getEmojiPath(context, packages.get(i).getGuid(), emoji.getGuid(), 1));
						emoji.setPathofImage(EmojiPathHelper.getEmojiPath(context, packages.get(i).getGuid(), emoji.getGuid(), 2));
						store.saveEmoji(emoji);
					}
					packages.get(i).setPathofchatIcon(EmojiPathHelper.getEmojiPath(context, packages.get(i).getGuid(), "", 0));
					store.savePackage(packages.get(i));
				} else {
					dispatchEmojis(packages.get(i), emojis);
				}
			}
		}
	}
}
