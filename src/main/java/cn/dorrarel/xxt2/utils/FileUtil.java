/*
 * Static helpers for creating and deleting folders, renaming a file in place, splitting a path
 * into name and extension, and listing the files in a folder.
 */
package cn.dorrarel.xxt2.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件、目录工具。
 */
public class FileUtil {

	/** 目录不存在就建 */
	public static boolean makeDir(String path) {
		File dir = new File(path);
		// True if the folder already existed or was just created.
		return dir.exists() || dir.mkdirs();
	}

	/** 删除文件或整个目录 */
	public static boolean deleteFile(String path) {
		if (path == null) {
			return false;
		}
		return deleteFile(new File(path));
	}

	private static boolean deleteFile(File file) {
		if (!file.exists()) {
			return false;
		}
		// Children are deleted first because File.delete fails on a non-empty folder; if a child
		// fails, the folder's own delete then returns false.
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteFile(child);
				}
			}
		}
		return file.delete();
	}

	/** 在原目录里改名为 newName，返回新路径；没改成返回原路径 */
	public static String reNameFile(String oldPath, String newName) {
		File oldFile = new File(oldPath);
		File newFile = new File(oldFile.getParentFile(), newName);
		// If the file is missing or renameTo fails, the old path is returned unchanged.
		if (oldFile.exists() && oldFile.renameTo(newFile)) {
			return newFile.getAbsolutePath();
		}
		return oldPath;
	}

	/** 路径或网址最后一段 */
	public static String getFileName(String path) {
		if (path == null) {
			return "";
		}
		int index = path.lastIndexOf('/');
		// Only '/' counts as a separator. "a/b/c.png" gives "c.png", and a query string stays
		// attached to the name.
		return index >= 0 ? path.substring(index + 1) : path;
	}

	/** 扩展名（带点，如 .png），没有返回空串 */
	public static String getExtend(String path) {
		String name = getFileName(path);
		int index = name.lastIndexOf('.');
		// Searches only the last segment, so a dot in a folder name is ignored. "a.b/c" gives ""
		// and "x.tar.gz" gives ".gz".
		return index >= 0 ? name.substring(index) : "";
	}

	/** 目录下的文件名 */
	public static List<String> getDirFile(String dirPath) {
		List<String> names = new ArrayList<String>();
		File[] files = new File(dirPath).listFiles();
		// listFiles returns null when the path is not a readable folder, and the list then stays
		// empty. Sub-folders are skipped.
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					names.add(file.getName());
				}
			}
		}
		return names;
	}
}
