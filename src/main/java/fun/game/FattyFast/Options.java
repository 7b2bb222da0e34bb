/*
 * Runs the main menu and, after a finished game, a result screen in its place. New Game chains two
 * list dialogs, stage then difficulty; each pick stores a 1-based number in Game's static
 * selection fields and sets a local flag, and once both flags are set btnStartClick clears them
 * and starts Game. Resume starts Game without asking, with Game.bgGameStopped true. When the menu
 * comes back into view, onRestart reads Game's static result flags to choose between the result
 * screen and a rebuilt menu, and clears those flags.
 */
package fun.game.FattyFast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Options extends Activity {

	/**
	 * Stage number from the stage dialog, counting from 1; 0 until a stage is picked.
	 */
	public int iLevel;
	public int iDifficultyLevel;
	/**
	 * Set by the dialog callbacks and cleared when a game is started; both must be true before
	 * Game is launched.
	 */
	public boolean bLevelSelected;
	public boolean bDifficultySelected;

	/**
	 * View of the last New Game click, kept so the dialog callbacks can build the next dialog and
	 * call btnStartClick again.
	 */
	public View gView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.iLevel = 0;
		this.iDifficultyLevel = 0;
		this.bLevelSelected = false;
		this.bDifficultySelected = false;

		setContentView(R.layout.options);

		Button bNewGame = (Button) findViewById(R.id.bNewGame);
		Button bResume = (Button) findViewById(R.id.bResume);
		Button bSound = (Button) findViewById(R.id.bSound);
		Button bAbout = (Button) findViewById(R.id.bAbout);
		Button bExit = (Button) findViewById(R.id.bExit);

		bNewGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnStartClick(view);
			}
		});

		bResume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnResumeClick();
			}
		});

		bSound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnSoundClick();
			}
		});

		bAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnAboutClick();
			}
		});

		bExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				btnExitClick();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Non-short-circuit | on booleans; any one of the three result flags shows the result
		// screen. If several are set, the branches below give game over first, then next level,
		// then restart.
		if (Game.bgGameOver | Game.bgLevelCompleted | Game.bgAllLevelCompleted) {
			// Show the game over / next level / restart screen
			setContentView(R.layout.gameoverornextlevel);

			TextView tvYourScore = (TextView) findViewById(R.id.tvYourScore);
			TextView tvTopScore = (TextView) findViewById(R.id.tvTopScore);
			TextView tvGameStatus = (TextView) findViewById(R.id.tvGameStatus);
			Button bGameStatus = (Button) findViewById(R.id.btnGameStatus);

			if (Game.bgGameOver) {
				tvYourScore.setText("Your Score:    "
						+ Integer.toString(Game.igGameScore));
				tvYourScore.setTextColor(Color.argb(255, 0, 0, 255));
				tvYourScore.setTextSize(25);

				tvTopScore.setText("Top Score:    "
						+ Integer.toString(Game.igGameTopScore) + "\n\n");
				tvTopScore.setTextColor(Color.argb(255, 255, 62, 150));
				tvTopScore.setTextSize(25);

				tvGameStatus.setText(R.string.gameover);
				tvGameStatus.setTextColor(Color.rgb(192, 192, 192));

				bGameStatus.setText(R.string.btnGameOver);

				// Each branch clears all three flags, so the next restart without a new result
				// shows the menu.
				Game.bgGameOver = false;
				Game.bgLevelCompleted = false;
				Game.bgAllLevelCompleted = false;
			} else if (Game.bgLevelCompleted) {
				tvYourScore.setText("Your Score:    "
						+ Integer.toString(Game.igGameScore));
				tvYourScore.setTextColor(Color.argb(255, 0, 0, 255));
				tvYourScore.setTextSize(25);

				tvTopScore.setText("Top Score:    "
						+ Integer.toString(Game.igGameTopScore) + "\n\n");
				tvTopScore.setTextColor(Color.argb(255, 255, 62, 150));
				tvTopScore.setTextSize(25);

				tvGameStatus.setText(R.string.nextlevel);
				tvGameStatus.setTextColor(Color.rgb(192, 192, 192));

				bGameStatus.setText(R.string.btnNextLevel);

				Game.bgGameOver = false;
				Game.bgLevelCompleted = false;
				Game.bgAllLevelCompleted = false;

			} else if (Game.bgAllLevelCompleted) {
				tvYourScore.setText("Your Score:    "
						+ Integer.toString(Game.igGameScore));
				tvYourScore.setTextColor(Color.argb(255, 0, 0, 255));
				tvYourScore.setTextSize(25);

				tvTopScore.setText("Top Score:    "
						+ Integer.toString(Game.igGameTopScore) + "\n\n");
				tvTopScore.setTextColor(Color.argb(255, 255, 62, 150));
				tvTopScore.setTextSize(25);

				tvGameStatus.setText(R.string.restart);
				tvGameStatus.setTextColor(Color.rgb(192, 192, 192));

				bGameStatus.setText(R.string.btnRestart);

				Game.bgGameOver = false;
				Game.bgLevelCompleted = false;
				Game.bgAllLevelCompleted = false;

			}

			Game.bgStateChanged = true;

			bGameStatus.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					btnGameStatusClick();
				}
			});

		}

		else {

			this.iLevel = 0;
			this.iDifficultyLevel = 0;
			this.bLevelSelected = false;
			this.bDifficultySelected = false;

			// The menu layout is inflated again because the result screen may have replaced it,
			// and the listeners set in onCreate belong to the old views.
			setContentView(R.layout.options);

			Button bNewGame = (Button) findViewById(R.id.bNewGame);
			Button bResume = (Button) findViewById(R.id.bResume);
			Button bSound = (Button) findViewById(R.id.bSound);
			Button bAbout = (Button) findViewById(R.id.bAbout);
			Button bExit = (Button) findViewById(R.id.bExit);

			bNewGame.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					btnStartClick(view);
				}
			});

			bResume.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					btnResumeClick();
				}
			});

			bSound.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					btnSoundClick();
				}
			});

			bAbout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					btnAboutClick();
				}
			});

			bExit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					btnExitClick();
				}
			});

		}
	}

	private void btnGameStatusClick() {

		// The same Game activity is started for every result; only the texts and the button label
		// differ.
		Intent IntGame = new Intent(this, fun.game.FattyFast.Game.class);
		startActivity(IntGame);

	}

	private void btnStartClick(View view) {

		gView = view;

		// Unless both are chosen, the stage is asked for, also after a dismissed difficulty dialog.
		if (!this.bLevelSelected | !this.bDifficultySelected) {
			// show() returns at once, so on a first click the check below is still false and the
			// game starts later, from the difficulty callback calling this method again.
			ShowLevel(view);

		}

		// True on the call made by the difficulty callback; clearing the flags first means the
		// next New Game click asks for both again.
		if (this.bLevelSelected & this.bDifficultySelected) {

			this.bLevelSelected = false;
			this.bDifficultySelected = false;

			Game.bgGameStopped = false;
			Intent IntGame = new Intent(this,
					fun.game.FattyFast.Game.class);
			startActivity(IntGame);
		}

	}

	private void btnResumeClick() {

		// Unlike a new game, the stage and difficulty selections are left as they are and
		// Game.bgGameStopped is set true.
		Game.bgGameStopped = true;
		Intent IntGame = new Intent(this, fun.game.FattyFast.Game.class);
		startActivity(IntGame);

	}

	private void btnSoundClick() {

		// Finishing first means the menu is not left behind Sound; Sound's back button starts a
		// new Options.
		finish();

		Intent IntSound = new Intent(this, fun.game.FattyFast.Sound.class);
		startActivity(IntSound);

	}

	private void btnAboutClick() {

		finish();

		Intent IntHelp = new Intent(this, fun.game.FattyFast.Help.class);
		startActivity(IntHelp);

	}

	private void btnExitClick() {

		finish();
	}

	private void ShowDifficultyLevel(View view) {

		String[] Levels = getResources().getStringArray(R.array.level_difficulty);

		AlertDialog.Builder DifficultyBuilder = new AlertDialog.Builder(
				view.getContext());
		DifficultyBuilder.setTitle(getString(R.string.difficulty_level));
		DifficultyBuilder.setItems(Levels, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				// List positions count from 0, so the first entry gives difficulty 1.
				iDifficultyLevel = item + 1;
				Game.igSelectedDifficultyLevel = iDifficultyLevel;

				bDifficultySelected = true;

				if (bLevelSelected & bDifficultySelected)
					btnStartClick(gView);

			}
		});
		AlertDialog alert = DifficultyBuilder.create();
		alert.show();

	}

	private void ShowLevel(View view) {

		String[] Levels = getResources().getStringArray(R.array.level_array);

		AlertDialog.Builder LevelBuilder = new AlertDialog.Builder(
				view.getContext());
		LevelBuilder.setTitle(getString(R.string.select_level));
		LevelBuilder.setItems(Levels, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				// Example: picking the third stage gives item 2 and iLevel 3. After a dismissed
				// difficulty dialog the stage is asked again and the difficulty dialog follows,
				// since bDifficultySelected is still false.
				iLevel = item + 1;
				Game.igSelectedLevel = iLevel;

				bLevelSelected = true;

				if (!bDifficultySelected & bLevelSelected)
					ShowDifficultyLevel(gView);

			}
		});
		AlertDialog alert = LevelBuilder.create();
		alert.show();
	}
}
