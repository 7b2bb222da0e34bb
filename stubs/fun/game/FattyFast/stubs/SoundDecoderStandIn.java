/*
 * Duration in ms is data size × 1000 / byte rate, read at fixed header offsets; 88200 bytes at
 * 44100 bytes/s gives 2000.
 */
package fun.game.FattyFast.stubs;

import android.content.Context;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the phone's audio decoder, which Robolectric lacks: MediaPlayer.create gives null
 * until the host says what a sound holds. This reads each raw WAV sound's length from its header
 * and hands it to Robolectric's MediaPlayer as the media info of that resource.
 */
public final class SoundDecoderStandIn {

	private SoundDecoderStandIn() {
	}

	public static void decode(Context context, int... rawIds) throws IOException {
		for (int rawId : rawIds) {
			byte[] header = new byte[44];
			InputStream in = context.getResources().openRawResource(rawId);
			try {
				new DataInputStream(in).readFully(header);
			} finally {
				in.close();
			}
			long byteRate = littleEndian(header, 28);
			long dataSize = littleEndian(header, 40);
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + rawId),
					new MediaInfo((int) (dataSize * 1000 / byteRate), 0));
		}
	}

	private static long littleEndian(byte[] b, int at) {
		return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16
				| (b[at + 3] & 0xFFL) << 24;
	}
}
