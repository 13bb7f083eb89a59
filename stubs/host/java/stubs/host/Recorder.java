package stubs.host;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Part of the host (listed for every test in robolectric.properties): the phone's recorder.
 * Robolectric's writes nothing; this one writes an AMR-NB file of silence at the output path as the
 * recording runs on the app's clock (a frame each 20 ms, "no data" frames), up to the stop, so the
 * file holds as much sound as was recorded.
 */
@Implements(MediaRecorder.class)
public class Recorder extends ShadowMediaRecorder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private long written;
	private final Runnable frames = new Runnable() {
		@Override
		public void run() {
			write(SystemClock.uptimeMillis());
			handler.postDelayed(this, 20);
		}
	};

	@Implementation
	@Override
	protected void start() {
		super.start();
		// Unlike a device, which writes encoded sound, each frame here is a single header byte
		// with no payload, so n seconds of recording give a file of 6 + 50·n bytes.
		written = SystemClock.uptimeMillis();
		try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
			out.write("#!AMR\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		handler.postDelayed(frames, 20);
	}

	@Implementation
	@Override
	protected void stop() {
		handler.removeCallbacks(frames);
		write(SystemClock.uptimeMillis());
		super.stop();
	}

	@Implementation
	@Override
	protected void release() {
		handler.removeCallbacks(frames);
		super.release();
	}

	/** Adds the frames recorded until now (AMR frame type 15, no data: silence). */
	private void write(long now) {
		try (FileOutputStream out = new FileOutputStream(getOutputPath(), true)) {
			for (; written + 20 <= now; written += 20) {
				out.write(0x7C);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
