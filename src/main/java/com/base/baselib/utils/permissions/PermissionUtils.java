/*
 * Checks and requests runtime permissions, then reports one combined result, PERMISSION_GRANTED or
 * PERMISSION_DENIED, to a ValueConsumer. requestPermissionsCompat is the entry point. Below API 23
 * it only checks the current grants. From API 23 it adds a headless PermissionFragment whenever a
 * permission is missing. The fragment asks for the permissions in onCreate, removes itself when
 * the result arrives and folds the per-permission results into one value. When everything is
 * already granted, the callback fires at once on the calling thread.
 */
package com.base.baselib.utils.permissions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
	private static  int checkPermission(Context context, String permission){
		return  ContextCompat.checkSelfPermission(context, permission);
	}
	/**
	 * Returns true only when every listed permission is granted; an empty array returns true.
	 */
	private static  boolean hasAllPermissions(Context con, String... permissions) {
		List<String> denyPermissions = new ArrayList<>();
		for (String permission : permissions) {
			int checkPermission = checkPermission(con, permission);
			if (checkPermission != PackageManager.PERMISSION_GRANTED) {
				denyPermissions.add(permission);
			}
		}
		return denyPermissions.size() == 0 ? true : false;
	}

	/**
	 * Below API 23 permissions are fixed at install, so the current state is reported directly
	 * without prompting.
	 */
	public static void requestPermissionsCompat(Activity activity,
												String[] permissions,
												ValueConsumer<Integer> callback) {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			requestPermissionsInFragment(activity,permissions,callback);
		}else{
			if(hasAllPermissions(activity,permissions)){
				callback.accept(PackageManager.PERMISSION_GRANTED);
			}else{
				callback.accept(PackageManager.PERMISSION_DENIED);
			}
		}
	}
	@RequiresApi(Build.VERSION_CODES.M)
	public static void requestPermissionsInFragment(Activity activity,
													String[] permissions,
													ValueConsumer<Integer> callback) {
		FragmentManager fragment = activity.getFragmentManager();
		// The fragment is added with no tag and no view. commitAllowingStateLoss lets the add go
		// through even after the activity has saved its state.
		if (!hasAllPermissions(activity, permissions)) {
			fragment.beginTransaction()
					.add(new PermissionFragment(permissions, callback), null)
					.commitAllowingStateLoss();
		} else {
			callback.accept(PackageManager.PERMISSION_GRANTED);
		}
	}
	@RequiresApi(Build.VERSION_CODES.M)
	public static class PermissionFragment extends Fragment {

		private final ValueConsumer<Integer> callback;
		private final String[] permissions;

		/**
		 * Used when the system re-creates the fragment; with both fields null it neither requests
		 * nor reports.
		 */
		public PermissionFragment() {
			this(null, null);
		}

		@SuppressLint("ValidFragment")
		public PermissionFragment(String[] permissions, ValueConsumer<Integer> callback) {
			this.permissions = permissions;
			this.callback = callback;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// 申请权限
			if (permissions != null)
			requestPermissions(permissions, 0);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// The fragment removes itself before reporting, so each request leaves no fragment
			// behind.
			getFragmentManager().beginTransaction()
					.remove(this)
					.commit();

			// An empty result array, as when the request is interrupted, sends no callback.
			// Otherwise any single denial wins: {GRANTED, DENIED} gives PERMISSION_DENIED.
			if (callback!=null && grantResults.length != 0) {
				boolean isGranted = true;
				for (int granted : grantResults) {
					if (granted != PackageManager.PERMISSION_GRANTED) {
						isGranted = false;
						break;
					}
				}
				callback.accept(isGranted? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
			}
		}
	}
}
