/*
 * A SurfaceView runs a game in which a frog runs along the ground, jumps onto ladders and snaps
 * its tongue at insects crossing the screen; an inner thread runs the frame loop. Touches reach
 * the thread through onTouchEvent, which sets the frog's flags under the surface-holder lock. Each
 * frame the thread takes that same lock, moves everything in UpdateMotionAsPerPhysics and then
 * paints it in doDraw. Score and message text go back through a Handler built in the view's
 * constructor, which writes them into two TextViews set from outside. Stage, difficulty and scores
 * live in static fields of Game, and saveState and restoreState carry the thread's state through
 * SharedPreferences so that a replacement thread can resume.
 */
package fun.game.FattyFast;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

/**
 * View that draws frog and other informations. It also has inner class of game thread
 * which controls physics and collision detection.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	// Save and Restore booleans/Integers to displayed items.
	private static final String KEY_INT_MESSAGE_VISIBILITY = "iMsgDisplayVisibility";
	/**
	 * The visibility values carried under these keys are View constants such as VISIBLE or
	 * INVISIBLE, and the handler passes them straight to setVisibility.
	 */
	private static final String KEY_INT_SCORE_VISIBILITY = "iScoreDisplayVisibility";
	private static final String KEY_STRING_MESSAGE = "strDisplayMessage";
	/**
	 * The score travels as a String under this key: setScore stores it with putString and the
	 * handler reads it back with getString.
	 */
	private static final String KEY_INT_SCORE = "iDisplayScore";
	/**
	 * This bundle key is read first by the handler. Its value is S_KEY_MESSAGE from setMessage or
	 * S_KEY_SCORE from setScore, and it decides which of the two text views the rest of the bundle
	 * updates.
	 */
	private static final String KEY_MESSAGE_OR_SCORE_NAME = "KeyMessageName";

	private static final String S_KEY_MESSAGE = "MESSAGE";
	private static final String S_KEY_SCORE = "SCORE";

	// Levels of Game
	private static final Integer G_STAGE_ONE = 1;
	/**
	 * These are compared with Game.igSelectedLevel only to choose the text colour of the message
	 * and score views.
	 */
	private static final Integer G_STAGE_TWO = 2;
	private static final Integer G_STAGE_THREE = 3;
	private static final Integer G_STAGE_FOUR = 4;
	private static final Integer G_STAGE_FIVE = 5;

	/**
	 * Pointer to the text view to display game messages
	 */
	private TextView tvStatusText;

	/**
	 * Pointer to the text view to display score.
	 */
	private TextView tvScore;

	/**
	 * Both start at zero and are set by setSurfaceSize under the holder lock. InitializeVar,
	 * SetLadderPositions, setInsectPath and restoreState work out almost every distance and speed
	 * by dividing these sizes by fixed ratios.
	 */
	private int iCanvasHeight;
	private int iCanvasWidth;
	public int igDifficultyLevel;
	public int igCurrentLevel;

	/**
	 * lTimeStarted holds the time of the last "What a shot!!!!" message and lNow the time of the
	 * latest check, both in epoch milliseconds. setMessageForGoodShot hides the message once the
	 * two are more than one second apart.
	 */
	private long lTimeStarted;
	private long lNow;

	/**
	 * These time the two-sprite running animation. doDraw keeps them equal while the frog is not
	 * running, and setBooleanForRunning uses that equality to spot the first running frame.
	 */
	private long lTimeRunningNow;
	private long lTimeRunningStarted;

	/**
	 * surfaceCreated replaces this thread once it has terminated, so a reference returned earlier
	 * by getThread may point to a finished thread.
	 */
	private Gamethread thread;

	/*
	 * getThread() method returns game thread
	 */
	public Gamethread getThread() {
		return thread;
	}

	/*
	 * Set Text view for display
	 */
	public void setStatusTextView(TextView tvtextView) {
		// The handler calls methods on this view without a null check. It therefore has to be set
		// before the thread's first frame, where InitializeVar posts through setMessage.
		tvStatusText = tvtextView;
	}

	/*
	 * Set Text view for display
	 */
	public void setScoreTextView(TextView tvtextView) {
		// The score view has the same precondition as the status view, because InitializeVar's
		// setScore call on the first frame already reaches the handler.
		tvScore = tvtextView;
	}

	/**
	 * This is the constructor used when the view is inflated with attributes. It only builds the
	 * thread; the thread starts later in surfaceCreated, so nothing is drawn before the surface
	 * exists.
	 */
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Register callback
		SurfaceHolder shholder = getHolder();
		// Registering this view as the callback is what lets surfaceCreated, surfaceChanged and
		// surfaceDestroyed control the thread's lifetime.
		shholder.addCallback(this);

		// Create the game thread
		thread = new Gamethread(shholder, context, new Handler() {
			/*
			 * Overridden handleMessage method to display messages and score on
			 * screen.
			 * 
			 * @see
			 * android.os.Handler#handleMessage(android.os.Message)
			 */
			@Override
			public void handleMessage(Message msg) {
				// The Handler is created without an explicit Looper, so it binds to the looper of
				// the thread that builds the view, which for an inflated view is the main thread.
				// Messages posted from the game thread are therefore handled there, where the
				// TextViews may be changed.
				String sKey = msg.getData()
						.getString(KEY_MESSAGE_OR_SCORE_NAME);

				// Each bundle carries one of the two payloads. A key that matches neither branch
				// leaves both views unchanged.
				if (sKey == S_KEY_MESSAGE) {
					tvStatusText.setVisibility(msg.getData().getInt(
							KEY_INT_MESSAGE_VISIBILITY));
					tvStatusText.setText(msg.getData().getString(
							KEY_STRING_MESSAGE));
					// Size and colour are applied again on every message, not once.
					tvStatusText.setTextSize(20);
					// The colour follows the current stage; a stage value outside one to five
					// keeps whatever colour the view already had.
					if (Game.igSelectedLevel == G_STAGE_ONE) {
						tvStatusText.setTextColor(Color.argb(255, 255, 62, 150));
					} else if (Game.igSelectedLevel == G_STAGE_TWO) {
						tvStatusText.setTextColor(Color.argb(255, 255, 255,255));
					} else if (Game.igSelectedLevel == G_STAGE_THREE) {
						tvStatusText.setTextColor(Color.argb(255, 255, 62, 150));
					} else if (Game.igSelectedLevel == G_STAGE_FOUR) {
						tvStatusText.setTextColor(Color.argb(255, 0, 0, 255));
					} else if (Game.igSelectedLevel == G_STAGE_FIVE) {
						tvStatusText.setTextColor(Color.argb(255, 255, 255,255));
					}
				} else if (sKey == S_KEY_SCORE) {
					// setMessageForGoodShot calls setScore on every drawn frame, so this branch
					// runs about once per frame while the game is playing.
					tvScore.setVisibility(msg.getData().getInt(
							KEY_INT_SCORE_VISIBILITY));
					tvScore.setText(msg.getData().getString(KEY_INT_SCORE)
							+ " ");
					tvScore.setTextSize(18);

					if (Game.igSelectedLevel == G_STAGE_ONE) {
						tvScore.setTextColor(Color.argb(255, 255, 62, 150));
					} else if (Game.igSelectedLevel == G_STAGE_TWO) {
						tvScore.setTextColor(Color.argb(255, 255, 255, 255));
					} else if (Game.igSelectedLevel == G_STAGE_THREE) {
						tvScore.setTextColor(Color.argb(255, 255, 62, 150));
					} else if (Game.igSelectedLevel == G_STAGE_FOUR) {
						tvScore.setTextColor(Color.argb(255, 0, 0, 255));
					} else if (Game.igSelectedLevel == G_STAGE_FIVE) {
						tvScore.setTextColor(Color.argb(255, 255, 255, 255));
					}
				}
			}
		});
		setFocusable(true);
	}

	/**
	 * This method is determine that surface has been changed and it sets new
	 * width and height.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Only the canvas size and the current stage's background follow a later size change;
		// distances already worked out in InitializeVar keep their earlier values.
		thread.setSurfaceSize(width, height);
	}

	/**
	 * Overridden surfaceCreated method sets run state `true` means that game
	 * thread should run. And start game thread.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A thread can be started only once. When the surface comes back after surfaceDestroyed
		// ended the loop, a new Gamethread carries the game on from the state the old one saves.
		if (thread.getState() == Thread.State.TERMINATED) {
			// The finished thread's fields can still be read, so they are written to preferences
			// first. bgGameStopped then makes the new thread's first frame reload the scores in
			// InitializeVar and everything else in restoreState.
			thread.saveState();
			Game.bgGameStopped = true;
			// The same message handler is handed on, so text updates keep reaching the same two
			// views.
			thread = new Gamethread(holder, getContext(), thread.hHandler);
		}
		// The size is set before the start, as the first frame may come before surfaceChanged.
		thread.setSurfaceSize(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
		// bRun must be true before start, or run's while loop would exit at once.
		thread.setRunState(true);
		thread.start();
	}

	/***
	 * Overridden surfaceDestroyed method sets run state `false` and waits
	 * until the game thread stops. Then stops playing music and releases the
	 * players; a new thread creates its own.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The flag is cleared before joining, so run finishes its current frame and leaves its
		// loop. join is retried after an interruption so that the players below are not stopped or
		// released while the thread may still be using them.
		boolean retry = true;
		thread.setRunState(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
		// Each stop is guarded by isPlaying, because EndSurfaceView may already have stopped the
		// players at the end of a stage.
		if (thread.mpWASSound.isPlaying()) {
			thread.mpWASSound.stop();
		}
		if (thread.mpEatSound.isPlaying()) {
			thread.mpEatSound.stop();
		}
		if (thread.mpEatInsectSound.isPlaying()) {
			thread.mpEatInsectSound.stop();
		}
		if (thread.mpBgSound.isPlaying()) {
			thread.mpBgSound.stop();
		}
		thread.mpWASSound.release();
		thread.mpEatSound.release();
		thread.mpEatInsectSound.release();
		thread.mpBgSound.release();
	}

	/*
	 * Overridden onTouchEvent method sets running state of frog (whether he
	 * should run or jump etc.) using touch coordinates X and Y. Only the
	 * first touch down is handled.
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent eEvent) {
		// The coordinates are relative to this view, which is the same space the thread draws in.
		float fTouchX = eEvent.getX();
		float fTouchY = eEvent.getY();
		// ACTION_MASK strips the pointer index from the action. A second finger arrives as
		// ACTION_POINTER_DOWN, which does not match this case.
		switch (eEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Under the surface lock, as a frame's update and draw are.
			synchronized (getHolder()) {
				// SetRunningState writes the flags and target that the game thread reads. Holding
				// the frame lock means a touch never lands halfway through an update and draw.
				thread.SetRunningState(fTouchX, fTouchY);
			}
			return true;
		}
		// Returning true only for ACTION_DOWN keeps the rest of the gesture coming to this view,
		// where those later events are ignored.
		return false;
	}

	/**
	 * Game Thread inner class. Drawing, collision detection is done here.
	 */
	class Gamethread extends Thread {
		/*
		 * Game Levels
		 */
		public static final int LEVEL_LOW = 1;
		/**
		 * These difficulty values are matched against Game.igSelectedDifficultyLevel when a catch
		 * is scored and when the life bar grows.
		 */
		public static final int LEVEL_MEDIUM = 2;
		public static final int LEVEL_HIGH = 3;

		/*
		 * Game Stages and their sequences
		 */
		public static final int STAGE_ONE = 1;
		/**
		 * These stage values are matched against Game.igSelectedLevel to pick the background, the
		 * ladder bitmaps and the ladder layout; the ladders move only in stages four and five.
		 */
		public static final int STAGE_TWO = 2;
		public static final int STAGE_THREE = 3;
		public static final int STAGE_FOUR = 4; /* Ladder Move Stage */
		public static final int STAGE_FIVE = 5; /* Advanced Ladder Move Stage */

		/* Various insects in the game */
		public static final int INSECT_ONE = 1;
		/**
		 * Values one to twenty select an insect's path in setInsectPath. igInsectNo rises by one
		 * each time an insect leaves the screen or is eaten, and a value past INSECT_TWENTY ends
		 * the stage in doDraw.
		 */
		public static final int INSECT_TWO = 2;
		public static final int INSECT_THREE = 3;
		public static final int INSECT_FOUR = 4;
		public static final int INSECT_FIVE = 5;
		public static final int INSECT_SIX = 6;
		public static final int INSECT_SEVEN = 7;
		public static final int INSECT_EIGHT = 8;
		public static final int INSECT_NINE = 9;
		public static final int INSECT_TEN = 10;
		public static final int INSECT_ELEVEN = 11;
		public static final int INSECT_TWELVE = 12;
		public static final int INSECT_THIRTEEN = 13;
		public static final int INSECT_FOURTEEN = 14;
		public static final int INSECT_FIVETEEN = 15;
		public static final int INSECT_SIXTEEN = 16;
		public static final int INSECT_SEVENTEEN = 17;
		public static final int INSECT_EIGHTEEN = 18;
		public static final int INSECT_NINETEEN = 19;
		public static final int INSECT_TWENTY = 20;

		/**
		 * This preferences file is shared by saveState, restoreState and the score reads in
		 * InitializeVar.
		 */
		public static final String PREFS_NAME = "FroggyPreferences";

		/**
		 * Besides giving access to the surface, this holder is the lock object that serialises
		 * frame updates, touch handling, size changes and state saving.
		 */
		private SurfaceHolder shSurfaceHolder;

		/**
		 * Handler is used to pass messages to the UI
		 */
		private Handler hHandler;
		private Context cContext;
		private Drawable dFrog_Left;
		private Drawable dFrog_Right;
		private Drawable dLadder;
		private Drawable dFrog_Left_Tongue;
		private Drawable dButton;
		/**
		 * The stage backgrounds are decoded at their resource size. setSurfaceSize replaces the
		 * current stage's background with a copy scaled to the canvas.
		 */
		private Bitmap bBackgroundImage_Stage_One;
		private Bitmap bBackgroundImage_Stage_Two;
		private Bitmap bBackgroundImage_Stage_Three;
		private Bitmap bBackgroundImage_Stage_Four;
		private Bitmap bBackgroundImage_Stage_Five;
		private Bitmap bFrog_Left;
		private Bitmap bFrog_Right;
		private Bitmap bFrog_Running_Left;
		private Bitmap bFrog_Running_Right;
		private Bitmap bInsect_Left;
		private Bitmap bInsect_Right;
		/**
		 * Each stage has four ladder bitmaps, all decoded from that stage's single ladder
		 * resource, so each ladder is drawn from its own Bitmap object.
		 */
		private Bitmap bLadder_Stage_One_One;
		private Bitmap bLadder_Stage_One_Two;
		private Bitmap bLadder_Stage_One_Three;
		private Bitmap bLadder_Stage_One_Four;
		private Bitmap bLadder_Stage_Two_One;
		private Bitmap bLadder_Stage_Two_Two;
		private Bitmap bLadder_Stage_Two_Three;
		private Bitmap bLadder_Stage_Two_Four;
		private Bitmap bLadder_Stage_Three_One;
		private Bitmap bLadder_Stage_Three_Two;
		private Bitmap bLadder_Stage_Three_Three;
		private Bitmap bLadder_Stage_Three_Four;
		private Bitmap bLadder_Stage_Four_One;
		private Bitmap bLadder_Stage_Four_Two;
		private Bitmap bLadder_Stage_Four_Three;
		private Bitmap bLadder_Stage_Four_Four;
		private Bitmap bLadder_Stage_Five_One;
		private Bitmap bLadder_Stage_Five_Two;
		private Bitmap bLadder_Stage_Five_Three;
		private Bitmap bLadder_Stage_Five_Four;
		private Bitmap bFrog_Left_Tongue;
		private Bitmap bFrog_Left_Insect_Tongue;
		private Bitmap bFrog_Right_Tongue;
		private Bitmap bFrog_Right_Insect_Tongue;
		private Bitmap bButton;
		private Bitmap bButton_Press;

		/**
		 * These are taken from the grass ladder drawable and used as the ladder size in every
		 * stage for drawing bounds, landing tests and wrap-around.
		 */
		private float fLadderWidth;
		private float fLadderHeight;
		private float fEatButtonWidth;
		private float fEatButtonHeight;

		/**
		 * The life bar uses an opaque green fill over a translucent green track. The two
		 * rectangles are reused every frame rather than allocated each time.
		 */
		private Paint pLifePaint;
		private Paint pLifeBoundaryPaint;
		private RectF rLifeRect;
		private RectF rLifeRectBoundary;

		/**
		 * Indicate whether the surface has been created & is ready to draw
		 */
		private boolean bRun;

		/**
		 * An insect's vertical position comes in three parts. dInsectY is the row a path starts
		 * from, dInsectDY is the offset the path builds up frame by frame, and fInsectY is their
		 * sum, which is what gets drawn and hit-tested.
		 */
		private double dInsectY;
		/**
		 * These are the per-frame horizontal steps: dInsectDX moves fInsectX rightward for LEFT
		 * insects, and dInsectRightDX moves fInsectX_Right leftward for RIGHT insects.
		 */
		private double dInsectDX;
		private double dInsectDY;
		private double dInsectRightDX;
		private int igInsectNo;
		/**
		 * setInsectPath advances both X positions every frame, but doDraw draws, and
		 * CheckIfEatInsect tests, only the one that igLeftORRight selects.
		 */
		private float fInsectX;
		private float fInsectX_Right;
		private float fInsectY;
		/**
		 * This is the canvas height divided by 724, so it equals 1.0 on a 724-pixel-high canvas;
		 * it scales the sine wobble of most insect paths.
		 */
		private float fYAmplitude;
		/**
		 * LEFT means the insect enters at the left edge and flies right, drawn from fInsectX.
		 * RIGHT means it enters at the right edge and flies left, drawn from fInsectX_Right.
		 */
		private int igLeftORRight;

		/**
		 * This holds RISING_UP or FALLING_DOWN. CheckLadderOrWall tests for a landing only while
		 * it is FALLING_DOWN, so the rising half of a jump passes through ladders.
		 */
		private int igFallDirection;
		/**
		 * Indicate whether you are on ground or air.
		 */
		private int igOnGroundOrAir;

		/**
		 * LEFT is set when the last touch was right of the frog, and RIGHT when it was left of it.
		 * LEFT puts the tongue on the frog's right side and makes jumps and jump-falls move right;
		 * RIGHT mirrors this.
		 */
		private int igStandingPosition;

		/**
		 * CheckLadderOrWall sets this when the frog lands. LADDER_NON_EXISTENT matches no case in
		 * CheckForFall, so a frog with that value cannot start a fall.
		 */
		private int igLadderNo;
		/**
		 * CheckForFall records this value. FROM_JUMP makes FreeFall drift sideways as the frog
		 * drops, while FROM_RUN drops it straight down.
		 */
		private int igFromRunOrJump;

		/**
		 * These are small margins. fFrogWidthAdjstment trims the frog's right edge in ladder
		 * tests, fFrogHeightAdjustment sinks a landed frog below the ladder top, and
		 * fFrogHeightLadderAdjustment is half the height of the vertical landing window.
		 */
		private float fFrogWidthAdjstment;
		private float fFrogHeightAdjustment;
		private float fFrogHeightLadderAdjustment;
		/**
		 * FreeFall adds this many pixels to fFrogY each frame. Because the step is constant, falls
		 * do not accelerate.
		 */
		private float fFrogGravity;

		private float fEatButtonX;
		private float fEatButtonY;
		private float fLifeRectX;
		private float fLifeRectY;
		private float fLifeRectHeight;
		private float fFreeFallWidthAdjustment;
		private float fFreeFallHeightAdjustment;

		/**
		 * This is the life-bar width needed to win a stage once all insects have passed. It is
		 * slightly less than the bar's full track width, fLifeBoundaryWidth.
		 */
		private float fLifeThreshold;
		/**
		 * This is the current life-bar width in pixels. SetLifeGraph grows it for each insect
		 * caught, and it is reset to zero when a stage ends.
		 */
		private float fLife;
		private float fLifeBoundaryWidth;
		/**
		 * These set the shape of a jump. The Factor values are the horizontal distance at which a
		 * jump stops rising, and the Default values are where it ends. The Long values apply when
		 * the frog was running at take-off and the Short values when it was not.
		 */
		private float fFrogXLongJumpFactor;
		private float fFrogXShortJumpFactor;
		private float fFrogXLongJumpDefault;
		private float fFrogXShortJumpDefault;
		/**
		 * This is the frog's position at take-off. A jump's horizontal phases are measured from
		 * the X, and its descent is clamped to the Y.
		 */
		private float fgFrogXBeforeJump;
		private float fgFrogYBeforeJump;
		private boolean bFrogJumping;
		private float fFrogJumpXAdjust;
		private float fFrogJumpYAdjust;
		private float fFrogSpeed;
		private float fInsectWidth;
		private float fTongueWidth;
		private float fTongueHeight;
		private float fTongueY;
		private float fFrogX;
		private float fFrogX_Start;
		private float fFrogY;
		private float fFrogY_Start;
		/**
		 * This tracks a jump's horizontal progress without the clamp at the canvas edges that
		 * fFrogX gets. A jump pressed against a wall therefore still goes through its rise and
		 * descent and ends.
		 */
		private float fDummyFrogX;
		private float fFrogTongueHeightAdjustment;
		private float fFrogTongueWidthAdjustment;
		private float fTongueX;
		private float fFrogHeight;
		private float fFrogWidth;
		/**
		 * This is the target X of a run. FrogRun stops once the frog's leading edge is within
		 * fEatInsectWidthAdjust of it.
		 */
		private float fTouchedX;
		/**
		 * This offset is added to both insect coordinates to form the point that CheckIfEatInsect
		 * looks for inside the tongue rectangle.
		 */
		private float fChkIfEatInsectAdjust;
		private float fEatInsectWidthAdjust;
		private float fEatAdjustment;
		/**
		 * bFrogEating stays set until doDraw has drawn the empty tongue once. On a hit,
		 * CheckIfEatInsect swaps it for bFrogEatingInsect, which also lasts for one drawn frame.
		 */
		private boolean bFrogEating;
		private boolean bFrogEatingInsect;
		private int igRunDirection;
		private boolean bFrogRunning;

		/**
		 * This chooses between the running and standing sprites while the frog runs;
		 * setBooleanForRunning toggles it on a timer.
		 */
		private boolean bFrogAnimation;

		/**
		 * These are the ladder top-left corners, and each Y is also the height a frog lands at.
		 * SetLadderPositions writes them on every drawn frame.
		 */
		private float fLadder_oneX;
		private float fLadder_oneY;
		private float fLadder_twoX;
		private float fLadder_twoY;
		private float fLadder_threeX;
		private float fLadder_threeY;
		private float fLadder_fourX;
		private float fLadder_fourY;
		/**
		 * These are the life gained per caught insect at the easy, medium and high difficulty.
		 */
		private float fLevelEasy;
		private float fLevelMedium;
		private float fLevelHigh;

		/**
		 * These are the signed per-frame speeds of the ladders in stages four and five.
		 * MoveFrogWithLadder adds the same value to a frog standing on a moving ladder, so the
		 * frog rides along.
		 */
		private float fLadderOneSpeed;
		private float fLadderTwoSpeed;
		private float fLadderThreeSpeed;
		private float fLadderFourSpeed;
		private boolean bIsLadderOneMoving;
		private boolean bIsLadderTwoMoving;
		private boolean bIsLadderThreeMoving;
		private boolean bIsLadderFourMoving;

		/**
		 * These record that a stage's moving layout has been placed, so SetLadderPositions sets
		 * start positions and speeds once and afterwards only moves the ladders.
		 */
		private boolean bIsFourthStageStarted;
		private boolean bIsFifthStageStarted;
		private boolean bIsRunningBeforJumping;
		private boolean bFrogFreeFall;

		/**
		 * They are public because surfaceDestroyed stops and releases them. InitializeVar creates
		 * them on the thread's first frame, so they are null until then.
		 */
		public MediaPlayer mpBgSound;
		public MediaPlayer mpWASSound;
		public MediaPlayer mpEatSound;
		public MediaPlayer mpEatInsectSound;

		/**
		 * Starting direction to run
		 */
		public static final int RIGHT_RUN = 2;
		/**
		 * These values equal LEFT and RIGHT.
		 */
		public static final int LEFT_RUN = 1;

		/*
		 * Various Directions and their mappings to integer constants
		 */
		public static final int LEFT = 1;
		/**
		 * LEFT and RIGHT serve both igStandingPosition and igLeftORRight. RIGHT_RUN has the same
		 * value as RIGHT and LEFT_RUN the same as LEFT, yet SetRunningState pairs RIGHT_RUN with
		 * standing position LEFT.
		 */
		public static final int RIGHT = 2;
		private static final int ZERO_INT = 0;
		private static final int ONE_INT = 1;

		/*
		 * Various Levels of movement and their mappings to integer constants
		 */
		public static final int ON_LADDER = 1;
		/**
		 * Only FreeFall sets ON_GROUND, when the frog reaches its start row; from then on
		 * CheckForFall never starts a fall.
		 */
		public static final int ON_GROUND = 2;

		/*
		 * Movement from Run or Jump and their mappings to integer constants
		 */
		public static final int FROM_RUN = 1;
		public static final int FROM_JUMP = 2;

		/*
		 * Various Ladder states and their mappings to integer constants
		 */
		public static final int LADDER_ONE = 1;
		public static final int LADDER_TWO = 2;
		public static final int LADDER_THREE = 3;
		public static final int LADDER_FOUR = 4;
		/**
		 * No switch handles this ladder number, so a frog carrying it is treated as supported.
		 */
		public static final int LADDER_NON_EXISTENT = 100;

		/*
		 * Falling states and their mappings to integer constants
		 */
		public static final int RISING_UP = 1;
		public static final int FALLING_DOWN = 2;

		/*
		 * Game States
		 */
		public static final int STATE_LOSE = 1;
		public static final int STATE_PAUSE = 2;
		public static final int STATE_READY = 3;
		public static final int STATE_RUNNING = 4;
		public static final int STATE_WIN = 5;
		/**
		 * This stays true until InitializeVar runs on the first frame, which is when the canvas
		 * size is known.
		 */
		private boolean bNotInitialize = true;
		/**
		 * These are the preference keys for saveState and restoreState; each one names a field of
		 * this thread or of Game.
		 */
		private static final String KEY_BOOLEAN_FROG_EATING = "bFrogEating";
		private static final String KEY_BOOLEAN_FROG_RUNNING = "bFrogRunning";
		private static final String KEY_BOOLEAN_FROG_JUMPING = "bFrogJumping";
		private static final String KEY_BOOLEAN_FROG_EATING_INSECT = "bFrogEatingInsect";
		private static final String KEY_BOOLEAN_FROG_ANIMATION = "bFrogAnimation";
		private static final String KEY_BOOLEAN_FALLING = "bFrogFreeFall";
		private static final String KEY_BOOLEAN_FROG_RUNNING_BEFORE_JUMPING = "bIsRunningBeforJumping";
		private static final String KEY_BOOLEAN_NOT_INITIALZED = "bNotInitialize";
		private static final String KEY_INT_FROG_RUN_DIRECTION = "igRunDirection";
		private static final String KEY_INT_STANDING_POSITION = "igStandingPosition";
		private static final String KEY_INT_GAME_STAGE = "Game.igSelectedLevel";
		private static final String KEY_INT_GAME_LEVEL = "Game.igSelectedDifficultyLevel";

		private static final String KEY_INT_INSECT_NO = "igInsectNo";

		private static final String KEY_INT_ON_AIR_OR_GROUND = "igOnGroundOrAir";
		private static final String KEY_INT_FROM_RUN_OR_JUMP = "igFromRunOrJump";
		private static final String KEY_INT_LADDER_NO = "igLadderNo";
		private static final String KEY_INT_INSECT_LEFT_OR_RIGHT = "igLeftORRight";

		private static final String KEY_INT_FALL_DIRECTION = "igFallDirection";
		private static final String KEY_FLOAT_FROG_X = "fFrogX";
		private static final String KEY_FLOAT_FROG_Y = "fFrogY";
		private static final String KEY_FLOAT_DUMMY_FROG_X = "fDummyFrogX";
		private static final String KEY_FLOAT_INSECT_X = "fInsectX";
		private static final String KEY_FLOAT_INSECT_X_RIGHT = "fInsectX_Right";
		private static final String KEY_FLOAT_INSECT_Y = "fInsectY";

		private static final String KEY_FLOAT_LADDER_ONE_SPEED = "fLadderOneSpeed";
		private static final String KEY_FLOAT_LADDER_TWO_SPEED = "fLadderTwoSpeed";
		private static final String KEY_FLOAT_LADDER_THREE_SPPED = "fLadderThreeSpeed";
		private static final String KEY_FLOAT_LADDER_FOUR_SPEED = "fLadderFourSpeed";

		private static final String KEY_FLOAT_FROG_X_BEFOREJUMP = "fgFrogXBeforeJump";
		private static final String KEY_FLOAT_FROG_Y_BEFOREJUMP = "fgFrogYBeforeJump";
		private static final String KEY_FLOAT_TONGUE_X = "fTongueX";
		private static final String KEY_FLOAT_TONGUE_Y = "fTongueY";

		private static final String KEY_FLOAT_LADDER_ONE_X = "fLadder_oneX";
		private static final String KEY_FLOAT_LADDER_ONE_Y = "fLadder_oneY";
		private static final String KEY_FLOAT_LADDER_TWO_X = "fLadder_twoX";
		private static final String KEY_FLOAT_LADDER_TWO_Y = "fLadder_twoY";
		private static final String KEY_FLOAT_LADDER_THREE_X = "fLadder_threeX";
		private static final String KEY_FLOAT_LADDER_THREE_Y = "fLadder_threeY";
		private static final String KEY_FLOAT_LADDER_FOUR_X = "fLadder_fourX";
		private static final String KEY_FLOAT_LADDER_FOUR_Y = "fLadder_fourY";

		private static final String KEY_FLOAT_LIFE = "fLife";
		private static final String KEY_INT_GAME_CURRENT_SCORE = "Game.igGameScore";
		private static final String KEY_INT_GAME_TOP_SCORE = "Game.igGameTopScore";
		private static final String KEY_INT_GAME_LAST_CLEARED_SCORE = "Game.igLastGameClearedScore";

		private static final String KEY_DOUBLE_INSECT_DX = "dInsectDX";
		private static final String KEY_DOUBLE_INSECT_DY = "dInsectDY";
		private static final String KEY_DOUBLE_INSECT_Y = "dInsectY";
		private static final String KEY_DOUBLE_INSECT_RIGHT_DX = "dInsectRightDX";

		private static final String KEY_BOOLEAN_GAME_OVER = "Game.bgGameOver";
		private static final String KEY_BOOLEAN_GAME_COMPLETED = "Game.bgLevelCompleted";
		private static final String KEY_BOOLEAN_FOURTH_STAGE_STARTED = "bIsFourthStageStarted";
		private static final String KEY_BOOLEAN_FIFTH_STAGE_STARTED = "bIsFifthStageStarted";

		private static final String KEY_BOOLEAN_LADDER_ONE_MOVING = "bIsLadderOneMoving";
		private static final String KEY_BOOLEAN_LADDER_TWO_MOVING = "bIsLadderTwoMoving";
		private static final String KEY_BOOLEAN_LADDER_THREE_MOVING = "bIsLadderThreeMoving";
		private static final String KEY_BOOLEAN_LADDER_FOUR_MOVING = "bIsLadderFourMoving";
		private static final float ZERO_FLOAT = 0;

		/**
		 * A catch scores by difficulty. A catch made while jumping earns
		 * LEVEL_ANY_JUMP_INSECT_POINT instead, whatever the difficulty.
		 */
		private static final int LEVEL_LOW_INSECT_POINT = 100;
		private static final int LEVEL_MEDIUM_INSECT_POINT = 200;
		private static final int LEVEL_HIGH_INSECT_POINT = 300;
		private static final int LEVEL_ANY_JUMP_INSECT_POINT = 500;

		/**
		 * This is called from surfaceCreated before the thread starts and from surfaceChanged.
		 * Only the background of the stage selected at that moment is rescaled, and a stage value
		 * outside one to five rescales nothing.
		 */
		public void setSurfaceSize(int width, int height) {
			// synchronized to make sure these all change atomically
			synchronized (shSurfaceHolder) {
				iCanvasWidth = width;
				iCanvasHeight = height;

				switch (Game.igSelectedLevel) {
				case STAGE_ONE: {
					bBackgroundImage_Stage_One = Bitmap
							.createScaledBitmap(bBackgroundImage_Stage_One,
									width, height, true);
					break;
				}
				case STAGE_TWO: {
					bBackgroundImage_Stage_Two = Bitmap
							.createScaledBitmap(bBackgroundImage_Stage_Two,
									width, height, true);
					break;
				}
				case STAGE_THREE: {
					bBackgroundImage_Stage_Three = Bitmap
							.createScaledBitmap(bBackgroundImage_Stage_Three,
									width, height, true);
					break;
				}
				case STAGE_FOUR: {
					bBackgroundImage_Stage_Four = Bitmap
							.createScaledBitmap(bBackgroundImage_Stage_Four,
									width, height, true);
					break;
				}
				case STAGE_FIVE: {
					bBackgroundImage_Stage_Five = Bitmap
							.createScaledBitmap(bBackgroundImage_Stage_Five,
									width, height, true);
					break;
				}
				}
			}
		}

		/**
		 * surfaceDestroyed clears this flag, and so does doDraw at the end of a stage. run checks
		 * it once per frame, so the frame in progress completes first.
		 */
		public void setRunState(boolean running) {
			bRun = running;
		}

		/**
		 * The constructor loads every drawable and bitmap up front. Values that depend on the
		 * canvas wait for InitializeVar, because the canvas size is not known here.
		 */
		public Gamethread(SurfaceHolder surfaceHolder, Context context,
				Handler handler) {
			// get handles to some important objects
			shSurfaceHolder = surfaceHolder;
			hHandler = handler;
			cContext = context;

			Resources res = context.getResources();

			/*
			 * Get all required resources
			 */
			dFrog_Left = context.getResources().getDrawable(R.drawable.frog_left);
			dFrog_Right = context.getResources().getDrawable(
					R.drawable.frog_right);
			dLadder = context.getResources()
					.getDrawable(R.drawable.grass_ladder);
			dFrog_Left_Tongue = context.getResources().getDrawable(
					R.drawable.left_tongue);
			dButton = context.getResources().getDrawable(R.drawable.button);

			bBackgroundImage_Stage_One = BitmapFactory.decodeResource(res,
					R.drawable.bg_stage_one);
			bBackgroundImage_Stage_Two = BitmapFactory.decodeResource(res,
					R.drawable.bg_stage_two);
			bBackgroundImage_Stage_Three = BitmapFactory.decodeResource(res,
					R.drawable.bg_stage_three);
			bBackgroundImage_Stage_Four = BitmapFactory.decodeResource(res,
					R.drawable.bg_stage_four);
			bBackgroundImage_Stage_Five = BitmapFactory.decodeResource(res,
					R.drawable.bg_stage_five);
			bFrog_Left = BitmapFactory.decodeResource(res, R.drawable.frog_left);
			bFrog_Right = BitmapFactory.decodeResource(res,
					R.drawable.frog_right);
			bFrog_Running_Left = BitmapFactory.decodeResource(res,
					R.drawable.frog_running_left);
			bFrog_Running_Right = BitmapFactory.decodeResource(res,
					R.drawable.frog_running_right);
			bInsect_Left = BitmapFactory.decodeResource(res,
					R.drawable.left_insect);
			bInsect_Right = BitmapFactory.decodeResource(res,
					R.drawable.right_insect);

			bLadder_Stage_One_One = BitmapFactory.decodeResource(res,
					R.drawable.yellow_ladder);
			bLadder_Stage_One_Two = BitmapFactory.decodeResource(res,
					R.drawable.yellow_ladder);
			bLadder_Stage_One_Three = BitmapFactory.decodeResource(res,
					R.drawable.yellow_ladder);
			bLadder_Stage_One_Four = BitmapFactory.decodeResource(res,
					R.drawable.yellow_ladder);
			bLadder_Stage_Two_One = BitmapFactory.decodeResource(res,
					R.drawable.cloud_ladder);
			bLadder_Stage_Two_Two = BitmapFactory.decodeResource(res,
					R.drawable.cloud_ladder);
			bLadder_Stage_Two_Three = BitmapFactory.decodeResource(res,
					R.drawable.cloud_ladder);
			bLadder_Stage_Two_Four = BitmapFactory.decodeResource(res,
					R.drawable.cloud_ladder);
			bLadder_Stage_Three_One = BitmapFactory.decodeResource(res,
					R.drawable.grass_ladder);
			bLadder_Stage_Three_Two = BitmapFactory.decodeResource(res,
					R.drawable.grass_ladder);
			bLadder_Stage_Three_Three = BitmapFactory.decodeResource(res,
					R.drawable.grass_ladder);
			bLadder_Stage_Three_Four = BitmapFactory.decodeResource(res,
					R.drawable.grass_ladder);
			bLadder_Stage_Four_One = BitmapFactory.decodeResource(res,
					R.drawable.steel_ladder);
			bLadder_Stage_Four_Two = BitmapFactory.decodeResource(res,
					R.drawable.steel_ladder);
			bLadder_Stage_Four_Three = BitmapFactory.decodeResource(res,
					R.drawable.steel_ladder);
			bLadder_Stage_Four_Four = BitmapFactory.decodeResource(res,
					R.drawable.steel_ladder);
			bLadder_Stage_Five_One = BitmapFactory.decodeResource(res,
					R.drawable.snow_ladder);
			bLadder_Stage_Five_Two = BitmapFactory.decodeResource(res,
					R.drawable.snow_ladder);
			bLadder_Stage_Five_Three = BitmapFactory.decodeResource(res,
					R.drawable.snow_ladder);
			bLadder_Stage_Five_Four = BitmapFactory.decodeResource(res,
					R.drawable.snow_ladder);
			bFrog_Left_Tongue = BitmapFactory.decodeResource(res,
					R.drawable.left_tongue);
			bFrog_Left_Insect_Tongue = BitmapFactory.decodeResource(res,
					R.drawable.left_insect_tongue);
			bFrog_Right_Tongue = BitmapFactory.decodeResource(res,
					R.drawable.right_tongue);
			bFrog_Right_Insect_Tongue = BitmapFactory.decodeResource(res,
					R.drawable.right_insect_tongue);
			bButton = BitmapFactory.decodeResource(res, R.drawable.button);
			bButton_Press = BitmapFactory.decodeResource(res,
					R.drawable.button_press);

			// Frog height is read from the left drawable and frog width from the right one; the
			// collision code treats them as the size of every frog sprite.
			fFrogHeight = dFrog_Left.getIntrinsicHeight();
			fFrogWidth = dFrog_Right.getIntrinsicWidth();
			fLadderWidth = dLadder.getIntrinsicWidth();
			fLadderHeight = dLadder.getIntrinsicHeight();
			fEatButtonWidth = dButton.getIntrinsicWidth();
			fEatButtonHeight = dButton.getIntrinsicHeight();

			// The fill is fully opaque (alpha 255), while the track behind it uses alpha 100, so
			// the unfilled part shows as a faint bar.
			pLifePaint = new Paint();
			pLifePaint.setAntiAlias(true);
			pLifePaint.setARGB(255, 0, 255, 0);

			pLifeBoundaryPaint = new Paint();
			pLifeBoundaryPaint.setAntiAlias(true);
			pLifeBoundaryPaint.setARGB(100, 0, 255, 0);

			rLifeRect = new RectF(0, 0, 0, 0);
			rLifeRectBoundary = new RectF(0, 0, 0, 0);
		}

		/**
		 * This is the actual update-render game loop. We don't pass in the
		 * elapsed time at which the last frame rendered, so movement per frame
		 * depends on the frame rate.
		 */
		@Override
		public void run() {
			// Each pass locks the canvas, then updates and draws inside one holder-lock block, so
			// a touch handled on the UI thread falls between frames and never inside one.
			Canvas c = null;
			while (bRun) {
				c = null;
				try {
					c = shSurfaceHolder.lockCanvas(null);
					// Physics runs before drawing, so each frame shows the positions computed for
					// that same frame.
					synchronized (shSurfaceHolder) {
						UpdateMotionAsPerPhysics();
						doDraw(c);
					}
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						shSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		/**
		 * This method is used to Initialize variables. We will use variables as
		 * per physics of motion
		 */

		public void InitializeVar() {
			// The players are created here rather than in the constructor, so a thread that never
			// runs a frame has none.
			InitBgSound();
			InitEatSound();
			InitEatInsectSound();
			InitWASSound();
			bRun = true;
			// The scores are zeroed first and then refilled from preferences. When bgGameStopped
			// is set a saved game resumes; otherwise only the top score carries over.
			Game.igGameScore = ZERO_INT;
			Game.igGameTopScore = ZERO_INT;
			Game.igLastGameClearedScore = ZERO_INT;
			SharedPreferences savedState = cContext.getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE);

			if (Game.bgGameStopped) {
				Game.igGameScore = savedState.getInt(KEY_INT_GAME_CURRENT_SCORE,
						ZERO_INT);
				Game.igGameTopScore = savedState.getInt(
						KEY_INT_GAME_TOP_SCORE, ZERO_INT);
				Game.igLastGameClearedScore = savedState.getInt(
						KEY_INT_GAME_LAST_CLEARED_SCORE, ZERO_INT);
			} else {
				Game.igGameScore = ZERO_INT;
				Game.igGameTopScore = savedState.getInt(
						KEY_INT_GAME_TOP_SCORE, ZERO_INT);
				Game.igLastGameClearedScore = ZERO_INT;
			}

			// bgStateChanged is set outside this class; it also reloads all three saved scores and
			// is cleared here once used.
			if (Game.bgStateChanged) {
				Game.igGameScore = savedState.getInt(KEY_INT_GAME_CURRENT_SCORE,
						ZERO_INT);
				Game.igGameTopScore = savedState.getInt(
						KEY_INT_GAME_TOP_SCORE, ZERO_INT);
				Game.igLastGameClearedScore = savedState.getInt(
						KEY_INT_GAME_LAST_CLEARED_SCORE, ZERO_INT);
				Game.bgStateChanged = false;
			}

			fTongueWidth = dFrog_Left_Tongue.getIntrinsicWidth();
			fTongueHeight = dFrog_Left_Tongue.getIntrinsicHeight();

			fLife = ZERO_FLOAT;
			// For a 480-wide canvas the track is 200 px and the win threshold 199 px.
			// SetLifeGraph's step of 20 px on easy reaches it after ten catches, 12.5 px on medium
			// after sixteen, and 10 px on high only after all twenty.
			fLifeBoundaryWidth = (float) (iCanvasWidth / 2.4);
			fLifeThreshold = (float) (iCanvasWidth / 2.4120603);

			// Starting from zero makes the good-shot message time out on the first frame and keeps
			// the two running timers equal.
			lTimeStarted = 0;
			lNow = 0;

			lTimeRunningNow = 0;
			lTimeRunningStarted = 0;

			// These post through the handler, so the views update on the handler's thread only
			// after this frame.
			setMessage(View.INVISIBLE, "");
			setScore(View.VISIBLE, Integer.toString(ZERO_INT));

			fLevelEasy = (float) (iCanvasWidth / 24.0);
			fLevelMedium = (float) (iCanvasWidth / 38.4);
			fLevelHigh = (float) (iCanvasWidth / 48.0);

			bFrogJumping = false;
			bFrogRunning = false;
			bFrogEating = false;
			bFrogEatingInsect = false;
			Game.bgGameOver = false;
			Game.bgLevelCompleted = false;
			Game.bgAllLevelCompleted = false;

			// For a 480-wide canvas these are 15 px for the insect hit offset, 10 px for the
			// run-stop tolerance and 10 px for the extra tongue shift.
			fChkIfEatInsectAdjust = (float) (iCanvasWidth / 32.0);
			fEatInsectWidthAdjust = (float) (iCanvasWidth / 48.0);
			fEatAdjustment = (float) (iCanvasWidth / 48.0);

			// For a 480 by 724 canvas these give a long-jump step of 3.7 px, a vertical jump step
			// of 8.5 px, a run speed of about 2.1 px per frame and an insect width of 30 px.
			fFrogJumpXAdjust = (float) (iCanvasWidth / 130.0);
			fFrogJumpYAdjust = (float) (iCanvasHeight / 85.1764706);
			fFrogSpeed = (float) (iCanvasWidth / 230.0);
			fInsectWidth = (float) (iCanvasWidth / 16.0);
			fFrogTongueHeightAdjustment = (float) (iCanvasHeight / 26.81);
			fFrogTongueWidthAdjustment = (float) (iCanvasWidth / 24.0);
			fTongueX = ZERO_FLOAT;
			fTongueY = ZERO_FLOAT;
			fLifeRectX = (float) (iCanvasWidth / 120.0);
			fLifeRectY = (float) (iCanvasHeight / 72.4);
			fLifeRectHeight = (float) (iCanvasHeight / 24.1333);
			// For a 480-wide canvas a long jump rises until it has covered 100 px and ends at 210
			// px from take-off; a short jump rises until 50 px and ends at 105 px.
			fFrogXLongJumpFactor = (float) (iCanvasWidth / 4.8);
			fFrogXShortJumpFactor = (float) (iCanvasWidth / 9.6);
			fFrogXLongJumpDefault = (float) (iCanvasWidth / 2.28571429);
			fFrogXShortJumpDefault = (float) (iCanvasWidth / 4.57142857);
			// The eat button sits w/48 from the left edge, with its bottom edge w*15/48 above the
			// canvas bottom: 10 px and 150 px for a 480-wide canvas.
			fEatButtonX = (float) (iCanvasWidth / 48.0);
			fEatButtonY = iCanvasHeight - fEatButtonHeight
					- (float) (iCanvasWidth / 48.0 * 15.0);

			// This is the start and ground position, which for 480 by 724 is X 160 and Y 524;
			// FreeFall snaps the frog back to this Y.
			fFrogX_Start = (float) (iCanvasWidth / 3.0);
			fFrogY_Start = (float) (iCanvasHeight / 1.38167939);

			fFrogX = fFrogX_Start;
			fFrogY = fFrogY_Start;

			fFrogWidthAdjstment = (float) (iCanvasWidth / 96.0);
			fFrogHeightAdjustment = (float) (iCanvasHeight / 72.4);
			fFrogHeightLadderAdjustment = (float) (iCanvasHeight / 80.444444);
			// The frog starts with standing position LEFT and run direction RIGHT_RUN, the same
			// pair that SetRunningState sets together.
			igRunDirection = RIGHT_RUN;
			igStandingPosition = LEFT;
			igFallDirection = RISING_UP;
			fFreeFallWidthAdjustment = (float) (iCanvasWidth / 160.0);
			fFreeFallHeightAdjustment = (float) (iCanvasHeight / 80.4444444);

			fTouchedX = ZERO_FLOAT;

			// A LEFT insect starts one insect width to the left of the screen, and a RIGHT insect
			// starts at the right edge.
			fInsectX = -(float) (iCanvasWidth / 16.0);
			fYAmplitude = (float) (iCanvasHeight / 724.0);
			fInsectX_Right = iCanvasWidth;
			fInsectY = ZERO_FLOAT;
			dInsectY = iCanvasHeight / 7.24;
			dInsectDX = ZERO_INT;
			dInsectDY = ZERO_INT;
			dInsectRightDX = ZERO_INT;
			// For 480 by 724 this is the stage one layout: ladders at (300,450), (100,350),
			// (200,250) and (300,150), spaced 100 px apart vertically. SetLadderPositions rewrites
			// these values on every drawn frame.
			fLadder_oneX = (float) (iCanvasWidth / 1.6);
			fLadder_oneY = (float) (iCanvasHeight / 1.6088889);
			fLadder_twoX = (float) (iCanvasWidth / 4.8);
			fLadder_twoY = (float) (iCanvasHeight / 2.0685);
			fLadder_threeX = (float) (iCanvasWidth / 2.4);
			fLadder_threeY = (float) (iCanvasHeight / 2.896);
			fLadder_fourX = (float) (iCanvasWidth / 1.6);
			fLadder_fourY = (float) (iCanvasHeight / 4.826667);
			fgFrogXBeforeJump = ZERO_FLOAT;
			fgFrogYBeforeJump = ZERO_FLOAT;
			fDummyFrogX = ZERO_FLOAT;
			// For a 724-high canvas gravity is about 17 px per frame. That is just under the
			// landing window's full height (h/40.2, about 18 px), so a straight fall cannot step
			// past a ladder top or the ground row.
			fFrogGravity = (float) (iCanvasHeight / 42.5882);
			igInsectNo = INSECT_ONE;
			// The frog starts ON_LADDER with no ladder number, a pairing from which CheckForFall
			// never starts a fall, so it stays on its start row until it first lands somewhere.
			igOnGroundOrAir = ON_LADDER;
			igLeftORRight = LEFT;
			igLadderNo = LADDER_NON_EXISTENT;
			igFromRunOrJump = FROM_RUN;
			bNotInitialize = false;
			bFrogAnimation = false;
			bIsRunningBeforJumping = false;
			bFrogFreeFall = false;
			bIsFourthStageStarted = false;
			bIsFifthStageStarted = false;
			bIsLadderOneMoving = false;
			bIsLadderTwoMoving = false;
			bIsLadderThreeMoving = false;
			bIsLadderFourMoving = false;

		}

		/**
		 * Method to update physics of game
		 */
		private void UpdateMotionAsPerPhysics() {
			// Initialisation waits for the first frame because it needs the canvas size, which
			// surfaceCreated sets before the start. Restoring comes after it, so saved values
			// overwrite the size-based defaults.
			if (bNotInitialize) {
				InitializeVar();
				// restoreState clears bgGameStopped once it has run, so a restore happens once per
				// stopped game.
				if (Game.bgGameStopped) {
					restoreState();

				}
			}
			// A jumping frog is not carried by a ladder; the else stops the two horizontal motions
			// from adding up.
			if (bFrogJumping) {

				FrogJump();
			} else if (bIsLadderOneMoving | bIsLadderTwoMoving
					| bIsLadderThreeMoving | bIsLadderFourMoving) {
				MoveFrogWithLadder();
			}
			// Running, falling and eating are tested independently, so more than one can apply in
			// the same frame. SetRunningState and CheckForFall clear bFrogRunning when a jump or a
			// fall begins.
			if (bFrogRunning) {

				FrogRun();
			}
			if (bFrogFreeFall) {
				FreeFall();

			}
			// Eat places the tongue at the frog again each frame, so it follows the frog until
			// doDraw clears bFrogEating.
			if (bFrogEating) {

				Eat();
			}
			if (bFrogEatingInsect) {

				EatInsect();
			}
			// Insects move on every frame, including frames after the twentieth insect has passed,
			// when doDraw ends the stage.
			setInsectPath(igInsectNo);
		}

		/**
		 * 
		 * This method displays the messages on the screen. These are good shot
		 * etc.
		 */
		private void setMessage(Integer iValue, String sValue) {
			// The holder lock here nests inside the frame lock that run already holds. Java
			// monitors are re-entrant, so taking it again does not block.
			synchronized (shSurfaceHolder) {
				// obtainMessage takes a pooled Message already aimed at this handler.
				Message msg = hHandler.obtainMessage();
				Bundle bBundle = new Bundle();
				bBundle.putString(KEY_MESSAGE_OR_SCORE_NAME, S_KEY_MESSAGE);
				bBundle.putInt(KEY_INT_MESSAGE_VISIBILITY, iValue);
				bBundle.putString(KEY_STRING_MESSAGE, sValue);
				msg.setData(bBundle);
				hHandler.sendMessage(msg);
			}
		}

		/**
		 * This method shows scores to the players.
		 */
		private void setScore(Integer iValue, String sValue) {
			synchronized (shSurfaceHolder) {
				Message msg = hHandler.obtainMessage();
				Bundle bBundle = new Bundle();
				bBundle.putString(KEY_MESSAGE_OR_SCORE_NAME, S_KEY_SCORE);
				bBundle.putInt(KEY_INT_SCORE_VISIBILITY, iValue);
				bBundle.putString(KEY_INT_SCORE, sValue);
				msg.setData(bBundle);
				hHandler.sendMessage(msg);
			}
		}

		/**
		 * This method is called in the loop which updates position and calls
		 * draw. It displays everything on the screen.
		 * 
		 * @param canvas
		 */
		private void doDraw(Canvas canvas) {
			// Background music is started again whenever it is not playing and sound is not muted,
			// so it keeps looping.
			if (!Game.bgSoundMute) {
				if (!mpBgSound.isPlaying()) {
					PlayBgSound();
				}
			}
			// A value past INSECT_TWENTY means all twenty insects have gone, and the life bar then
			// decides the result. On that frame nothing is drawn.
			if (igInsectNo > INSECT_TWENTY & fLife >= fLifeThreshold) {
				// Stages one to four advance Game.igSelectedLevel. Finishing stage five marks
				// every stage complete and wraps back to stage one.
				if (Game.igSelectedLevel < STAGE_FIVE) {
					Game.bgLevelCompleted = true;
					Game.igSelectedLevel += 1;
					Game.bgGameOver = false;
					Game.bgAllLevelCompleted = false;

				} else {

					Game.bgAllLevelCompleted = true;
					Game.igSelectedLevel = STAGE_ONE;
					Game.bgLevelCompleted = false;
					Game.bgGameOver = false;

				}
				// The score reached here becomes the level that a later game over falls back to.
				Game.igLastGameClearedScore = Game.igGameScore;
				if (Game.igGameScore > Game.igGameTopScore) {
					Game.igGameTopScore = Game.igGameScore;
				}
				fLife = ZERO_FLOAT;
				igInsectNo = INSECT_ONE;
				// The activity is finished, and clearing the run flag ends the loop after this
				// frame.
				EndSurfaceView();
				setRunState(false);
			} else if (igInsectNo > INSECT_TWENTY & fLife < fLifeThreshold) {
				Game.bgGameOver = true;
				Game.bgLevelCompleted = false;
				Game.bgAllLevelCompleted = false;
				// Both branches leave the score equal to igLastGameClearedScore, so a loss removes
				// the points gained since the last cleared stage.
				if (Game.igLastGameClearedScore == 0) {
					Game.igGameScore = 0;
				} else {

					Game.igGameScore = Game.igLastGameClearedScore;
				}
				fLife = ZERO_FLOAT;
				igInsectNo = INSECT_ONE;

				EndSurfaceView();
				setRunState(false);
			} else {

				// The background is drawn first and the rest on top in this order: life bar,
				// ladders, eat button, insect, frog, tongue.
				switch (Game.igSelectedLevel) {
				case STAGE_ONE: {

					canvas.drawBitmap(bBackgroundImage_Stage_One, ZERO_FLOAT,
							ZERO_FLOAT, null);
					break;
				}
				case STAGE_TWO: {

					canvas.drawBitmap(bBackgroundImage_Stage_Two, ZERO_FLOAT,
							ZERO_FLOAT, null);

					break;
				}
				case STAGE_THREE: {

					canvas.drawBitmap(bBackgroundImage_Stage_Three, ZERO_FLOAT,
							ZERO_FLOAT, null);

					break;
				}
				case STAGE_FOUR: {

					canvas.drawBitmap(bBackgroundImage_Stage_Four, ZERO_FLOAT,
							ZERO_FLOAT, null);

					break;
				}
				case STAGE_FIVE: {

					canvas.drawBitmap(bBackgroundImage_Stage_Five, ZERO_FLOAT,
							ZERO_FLOAT, null);

					break;
				}
				}
				// draw life bar and its boundary
				rLifeRectBoundary.set(fLifeRectX, fLifeRectY,
						fLifeRectX + fLifeBoundaryWidth, fLifeRectY
								+ fLifeRectHeight);
				// The track is drawn at full width and the fill at fLife wide; for example, 100 of
				// 200 px fills half the bar.
				canvas.drawRect(rLifeRectBoundary, pLifeBoundaryPaint);
				rLifeRect.set(fLifeRectX, fLifeRectY, fLifeRectX + fLife,
						fLifeRectY + fLifeRectHeight);
				canvas.drawRect(rLifeRect, pLifePaint);

				// This runs every frame so that the message can time out and the score is
				// refreshed.
				setMessageForGoodShot();

				// Ladder positions change during drawing rather than in the physics step, so the
				// frog was moved this frame against the ladders' previous positions.
				SetLadderPositions();

				switch (Game.igSelectedLevel) {
				case STAGE_ONE: {

					canvas.drawBitmap(bLadder_Stage_One_One, fLadder_oneX,
							fLadder_oneY, null);
					canvas.drawBitmap(bLadder_Stage_One_Two, fLadder_twoX,
							fLadder_twoY, null);
					canvas.drawBitmap(bLadder_Stage_One_Three, fLadder_threeX,
							fLadder_threeY, null);
					canvas.drawBitmap(bLadder_Stage_One_Four, fLadder_fourX,
							fLadder_fourY, null);
					break;
				}
				case STAGE_TWO: {

					canvas.drawBitmap(bLadder_Stage_Two_One, fLadder_oneX,
							fLadder_oneY, null);
					canvas.drawBitmap(bLadder_Stage_Two_Two, fLadder_twoX,
							fLadder_twoY, null);
					canvas.drawBitmap(bLadder_Stage_Two_Three, fLadder_threeX,
							fLadder_threeY, null);
					canvas.drawBitmap(bLadder_Stage_Two_Four, fLadder_fourX,
							fLadder_fourY, null);
					break;
				}
				case STAGE_THREE: {

					canvas.drawBitmap(bLadder_Stage_Three_One, fLadder_oneX,
							fLadder_oneY, null);
					canvas.drawBitmap(bLadder_Stage_Three_Two, fLadder_twoX,
							fLadder_twoY, null);
					canvas.drawBitmap(bLadder_Stage_Three_Three,
							fLadder_threeX, fLadder_threeY, null);
					canvas.drawBitmap(bLadder_Stage_Three_Four, fLadder_fourX,
							fLadder_fourY, null);
					break;
				}
				case STAGE_FOUR: {

					canvas.drawBitmap(bLadder_Stage_Four_One, fLadder_oneX,
							fLadder_oneY, null);
					canvas.drawBitmap(bLadder_Stage_Four_Two, fLadder_twoX,
							fLadder_twoY, null);
					canvas.drawBitmap(bLadder_Stage_Four_Three, fLadder_threeX,
							fLadder_threeY, null);
					canvas.drawBitmap(bLadder_Stage_Four_Four, fLadder_fourX,
							fLadder_fourY, null);
					break;
				}
				case STAGE_FIVE: {

					canvas.drawBitmap(bLadder_Stage_Five_One, fLadder_oneX,
							fLadder_oneY, null);
					canvas.drawBitmap(bLadder_Stage_Five_Two, fLadder_twoX,
							fLadder_twoY, null);
					canvas.drawBitmap(bLadder_Stage_Five_Three, fLadder_threeX,
							fLadder_threeY, null);
					canvas.drawBitmap(bLadder_Stage_Five_Four, fLadder_fourX,
							fLadder_fourY, null);
					break;
				}
				}

				// The pressed image shows while bFrogEating is set, which lasts one frame per tap.
				if (bFrogEating)
					canvas.drawBitmap(bButton_Press, fEatButtonX, fEatButtonY,
							null);
				else
					canvas.drawBitmap(bButton, fEatButtonX, fEatButtonY, null);

				// save and restore bracket the sprite drawing; no transform is applied between
				// them.
				canvas.save();
				// No insect is drawn after the twentieth, although its position still changes.
				if (igInsectNo <= INSECT_TWENTY) {
					if (igLeftORRight == LEFT) {
						// An insect still on screen is drawn. Once it is fully past the far edge
						// it is reset and the count advances, and the next setInsectPath call then
						// switches to the new insect's path.
						if (fInsectX <= iCanvasWidth)
							canvas.drawBitmap(bInsect_Left, fInsectX,
									fInsectY, null);
						else {
							fInsectX = -(float) (iCanvasWidth / 16.0);
							fInsectX_Right = iCanvasWidth;
							// The offset is zeroed so the next path starts from its own base row.
							dInsectDY = 0;
							igInsectNo += 1;
						}
					} else if (igLeftORRight == RIGHT) {
						// A RIGHT insect is kept until its right edge, fInsectX_Right plus
						// fInsectWidth, passes zero.
						if (fInsectX_Right + fInsectWidth >= 0)
							canvas.drawBitmap(bInsect_Right, fInsectX_Right,
									fInsectY, null);
						else {
							fInsectX = -(float) (iCanvasWidth / 16.0);
							fInsectX_Right = iCanvasWidth;
							dInsectDY = 0;
							igInsectNo += 1;
						}
					}
				}

				// Keeping both times equal while the frog stands marks the next running frame as
				// the first of the animation.
				if (!bFrogRunning) {
					lTimeRunningStarted = System.currentTimeMillis();
					lTimeRunningNow = lTimeRunningStarted;
				}
				/**
				 * Now following if block is used for animation while you are
				 * running
				 */
				if (bFrogRunning) {
					setBooleanForRunning();
					// RIGHT_RUN is drawn with the _Left bitmaps, matching the LEFT standing
					// position that SetRunningState pairs with it.
					if (igRunDirection == RIGHT_RUN) {
						if (bFrogAnimation) {
							canvas.drawBitmap(bFrog_Left, fFrogX, fFrogY, null);
						} else {
							canvas.drawBitmap(bFrog_Running_Left, fFrogX,
									fFrogY, null);
						}
					} else if (igRunDirection == LEFT_RUN) {
						if (bFrogAnimation) {
							canvas
									.drawBitmap(bFrog_Right, fFrogX, fFrogY,
											null);
						} else {
							canvas.drawBitmap(bFrog_Running_Right, fFrogX,
									fFrogY, null);
						}
					}

				} else if (bFrogJumping) {
					// During a jump the running sprite for the current standing position is shown
					// as a single still frame.
					if (igStandingPosition == LEFT) {
						canvas.drawBitmap(bFrog_Running_Left, fFrogX, fFrogY,
								null);
					} else if (igStandingPosition == RIGHT) {
						canvas.drawBitmap(bFrog_Running_Right, fFrogX, fFrogY,
								null);
					}
				} else {
					if (igStandingPosition == LEFT) {
						canvas.drawBitmap(bFrog_Left, fFrogX, fFrogY, null);
					} else if (igStandingPosition == RIGHT) {
						canvas.drawBitmap(bFrog_Right, fFrogX, fFrogY, null);
					}
				}
				if (bFrogEating) {
					if (!Game.bgSoundMute) {
						// The eat sound starts only when it is not already playing, so quick
						// repeated taps do not restart it.
						if (!mpEatSound.isPlaying()) {
							PlayEatSound();
						}
					}
					if (igStandingPosition == LEFT) {

						canvas.drawBitmap(bFrog_Left_Tongue, fTongueX,
								fTongueY, null);
						// The flag is cleared right after drawing, so an empty snap shows for one
						// frame.
						bFrogEating = false;
					} else if (igStandingPosition == RIGHT) {

						canvas.drawBitmap(bFrog_Right_Tongue, fTongueX,
								fTongueY, null);
						bFrogEating = false;
					}
				} else if (bFrogEatingInsect) {
					if (!Game.bgSoundMute) {
						if (!mpEatInsectSound.isPlaying()) {
							PlayEatInsectSound();
						}
					}
					if (igStandingPosition == LEFT) {
						canvas.drawBitmap(bFrog_Left_Insect_Tongue, fTongueX,
								fTongueY, null);
						// The message and points are worked out before bFrogEatingInsect is
						// cleared, because both test bFrogJumping & bFrogEatingInsect to award the
						// jump bonus.
						setMessageForGoodShot();
						setInsectAtePoints();
						bFrogEatingInsect = false;
						// The caught insect is moved one pixel past its exit edge so the next
						// frame's edge test counts it as gone. A LEFT insect goes to width + 1; a
						// RIGHT one goes to -w/16 - 1, which puts its right edge at -1.
						if (igLeftORRight == LEFT)
							fInsectX = iCanvasWidth + 1;
						else
							fInsectX_Right = -(float) (iCanvasWidth / 16.0) - 1.0F;
						// Life grows only after the catch has been scored. SetLifeGraph stops the
						// growth once the bar reaches the track width.
						SetLifeGraph();
					} else if (igStandingPosition == RIGHT) {
						canvas.drawBitmap(bFrog_Right_Insect_Tongue, fTongueX,
								fTongueY, null);
						setMessageForGoodShot();
						setInsectAtePoints();
						bFrogEatingInsect = false;
						if (igLeftORRight == LEFT)
							fInsectX = iCanvasWidth + 1;
						else
							fInsectX_Right = -(float) (iCanvasWidth / 16.0) - 1.0F;
						SetLifeGraph();
					}
				}

				canvas.restore();

			}

		}

		/**
		 * doDraw calls this while bFrogEatingInsect is still true. A catch made while jumping adds
		 * 500 at any difficulty; otherwise it adds 100, 200 or 300 by difficulty, and any other
		 * difficulty value adds nothing.
		 */
		private void setInsectAtePoints() {
			if (bFrogJumping & bFrogEatingInsect) {
				Game.igGameScore += LEVEL_ANY_JUMP_INSECT_POINT;
			} else if (Game.igSelectedDifficultyLevel == LEVEL_LOW) {
				Game.igGameScore += LEVEL_LOW_INSECT_POINT;
			} else if (Game.igSelectedDifficultyLevel == LEVEL_MEDIUM) {
				Game.igGameScore += LEVEL_MEDIUM_INSECT_POINT;
			} else if (Game.igSelectedDifficultyLevel == LEVEL_HIGH) {
				Game.igGameScore += LEVEL_HIGH_INSECT_POINT;
			}
		}

		/**
		 * A catch made while jumping shows the message, records the time and plays the shot sound.
		 * Any other call hides the message once more than a second has passed since that time.
		 */
		private void setMessageForGoodShot() {
			if (bFrogJumping & bFrogEatingInsect) {
				lTimeStarted = System.currentTimeMillis();
				setMessage(View.VISIBLE, "What a shot!!!!");
				if (!Game.bgSoundMute) {
					if (!mpWASSound.isPlaying()) {
						PlayWASSound();
					}
				}
			} else {
				lNow = System.currentTimeMillis();
				// Elapsed milliseconds divided by 1000.0 gives seconds as a double; for example,
				// 1001 ms gives 1.001, which hides the message.
				if ((lNow - lTimeStarted) / 1000.0 > 1)
					setMessage(View.INVISIBLE, "");

			}
			// The score is sent on every call, whichever branch ran.
			setScore(View.VISIBLE, Integer.toString(Game.igGameScore));
		}

		/**
		 * The first running frame records the time with bFrogAnimation false, which shows the
		 * running sprite. After 80 ms it turns true and the standing sprite shows; after 160 ms
		 * the start time resets, so the two sprites alternate roughly every 80 ms.
		 */
		private void setBooleanForRunning() {
			if (bFrogRunning) {
				if (lTimeRunningStarted == lTimeRunningNow) {
					lTimeRunningStarted = System.currentTimeMillis();
					bFrogAnimation = false;
				} else {
					lTimeRunningNow = System.currentTimeMillis();
					if ((lTimeRunningNow - lTimeRunningStarted) / 1000.0 > 0.08) {
						bFrogAnimation = true;
						if ((lTimeRunningNow - lTimeRunningStarted) / 1000.0 > 0.16) {
							lTimeRunningStarted = System.currentTimeMillis();
						}
					} else
						bFrogAnimation = false;

				}
			}

		}

		/**
		 * This method controls the movement of insects.
		 * 
		 */
		private void setInsectPath(int iInsectNo) {

			// Each case sets its insect's direction, horizontal step and base row and updates the
			// vertical offset; the shared position update runs after the switch.
			synchronized (shSurfaceHolder) {
				// lMillisNow / 100 and lMillisNow / 10 are long divisions. The sine argument
				// therefore changes only every 100 ms or 10 ms, not smoothly.
				long lMillisNow = System.currentTimeMillis();
				// Cases eleven to twenty repeat the formulas of cases one to ten, so insect n and
				// insect n + 10 fly the same path. Any other number matches no case and leaves the
				// steps from the last case in use.
				switch (iInsectNo) {
				// For 480 by 724, insect one enters at the right and moves left 1.3 px per frame
				// from base row 724 - 170 = 554. Its offset falls about 1.6 px per frame plus a
				// wobble of up to 2 px, so it climbs as it crosses.
				case INSECT_ONE: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 369.230769;
					dInsectY = iCanvasHeight - iCanvasHeight / 4.25882353;
					dInsectDY = dInsectDY
							- iCanvasHeight / 450.714286
							+ (fYAmplitude * Math.sin(lMillisNow / 100)
									* iCanvasHeight / 362);
					break;
				}
				// For 480 by 724, insect two enters at the left and moves right 1.45 px per frame
				// from row 304. Right of the middle it sinks 1.9 px per frame; left of it, it
				// rises 1.54 px per frame plus a wobble.
				case INSECT_TWO: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 330.333333;
					dInsectY = iCanvasHeight - iCanvasHeight / 1.72380952;
					// iCanvasWidth / 2 is integer division, so a 481-wide canvas gives 240.
					if (fInsectX > iCanvasWidth / 2)
						dInsectDY = dInsectDY + iCanvasHeight / 380.777778;
					else
						dInsectDY = dInsectDY
								- iCanvasHeight / 470.714286
								- (fYAmplitude
										* Math.sin(lMillisNow / 100)
										* (iCanvasHeight / 562.111802));
					break;
				}
				case INSECT_THREE: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 300.776;
					// The division is done on ints before the cast, so 724 / 3 gives 241.
					dInsectY = (double) (iCanvasHeight / 3);
					if (fInsectX_Right > iCanvasWidth / 3)
						dInsectDY = dInsectDY + iCanvasHeight / 580.415094
								+ (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 579.2);
					else
						dInsectDY = dInsectDY - iCanvasHeight / 142.660099;
					break;
				}
				case INSECT_FOUR: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 375.0;
					dInsectY = iCanvasHeight / 7.24;
					// Here the offset is recomputed rather than added to. For 724 high, h/965.333
					// is 0.75 and fYAmplitude is 1, so the offset is 0.375 times fInsectX plus a
					// wobble of about ±1.25; at X 200 the insect is 75 px below its base row of
					// 100.
					dInsectDY = (iCanvasHeight / 965.333334)
							* (fInsectX / (2 * fYAmplitude))
							+ (fYAmplitude * Math.sin(lMillisNow / 10)
									* iCanvasHeight / 579.2);
					break;
				}
				// Insect five moves in three phases by X, with bounds of 320 and 240 on a 480-wide
				// canvas. It first sinks with a wobble, then sinks faster at 3.25 px per frame,
				// then rises at about 2.07 px per frame, starting from row 44 on a 724-high
				// canvas.
				case INSECT_FIVE: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 270.009708;
					dInsectY = iCanvasHeight - iCanvasHeight / 1.06470588;
					if (fInsectX_Right > iCanvasWidth * 2 / 3)
						dInsectDY = dInsectDY + iCanvasHeight / 546.4155094
								+ (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 362);
					else if (fInsectX_Right > iCanvasWidth / 2)
						dInsectDY = dInsectDY + iCanvasHeight / 222.76923;
					else
						dInsectDY = dInsectDY - iCanvasHeight / 348.915662;
					break;
				}
				// For 480 by 724, insect six starts at row 10. It sinks 2.25 px per frame until X
				// 120, rises 1.75 px per frame until X 240, and after that only wobbles by up to
				// 2.5 px per frame.
				case INSECT_SIX: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 331.034482;
					dInsectY = iCanvasHeight / 72.4;
					if (fInsectX < iCanvasWidth / 4)
						dInsectDY = dInsectDY + iCanvasHeight / 321.777778;
					else if (fInsectX < iCanvasWidth / 2)
						dInsectDY = dInsectDY - iCanvasHeight / 413.714286;
					else
						dInsectDY = dInsectDY
								+ (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 289.6);
					break;
				}
				// For 724 high, insect seven starts at row 5 and sinks about 2.2 px per frame plus
				// a wobble of up to 2.5 px.
				case INSECT_SEVEN: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 300.786632;
					dInsectY = iCanvasHeight / 144.8;
					dInsectDY = dInsectDY + iCanvasHeight / 330.272728
							+ (fYAmplitude * Math.sin(lMillisNow / 100)
									* iCanvasHeight / 289.6);
					break;
				}
				// Past a third of the width the wobble uses cosine and the insect rises about 1.45
				// px per frame on a 724-high canvas; before that the wobble uses sine.
				case INSECT_EIGHT: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 250.92053;
					dInsectY = iCanvasHeight / 3.03272728;
					if (fInsectX > iCanvasWidth / 3)
						dInsectDY = dInsectDY
								- (fYAmplitude
										* Math.cos(lMillisNow / 10)
										* iCanvasHeight / 289.6)
								- iCanvasHeight / 500.348088;
					else
						dInsectDY = dInsectDY
								- (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 289.6)
								- iCanvasHeight / 390500.348088;
					break;
				}
				// Insect nine flies level at its base row until X drops below two thirds of the
				// width (320 for 480), then rises about 3.6 px per frame on a 724-high canvas.
				case INSECT_NINE: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 247.545455;
					dInsectY = iCanvasHeight / 2.54035088;
					if (fInsectX_Right < iCanvasWidth * 2 / 3)
						dInsectDY = dInsectDY - iCanvasHeight / 200.8;
					break;
				}
				// In the right half insect ten rises about 1.19 px per frame on a 724-high canvas;
				// in the left half it sinks about 1.57 px per frame. Both halves add a sine
				// wobble.
				case INSECT_TEN: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 239.692308;
					dInsectY = iCanvasHeight - iCanvasHeight / 1.28461538;
					if (fInsectX > iCanvasWidth / 2)
						dInsectDY = dInsectDY - iCanvasHeight / 609.2
								- (fYAmplitude
										* Math.sin(lMillisNow / 100)
										* iCanvasHeight / 918.781726);
					else
						dInsectDY = dInsectDY + iCanvasHeight / 460.714286
								+ (fYAmplitude
										* Math.sin(lMillisNow / 100)
										* iCanvasHeight / 562.111802);
					break;
				}
				case INSECT_ELEVEN: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 369.230769;
					dInsectY = iCanvasHeight - iCanvasHeight / 4.25882353;
					dInsectDY = dInsectDY - iCanvasHeight / 450.714286
							+ (fYAmplitude * Math.sin(lMillisNow / 100)
									* iCanvasHeight / 362);
					break;
				}
				case INSECT_TWELVE: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 330.333333;
					dInsectY = iCanvasHeight - iCanvasHeight / 1.72380952;
					if (fInsectX > iCanvasWidth / 2)
						dInsectDY = dInsectDY + iCanvasHeight / 380.777778;
					else
						dInsectDY = dInsectDY
								- iCanvasHeight / 470.714286
								- (fYAmplitude
										* Math.sin(lMillisNow / 100)
										* (iCanvasHeight / 562.111802));
					break;
				}
				case INSECT_THIRTEEN: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 300.776;
					dInsectY = (double) (iCanvasHeight / 3);
					if (fInsectX_Right > iCanvasWidth / 3)
						dInsectDY = dInsectDY + iCanvasHeight / 580.415094
								+ (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 579.2);
					else
						dInsectDY = dInsectDY - iCanvasHeight / 142.660099;
					break;
				}
				case INSECT_FOURTEEN: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 375.0;
					dInsectY = iCanvasHeight / 7.24;
					dInsectDY = (iCanvasHeight / 965.333334)
							* (fInsectX / (2 * fYAmplitude))
							+ (fYAmplitude * Math.sin(lMillisNow / 10)
									* iCanvasHeight / 579.2);
					break;
				}
				case INSECT_FIVETEEN: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 270.009708;
					dInsectY = iCanvasHeight - iCanvasHeight / 1.06470588;
					if (fInsectX_Right > iCanvasWidth * 2 / 3)
						dInsectDY = dInsectDY + iCanvasHeight / 546.4155094
								+ (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 362);
					else if (fInsectX_Right > iCanvasWidth / 2)
						dInsectDY = dInsectDY + iCanvasHeight / 222.76923;
					else
						dInsectDY = dInsectDY - iCanvasHeight / 348.915662;
					break;
				}
				case INSECT_SIXTEEN: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 331.034482;
					dInsectY = iCanvasHeight / 72.4;
					if (fInsectX < iCanvasWidth / 4)
						dInsectDY = dInsectDY + iCanvasHeight / 321.777778;
					else if (fInsectX < iCanvasWidth / 2)
						dInsectDY = dInsectDY - iCanvasHeight / 413.714286;
					else
						dInsectDY = dInsectDY
								+ (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 289.6);
					break;
				}
				case INSECT_SEVENTEEN: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 300.786632;
					dInsectY = iCanvasHeight / 144.8;
					dInsectDY = dInsectDY + iCanvasHeight / 330.272728
							+ (fYAmplitude * Math.sin(lMillisNow / 100)
									* iCanvasHeight / 289.6);
					break;
				}
				case INSECT_EIGHTEEN: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 250.92053;
					dInsectY = iCanvasHeight / 3.03272728;
					if (fInsectX > iCanvasWidth / 3)
						dInsectDY = dInsectDY
								- (fYAmplitude
										* Math.cos(lMillisNow / 10)
										* iCanvasHeight / 289.6)
								- iCanvasHeight / 500.348088;
					else
						dInsectDY = dInsectDY
								- (fYAmplitude
										* Math.sin(lMillisNow / 10)
										* iCanvasHeight / 289.6)
								- iCanvasHeight / 390500.348088;
					break;
				}
				case INSECT_NINETEEN: {
					igLeftORRight = RIGHT;
					dInsectRightDX = iCanvasWidth / 247.545455;
					dInsectY = iCanvasHeight / 2.54035088;
					if (fInsectX_Right < iCanvasWidth * 2 / 3)
						dInsectDY = dInsectDY - iCanvasHeight / 200.8;
					break;
				}
				case INSECT_TWENTY: {
					igLeftORRight = LEFT;
					dInsectDX = iCanvasWidth / 239.692308;
					dInsectY = iCanvasHeight - iCanvasHeight / 1.28461538;
					if (fInsectX > iCanvasWidth / 2)
						dInsectDY = dInsectDY - iCanvasHeight / 609.2
								- (fYAmplitude
										* Math.sin(lMillisNow / 100)
										* iCanvasHeight / 918.781726);
					else
						dInsectDY = dInsectDY + iCanvasHeight / 460.714286
								+ (fYAmplitude
										* Math.sin(lMillisNow / 100)
										* iCanvasHeight / 562.111802);
					break;
				}
				}
				// Both X positions move every frame whichever side is active, with each one
				// stepped by the last value its direction's cases set.
				fInsectX = fInsectX + (float) dInsectDX;
				fInsectX_Right = fInsectX_Right - (float) dInsectRightDX;
				// fInsectY is rebuilt from the base row and the offset each frame; apart from
				// restoreState, nothing else writes it.
				fInsectY = (float) (dInsectY + dInsectDY);
			}
		}

		/**
		 * While falling down, checks whether the frog lands on one of the
		 * ladders and places it there.
		 */
		private boolean CheckLadderOrWall(float CX, float CY) {
			// Ladders are tried in order one to four, and the first overlap wins. A hit needs the
			// frog's horizontal span, with its right edge trimmed by fFrogWidthAdjstment, to
			// overlap the ladder, and the frog's bottom to lie strictly within
			// fFrogHeightLadderAdjustment of the ladder top, which is about ±9 px on a 724-high
			// canvas.
			boolean bIsLanded = false;
			if (igFallDirection == FALLING_DOWN) {

				boolean b1 = (CX + fFrogWidth - fFrogWidthAdjstment) > fLadder_oneX;
				boolean b2 = CX < fLadder_oneX + fLadderWidth;
				boolean bRet2 = b1 & b2;

				boolean b1_2 = (CY + fFrogHeight) > (fLadder_oneY - fFrogHeightLadderAdjustment);
				boolean b2_2 = (CY + fFrogHeight) < (fLadder_oneY + fFrogHeightLadderAdjustment);
				boolean bRet2_2 = b1_2 & b2_2;

				if (bRet2_2 & bRet2) {

					// The frog is snapped so its bottom sits fFrogHeightAdjustment below the
					// ladder top (10 px at height 724). Any jump ends, and the fall direction
					// resets so the next jump starts by rising.
					fFrogY = fLadder_oneY + fFrogHeightAdjustment - fFrogHeight;
					bFrogJumping = false;
					igOnGroundOrAir = ON_LADDER;
					igFallDirection = RISING_UP;
					igLadderNo = LADDER_ONE;
					bIsLanded = true;
				} else {
					b1 = (CX + fFrogWidth - fFrogWidthAdjstment) > fLadder_twoX;
					b2 = CX < (fLadder_twoX + fLadderWidth);
					bRet2 = b1 & b2;

					b1_2 = (CY + fFrogHeight) > fLadder_twoY
							- fFrogHeightLadderAdjustment;
					b2_2 = (CY + fFrogHeight) < (fLadder_twoY + fFrogHeightLadderAdjustment);
					bRet2_2 = b1_2 & b2_2;

					if (bRet2_2 & bRet2) {

						fFrogY = (fLadder_twoY + fFrogHeightAdjustment - fFrogHeight);
						bFrogJumping = false;
						igOnGroundOrAir = ON_LADDER;
						igFallDirection = RISING_UP;
						igLadderNo = LADDER_TWO;
						bIsLanded = true;
					} else {
						b1 = (CX + fFrogWidth - fFrogWidthAdjstment) > fLadder_threeX;
						b2 = CX < fLadder_threeX + fLadderWidth;
						bRet2 = b1 & b2;

						b1_2 = (CY + fFrogHeight) > (fLadder_threeY - fFrogHeightLadderAdjustment);
						b2_2 = (CY + fFrogHeight) < fLadder_threeY
								+ fFrogHeightLadderAdjustment;
						bRet2_2 = b1_2 & b2_2;

						if (bRet2_2 & bRet2) {

							fFrogY = (fLadder_threeY + fFrogHeightAdjustment - fFrogHeight);
							bFrogJumping = false;
							igOnGroundOrAir = ON_LADDER;
							igFallDirection = RISING_UP;
							igLadderNo = LADDER_THREE;
							bIsLanded = true;
						} else {
							b1 = (CX + fFrogWidth - fFrogWidthAdjstment) > fLadder_fourX;
							b2 = CX < fLadder_fourX + fLadderWidth;
							bRet2 = b1 & b2;

							b1_2 = (CY + fFrogHeight) > (fLadder_fourY - fFrogHeightLadderAdjustment);
							b2_2 = (CY + fFrogHeight) < (fLadder_fourY + fFrogHeightLadderAdjustment);
							bRet2_2 = b1_2 & b2_2;

							if (bRet2_2 & bRet2) {

								fFrogY = (fLadder_fourY + fFrogHeightAdjustment - fFrogHeight);
								bFrogJumping = false;
								igOnGroundOrAir = ON_LADDER;
								igFallDirection = RISING_UP;
								igLadderNo = LADDER_FOUR;
								bIsLanded = true;
							}
						}
					}

				}
			}
			return bIsLanded;
		}

		/**
		 * Here we have to determine whether you have to fall from
		 * ladder/ground. The answer is yes as per various conditions.
		 * 
		 * @return
		 */
		private boolean CheckForFall(int iFromRunOrJump) {
			// FrogRun and MoveFrogWithLadder call this with FROM_RUN, and FrogJump calls it with
			// FROM_JUMP when a jump ends. It records the caller's kind in igFromRunOrJump even
			// when no fall starts.
			boolean bIsFalling = false;
			igFromRunOrJump = iFromRunOrJump;
			// Only a frog on a ladder can start to fall, and it does so once its trimmed span no
			// longer overlaps its own ladder. For example, with a ladder at X 300 and 100 px wide,
			// a frog at X 401 has passed the right end.
			if (igOnGroundOrAir == ON_LADDER) {
				switch (igLadderNo) {
				case LADDER_ONE: {
					boolean b2 = (fFrogX + fFrogWidth - fFrogWidthAdjstment) < fLadder_oneX;
					boolean b1 = fFrogX > fLadder_oneX + fLadderWidth;
					bIsFalling = b1 | b2;

					if (bIsFalling) {
						bFrogRunning = false;
						bFrogJumping = false;
						bFrogFreeFall = true;
						igFallDirection = FALLING_DOWN;
					}
					break;
				}
				case LADDER_TWO: {
					boolean b2 = fFrogX + fFrogWidth - fFrogWidthAdjstment < fLadder_twoX;
					boolean b1 = fFrogX > fLadder_twoX + fLadderWidth;
					bIsFalling = b1 | b2;
					if (bIsFalling) {

						bFrogRunning = false;
						bFrogJumping = false;
						bFrogFreeFall = true;
						igFallDirection = FALLING_DOWN;
					}
					break;
				}
				case LADDER_THREE: {

					boolean b2 = fFrogX + fFrogWidth - fFrogWidthAdjstment < fLadder_threeX;
					boolean b1 = fFrogX > fLadder_threeX + fLadderWidth;
					bIsFalling = b1 | b2;

					if (bIsFalling) {

						bFrogRunning = false;
						bFrogJumping = false;
						bFrogFreeFall = true;
						igFallDirection = FALLING_DOWN;
					}

					break;

				}
				case LADDER_FOUR: {
					boolean b2 = fFrogX + fFrogWidth - fFrogWidthAdjstment < fLadder_fourX;
					boolean b1 = fFrogX > fLadder_fourX + fLadderWidth;
					bIsFalling = b1 | b2;

					if (bIsFalling) {

						bFrogRunning = false;
						bFrogJumping = false;
						bFrogFreeFall = true;
						igFallDirection = FALLING_DOWN;
					}

					break;
				}
				}
			} else {
				// On the ground the fall flag is cleared rather than set.
				bFrogFreeFall = false;
			}
			return bIsFalling;
		}

		private void FreeFall() {

			// The fall ends when the frog is within fFreeFallHeightAdjustment of its start row,
			// which for 724 high means within 9 px of 524.
			boolean b1 = fFrogY - fFreeFallHeightAdjustment < fFrogY_Start;
			boolean b2 = fFrogY + fFreeFallHeightAdjustment > fFrogY_Start;
			boolean bRet = b1 & b2;
			if (bRet) {
				fFrogY = fFrogY_Start;
				igOnGroundOrAir = ON_GROUND;
				bFrogFreeFall = false;
			} else {

				// A fall that began at the end of a jump drifts sideways by 3 px per frame on a
				// 480-wide canvas, in the jump's direction, and is clamped to the canvas.
				if (igFromRunOrJump == FROM_JUMP) {
					if (igStandingPosition == LEFT) {
						fFrogX = fFrogX + fFreeFallWidthAdjustment;

						if (fFrogX + fFrogWidth > iCanvasWidth) {

							fFrogX = iCanvasWidth - fFrogWidth;
						}
						fFrogY = fFrogY + fFrogGravity;
						boolean bIsLanded = CheckLadderOrWall(fFrogX, fFrogY);
						if (bIsLanded)
							bFrogFreeFall = false;
					} else {

						fFrogX = fFrogX - fFreeFallWidthAdjustment;

						if (fFrogX < 0) {

							fFrogX = 0;
						}
						fFrogY = fFrogY + fFrogGravity;
						boolean bIsLanded = CheckLadderOrWall(fFrogX, fFrogY);
						if (bIsLanded)
							bFrogFreeFall = false;
						CheckLadderOrWall(fFrogX, fFrogY);

					}

				} else {
					// A fall that began while running, or while being carried by a ladder, drops
					// straight down.
					fFrogY = fFrogY + fFrogGravity;
					boolean bIsLanded = CheckLadderOrWall(fFrogX, fFrogY);
					if (bIsLanded)
						bFrogFreeFall = false;
					CheckLadderOrWall(fFrogX, fFrogY);
				}

			}
		}

		/**
		 * This runs on the UI thread under the holder lock. While the frog is jumping or falling
		 * only the eat button responds. Otherwise a touch on the button eats; any other touch
		 * turns the frog toward that side, and then either runs it there or makes it jump.
		 */
		public void SetRunningState(float X, float Y) {
			if (bFrogJumping | bFrogFreeFall) {

				CheckIfEat(Math.round(X), Math.round(Y));
			} else {

				// The eat test comes first, so a touch on the button never also moves the frog.
				boolean bIsOnEatButton = CheckIfEat(Math.round(X), Math.round(Y));
				if (!bIsOnEatButton) {

					if (X > fFrogX + fFrogWidth)
						igStandingPosition = LEFT;
					else if (X < fFrogX)
						igStandingPosition = RIGHT;
					// Screen Y grows downward, so Y >= fFrogY means level with or below the frog's
					// top edge, and such a touch starts a run. A touch inside the frog's
					// horizontal span stops running instead.
					if (Y >= fFrogY) {
						bFrogJumping = false;
						if (X > fFrogX + fFrogWidth) {
							bFrogRunning = true;
							igRunDirection = RIGHT_RUN;
							igStandingPosition = LEFT;
							fTouchedX = X;
						} else if (X < fFrogX) {
							bFrogRunning = true;
							igRunDirection = LEFT_RUN;
							igStandingPosition = RIGHT;
							fTouchedX = X;
						} else
							bFrogRunning = false;
					} else {

						// A jump taken while running becomes the long jump in FrogJump. The
						// take-off point and the starting value of the unclamped progress are
						// recorded here.
						bIsRunningBeforJumping = bFrogRunning;
						bFrogRunning = false;
						bFrogJumping = true;
						fgFrogXBeforeJump = fFrogX;
						fgFrogYBeforeJump = fFrogY;
						fDummyFrogX = fFrogX;
					}

				}
			}
		}

		/*
		 * CheckIfEat method checks whether the touch is on the eat button. If
		 * it is true then sets bFrogEating member.
		 */
		private boolean CheckIfEat(int CX, int CY) {

			// The button bounds exclude the left and top edges and include the right and bottom
			// ones; touch coordinates are rounded to ints first.
			boolean b2 = CX > fEatButtonX;
			boolean b3 = CX <= fEatButtonX + fEatButtonWidth;
			boolean bRet = b2 & b3;

			boolean b2_2 = CY > fEatButtonY;
			boolean b3_2 = CY <= fEatButtonY + fEatButtonHeight;
			boolean bRet_2 = b2_2 & b3_2;

			boolean bIsOnEatButton = bRet & bRet_2;
			if (bIsOnEatButton) {

				// Setting bFrogEating and placing the tongue at once lets a catch be detected
				// inside the touch handler, before the next frame.
				bFrogEating = true;
				Eat();
			}
			return bIsOnEatButton;
		}

		/**
		 * Eat places the tongue rectangle for the standing position and then tests for a catch.
		 * For a 480-wide canvas a LEFT frog's tongue begins 20 px inside its right edge, and a
		 * RIGHT frog's tongue begins a further 30 px beyond one frog width to its left.
		 */
		private void Eat() {

			// The tongue starts near the frog's right edge, or one frog width to the left of the
			// frog for a right-facing frog.
			if (igStandingPosition == LEFT) {

				// Frog Tongue Moves forward
				fTongueX = fFrogX + fFrogWidth - (fFrogTongueWidthAdjustment);
				// The tongue's top is fFrogTongueHeightAdjustment below the frog's top, which is
				// 27 px for a 724-high canvas.
				fTongueY = fFrogY + fFrogTongueHeightAdjustment;
				CheckIfEatInsect();
			} else if (igStandingPosition == RIGHT) {

				// Frog Tongue Moves backward
				fTongueX = fFrogX - fFrogWidth - (fFrogTongueWidthAdjustment
						+ fEatAdjustment);
				fTongueY = fFrogY + fFrogTongueHeightAdjustment;
				CheckIfEatInsect();
			}
		}

		/*
		 * After successfully eating an insect we have to display Frog whose
		 * tongues shows something is caught in it.
		 */
		private void EatInsect() {
			// The placement matches Eat, using fEatInsectWidthAdjust (also w/48) for the RIGHT
			// case. No catch test is made, since this only positions the tongue that holds an
			// insect.
			if (igStandingPosition == LEFT) {

				/* Frog Tongue Moves forward */
				fTongueX = (fFrogX + fFrogWidth - (fFrogTongueWidthAdjustment));
				fTongueY = (fFrogY + fFrogTongueHeightAdjustment);
			} else if (igStandingPosition == RIGHT)

			{

				/* Frog Tongue Moves backward */
				fTongueX = (fFrogX - fFrogWidth - (fFrogTongueWidthAdjustment + fEatInsectWidthAdjust));
				fTongueY = (fFrogY + fFrogTongueHeightAdjustment);
			}
		}

		/*
		 * CheckIfEatInsect calls returns true if insect has been successfully
		 * eaten.
		 */

		private boolean CheckIfEatInsect() {
			// A catch means the point (insect X + f, insect Y + f), where f is
			// fChkIfEatInsectAdjust (15 px for a 480-wide canvas), lies inside the tongue
			// rectangle, edges included. The four branches differ only in which insect X they
			// read.
			boolean bIsInsectEaten = false;
			if (igStandingPosition == LEFT) {
				if (igLeftORRight == LEFT) {
					boolean b1 = fTongueX <= fInsectX + fChkIfEatInsectAdjust;
					boolean b2 = fTongueWidth + fTongueX >= fInsectX
							+ fChkIfEatInsectAdjust;
					boolean bRet = b1 & b2;

					boolean b1_2 = fTongueY <= fInsectY + fChkIfEatInsectAdjust;
					boolean b2_2 = (fTongueY + fTongueHeight) >= fInsectY
							+ fChkIfEatInsectAdjust;
					boolean bRet_2 = b1_2 & b2_2;

					// On a hit, eating switches to eating with an insect, which doDraw scores on
					// the next frame.
					if (bRet_2 & bRet) {

						bFrogEating = false;
						bFrogEatingInsect = true;
						bIsInsectEaten = true;
					}
				} else {
					boolean b1 = fTongueX <= fInsectX_Right
							+ fChkIfEatInsectAdjust;
					boolean b2 = (fTongueWidth + fTongueX) >= fInsectX_Right
							+ fChkIfEatInsectAdjust;
					boolean bRet = b1 & b2;

					boolean b1_2 = fTongueY <= fInsectY + fChkIfEatInsectAdjust;
					boolean b2_2 = (fTongueY + fTongueHeight) >= fInsectY
							+ fChkIfEatInsectAdjust;
					boolean bRet_2 = b1_2 & b2_2;

					if (bRet_2 & bRet) {

						bFrogEating = false;
						bFrogEatingInsect = true;
						bIsInsectEaten = true;
					}
				}
			}

			else if (igStandingPosition == RIGHT) {
				if (igLeftORRight == LEFT) {
					boolean b1 = fTongueX <= fInsectX + fChkIfEatInsectAdjust;
					boolean b2 = (fTongueX + fTongueWidth) >= fInsectX
							+ fChkIfEatInsectAdjust;
					boolean bRet = b1 & b2;

					boolean b1_2 = fTongueY <= fInsectY + fChkIfEatInsectAdjust;
					boolean b2_2 = (fTongueY + fTongueHeight) >= (fInsectY + fChkIfEatInsectAdjust);
					boolean bRet_2 = b1_2 & b2_2;

					if (bRet_2 & bRet) {

						bFrogEating = false;
						bFrogEatingInsect = true;
						bIsInsectEaten = true;
					}
				} else {
					boolean b1 = fTongueX <= fInsectX_Right
							+ fChkIfEatInsectAdjust;
					boolean b2 = (fTongueX + fTongueWidth) >= (fInsectX_Right + fChkIfEatInsectAdjust);
					boolean bRet = b1 & b2;

					boolean b1_2 = fTongueY <= fInsectY + fChkIfEatInsectAdjust;
					boolean b2_2 = (fTongueY + fTongueHeight) >= fInsectY
							+ fChkIfEatInsectAdjust;
					boolean bRet_2 = b1_2 & b2_2;

					if (bRet_2 & bRet) {

						bFrogEating = false;
						bFrogEatingInsect = true;
						bIsInsectEaten = true;
					}

				}
			}

			return bIsInsectEaten;
		}

		/**
		 * The frog moves by fFrogSpeed toward fTouchedX, with a fall check before each step. The
		 * step (w/230) is always smaller than the stop window (w/24, or ±10 px for 480 wide), so a
		 * run cannot step past its target.
		 */
		private void FrogRun() {

			if (igRunDirection == RIGHT_RUN) {
				// Running right compares the frog's right edge with the target; running left
				// compares its left edge.
				boolean b1 = (fFrogX + fFrogWidth) > fTouchedX
						- fEatInsectWidthAdjust;
				boolean b2 = (fFrogX + fFrogWidth) < fTouchedX
						+ fEatInsectWidthAdjust;
				boolean bIsTouchedX = b1 & b2;
				if (bIsTouchedX) {

					bFrogRunning = false;
				} else {
					// When a fall starts the step is skipped, and CheckForFall has already cleared
					// bFrogRunning.
					boolean bIsFalling = CheckForFall(FROM_RUN);
					if (!bIsFalling) {
						fFrogX = fFrogX + fFrogSpeed;

					}
				}
			} else if (igRunDirection == LEFT_RUN) {
				boolean b1 = fFrogX > fTouchedX - fEatInsectWidthAdjust;
				boolean b2 = fFrogX < fTouchedX + fEatInsectWidthAdjust;
				boolean bIsTouchedX = b1 & b2;
				if (bIsTouchedX) {

					bFrogRunning = false;
				} else {
					boolean bIsFalling = CheckForFall(FROM_RUN);
					if (!bIsFalling) {
						fFrogX = fFrogX - fFrogSpeed;

					}
				}

			}

		}

		/**
		 * A jump follows a two-phase arc measured by fDummyFrogX from the take-off X. The frog
		 * rises while its progress is within the Factor distance, descends until the Default
		 * distance, and then the jump ends. A landing can only happen while descending, because
		 * CheckLadderOrWall ignores RISING_UP.
		 */
		private void FrogJump() {

			if (bIsRunningBeforJumping) {

				if (igStandingPosition == LEFT) {
					// For a 480 by 724 canvas, a long jump steps 3.7 px right and 8.5 px up until
					// 100 px of progress, about 27 frames and 230 px of height. It then comes down
					// until 210 px, with fFrogY never going below the take-off row.
					boolean bIsRising = fDummyFrogX <= fgFrogXBeforeJump
							+ fFrogXLongJumpFactor;
					boolean bIsPastRise = fDummyFrogX > fgFrogXBeforeJump
							+ fFrogXLongJumpFactor;
					boolean bIsWithinJump = fDummyFrogX <= fgFrogXBeforeJump
							+ fFrogXLongJumpDefault;
					if (bIsRising) {
						fFrogX = fFrogX + fFrogJumpXAdjust;
						fDummyFrogX = fDummyFrogX + fFrogJumpXAdjust;
						// Only fFrogX is clamped at the wall. fDummyFrogX keeps counting so the
						// arc still completes.
						if (fFrogX + fFrogWidth > iCanvasWidth) {

							fFrogX = iCanvasWidth - fFrogWidth;
						}

						fFrogY = fFrogY - fFrogJumpYAdjust;
						igFallDirection = RISING_UP;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else if (bIsPastRise & bIsWithinJump) {

						fFrogX = fFrogX + fFrogJumpXAdjust;
						fDummyFrogX = fDummyFrogX + fFrogJumpXAdjust;
						if (fFrogX + fFrogWidth > iCanvasWidth) {

							fFrogX = iCanvasWidth - fFrogWidth;
						}

						fFrogY = fFrogY + fFrogJumpYAdjust;
						// The clamp to the take-off row makes a jump that lands nowhere end at its
						// starting height.
						if (fFrogY > (fgFrogYBeforeJump)) {
							fFrogY = fgFrogYBeforeJump;
						}
						igFallDirection = FALLING_DOWN;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else {

						// The end of the jump hands over to CheckForFall, which starts a sideways
						// fall if the frog is no longer over its ladder.
						bIsRunningBeforJumping = false;
						bFrogJumping = false;
						CheckForFall(FROM_JUMP);
					}
				} else if (igStandingPosition == RIGHT) {

					// This mirrors the rightward case, with progress measured below the take-off
					// X.
					boolean bIsRising = fDummyFrogX >= fgFrogXBeforeJump
							- fFrogXLongJumpFactor;
					boolean bIsPastRise = fDummyFrogX < fgFrogXBeforeJump
							- fFrogXLongJumpFactor;
					boolean bIsWithinJump = fDummyFrogX >= fgFrogXBeforeJump
							- fFrogXLongJumpDefault;
					if (bIsRising) {

						fFrogX = fFrogX - fFrogJumpXAdjust;
						fDummyFrogX = fDummyFrogX - fFrogJumpXAdjust;
						if (fFrogX < 0) {

							fFrogX = 0;
						}

						fFrogY = fFrogY - fFrogJumpYAdjust;
						igFallDirection = RISING_UP;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else if (bIsPastRise & bIsWithinJump) {

						fFrogX = fFrogX - fFrogJumpXAdjust;
						fDummyFrogX = fDummyFrogX - fFrogJumpXAdjust;
						if (fFrogX < 0) {

							fFrogX = 0;
						}

						fFrogY = fFrogY + fFrogJumpYAdjust;
						if (fFrogY > (fgFrogYBeforeJump)) {
							fFrogY = fgFrogYBeforeJump;
						}
						igFallDirection = FALLING_DOWN;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else {
						bIsRunningBeforJumping = false;
						bFrogJumping = false;
						CheckForFall(FROM_JUMP);
					}
				}

			} else {

				// A short jump follows the same arc but uses fFrogSpeed as its step and shorter
				// distances. On a 480-wide canvas it rises until 50 px of progress, about 24
				// frames, and ends at 105 px.
				if (igStandingPosition == LEFT) {
					boolean bIsRising = fDummyFrogX <= fgFrogXBeforeJump
							+ fFrogXShortJumpFactor;
					boolean bIsPastRise = fDummyFrogX > fgFrogXBeforeJump
							+ fFrogXShortJumpFactor;
					boolean bIsWithinJump = fDummyFrogX <= fgFrogXBeforeJump
							+ fFrogXShortJumpDefault;
					if (bIsRising) {

						fFrogX = fFrogX + fFrogSpeed;

						fDummyFrogX = fDummyFrogX + fFrogSpeed;
						if (fFrogX + fFrogWidth > iCanvasWidth) {

							fFrogX = iCanvasWidth - fFrogWidth;
						}
						fFrogY = fFrogY - fFrogJumpYAdjust;
						igFallDirection = RISING_UP;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else if (bIsPastRise & bIsWithinJump) {

						fFrogX = fFrogX + fFrogSpeed;

						fDummyFrogX = fDummyFrogX + fFrogSpeed;
						if (fFrogX + fFrogWidth > iCanvasWidth) {

							fFrogX = iCanvasWidth - fFrogWidth;
						}

						fFrogY = fFrogY + fFrogJumpYAdjust;
						if (fFrogY > (fgFrogYBeforeJump)) {
							fFrogY = fgFrogYBeforeJump;
						}
						igFallDirection = FALLING_DOWN;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else {

						bFrogJumping = false;
						CheckForFall(FROM_JUMP);

					}
				} else if (igStandingPosition == RIGHT) {
					boolean bIsRising = fDummyFrogX >= (fgFrogXBeforeJump - fFrogXShortJumpFactor);
					boolean bIsPastRise = fDummyFrogX < (fgFrogXBeforeJump - fFrogXShortJumpFactor);
					boolean bIsWithinJump = fDummyFrogX >= (fgFrogXBeforeJump - fFrogXShortJumpDefault);

					if (bIsRising) {

						fFrogX = fFrogX - fFrogSpeed;

						fDummyFrogX = fDummyFrogX - fFrogSpeed;
						if (fFrogX < 0) {

							fFrogX = 0;
						}
						fFrogY = fFrogY - fFrogJumpYAdjust;
						igFallDirection = RISING_UP;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else if (bIsPastRise & bIsWithinJump) {

						fFrogX = fFrogX - fFrogSpeed;

						fDummyFrogX = fDummyFrogX - fFrogSpeed;
						if (fFrogX < 0) {

							fFrogX = 0;
						}

						fFrogY = fFrogY + fFrogJumpYAdjust;
						if (fFrogY > (fgFrogYBeforeJump)) {
							fFrogY = fgFrogYBeforeJump;
						}
						igFallDirection = FALLING_DOWN;
						CheckLadderOrWall(fFrogX, fFrogY);

					} else {

						bFrogJumping = false;
						CheckForFall(FROM_JUMP);

					}

				}

			}

		}

		/*
		 * This method stores state of current game.
		 */
		public void saveState() {
			// The state of this thread and of Game is written to preferences under the holder
			// lock, so no frame can change it part-way through.
			synchronized (shSurfaceHolder) {
				SharedPreferences FroggySharedPref = cContext
						.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor map = FroggySharedPref.edit();
				// clear() drops every key written by an earlier save, so the file holds only this
				// save's keys.
				map.clear();
				map.putInt(KEY_INT_GAME_STAGE, Game.igSelectedLevel);

				map.putInt(KEY_INT_GAME_LEVEL, Game.igSelectedDifficultyLevel);

				map.putInt(KEY_INT_GAME_CURRENT_SCORE, Game.igGameScore);
				map.putInt(KEY_INT_GAME_TOP_SCORE, Game.igGameTopScore);
				map.putInt(KEY_INT_GAME_LAST_CLEARED_SCORE,
						Game.igLastGameClearedScore);

				map.putInt(KEY_INT_INSECT_NO, igInsectNo);
				map.putInt(KEY_INT_ON_AIR_OR_GROUND, igOnGroundOrAir);
				map.putInt(KEY_INT_STANDING_POSITION, igStandingPosition);
				map.putInt(KEY_INT_LADDER_NO, igLadderNo);
				map.putInt(KEY_INT_INSECT_LEFT_OR_RIGHT, igLeftORRight);
				map.putInt(KEY_INT_FROG_RUN_DIRECTION, igRunDirection);
				map.putInt(KEY_INT_FROM_RUN_OR_JUMP, igFromRunOrJump);
				map.putInt(KEY_INT_FALL_DIRECTION, igFallDirection);
				map.putFloat(KEY_FLOAT_FROG_X, fFrogX);
				map.putFloat(KEY_FLOAT_FROG_Y, fFrogY);
				map.putFloat(KEY_FLOAT_DUMMY_FROG_X, fDummyFrogX);
				map.putFloat(KEY_FLOAT_INSECT_X, fInsectX);
				map.putFloat(KEY_FLOAT_INSECT_X_RIGHT, fInsectX_Right);
				map.putFloat(KEY_FLOAT_INSECT_Y, fInsectY);

				map.putFloat(KEY_FLOAT_LADDER_ONE_SPEED, fLadderOneSpeed);
				map.putFloat(KEY_FLOAT_LADDER_TWO_SPEED, fLadderTwoSpeed);
				map.putFloat(KEY_FLOAT_LADDER_THREE_SPPED, fLadderThreeSpeed);
				map.putFloat(KEY_FLOAT_LADDER_FOUR_SPEED, fLadderFourSpeed);

				map.putFloat(KEY_FLOAT_FROG_X_BEFOREJUMP, fgFrogXBeforeJump);
				map.putFloat(KEY_FLOAT_FROG_Y_BEFOREJUMP, fgFrogYBeforeJump);

				map.putFloat(KEY_FLOAT_TONGUE_X, fTongueX);
				map.putFloat(KEY_FLOAT_TONGUE_Y, fTongueY);

				map.putFloat(KEY_FLOAT_LADDER_ONE_X, fLadder_oneX);
				map.putFloat(KEY_FLOAT_LADDER_ONE_Y, fLadder_oneY);

				map.putFloat(KEY_FLOAT_LADDER_TWO_X, fLadder_twoX);
				map.putFloat(KEY_FLOAT_LADDER_TWO_Y, fLadder_twoY);

				map.putFloat(KEY_FLOAT_LADDER_THREE_X, fLadder_threeX);
				map.putFloat(KEY_FLOAT_LADDER_THREE_Y, fLadder_threeY);

				map.putFloat(KEY_FLOAT_LADDER_FOUR_X, fLadder_fourX);
				map.putFloat(KEY_FLOAT_LADDER_FOUR_Y, fLadder_fourY);

				map.putFloat(KEY_FLOAT_LADDER_TWO_X, fLadder_twoX);

				map.putFloat(KEY_FLOAT_LIFE, fLife);

				map.putLong(KEY_DOUBLE_INSECT_DX, (long) dInsectDX);
				map.putLong(KEY_DOUBLE_INSECT_DY, (long) dInsectDY);
				map.putLong(KEY_DOUBLE_INSECT_RIGHT_DX, (long) dInsectRightDX);
				map.putLong(KEY_DOUBLE_INSECT_Y, (long) dInsectY);

				map.putBoolean(KEY_BOOLEAN_FROG_EATING, bFrogEating);
				map.putBoolean(KEY_BOOLEAN_FROG_RUNNING, bFrogRunning);
				map.putBoolean(KEY_BOOLEAN_FROG_JUMPING, bFrogJumping);
				map.putBoolean(KEY_BOOLEAN_FROG_EATING_INSECT,
						bFrogEatingInsect);
				map.putBoolean(KEY_BOOLEAN_FALLING, bFrogFreeFall);
				map.putBoolean(KEY_BOOLEAN_FROG_RUNNING_BEFORE_JUMPING,
						bIsRunningBeforJumping);
				map.putBoolean(KEY_BOOLEAN_GAME_OVER, Game.bgGameOver);
				map.putBoolean(KEY_BOOLEAN_GAME_COMPLETED,
						Game.bgLevelCompleted);
				map.putBoolean(KEY_BOOLEAN_FOURTH_STAGE_STARTED,
						bIsFourthStageStarted);
				map.putBoolean(KEY_BOOLEAN_FIFTH_STAGE_STARTED,
						bIsFifthStageStarted);
				map.putBoolean(KEY_BOOLEAN_LADDER_ONE_MOVING, bIsLadderOneMoving);
				map.putBoolean(KEY_BOOLEAN_LADDER_TWO_MOVING, bIsLadderTwoMoving);
				map.putBoolean(KEY_BOOLEAN_LADDER_THREE_MOVING,
						bIsLadderThreeMoving);
				map.putBoolean(KEY_BOOLEAN_LADDER_FOUR_MOVING,
						bIsLadderFourMoving);
				map.putBoolean(KEY_BOOLEAN_FROG_ANIMATION, bFrogAnimation);
				map.putBoolean(KEY_BOOLEAN_NOT_INITIALZED, bNotInitialize);

				// commit writes synchronously, so the values are stored before a replacement
				// thread reads them on its first frame.
				map.commit();
			}

		}

		/*
		 * This method restores saved state of game.
		 */
		public synchronized void restoreState() {
			// This reads back only while Game.bgGameStopped is set, and it clears that flag at the
			// end. Missing keys fall back to InitializeVar or stage-one values, recomputed from
			// the current canvas size.
			synchronized (shSurfaceHolder) {
				SharedPreferences savedState = cContext
						.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				if (Game.bgGameStopped) {
					Game.igSelectedLevel = savedState.getInt(KEY_INT_GAME_STAGE,
							STAGE_ONE);
					Game.igSelectedDifficultyLevel = savedState.getInt(
							KEY_INT_GAME_LEVEL, LEVEL_LOW);

					Game.igGameScore = savedState.getInt(KEY_INT_GAME_CURRENT_SCORE,
							ZERO_INT);
					Game.igGameTopScore = savedState.getInt(
							KEY_INT_GAME_TOP_SCORE, ZERO_INT);
					Game.igLastGameClearedScore = savedState.getInt(
							KEY_INT_GAME_LAST_CLEARED_SCORE, ZERO_INT);

					igLeftORRight = savedState.getInt(KEY_INT_INSECT_LEFT_OR_RIGHT,
							LEFT);
					igRunDirection = savedState.getInt(KEY_INT_FROG_RUN_DIRECTION,
							RIGHT_RUN);
					igInsectNo = savedState.getInt(KEY_INT_INSECT_NO, INSECT_ONE);
					igOnGroundOrAir = savedState.getInt(KEY_INT_ON_AIR_OR_GROUND,
							ON_LADDER);
					igStandingPosition = savedState.getInt(
							KEY_INT_STANDING_POSITION, LEFT);
					igLadderNo = savedState.getInt(KEY_INT_LADDER_NO,
							LADDER_NON_EXISTENT);
					igFromRunOrJump = savedState.getInt(KEY_INT_FROM_RUN_OR_JUMP,
							FROM_RUN);
					igFallDirection = savedState.getInt(KEY_INT_FALL_DIRECTION,
							RISING_UP);

					fFrogX = savedState.getFloat(KEY_FLOAT_FROG_X, fFrogX_Start);
					fFrogY = savedState.getFloat(KEY_FLOAT_FROG_Y, fFrogY_Start);
					fDummyFrogX = savedState.getFloat(KEY_FLOAT_DUMMY_FROG_X,
							fDummyFrogX);

					fInsectX = savedState.getFloat(KEY_FLOAT_INSECT_X,
							-(float) (iCanvasWidth / 16.0));
					fInsectX_Right = savedState.getFloat(KEY_FLOAT_INSECT_X_RIGHT,
							iCanvasWidth);
					fInsectY = savedState.getFloat(KEY_FLOAT_INSECT_Y,
							ZERO_FLOAT);

					// With no saved value the speeds default to the stage-four values of ±w/384,
					// which is 1.25 px for a 480-wide canvas.
					fLadderOneSpeed = savedState.getFloat(KEY_FLOAT_LADDER_ONE_SPEED,
							(float) (iCanvasWidth / 384.0));
					fLadderTwoSpeed = savedState.getFloat(KEY_FLOAT_LADDER_TWO_SPEED,
							-(float) (iCanvasWidth / 384.0));
					fLadderThreeSpeed = savedState.getFloat(
							KEY_FLOAT_LADDER_THREE_SPPED,
							(float) (iCanvasWidth / 384.0));
					fLadderFourSpeed = savedState.getFloat(
							KEY_FLOAT_LADDER_FOUR_SPEED,
							-(float) (iCanvasWidth / 384.0));

					fgFrogXBeforeJump = savedState.getFloat(
							KEY_FLOAT_FROG_X_BEFOREJUMP, ZERO_FLOAT);
					fgFrogYBeforeJump = savedState.getFloat(
							KEY_FLOAT_FROG_Y_BEFOREJUMP, ZERO_FLOAT);

					fTongueX = savedState.getFloat(KEY_FLOAT_TONGUE_X, ZERO_FLOAT);
					fTongueY = savedState.getFloat(KEY_FLOAT_TONGUE_Y, ZERO_FLOAT);

					fLadder_oneX = savedState.getFloat(KEY_FLOAT_LADDER_ONE_X,
							(float) (iCanvasWidth / 1.6));
					fLadder_oneY = savedState.getFloat(KEY_FLOAT_LADDER_ONE_Y,
							(float) (iCanvasHeight / 1.60888889));

					fLadder_twoX = savedState.getFloat(KEY_FLOAT_LADDER_TWO_X,
							(float) (iCanvasWidth / 4.8));
					fLadder_twoY = savedState.getFloat(KEY_FLOAT_LADDER_TWO_Y,
							(float) (iCanvasHeight / 2.06857143));

					fLadder_threeX = savedState.getFloat(
							KEY_FLOAT_LADDER_THREE_X, (float) (iCanvasWidth / 2.4));
					fLadder_threeY = savedState.getFloat(
							KEY_FLOAT_LADDER_THREE_Y,
							(float) (iCanvasHeight / 2.896));

					fLadder_fourX = savedState.getFloat(KEY_FLOAT_LADDER_FOUR_X,
							(float) (iCanvasWidth / 1.6));
					fLadder_fourY = savedState.getFloat(KEY_FLOAT_LADDER_FOUR_Y,
							(float) (iCanvasHeight / 4.82666667));

					fLife = savedState.getFloat(KEY_FLOAT_LIFE, ZERO_FLOAT);

					dInsectDX = savedState.getLong(KEY_DOUBLE_INSECT_DX, 0);
					dInsectDY = savedState.getLong(KEY_DOUBLE_INSECT_DY, 0);
					dInsectRightDX = savedState.getLong(KEY_DOUBLE_INSECT_RIGHT_DX, 0);
					dInsectY = savedState.getLong(KEY_DOUBLE_INSECT_Y,
							Math.round(iCanvasHeight / 7.24));

					bFrogEating = savedState.getBoolean(KEY_BOOLEAN_FROG_EATING,
							false);
					bFrogRunning = savedState.getBoolean(KEY_BOOLEAN_FROG_RUNNING,
							false);
					bFrogJumping = savedState.getBoolean(KEY_BOOLEAN_FROG_JUMPING,
							false);
					bFrogEatingInsect = savedState.getBoolean(
							KEY_BOOLEAN_FROG_EATING_INSECT, false);
					bFrogFreeFall = savedState.getBoolean(
							KEY_BOOLEAN_FALLING, false);
					bIsRunningBeforJumping = savedState.getBoolean(
							KEY_BOOLEAN_FROG_RUNNING_BEFORE_JUMPING, false);
					Game.bgGameOver = savedState
							.getBoolean(KEY_BOOLEAN_GAME_OVER, false);
					Game.bgLevelCompleted = savedState.getBoolean(
							KEY_BOOLEAN_GAME_COMPLETED, false);
					bIsFourthStageStarted = savedState.getBoolean(
							KEY_BOOLEAN_FOURTH_STAGE_STARTED, false);
					bIsFifthStageStarted = savedState.getBoolean(
							KEY_BOOLEAN_FIFTH_STAGE_STARTED, false);
					bIsLadderOneMoving = savedState.getBoolean(
							KEY_BOOLEAN_LADDER_ONE_MOVING, false);
					bIsLadderTwoMoving = savedState.getBoolean(
							KEY_BOOLEAN_LADDER_TWO_MOVING, false);
					bIsLadderThreeMoving = savedState.getBoolean(
							KEY_BOOLEAN_LADDER_THREE_MOVING, false);
					bIsLadderFourMoving = savedState.getBoolean(
							KEY_BOOLEAN_LADDER_FOUR_MOVING, false);
					bFrogAnimation = savedState.getBoolean(
							KEY_BOOLEAN_FROG_ANIMATION, false);

					Game.bgGameStopped = false;

				}
			}
		}

		/**
		 * One difficulty step is added while the bar is shorter than the full track (w/2.4).
		 * Because the check comes before the add, a step that does not divide the track evenly can
		 * overshoot it by less than one step.
		 */
		public void SetLifeGraph() {
			if (fLife < (float) (iCanvasWidth / 2.4)) {

				if (Game.igSelectedDifficultyLevel == LEVEL_LOW) {
					fLife += fLevelEasy;
				} else if (Game.igSelectedDifficultyLevel == LEVEL_MEDIUM) {
					fLife += fLevelMedium;
				} else if (Game.igSelectedDifficultyLevel == LEVEL_HIGH) {
					fLife += fLevelHigh;
				}
			}
		}

		/**
		 * A frog standing on a moving ladder is carried by that ladder's speed and clamped to the
		 * canvas. CheckForFall then drops it straight down if the ladder has slid out from under
		 * it.
		 */
		public void MoveFrogWithLadder() {

			boolean bIsLevelMovementRequired = false;

			bIsLevelMovementRequired = (igOnGroundOrAir == ON_LADDER) & !bFrogJumping & !bFrogFreeFall;
			if (bIsLevelMovementRequired) {
				if ((bIsLadderOneMoving & (igLadderNo == LADDER_ONE))) {
					fFrogX += fLadderOneSpeed;
				} else if (bIsLadderTwoMoving & (igLadderNo == LADDER_TWO)) {
					fFrogX += fLadderTwoSpeed;
				} else if (bIsLadderThreeMoving & (igLadderNo == LADDER_THREE)) {
					fFrogX += fLadderThreeSpeed;
				} else if (bIsLadderFourMoving & (igLadderNo == LADDER_FOUR)) {
					fFrogX += fLadderFourSpeed;
				}
				if (fFrogX + fFrogWidth > iCanvasWidth) {

					fFrogX = iCanvasWidth - fFrogWidth;
				}
				if (fFrogX < 0) {

					fFrogX = 0;
				}
				CheckForFall(FROM_RUN);
			}

		}

		/**
		 * This is called on every drawn frame. Stages one to three reassign fixed layouts and
		 * clear the moving flags each time. Stages four and five place their ladders once, guarded
		 * by the started flags, and then move and wrap the ladders that travel.
		 */
		public void SetLadderPositions() {
			switch (Game.igSelectedLevel) {
			case STAGE_ONE: {

				bIsLadderOneMoving = false;
				bIsLadderTwoMoving = false;
				bIsLadderThreeMoving = false;
				bIsLadderFourMoving = false;

				fLadder_oneX = (float) (iCanvasWidth / 1.6);
				fLadder_oneY = (float) (iCanvasHeight / 1.60888889);

				fLadder_twoX = (float) (iCanvasWidth / 4.8);
				fLadder_twoY = (float) (iCanvasHeight / 2.06857143);

				fLadder_threeX = (float) (iCanvasWidth / 2.4);
				fLadder_threeY = (float) (iCanvasHeight / 2.896);

				fLadder_fourX = (float) (iCanvasWidth / 1.6);
				fLadder_fourY = (float) (iCanvasHeight / 4.82666667);
				break;
			}
			// For 480 by 724 the stage two ladders sit at (200,450), (50,375), (25,220) and
			// (300,270).
			case STAGE_TWO: {
				bIsLadderOneMoving = false;
				bIsLadderTwoMoving = false;
				bIsLadderThreeMoving = false;
				bIsLadderFourMoving = false;

				fLadder_oneX = (float) (iCanvasWidth / 2.4);
				fLadder_oneY = (float) (iCanvasHeight / 1.60888889);

				fLadder_twoX = (float) (iCanvasWidth / 9.6);
				fLadder_twoY = (float) (iCanvasHeight / 1.93066667);

				fLadder_threeX = (float) (iCanvasWidth / 19.2);
				fLadder_threeY = (float) (iCanvasHeight / 3.29090909);

				fLadder_fourX = (float) (iCanvasWidth / 1.6);
				fLadder_fourY = (float) (iCanvasHeight / 2.68148148);
				break;
			}
			// For 480 by 724 the stage three ladders sit at (200,450), (300,300) and (50,150),
			// with the fourth placed off screen.
			case STAGE_THREE: {
				bIsLadderOneMoving = false;
				bIsLadderTwoMoving = false;
				bIsLadderThreeMoving = false;
				bIsLadderFourMoving = false;

				fLadder_oneX = (float) (iCanvasWidth / 2.4);
				fLadder_oneY = (float) (iCanvasHeight / 1.60888889);

				fLadder_twoX = (float) (iCanvasWidth / 1.6);
				fLadder_twoY = (float) (iCanvasHeight / 2.41333333);

				fLadder_threeX = (float) (iCanvasWidth / 9.6);
				fLadder_threeY = (float) (iCanvasHeight / 4.82666667);

				// fourth ladder is placed off screen
				fLadder_fourX = 0 - fLadderWidth;
				fLadder_fourY = 0 - fLadderHeight;
				break;
			}
			case STAGE_FOUR: {

				// In stage four, ladder two enters from the right moving left and ladder three
				// enters from the left moving right, at 1.25 px per frame on a 480-wide canvas.
				// Ladders one and four stay still at X 200.
				if (!bIsFourthStageStarted) {

					fLadder_oneX = (float) (iCanvasWidth / 2.4);
					fLadder_oneY = (float) (iCanvasHeight / 1.60888889);

					fLadder_twoX = iCanvasWidth;
					fLadder_twoY = (float) (iCanvasHeight / 2.06857143);

					fLadder_threeX = 0 - fLadderWidth;
					fLadder_threeY = (float) (iCanvasHeight / 2.896);

					fLadder_fourX = (float) (iCanvasWidth / 2.4);
					fLadder_fourY = (float) (iCanvasHeight / 4.82666667);
					bIsFourthStageStarted = true;

					bIsLadderOneMoving = false;
					bIsLadderTwoMoving = true;
					bIsLadderThreeMoving = true;
					bIsLadderFourMoving = false;

					fLadderOneSpeed = (float) (iCanvasWidth / 384.0);
					fLadderTwoSpeed = -(float) (iCanvasWidth / 384.0);
					fLadderThreeSpeed = (float) (iCanvasWidth / 384.0);
					fLadderFourSpeed = -(float) (iCanvasWidth / 384.0);

				}
				// A ladder still within [-fLadderWidth, width] moves on; once outside that range
				// it returns to its entry edge. A crossing takes (480 + ladder width) / 1.25
				// frames, for example 464 frames for a 100-px ladder.
				if (fLadder_twoX <= iCanvasWidth
						& fLadder_twoX >= 0 - fLadderWidth) {
					fLadder_twoX += fLadderTwoSpeed;
				} else {

					fLadder_twoX = iCanvasWidth;
				}
				if (fLadder_threeX <= iCanvasWidth
						& fLadder_threeX >= 0 - fLadderWidth) {
					fLadder_threeX += fLadderThreeSpeed;
				} else {

					fLadder_threeX = 0 - fLadderWidth;
				}
				break;
			}
			case STAGE_FIVE: {

				// In stage five all four ladders move: one and three rightward, two and four
				// leftward. Ladders one and four travel at w/384 and ladders two and three at
				// w/480, which is 1.25 and 1.0 px for a 480-wide canvas.
				if (!bIsFifthStageStarted) {

					fLadder_oneX = 0 - fLadderWidth;
					fLadder_oneY = (float) (iCanvasHeight / 1.60888889);

					fLadder_twoX = iCanvasWidth;
					fLadder_twoY = (float) (iCanvasHeight / 2.06857143);

					fLadder_threeX = 0 - fLadderWidth;
					fLadder_threeY = (float) (iCanvasHeight / 2.896);

					fLadder_fourX = iCanvasWidth;
					fLadder_fourY = (float) (iCanvasHeight / 4.82666667);
					bIsFifthStageStarted = true;

					bIsLadderOneMoving = true;
					bIsLadderTwoMoving = true;
					bIsLadderThreeMoving = true;
					bIsLadderFourMoving = true;

					fLadderOneSpeed = (float) (iCanvasWidth / 384.0);
					fLadderTwoSpeed = -(float) (iCanvasWidth / 480.0);
					fLadderThreeSpeed = (float) (iCanvasWidth / 480.0);
					fLadderFourSpeed = -(float) (iCanvasWidth / 384.0);

				}
				if (fLadder_oneX <= iCanvasWidth
						& fLadder_oneX >= 0 - fLadderWidth) {
					fLadder_oneX += fLadderOneSpeed;
				} else {

					fLadder_oneX = 0 - fLadderWidth;
				}
				if (fLadder_twoX <= iCanvasWidth
						& fLadder_twoX >= 0 - fLadderWidth) {
					fLadder_twoX += fLadderTwoSpeed;
				} else {
					fLadder_twoX = iCanvasWidth;
				}
				if (fLadder_threeX <= iCanvasWidth
						& fLadder_threeX >= 0 - fLadderWidth) {
					fLadder_threeX += fLadderThreeSpeed;
				} else {

					fLadder_threeX = 0 - fLadderWidth;
				}
				if (fLadder_fourX <= iCanvasWidth
						& fLadder_fourX >= 0 - fLadderWidth) {
					fLadder_fourX += fLadderFourSpeed;
				} else {

					fLadder_fourX = iCanvasWidth;
				}
				break;
			}
			}
		}

		/**
		 * MediaPlayer.create builds a player that is already prepared from the raw resource. Each
		 * Init replaces its field, and InitializeVar calls all four on the first frame.
		 */
		public void InitBgSound() {
			mpBgSound = MediaPlayer.create(cContext, R.raw.bg_sound);
		}

		public void InitWASSound() {
			mpWASSound = MediaPlayer.create(cContext, R.raw.was);
		}

		public void InitEatSound() {
			mpEatSound = MediaPlayer.create(cContext, R.raw.eat);
		}

		public void InitEatInsectSound() {
			mpEatInsectSound = MediaPlayer.create(cContext, R.raw.guggled);
		}

		/**
		 * The Play methods only call start; their callers check the mute flag and isPlaying first.
		 */
		public void PlayWASSound() {
			mpWASSound.start();
		}

		public void PlayEatSound() {
			mpEatSound.start();
		}

		public void PlayEatInsectSound() {
			mpEatInsectSound.start();

		}

		public void PlayBgSound() {
			mpBgSound.start();
		}

		/**
		 * This stops any sound that is playing and finishes the hosting activity, which requires
		 * the context to be an Activity for the cast to succeed. doDraw calls it at the end of a
		 * stage, inside the frame, just before clearing the run flag.
		 */
		public void EndSurfaceView() {
			if (mpWASSound.isPlaying()) {
				mpWASSound.stop();
			}
			if (mpEatSound.isPlaying()) {
				mpEatSound.stop();
			}
			if (mpEatInsectSound.isPlaying()) {
				mpEatInsectSound.stop();
			}
			if (mpBgSound.isPlaying()) {
				mpBgSound.stop();
			}
			((Activity) cContext).finish();

		}

	}

}
