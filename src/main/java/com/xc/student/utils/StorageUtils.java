/*
 * Finds the external storage root path and reports the free space on it in megabytes, both only
 * while the external storage state is mounted.
 */
package com.xc.student.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class StorageUtils {

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getExternalStoragePath() {
		if (!isExternalStorageMounted()) { // 未发现外存
			return null;
		}
		Runtime runtime = Runtime.getRuntime();
		Process proc = null;
		BufferedReader bReader = null;
		try {
			// Scans the kernel mount table for the first line that mentions both sdcard and
			// .android_secure. The second space-separated field of that line, with
			// "/.android_secure" removed, is returned with a trailing separator.
			proc = runtime.exec("cat /proc/mounts");
			bReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(proc.getInputStream())));
			String line;
			// 读取每一行
			while ((line = bReader.readLine()) != null) {
				if (line.contains("sdcard") && line.contains(".android_secure")) {
					String[] strArray = line.split(" ");
					if (5 <= strArray.length) { // 第二列为挂载路径
						return strArray[1].replace("/.android_secure", "") + File.separator; // 返回结果
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(bReader);
		}
		// Reached when no line matches or reading fails. The method then falls back to the
		// platform external storage directory.
		return Environment.getExternalStorageDirectory().getPath() + File.separator; // 返回普通sd卡路经
	}

	@SuppressLint("NewApi")
	public static long getAvailableStorageSize() {
		try {
			if (isExternalStorageMounted()) {
				StatFs statFs = new StatFs(getExternalStoragePath());
				long blockSize;
				long blockCount;
				// The long-returning getters exist from API 18. Older releases use the int
				// versions.
				if (Build.VERSION.SDK_INT >= 18) {
					blockSize = statFs.getBlockSizeLong();// 每个block 的大小
					blockCount = statFs.getAvailableBlocksLong();// 可用的Block的数量
				} else {
					blockSize = statFs.getBlockSize();// 每个block 的大小
					blockCount = statFs.getAvailableBlocks();// 可用的Block的数量
				}
				// Free bytes are converted to whole megabytes by truncating division. For example,
				// 4096-byte blocks times 262144 free blocks gives 1024. The method returns 0 when
				// storage is unmounted or on any exception.
				return blockSize * blockCount / 1024 / 1024;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
