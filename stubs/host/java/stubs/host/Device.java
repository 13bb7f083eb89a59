package stubs.host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the host: what the phone holds besides the app, made up here. Mounted external storage
 * with three pictures (small solid-colour PNGs made by code) in the media store, a short address
 * book, and WeChat and QQ installed (packages only: sharing goes to the share stand-in).
 */
public final class Device {

	/** Name, number: the address book. */
	public static final String[] ADDRESS_BOOK = { "赵老师", "13800000003", "张三", "13900000001", "李四", "13900000002" };
	/** Album, file, colour: the pictures (the media store lists them in this order). */
	private static final Object[][] PICTURES = { { "Camera", "DCIM/Camera/IMG_0001.png", 0xE05050 },
			{ "Camera", "DCIM/Camera/IMG_0002.png", 0x50A050 }, { "Screenshots", "Pictures/Screenshots/Screen_0001.png", 0x5050E0 } };

	private Device() {
	}

	static void setUp(Application app) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (Object[] picture : PICTURES) {
			File file = picture((String) picture[1]);
			file.getParentFile().mkdirs();
			try {
				png((Integer) picture[2], file);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		for (String name : new String[] { "com.tencent.mm", "com.tencent.mobileqq" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
	}

	/** A picture's file on the external storage. */
	public static File picture(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	/** An 8 x 8 PNG of one colour. */
	private static void png(int rgb, File file) throws IOException {
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 8; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ImageIO.write(image, "png", file);
	}

	/** The media store's images, as the photo picker and its albums query them. */
	public static class Pictures extends Provider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME });
			for (int i = 0; i < PICTURES.length; i++) {
				c.addRow(new Object[] { i + 1, picture((String) PICTURES[i][1]).getAbsolutePath(),
						PICTURES[i][0].hashCode(), PICTURES[i][0] });
			}
			return c;
		}
	}

	/** The address book's phone numbers (ContactsContract's phone URI). */
	public static class AddressBook extends Provider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(
					new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID });
			for (int i = 0; i + 1 < ADDRESS_BOOK.length; i += 2) {
				c.addRow(new Object[] { i / 2 + 1, ADDRESS_BOOK[i], ADDRESS_BOOK[i + 1], 0 });
			}
			return c;
		}
	}

	/** A read-only provider. */
	abstract static class Provider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
