/*
 * Unlike Android's holder, this one ignores setType, setFixedSize, setSizeFromLayout, setFormat
 * and setKeepScreenOn, and its frame changes only through create.
 */
package fun.game.FattyFast.stubs;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's drawing surface, which Robolectric lacks: its SurfaceView holder never
 * calls its callbacks and hands out no Canvas. Used as a shadow, it gives each SurfaceView a holder
 * that does the device's part: create() and destroy() call the callbacks as Android does, and
 * lockCanvas hands the drawing loop a Canvas with no bitmap behind it, once per frame that the host
 * lets through (frames(n) waits until they are posted; destroy() lets all through), and keeps the
 * last one posted to show what was drawn.
 */
@Implements(SurfaceView.class)
public class SurfaceStandIn extends ShadowSurfaceView {

	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class Holder implements SurfaceHolder {

		private final List<Callback> callbacks = new ArrayList<Callback>();
		private final Semaphore frameGate = new Semaphore(0);
		private final Rect frame = new Rect();
		private int posted;
		private Canvas lastPosted;

		public void create(int width, int height) {
			frame.set(0, 0, width, height);
			for (Callback callback : callbacks) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, PixelFormat.RGB_565, width, height);
			}
		}

		public void destroy() {
			frameGate.release(Integer.MAX_VALUE / 2);
			for (Callback callback : callbacks) {
				callback.surfaceDestroyed(this);
			}
		}

		/** Lets n frames through and waits until they are posted, or 10 s pass with none posted. */
		public synchronized void frames(int n) throws InterruptedException {
			int target = posted + n;
			frameGate.release(n);
			int idle = 0;
			while (posted < target && idle < 100) {
				int seen = posted;
				wait(100);
				idle = posted > seen ? 0 : idle + 1;
			}
		}

		/** The Canvas of the last frame posted, which shows what was drawn. */
		public synchronized Canvas lastFrame() {
			return lastPosted;
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			frameGate.acquireUninterruptibly();
			return new Canvas();
		}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			lastPosted = canvas;
			posted++;
			notifyAll();
		}

		@Override
		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		@Override
		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		@Override
		public boolean isCreating() {
			// Always false here; Android's holder gives true while the surfaceCreated callbacks
			// run.
			return false;
		}

		@Override
		public void setType(int type) {
		}

		@Override
		public void setFixedSize(int width, int height) {
		}

		@Override
		public void setSizeFromLayout() {
		}

		@Override
		public void setFormat(int format) {
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
		}

		@Override
		public Rect getSurfaceFrame() {
			return frame;
		}

		@Override
		public Surface getSurface() {
			// Null here, while Android's holder gives the view's Surface.
			return null;
		}
	}
}
