/*
 * Drives Game frame by frame. play or resume sets Game's statics or a saved game, builds the
 * activity, creates the surface and lets one frame through; after that the game thread runs a
 * frame only when the test releases one. The test reads the thread's private fields by reflection
 * and reads the description of the last posted canvas. Game's static flags outlive a test, so
 * setUp resets them, and every helper that waits caps its frames except untilInsect.
 */
package fun.game.FattyFast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import fun.game.FattyFast.stubs.SoundDecoderStandIn;
import fun.game.FattyFast.stubs.SurfaceStandIn;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/**
 * Game, its GameView and the view's Gamethread, on a 480x800 surface that the test creates and
 * lets frames through, as the device would. The game package is instrumented so that its clock
 * is Robolectric's, which stands still: each insect then flies the same way on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceStandIn.class, instrumentedPackages = "fun.game.FattyFast")
public class GameTest {

	// Where things stand on a 480x800 surface with these drawables: the frog's top on the ground
	// line, the frog's width and the eat button's middle.
	private static final float GROUND_Y = 579.0f;
	/**
	 * Turns the frog's left x into its right edge, and gives its middle for a touch inside it.
	 */
	private static final float FROG_WIDTH = 60;
	private static final float EAT_X = 50, EAT_Y = 610;

	/**
	 * Each play replaces all four; thread must be read again after the surface is created anew.
	 */
	private ActivityController<Game> controller;
	private GameView view;
	private GameView.Gamethread thread;
	private SurfaceStandIn.Holder surface;

	@Before
	public void setUp() throws Exception {
		// These are static, so a mute or stop left by an earlier test would otherwise carry into
		// this one.
		Game.bgSoundMute = false;
		Game.bgGameStopped = false;
		Game.bgStateChanged = false;
		// Registers all four sounds the game plays before any Game is built.
		SoundDecoderStandIn.decode(RuntimeEnvironment.getApplication(), R.raw.bg_sound, R.raw.eat,
				R.raw.guggled, R.raw.was);
	}

	@After
	public void tearDown() {
		if (surface != null) {
			// Ends the game thread's loop, since destroy frees every frame the loop waits for.
			surface.destroy();
		}
		// Runs what the game thread posted to the main thread, so none of it spills into the next
		// test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts Game on a stage and difficulty, as the menu leaves them, and draws its first frame. */
	private void play(int stage, int difficulty) throws Exception {
		// A second play in one test first ends the previous game's thread.
		if (surface != null) {
			surface.destroy();
		}
		Game.igSelectedLevel = stage;
		Game.igSelectedDifficultyLevel = difficulty;
		// setup runs create, start and resume, but the thread draws nothing until the surface
		// exists.
		controller = Robolectric.buildActivity(Game.class).setup();
		view = (GameView) controller.get().findViewById(R.id.gvFroggy);
		thread = view.getThread();
		// The cast holds only because @Config makes SurfaceStandIn the shadow of SurfaceView.
		surface = (SurfaceStandIn.Holder) view.getHolder();
		surface.create(480, 800);
		// One frame, so the first screen is drawn before any check.
		surface.frames(1);
	}

	private void touch(float x, float y) {
		// Only a DOWN event is sent, with no UP; every check relies on the game acting on DOWN
		// alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** A field of the game thread, read as the test's eyes on the game. */
	private Object state(String name) throws Exception {
		// getDeclaredField sees only Gamethread's own fields; a renamed field throws
		// NoSuchFieldException.
		Field field = GameView.Gamethread.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(thread);
	}

	private float number(String name) throws Exception {
		// Int fields come back as floats too, so counts such as igInsectNo compare with a delta of
		// 0.
		return ((Number) state(name)).floatValue();
	}

	private boolean flag(String name) throws Exception {
		return (Boolean) state(name);
	}

	private String screen() {
		// Each drawn bitmap appears as "drawable/name at (x,y)", which the checks search for;
		// before any frame is posted lastFrame is null.
		return shadowOf(surface.lastFrame()).getDescription();
	}

	/** Lets frames through until the frog is neither jumping nor falling. */
	private void untilLanded() throws Exception {
		// The cap of 200 frames keeps a frog that never lands from hanging the test; the caller's
		// checks then fail.
		for (int i = 0; i < 200 && (flag("bFrogJumping") || flag("bFrogFreeFall")); i++) {
			surface.frames(1);
		}
	}

	/** Presses eat on every frame until an insect is caught, for at most the given frames. */
	private void eatUntilCaught(int frames) throws Exception {
		// Stops once the score leaves 0, so a catch is detected only in a game that starts at
		// score 0.
		for (int i = 0; i < frames && Game.igGameScore == 0; i++) {
			touch(EAT_X, EAT_Y);
			surface.frames(1);
		}
	}

	/** Lets frames through until the frog starts falling, then until it lands. */
	private void untilFallen() throws Exception {
		// If no fall starts within 200 frames the wait ends anyway, and untilLanded then returns
		// at once.
		for (int i = 0; i < 200 && !flag("bFrogFreeFall"); i++) {
			surface.frames(1);
		}
		untilLanded();
	}

	private void untilInsect(int insect) throws Exception {
		// Unlike the other waits this one has no cap: an insect number that is never reached hangs
		// the test.
		while (number("igInsectNo") < insect) {
			surface.frames(1);
		}
	}

	/**
	 * This is the game thread's own file, so Game reads what the test writes here, and the test
	 * sees what Game saves.
	 */
	private static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(GameView.Gamethread.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Starts Game from a saved game in FroggyPreferences, as Resume on the menu does. */
	private void resume(int stage, int insect, float life, int score, int topScore,
			int lastClearedScore) throws Exception {
		// commit writes before play builds Game; difficulty is always 1 here.
		saved().edit().putInt("Game.igSelectedLevel", stage).putInt("Game.igSelectedDifficultyLevel", 1)
				.putInt("igInsectNo", insect).putFloat("fLife", life)
				.putInt("Game.igGameScore", score).putInt("Game.igGameTopScore", topScore)
				.putInt("Game.igLastGameClearedScore", lastClearedScore).commit();
		// With this flag Game loads the save, so the stage and difficulty passed to play are
		// replaced.
		Game.bgGameStopped = true;
		play(1, 1);
	}

	/** Lets frames through until the round ends and the game thread finishes Game. */
	private void untilRoundEnds() throws Exception {
		for (int i = 0; i < 20000 && !controller.get().isFinishing(); i++) {
			surface.frames(1);
		}
		// Fails if 20000 frames pass and Game never finishes.
		assertTrue(controller.get().isFinishing());
	}

	/** From the ground of stage three, two short jumps to the right: onto ladder one, then two. */
	private void climbToLadderTwoOfStageThree() throws Exception {
		// A touch above the frog jumps it; each jump is let through to its landing before the
		// next.
		touch(300, 300);
		surface.frames(1);
		untilLanded();
		touch(400, 300);
		surface.frames(1);
		untilLanded();
		// Being on ladder two shows that both jumps landed.
		assertEquals(2, number("igLadderNo"), 0);
	}

	@Test
	public void playRunsJumpsAndCatchesAnInsectInMidJump() throws Exception {
		play(1, 1);
		assertTrue(screen().contains("drawable/bg_stage_one"));
		assertTrue(screen().contains("drawable/yellow_ladder at (300,497)"));
		assertTrue(screen().contains("drawable/frog_left at (160,579)"));
		// The background sound starts with the game unless it is muted.
		assertTrue(thread.mpBgSound.isPlaying());

		// A touch right of the frog, below its top, runs it until its right edge reaches the x.
		touch(300, 700);
		surface.frames(80);
		assertFalse(flag("bFrogRunning"));
		assertEquals(300, number("fFrogX") + FROG_WIDTH, 10);

		// A touch above it jumps: it rises and comes down on ladder one.
		touch(300, 300);
		// Y grows downward, so the smallest y seen is the jump's peak.
		float top = GROUND_Y;
		// i == 0 lets one frame run before bFrogJumping is read, because the touch takes effect on
		// a frame.
		for (int i = 0; i < 200 && (i == 0 || flag("bFrogJumping")); i++) {
			surface.frames(1);
			top = Math.min(top, number("fFrogY"));
		}
		assertTrue(top < GROUND_Y - 200);
		assertEquals(1, number("igLadderNo"), 0);
		assertTrue(screen().contains("drawable/frog_left at (" + (int) number("fFrogX") + ",448)"));

		// Insect nine flies level at y 315 from the right edge. Jumping as it comes in and pressing
		// eat on every frame, the tongue takes it in mid-jump.
		untilInsect(9);
		// Waits until the insect's right edge is within 450, 30 px inside the 480 px surface.
		while (number("fInsectX_Right") > 450) {
			surface.frames(1);
		}
		// The jump and the eat press are both taken on the same next frame.
		touch(300, 100);
		touch(EAT_X, EAT_Y);
		surface.frames(1);
		assertTrue(screen().contains("drawable/left_tongue"));
		assertTrue(screen().contains("drawable/button_press"));
		assertTrue(thread.mpEatSound.isPlaying());
		eatUntilCaught(60);
		assertTrue(screen().contains("drawable/left_insect_tongue"));
		surface.frames(1);
		// The message and score views change through the main thread, so its queue runs before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// A catch here, on stage one at low difficulty, gives 500 points and 20 of life.
		assertEquals(500, Game.igGameScore);
		assertEquals(20, number("fLife"), 0.01);
		assertEquals("What a shot!!!!", text(R.id.tvMessage));
		assertEquals("500 ", text(R.id.tvScore));
		assertTrue(thread.mpWASSound.isPlaying());
	}

	@Test
	public void mutedGameStartsNoSound() throws Exception {
		// Set before play, so no sound starts from the first frame on.
		Game.bgSoundMute = true;
		play(1, 1);
		touch(EAT_X, EAT_Y);
		// The eat press and one more frame, so an eat sound would already have started.
		surface.frames(2);
		for (MediaPlayer sound : new MediaPlayer[] { thread.mpBgSound, thread.mpEatSound,
				thread.mpEatInsectSound, thread.mpWASSound }) {
			assertFalse(sound.isPlaying());
		}
	}

	@Test
	public void surfaceCreatedAgainCarriesTheGameOnAndItIsSaved() throws Exception {
		play(1, 1);
		touch(300, 700);
		surface.frames(80);
		float frogX = number("fFrogX");
		// The player leaves and comes back: the surface is destroyed and created again.
		surface.destroy();
		surface.create(480, 800);
		surface.frames(1);
		// A new surface can come with a new thread, so the thread is read again before its fields
		// are.
		thread = view.getThread();
		assertEquals(frogX, number("fFrogX"), 0.01);
		assertTrue(screen().contains("drawable/frog_left at (" + (int) frogX + ",579)"));

		touch(400, 700);
		surface.frames(80);
		// Pausing and stopping saves the game, and the saved fFrogX is the frog's last x.
		controller.pause().stop();
		assertEquals(number("fFrogX"), saved().getFloat("fFrogX", 0), 0.01);
	}

	@Test
	public void surfaceDestroyedMidFrameStopsTheSoundsOnlyAfterTheLoop() throws Exception {
		play(1, 1);
		// An array lets the lambda store the failure from the game thread.
		final Throwable[] failed = new Throwable[1];
		// Anything thrown on the game thread lands here instead of failing JUnit, and is checked
		// at the end.
		thread.setUncaughtExceptionHandler((t, e) -> failed[0] = e);
		// As on the device, a stopped player refuses to start again.
		shadowOf(thread.mpBgSound).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
		// destroy runs on its own thread because it blocks until the game loop ends.
		Thread host = new Thread(surface::destroy);
		// Once the loop waits for its next canvas, it has checked its run flag, so the frame that
		// destroy lets through runs. It waits for the surface lock, which is held here until
		// surfaceDestroyed waits for the loop to end.
		while (thread.getState() != Thread.State.WAITING) {
			Thread.sleep(10);
		}
		synchronized (surface) {
			host.start();
			while (host.getState() != Thread.State.WAITING) {
				Thread.sleep(10);
			}
		}
		// join returns once destroy has, so the loop and its sounds are done.
		host.join();
		// Set to null so tearDown does not destroy the surface a second time.
		surface = null;
		assertNull(failed[0]);
	}

	@Test
	public void lostRoundEndsTheGameAtTheLastClearedScore() throws Exception {
		// Stage 2, insect 20, life 0, score 1500, top 2000, last cleared 1000: with no life left
		// the round is lost, the score drops back to 1000 and the stage stays 2.
		resume(2, 20, 0, 1500, 2000, 1000);
		untilRoundEnds();
		assertTrue(Game.bgGameOver);
		assertFalse(Game.bgLevelCompleted | Game.bgAllLevelCompleted);
		assertEquals(1000, Game.igGameScore);
		assertEquals(2, Game.igSelectedLevel);
	}

	@Test
	public void wonRoundOpensTheNextStageAndAfterStageFiveStageOne() throws Exception {
		// With life 200 and score 3000, stage 2 is won: stage 3 opens, and 3000 beats the top of
		// 2000 and becomes the last cleared score.
		resume(2, 20, 200, 3000, 2000, 1000);
		untilRoundEnds();
		assertTrue(Game.bgLevelCompleted);
		assertFalse(Game.bgGameOver | Game.bgAllLevelCompleted);
		assertEquals(3, Game.igSelectedLevel);
		assertEquals(3000, Game.igGameTopScore);
		assertEquals(3000, Game.igLastGameClearedScore);

		// Winning stage 5 wraps to stage 1; 2500 does not beat the top of 3000.
		resume(5, 20, 200, 2500, 3000, 2000);
		untilRoundEnds();
		assertTrue(Game.bgAllLevelCompleted);
		assertFalse(Game.bgGameOver | Game.bgLevelCompleted);
		assertEquals(1, Game.igSelectedLevel);
		assertEquals(3000, Game.igGameTopScore);
	}

	@Test
	public void stoppedGameIsSavedAndResumed() throws Exception {
		// Only the top score is saved beforehand; it must come back through the resume below.
		saved().edit().putInt("Game.igGameTopScore", 5000).commit();
		play(3, 2);
		climbToLadderTwoOfStageThree();
		// Pressing eat on every frame, the tongue takes the first insect that flies into it: 200
		// points on medium difficulty, and 480 / 38.4 px of life.
		eatUntilCaught(20000);
		assertEquals(200, Game.igGameScore);
		assertEquals(12.5, number("fLife"), 0.01);
		surface.frames(1);
		String[] kept = { "fFrogX", "fFrogY", "igInsectNo", "fLife", "fLadder_oneX", "fLadder_twoY",
				"fLadder_threeX", "fLadder_fourY" };
		float[] before = new float[kept.length];
		for (int i = 0; i < kept.length; i++) {
			before[i] = number(kept[i]);
		}
		// The insect's x gets a 5 px tolerance below, unlike the fields in kept.
		float insectX = number("fInsectX");
		controller.pause().stop();
		assertTrue(controller.get().isFinishing());

		// Zeroed, so the values after play can only come from the save.
		Game.igGameScore = 0;
		Game.igGameTopScore = 0;
		Game.bgGameStopped = true;
		play(1, 1);
		// Loading the save clears the flag.
		assertFalse(Game.bgGameStopped);
		assertEquals(3, Game.igSelectedLevel);
		assertEquals(2, Game.igSelectedDifficultyLevel);
		assertEquals(200, Game.igGameScore);
		assertEquals(5000, Game.igGameTopScore);
		for (int i = 0; i < kept.length; i++) {
			assertEquals(kept[i], before[i], number(kept[i]), 0.01);
		}
		assertEquals(insectX, number("fInsectX"), 5);
	}

	@Test
	public void frogRunningOffALadderFallsOntoTheLadderBelowThenTheGround() throws Exception {
		play(3, 1);
		climbToLadderTwoOfStageThree();
		// A touch left of and below the frog runs it left, off ladder two.
		touch(100, 400);
		untilFallen();
		assertEquals(1, number("igLadderNo"), 0);
		// 448.3 is the frog's top on ladder one, which is drawn at 448.
		assertEquals(448.3, number("fFrogY"), 0.1);

		// A touch far to the left runs the frog off ladder one, down to the ground.
		touch(20, 700);
		untilFallen();
		assertEquals(GROUND_Y, number("fFrogY"), 0.01);
	}

	@Test
	public void movingLadderCarriesTheFrogAndWrapsAtTheEdge() throws Exception {
		play(5, 1);
		// Ladder one comes in from the left along the ground line's first level.
		while (number("fLadder_oneX") < 100) {
			surface.frames(1);
		}
		touch(300, 300);
		surface.frames(1);
		untilLanded();
		assertEquals(1, number("igLadderNo"), 0);
		float frogX = number("fFrogX"), ladderX = number("fLadder_oneX");
		surface.frames(40);
		// The frog moved exactly as far as the ladder did, so it rides the ladder.
		assertEquals(number("fLadder_oneX") - ladderX, number("fFrogX") - frogX, 0.01);
		assertTrue(number("fFrogX") > frogX + 40);

		float last = number("fLadder_oneX");
		// Stops on the first frame in which the ladder's x falls, which is the wrap.
		for (int i = 0; i < 1000 && number("fLadder_oneX") >= last; i++) {
			last = number("fLadder_oneX");
			surface.frames(1);
		}
		assertTrue(last > 480);
		// After passing 480 the ladder reappears near -120, and the frog then lands on the ground.
		assertEquals(-120, number("fLadder_oneX"), 2);
		untilLanded();
		assertEquals(GROUND_Y, number("fFrogY"), 0.01);
	}

	@Test
	public void touchInsideTheFrogStopsItAndTouchInTheAirOnlyPressesEat() throws Exception {
		play(1, 1);
		// Starts a run toward the right edge; after 10 frames the frog is still on its way.
		touch(470, 700);
		surface.frames(10);
		float x = number("fFrogX");
		// A touch on the frog's middle stops the run where it is.
		touch(x + FROG_WIDTH / 2, 700);
		surface.frames(5);
		assertFalse(flag("bFrogRunning"));
		assertEquals(x, number("fFrogX"), 0.01);

		// A touch above the frog jumps it; three frames later it is in the air.
		touch(x + FROG_WIDTH / 2, 300);
		surface.frames(3);
		// A touch to the left at ground level, made while in the air, starts no run.
		touch(20, 700);
		surface.frames(1);
		assertFalse(flag("bFrogRunning"));
		assertEquals(1, number("igStandingPosition"), 0);
		// The eat press still works in mid-air and draws the tongue.
		touch(EAT_X, EAT_Y);
		surface.frames(1);
		assertTrue(screen().contains("drawable/left_tongue"));
	}

	private CharSequence text(int id) {
		return ((TextView) controller.get().findViewById(id)).getText();
	}
}
