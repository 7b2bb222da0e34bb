/*
 * Builds Options through Robolectric and clicks its buttons and dialog items, then checks which
 * activity it started and Game's static selections and result flags. New Game shows two list
 * dialogs in turn, stage and then difficulty, and only the second pick starts Game. The result
 * flags a round leaves are shown and cleared when the menu resumes, so setUp clears them first.
 */
package fun.game.FattyFast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The menu, Options, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private ActivityController<Options> controller;
	private Options menu;

	@Before
	public void setUp() {
		Game.bgGameOver = false;
		Game.bgLevelCompleted = false;
		Game.bgAllLevelCompleted = false;
		Game.bgStateChanged = false;
		// setup runs create, start and resume, and resume is where a result would be shown.
		controller = Robolectric.buildActivity(Options.class).setup();
		menu = controller.get();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String started(Activity activity) {
		// Takes the next started intent off the queue; gives null once none are left.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static AlertDialog pick(int item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Calls the list's item listener for that zero-based index.
		shadowOf(dialog).clickOnItem(item);
		return dialog;
	}

	@Test
	public void newGameAsksStageThenDifficultyThenStartsGame() {
		click(menu, R.id.bNewGame);
		AlertDialog stages = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(5, shadowOf(stages).getItems().length);
		assertEquals("Select Stage", shadowOf(stages).getTitle());
		// Index 3 picks stage 4.
		pick(3);
		AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, shadowOf(levels).getItems().length);
		assertEquals("Low", shadowOf(levels).getItems()[0]);
		// The stage pick alone starts nothing.
		assertNull(started(menu));
		// Set first, so the check below shows that a new game clears it.
		Game.bgGameStopped = true;
		// Index 2 picks difficulty 3, and this pick starts Game.
		pick(2);
		assertEquals(Game.class.getName(), started(menu));
		assertEquals(4, Game.igSelectedLevel);
		assertEquals(3, Game.igSelectedDifficultyLevel);
		assertFalse(Game.bgGameStopped);
	}

	@Test
	public void difficultyDismissedStartsNoGameAndNewGameAsksAgain() {
		click(menu, R.id.bNewGame);
		pick(0);
		// Dismissing the difficulty dialog drops the game the stage pick began.
		ShadowDialog.getLatestDialog().dismiss();
		assertNull(started(menu));

		// New Game asks for the stage again, and both picks then start Game.
		click(menu, R.id.bNewGame);
		assertEquals("Select Stage", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		pick(1);
		pick(0);
		assertEquals(Game.class.getName(), started(menu));
		// Index 1 gives stage 2; the stage picked in the dismissed round is gone.
		assertEquals(2, Game.igSelectedLevel);
	}

	@Test
	public void resumeStartsAStoppedGame() {
		click(menu, R.id.bResume);
		assertEquals(Game.class.getName(), started(menu));
		// Resume sets the flag, so Game loads the save.
		assertTrue(Game.bgGameStopped);
	}

	@Test
	public void restartAfterARoundShowsTheResultThenTheMenu() {
		String[][] results = { { "Game Over", "Try Again" }, { "Stage Cleared!", "Next Stage" },
				{ "All Stages Completed!", "Play Again" } };
		for (int i = 0; i < results.length; i++) {
			// Exactly one result flag is set on each pass.
			Game.bgGameOver = i == 0;
			Game.bgLevelCompleted = i == 1;
			Game.bgAllLevelCompleted = i == 2;
			Game.bgStateChanged = false;
			Game.igGameScore = 700;
			Game.igGameTopScore = 900;
			// Restarting and resuming the menu is what shows the round's result.
			controller.pause().stop().restart().start().resume();
			assertEquals("Your Score:    700", text(menu, R.id.tvYourScore));
			assertEquals("Top Score:    900\n\n", text(menu, R.id.tvTopScore));
			assertEquals(results[i][0], text(menu, R.id.tvGameStatus));
			assertEquals(results[i][1], text(menu, R.id.btnGameStatus));
			// The result is shown once: the flags are cleared and bgStateChanged is set.
			assertFalse(Game.bgGameOver | Game.bgLevelCompleted | Game.bgAllLevelCompleted);
			assertTrue(Game.bgStateChanged);
			click(menu, R.id.btnGameStatus);
			assertEquals(Game.class.getName(), started(menu));
		}

		// A resume with no flags set, after which Exit finishes the menu.
		controller.pause().stop().restart().start().resume();
		click(menu, R.id.bExit);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void soundScreenShowsAndSetsMute() {
		click(menu, R.id.bSound);
		// Sound finishes the menu, so Back on the Sound screen starts a new Options.
		assertTrue(menu.isFinishing());
		assertEquals(Sound.class.getName(), started(menu));

		// Set before Sound is built, so the checkbox starts out checked.
		Game.bgSoundMute = true;
		Sound sound = Robolectric.buildActivity(Sound.class).setup().get();
		CheckBox mute = (CheckBox) sound.findViewById(R.id.cbSoundMute);
		assertTrue(mute.isChecked());
		// Each click flips the mute flag.
		mute.performClick();
		assertFalse(Game.bgSoundMute);
		mute.performClick();
		assertTrue(Game.bgSoundMute);
		click(sound, R.id.bsoundBack);
		assertEquals(Options.class.getName(), started(sound));
	}

	@Test
	public void aboutScreenShowsInstructionsAndScrollingText() {
		click(menu, R.id.bAbout);
		assertTrue(menu.isFinishing());
		assertEquals(Help.class.getName(), started(menu));

		Help help = Robolectric.buildActivity(Help.class).setup().get();
		assertTrue(text(help, R.id.tvInstructions).startsWith("How to play"));
		TextView about = (TextView) help.findViewById(R.id.tvAbout);
		assertTrue(about.getText().toString().startsWith("About"));
		// The movement method lets the long About text scroll.
		assertTrue(about.getMovementMethod() instanceof ScrollingMovementMethod);
		click(help, R.id.btnAbtBack);
		assertEquals(Options.class.getName(), started(help));
	}

	@Test
	public void exitFinishesTheMenu() {
		click(menu, R.id.bExit);
		assertTrue(menu.isFinishing());
	}
}
