/*
 * Wraps an LruCache of bitmaps keyed by URL whose capacity is a byte budget taken from
 * ImageCacheParams; ImageFetcher builds it, fills it after decoding and empties it through close.
 */
package cn.dorrarel.xxt2.utils.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * ImageFetcher 用的内存图片缓存(LruCache)，大小按占应用最大内存的比例设定；
 * 文件缓存由 ImageFetcher 写在 AsyncImageLoader.getFileName(url)。
 */
public class ImageCache {

	/**
	 * 缓存参数：内存缓存大小(字节)。
	 */
	public static class ImageCacheParams {

		/**
		 * Byte budget, 5 MB (5242880) unless setMemCacheSizePercent replaces it.
		 */
		public int memCacheSize = 5 * 1024 * 1024;

		public ImageCacheParams(Context context) {
		}

		/**
		 * @param percent 0.01 到 0.8 之间，超出时抛 IllegalArgumentException
		 */
		public void setMemCacheSizePercent(float percent) {
			if (percent < 0.01f || percent > 0.8f) {
				throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
						+ "between 0.01 and 0.8 (inclusive)");
			}
			// Fraction of the VM's maximum heap, rounded: 0.25 of a 64 MB heap gives 16777216
			// bytes.
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
		}
	}

	private LruCache<String, Bitmap> mMemoryCache;

	public ImageCache(ImageCacheParams cacheParams) {
		mMemoryCache = new LruCache<String, Bitmap>(cacheParams.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Weighing each entry by its byte count makes the LruCache limit a byte total
				// rather than an entry count.
				return bitmap.getByteCount();
			}
		};
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		// Null keys or bitmaps are skipped, since LruCache rejects nulls.
		if (key != null && bitmap != null) {
			mMemoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return key == null ? null : mMemoryCache.get(key);
	}

	public void close() {
		mMemoryCache.evictAll();
	}
}
