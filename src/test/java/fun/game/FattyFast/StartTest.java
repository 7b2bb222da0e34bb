/*
 * Launches the splash, Start, as the launcher would, and waits in real time for its delayed start
 * of Start_Game. Also checks that leaving the splash early starts nothing, and that Start_Game's
 * button opens Options.
 */
package fun.game.FattyFast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedSystemClock;

/** The launcher's splash, then the start screen, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheStartScreenAfterItsWait() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Finds the activity that the manifest gives for the launcher intent.
		ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		assertEquals(Start.class.getName(), resolved.activityInfo.name);
		// Clock reading before the launch, used to check the 3 s wait.
		long before = SystemClock.uptimeMillis();
		Activity start = Robolectric.buildActivity(
				Class.forName(resolved.activityInfo.name).asSubclass(Activity.class)).setup().get();
		Intent next = null;
		// Polls up to 100 times at 50 ms each, 5 s in all, because the start comes only after the
		// wait.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(start).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(Start_Game.class.getName(), next.getComponent().getClassName());
		// At least 3000 ms passed between the launch and the start.
		assertTrue(SystemClock.uptimeMillis() - before >= 3000);
	}

	@Test
	public void splashLeftDuringItsWaitStartsNothing() throws Exception {
		ActivityController<Start> splash;
		// Robolectric's clock ends the 3 s wait at once. Holding the clock keeps the wait going
		// until the player has left the splash with Back.
		synchronized (ShadowPausedSystemClock.class) {
			splash = Robolectric.buildActivity(Start.class).setup();
			splash.pause().stop().destroy();
		}
		// Gives a second in which a pending start would have happened.
		Thread.sleep(1000);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void startButtonOpensTheMenu() {
		Activity startGame = Robolectric.buildActivity(Start_Game.class).setup().get();
		startGame.findViewById(R.id.btnStart).performClick();
		Intent menu = shadowOf(startGame).getNextStartedActivity();
		assertEquals(Options.class.getName(), menu.getComponent().getClassName());

		// Built with the intent the button sent, as Android would build it.
		Activity options = Robolectric.buildActivity(Options.class, menu).setup().get();
		assertNotNull(options.findViewById(R.id.bNewGame));
	}
}
