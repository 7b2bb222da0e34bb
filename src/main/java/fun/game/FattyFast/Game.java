package fun.game.FattyFast;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Hosts the GameView screen. The public static fields are shared state that Options and Sound read
 * and write across activity instances.
 */
public class Game extends Activity {

	public Bundle bndSavedInstance;

	public static boolean bgSoundMute;
	public static int igSelectedLevel;
	public static int igSelectedDifficultyLevel;

	public static boolean bgStateChanged = false;
	public static boolean bgGameStopped;
	public static boolean bgLevelCompleted;
	public static boolean bgGameOver;
	public static boolean bgAllLevelCompleted;

	public static int igGameScore;
	public static int igGameTopScore;
	/**
	 * Options shows igGameScore and igGameTopScore on its result screen after this activity ends.
	 */
	public static int igLastGameClearedScore;

	private GameView gvGameView;
	private GameView.Gamethread gtGameThread;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bndSavedInstance = savedInstanceState;

		setContentView(R.layout.main);

		gvGameView = (GameView) findViewById(R.id.gvFroggy);
		gtGameThread = gvGameView.getThread();
		gvGameView.setStatusTextView((TextView) findViewById(R.id.tvMessage));

		gvGameView.setScoreTextView((TextView) findViewById(R.id.tvScore));

	}

	@Override
	protected void onStop() {

		super.onStop();

		// Saves the game thread's state before finish() ends this activity, because a later visit
		// builds a new Game. The view may have replaced the thread since onCreate.
		gtGameThread = gvGameView.getThread();
		gtGameThread.saveState();
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
