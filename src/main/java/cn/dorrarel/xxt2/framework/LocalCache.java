/*
 * Keeps an app's files and images in a folder tree under one root, placed on external storage when
 * it is mounted and in the app's internal files folder otherwise. The constructor sets the shared
 * static root once per process. FileCache and ImageCache copy that root into their own paths when
 * each class is first initialized, so a LocalCache must be built before either nested class is
 * touched. FileCache writes and reads raw bytes and streams and keeps one stored id string.
 * ImageCache saves bitmaps as PNG under a hash of a key, decodes local files with a sample size
 * chosen from file size, pixel size or the widest camera picture size, and estimates bitmap size.
 */
package cn.dorrarel.xxt2.framework;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class LocalCache {
	
	/**
	 * Root folder path shared by all instances and nested classes; set only by a constructor call
	 * that finds it empty.
	 */
	private static String ROOT ;
	
	/**
	 * Later instances leave ROOT untouched, so the storage choice made at first construction holds
	 * for the rest of the process.
	 */
	public LocalCache(Application context) {
		if(TextUtils.isEmpty(ROOT)) {
			StringBuilder builder = new StringBuilder(31);
			String packageName = context.getPackageName();
			// The folder name is the last package segment, e.g. "a.b.c" gives "c"; with no dot it
			// stays empty and files sit directly under "dorrarel".
			int begin = packageName.lastIndexOf('.');
			String userName = "";
			if(begin != -1){
				userName = packageName.substring(begin+1);
			}
			// External storage is chosen only if it reports MEDIA_MOUNTED at this moment; mounting
			// it later does not move the root.
			if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
				ROOT = builder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/dorrarel/").append(userName).toString();
			}else{
				ROOT = builder.append(context.getFilesDir()).append("/dorrarel/").append(userName).toString();
			}
			// mkdirs creates every missing folder in the chain, including the dorrarel folder
			// itself.
			File rootFile = new File(ROOT);
			if(!rootFile.exists()){
				rootFile.mkdirs();
			}
		}
	}
	
	public static boolean hasSDcard(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	/**
	 * Total bytes under ROOT, counting files in every subfolder.
	 */
	public static long getCacheSize(){
		return getPathSize(ROOT);
	}
	
	/**
	 * Sums file lengths depth-first; a path that is neither a file nor a directory, such as one
	 * that does not exist, counts as 0, and a directory whose listing returns null adds nothing.
	 */
	public static long getPathSize(String filePath){
		long filesz = 0;
		File dir = new File(filePath);
		if(dir.isFile()){
			filesz = dir.length();
		}else if(dir.isDirectory()){
			File[] files = dir.listFiles();
			if(files != null){
				for(File file : files){
					filesz += getPathSize(file.getAbsolutePath());
				}
			}
		}
		return filesz;
	}
	
	/**
	 * @param filePath 缓存文件的路径
	 * @return 
	 * 这个方法会根据需要创建相应的目录
	 */
	private static boolean checkDirectory(String filePath){
		File file = new File(filePath);
		File parent = file.getParentFile();
		boolean ret = true;
		if(!parent.exists()){
			ret = parent.mkdirs();
		}else{
			ret = parent.canWrite();
		}
		return ret;
	}
	
	/**
	 * Clears the images and cache folders but leaves files sitting directly under ROOT; reading
	 * the nested path constants initializes those classes if they are not loaded yet.
	 */
	public static void deleteAll(){
		File file1 = new File(ImageCache.IMAGE_CACHE_PATH);
		File file2 = new File(FileCache.CACHE_PATH);
		deleteFile(file1);
		deleteFile(file2);
	}
	
	/**
	 * Deletes files depth-first but keeps every folder, including the top one, so the folder
	 * structure remains after the call.
	 */
	private static void deleteFile(File file){
		if(file.isDirectory()){
			File fs[] = file.listFiles();
			for(File f : fs){
				if(f.isDirectory()){
					deleteFile(f);
				}else{
					f.delete();
				}
			}
		}else{
			file.delete();
		}
	}
	
	/**
	 * Byte-level file storage under ROOT/cache, plus a single id string kept in the file named id.
	 */
	public static class FileCache{
		/**
		 * Built from ROOT at the moment FileCache is initialized, which is why the constructor has
		 * to run first.
		 */
		public static final String CACHE_PATH = ROOT+"/cache";
		private static final String UUID_CACHE_PATH = CACHE_PATH+"/id";
		
		static {
			File file = new File(CACHE_PATH);
			if(!file.exists()){
				file.mkdirs();
			}
		}
		
		/**
		 * Stores uuid as UTF-8 in the id file, replacing any earlier content; null or empty input
		 * returns false without touching the file.
		 */
		public static boolean setUUID(String uuid){
			boolean result = false;
			if(!TextUtils.isEmpty(uuid)){
				try {
					File file = new File(UUID_CACHE_PATH);
					if(!file.exists()){
						file.createNewFile();
					}
					byte[] data = uuid.getBytes("UTF-8");
					result = cache(UUID_CACHE_PATH, data);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		
		/**
		 * Returns null when the id file is missing or empty.
		 */
		public static String getUUID(){
			 try {
				byte[] data = getFile(UUID_CACHE_PATH);
				if(data != null && data.length > 0){
					return new String(data,"UTF-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			 return null;
		}
		
		/**
		 * Reads the whole file into memory; returns null if the file does not exist or a read
		 * fails.
		 */
		public static byte[] getFile(String filePath){
			byte[] result = null;
			FileInputStream fin = null;
			ByteArrayOutputStream bos = null;
			File file = new File(filePath);
			if(file.exists()){
				try {
					fin = new FileInputStream(filePath);
					// The buffer is presized to the file length so it normally never has to grow
					// while reading.
					bos = new ByteArrayOutputStream((int)file.length());
					byte[] tmp = new byte[1024];
					int len = 0;
					while((len = fin.read(tmp)) != -1){
						bos.write(tmp, 0, len);
					}
					bos.flush();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					try {
						if(fin != null){
							fin.close();
							fin = null;
						}
						if(bos != null){
							bos.close();
							bos = null;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		}
		
		/**
		 * @param filePath
		 * @param data
		 * @return 
		 * 缓存文件
		 */
		public static boolean cache(String filePath, byte[] data){
			return cache(filePath, data, 0, data.length);
		}
		
		/**
		 * Copies input to filePath, overwriting any existing file, and closes the input stream on
		 * both success and failure; returns false if the parent folder cannot be made or written,
		 * or on any I/O error.
		 */
		public static boolean cache(String filePath, InputStream input){
			boolean result = false;
			if(checkDirectory(filePath)){
				FileOutputStream fout = null;
				BufferedInputStream bin = null;
				try {
					bin = new BufferedInputStream(input);
					fout = new FileOutputStream(filePath);
					byte[] bt = new byte[1024];
					int len = 0;
					while((len = bin.read(bt)) != -1){
						fout.write(bt, 0, len);
					}
					bin.close();
					fout.flush();
					fout.close();
					result = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					try {
						if(fout != null){
							fout.close();
						}
						if(bin != null){
							bin.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		}
	
		/**
		 * Writes length bytes of data starting at offset, truncating any existing file; bounds
		 * outside the array throw IndexOutOfBoundsException, which is not caught here.
		 */
		public static boolean cache(String filePath, byte[] data, int offset, int length){
			FileOutputStream fout = null;
			boolean result = false;
			if(checkDirectory(filePath)){
				try {
					fout = new FileOutputStream(filePath);
					fout.write(data, offset, length);
					fout.flush();
					fout.close();
					result = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					if(fout != null){
						try {
							fout.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			return result;
		}
		
		/**
		 * Copies source to dest in 4 KB blocks, overwriting dest; unlike cache it does not create
		 * dest's parent folder, so a missing folder makes it return false.
		 */
		public static boolean copy(String dest, String source){
			boolean result = false;
			BufferedInputStream bin = null;
			BufferedOutputStream bout = null;
			try {
				bin = new BufferedInputStream(new FileInputStream(source));
				bout = new BufferedOutputStream(new FileOutputStream(dest));
				byte[] data = new byte[4096];
				int len = 0;
				while((len = bin.read(data)) != -1){
					bout.write(data, 0, len);
					bout.flush();
				}
				bout.flush();
				bin.close();
				bout.close();
				result = true;
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if(bin != null){
						bin.close();
					}
					if(bout != null){
						bout.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}
	
	/**
	 * Bitmap storage under ROOT/images plus helpers for decoding image files with a reduced sample
	 * size.
	 */
	public static class ImageCache{
		public static final String IMAGE_CACHE_PATH = ROOT+"/images";
		
		static{
			File file = new File(IMAGE_CACHE_PATH);
			if(!file.exists()){
				file.mkdirs();
			}
		}
		
		/**
		 * Only BitmapDrawable content can be saved; any other kind of drawable returns false.
		 */
		public static boolean save(Drawable drawable, String filePath){
			if(drawable instanceof BitmapDrawable){
				BitmapDrawable bd = (BitmapDrawable)drawable;
				return save(bd.getBitmap(), filePath);
			}
			return false;
		}
		
		/**
		 * filePath is a key whose hash names the stored file, not the place the image is written
		 * to.
		 */
		public static boolean save(Bitmap bitmap, String filePath){
			if(bitmap == null || TextUtils.isEmpty(filePath)){
				return true;
			}
			boolean result = false;
			// checkDirectory checks ROOT, the parent of the images folder, which the static block
			// has already created.
			if(checkDirectory(IMAGE_CACHE_PATH)){
				OutputStream fout = null;  
				try {
					// Cached images are named by the hash of filePath inside the images folder,
					// e.g. ".../images/-1234567", so clearing the folder deletes them; two paths
					// with equal hashCode share one file.
					fout = new FileOutputStream(IMAGE_CACHE_PATH+"/"+filePath.hashCode());  
					result = save(bitmap, fout);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}finally{
					if(fout != null){
						try {
							fout.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			return result;
		}
		
		/**
		 * PNG is lossless, so compress ignores the quality of 80; this method closes output
		 * itself, and the caller closing it again has no further effect.
		 */
		private static boolean save(Bitmap bitmap, OutputStream output){
			boolean result = false;
			try {
				bitmap.compress(CompressFormat.PNG, 80, output);
				output.flush();
				output.close();
				result = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(output != null){
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		}
		
		/**
		 * Decodes with a sample size chosen from the file's byte length.
		 */
		public static Bitmap getImageFromLocal(String filePath){
			if(TextUtils.isEmpty(filePath)){
				return null;
			}
			Options options = getBitmapOptions(new File(filePath));
			return getImageFromLocal(filePath, options);
		}
		
		public static Bitmap getImageFromLocalByRaw(String filePath){
			return getImageFromLocal(filePath,null);
		}
		
		/**
		 * Picks the sample size from bytes on disk, not from pixel size: under 300 KB the image
		 * decodes at full size, under 800 KB at every 4th pixel per side, under 1 MB at every 8th,
		 * and otherwise at every 16th; for example, a 500 KB file gets 4, keeping a sixteenth of
		 * the pixels.
		 */
		public static  Options getBitmapOptions(File file){
			Options options = new Options();
			if(file.length() < 20 * 1024){
				options.inSampleSize = 1;
			}else if(file.length() < 50 * 1024){
				options.inSampleSize = 1;
			}else if(file.length() < 300 * 1024){
				options.inSampleSize = 1;
			}else if(file.length() < 800 * 1024){
				options.inSampleSize = 4;
			}else if(file.length() < 1024 * 1024){
				options.inSampleSize = 8;
			}else{
				options.inSampleSize = 16;
			}
			return options;
		}
		
		/**
		 * Scales toward the widest picture size the camera offers and falls back to file-size
		 * sampling when the camera yields no parameters.
		 */
		public static Bitmap getImageFromLocalMoreBig(String filePath){
			Bitmap result = null;
			int[] dimension = new int[2];
			if(getBiggestDimension(dimension)){
				result = getImageFromLocal(filePath, dimension[0], dimension[1]);
			}else{
				result = getImageFromLocal(filePath);
			}
			return result;
		}
		
		/**
		 * Camera.open() opens the first back-facing camera and returns null when there is none;
		 * the camera is released right after its parameters are read, and the size with the
		 * greatest width wins, bringing its own height along.
		 */
		private static boolean getBiggestDimension(int[] dimension){
			boolean result = false;
			Camera camera = Camera.open();
			if(camera != null){
				Camera.Parameters parameters = camera.getParameters();
				camera.release();
				if(parameters != null){
					List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
					Camera.Size biggest = pictureSizes.get(0);
					for(int i=1, len=pictureSizes.size(); i<len; i++){
						Camera.Size currentSize = pictureSizes.get(i);
						if(biggest.width < currentSize.width){
							biggest = currentSize;
						}
					}
					dimension[0] = biggest.width;
					dimension[1] = biggest.height;
					result = true;
				}
			}
			return result;
		}
		
		/**
		 * Matches the image side that lies along the target's longer side; for example, an image
		 * 4000 wide with a target of 1000x750 halves 4000 to 2000 and then to 1000, giving a
		 * sample size of 4.
		 */
		public static Bitmap getImageFromLocal(String filePath, int width, int height){
			int[] imageDimension = new int[2];
			getBitmapDimension(filePath, imageDimension);
			int imgWidth = imageDimension[0];
			int imgheight = imageDimension[1];
			Options options = new Options();
			int sampleSize;
			if(width > height){
				sampleSize = getBitmapSampleSize(imgWidth, width);
			}else{
				sampleSize = getBitmapSampleSize(imgheight, height);
			}
			options.inSampleSize = sampleSize;
			return getImageFromLocal(filePath, options);
		}
		
		/**
		 * Doubles the factor while halving pixel1 until it is at most pixel2; returns 1 when
		 * pixel1 already fits, including the -1 that a failed bounds decode reports.
		 */
		private static int getBitmapSampleSize(int pixel1, int pixel2) {
			int result = 1;
			while (pixel1 > pixel2) {
				pixel1 >>= 1;
				result <<= 1;
			}
			return result;
		}
		
		/**
		 * A null opts decodes at full size; a missing or undecodable file gives null, and an
		 * OutOfMemoryError is also turned into null.
		 */
		public static Bitmap getImageFromLocal(String filePath, Options opts){
			Bitmap bitmap = null;
			if(!TextUtils.isEmpty(filePath)){
				try {
					bitmap = BitmapFactory.decodeFile(filePath, opts);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
			return bitmap;
		}
		
		/**
		 * inJustDecodeBounds reads only the header, so no pixel memory is allocated; if decoding
		 * fails, outWidth and outHeight are -1, and an empty path leaves dimension untouched.
		 */
		public static void getBitmapDimension(String filePath, int[] dimension){
			if(!TextUtils.isEmpty(filePath)){
				if(dimension == null || dimension.length < 2){
					new IllegalArgumentException("dimension's length must greater than 2.");
				}
				Options options = new Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath, options);
				dimension[0] = options.outWidth;
				dimension[1] = options.outHeight;
			}
		}
		
		/**
		 * @param filePath(图片url)
		 * @return  返回图片
		 */
		public static Bitmap getImageFromCache(String filePath){
			if(!TextUtils.isEmpty(filePath)){
				String cachePath = IMAGE_CACHE_PATH+"/" + filePath.hashCode();
				File imgFile = new File(cachePath);
				Bitmap result = null;
				if(imgFile.exists()){
					try {
						result = BitmapFactory.decodeFile(cachePath);
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}
				return result;
			}
			return null;
		}
		
		/**
		 * Multiplies the pixel count by the bits per pixel of the config, so 100x100 ARGB_8888
		 * gives 320000; a null config or one not listed keeps the default of 16.
		 */
		public static int getBitmapSize(Bitmap bitmap) {
			if(bitmap == null){
				return 0;
			}
			int result = 0;
			Bitmap.Config config = bitmap.getConfig();
			int bpp = 16;
			if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
				bpp  = 16;
			} else if (config == Bitmap.Config.ARGB_8888) {
				bpp = 32;
			} else if (config == Bitmap.Config.ALPHA_8){
				bpp = 8;
			}
			result = bitmap.getWidth() * bitmap.getHeight() * bpp;
			return result;
		}
		
		/**
		 * Deletes the hashed file for this key; an empty key counts as success, and a missing file
		 * returns false.
		 */
		public static boolean deleteCache(String filePath){
			boolean result = true;
			if(!TextUtils.isEmpty(filePath)){
				String cachePath = IMAGE_CACHE_PATH+"/" + filePath.hashCode();
				File imgFile = new File(cachePath);
				result = imgFile.delete();
			}
			return result;
		}
		
		/**
		 * Deletes only the entries directly inside the images folder, without recursing into
		 * subfolders.
		 */
		public static void deleteAll(){
			File dir = new File(IMAGE_CACHE_PATH);
			File[] files = dir.listFiles();
			for(File file : files){
				file.delete();
			}
		}
	}
	
}
