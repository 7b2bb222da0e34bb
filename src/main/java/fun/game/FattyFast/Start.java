package fun.game.FattyFast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

public class Start extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.start);
		// Show the start screen for three seconds, then move on
		Thread tFroggyThread = new Thread() {
			// Sleeps off the UI thread so the splash layout can draw, then calls startActivity
			// from this background thread, unless the splash was left (onStop finishes it).
			public void run() {
				SystemClock.sleep(3000);
				if (!isFinishing())
					StartGame();
			}
		};

		tFroggyThread.start();

	}

	private void StartGame() {
		Intent IntStartGame = new Intent(this,
				fun.game.FattyFast.Start_Game.class);
		startActivity(IntStartGame);

	}

	@Override
	protected void onStop() {

		super.onStop();
		// Finishes on stop so Back never returns to the splash.
		finish();
	}

}
