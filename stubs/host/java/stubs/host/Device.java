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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the host: what the phone holds besides the app, made up here. Mounted external storage
 * with three pictures (small solid-colour PNGs made by code) in the media store, a short address
 * book, WeChat and QQ installed (packages only: sharing goes to the share stand-in), and a media
 * player that reads a sound's length from its content (AMR-NB frames, a WAV header).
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
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration(app, source), 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			try {
				java.nio.channels.FileChannel channel = new java.io.FileInputStream(fd).getChannel();
				ByteBuffer content = ByteBuffer.allocate((int) Math.max(0, channel.size() - offset));
				channel.read(content, offset);
				return "ms:" + duration(content.array());
			} catch (IOException e) {
				throw new IllegalArgumentException(e);
			}
		});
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

	/**
	 * Milliseconds of sound the media player reads from its source: a file (a path), a raw resource
	 * (android.resource://package/id) or an open file (ms:N, read when it was set).
	 */
	private static int duration(Application app, DataSource source) {
		String name;
		try {
			java.lang.reflect.Field field = DataSource.class.getDeclaredField("dataSource");
			field.setAccessible(true);
			name = (String) field.get(source);
			if (name.startsWith("ms:")) {
				return Integer.parseInt(name.substring(3));
			} else if (name.startsWith("android.resource://")) {
				try (java.io.InputStream in = app.getResources().openRawResource(Integer.parseInt(name.substring(name.lastIndexOf('/') + 1)))) {
					return duration(in.readAllBytes());
				}
			}
			return duration(java.nio.file.Files.readAllBytes(new File(Uri.parse(name).getPath()).toPath()));
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalArgumentException("no sound at " + source, e);
		}
	}

	/** AMR-NB: 20 ms a frame, each frame's size by its type; WAV: the data chunk over the byte rate. */
	private static int duration(byte[] sound) {
		ByteBuffer in = ByteBuffer.wrap(sound).order(ByteOrder.LITTLE_ENDIAN);
		int ms = 0;
		if (new String(sound, 0, Math.min(6, sound.length), StandardCharsets.US_ASCII).equals("#!AMR\n")) {
			int[] sizes = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 5, 5, 5, 0, 0, 0, 0 };
			for (int at = 6; at < sound.length; at += 1 + sizes[(sound[at] >> 3) & 0x0F]) {
				ms += 20;
			}
		} else if (sound.length > 12 && new String(sound, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
			int byteRate = 0;
			for (int at = 12; at + 8 <= sound.length; at += 8 + in.getInt(at + 4)) {
				String chunk = new String(sound, at, 4, StandardCharsets.US_ASCII);
				if (chunk.equals("fmt ")) {
					byteRate = in.getInt(at + 16);
				} else if (chunk.equals("data") && byteRate > 0) {
					ms = (int) (in.getInt(at + 4) * 1000L / byteRate);
				}
			}
		}
		return ms;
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
		/**
		 * Unlike the real media store, this ignores the URI, projection, selection, arguments and
		 * sort order: every query gets the same three image rows, with ids 1 to 3.
		 */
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
		/**
		 * As with Pictures, the query arguments are ignored, where the contacts provider would
		 * filter: any contacts URI gives all three people, with contact ids 1 to 3 and one number
		 * each.
		 */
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

		/**
		 * Writes change nothing here, where the platform providers would store them: insert gives
		 * null, and delete and update report zero rows.
		 */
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
