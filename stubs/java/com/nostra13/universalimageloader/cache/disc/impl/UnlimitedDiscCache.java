/*
 * Stand-in for universal-image-loader's older class name UnlimitedDiscCache: the 1.9.5 library
 * on the class path serves the same cache as UnlimitedDiskCache, so this is that class under the
 * name the app's code uses.
 */
package com.nostra13.universalimageloader.cache.disc.impl;

import java.io.File;

public class UnlimitedDiscCache extends UnlimitedDiskCache {

	public UnlimitedDiscCache(File cacheDir) {
		super(cacheDir);
	}
}
