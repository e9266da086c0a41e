/*
 * Drives the game through Play: each test launches the app from its launcher, which starts game,
 * then advances the main looper in 50 ms ticks. It checks game's static fields, its labels, the
 * pixels it drew and the "B4A" log. Because game keeps its state in static fields, tests also set
 * them directly, such as moving the goal, to force an outcome.
 */
package com.dalrobex.penaltidemessi;

import static com.dalrobex.penaltidemessi.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the game, each run from the launcher as the app joins its activities. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	private game screen;

	@Before
	public void launch() {
		// Play.launch returns whatever activity is current after 100 ms, which by then is the game
		// that the launcher started.
		screen = (game) Play.launch();
	}
	private static void run(int ticks) {
		// One tick is one 50 ms step of Play.run, so run(10) idles the looper for 500 ms.
		Play.run(Duration.ofMillis(50L * ticks));
	}
	/** A drag on the screen, delivered through the window. */
	private void drag(float x1, float y1, float x2, float y2) {
		// Only a DOWN at 0 ms and an UP at 10 ms are sent, with no MOVE between, so the game sees
		// just the start and end points of the drag.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x2, y2, 0));
	}
	private int pixel(int x, int y) {
		// Reads the bitmap that CanvasWrapper.Initialize set as _gamelayer's background, so the
		// test sees what the game drew without rendering the screen.
		return ((BitmapDrawable) screen._gamelayer.getObject().getBackground()).getBitmap().getPixel(x, y);
	}
	private static long logged(String message) {
		// Counts entries with exactly this message under the tag "B4A", the tag that Common.Log
		// writes with.
		return ShadowLog.getLogsForTag("B4A").stream().filter(item -> item.msg.equals(message)).count();
	}

	@Test
	public void startOpensTheRunningGame() {
		assertEquals(1, logged("** Activity (game) Resume **"));
		assertEquals("Puntos: 0", text(screen._lblpoints.getObject()));
		// Uses the same integer arithmetic as the game: 80 percent of the layout width, truncated.
		assertEquals(screen.layout.getWidth() * 80 / 100, game._goalx);
		int goaly = game._goaly;
		run(10);
		// After ten ticks the goal is expected 20 pixels higher, which is 2 pixels per tick.
		assertEquals(goaly - 20, game._goaly);
		assertEquals("60", text(screen._lblcount.getObject()));
		assertEquals(Color.WHITE, pixel(game._goalx, game._goaly));
		assertEquals(Color.rgb(255, 160, 0), pixel(38 + 8, 230 + 8));
		assertEquals(Color.rgb(40, 90, 230), pixel(20, 170 + 50));
	}

	@Test
	public void aLongDragKicksAndAShortOneDoesNothing() {
		// A 50-pixel drag is expected to leave the stage at 1; the longer drag from (40,300) to
		// (240,200) moves it to 2.
		drag(100, 300, 150, 300);
		assertEquals(1, game._stage);
		drag(40, 300, 240, 200);
		assertEquals(2, game._stage);
		assertEquals(200, screen._theball.elevation);
		run(2);
		assertEquals(Color.rgb(220, 30, 30), pixel(20, 170 + 50));
		run(4);
		assertEquals(3, game._stage);
		assertTrue(screen._theball.x > 40);
	}

	@Test
	public void theKickedBallScoresByTheGameRules() {
		drag(40, 300, 240, 200);
		run(6);
		// Moves the goal onto the ball's current spot, so the next tick counts as a goal worth 10
		// points.
		game._goalx = screen._theball.x + 16;
		game._goaly = (int) screen._theball.y;
		run(1);
		assertEquals(10, game._points);
		assertEquals("10 Puntos", text(screen._lblevent.getObject()));
		assertEquals("Puntos: 10", text(screen._lblpoints.getObject()));
		assertEquals(1, game._stage);

		// With the goal off-screen at x = -100, the next kick misses, costing one point: 10
		// becomes 9.
		game._goalx = -100;
		drag(40, 300, 240, 60);
		run(30);
		assertEquals(9, game._points);
		assertEquals("-1 punto", text(screen._lblevent.getObject()));
		assertEquals("Puntos: 9", text(screen._lblpoints.getObject()));
	}

	@Test
	public void afterTheCountdownTheFinishScreenShowsTheScore() {
		game._points = 7;
		// Play.run returns the activity in front after 91 s; the countdown has ended by then and
		// the game has started finish.
		finish end = (finish) Play.run(Duration.ofSeconds(91));
		assertTrue(screen.isFinishing());
		// finish's TextView is the only child of android.R.id.content, because onCreate passed it
		// to setContentView.
		assertEquals("Puntos: 7", text(((android.view.ViewGroup) end.findViewById(android.R.id.content)).getChildAt(0)));
	}

	@Test
	public void theAdLoadsOnCreateAndEvery90Ticks() {
		// AdViewWrapper.LoadAd posts its failure on the handler, so it runs within launch's 100
		// ms; 90 ticks (4.5 s) later a second load is expected to fail the same way.
		assertEquals(1, logged("failed: NO_AD_SERVER"));
		run(90);
		assertEquals(2, logged("failed: NO_AD_SERVER"));
	}

	@Test
	public void pauseHoldsTheGameResumeGoesOnAndBackCloses() {
		// Pauses through the ActivityController that Play keeps; the goal and the countdown are
		// expected to stay still until resume.
		Play.current.pause();
		int goaly = game._goaly, countdown = game._countdown;
		run(10);
		assertEquals(goaly, game._goaly);
		assertEquals(countdown, game._countdown);
		Play.current.resume();
		run(10);
		assertNotEquals(goaly, game._goaly);
		assertNotEquals(countdown, game._countdown);
		// Both halves of the Back key are sent, and the game is expected to be finishing
		// afterwards.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aNewGameFinishesThePausedOne() {
		// Takes the count first, so only the line logged by the second launch is checked.
		long killed = logged("Killing previous instance (game).");
		Play.current.pause();
		Play.launch();
		assertTrue(screen.isFinishing());
		assertEquals(killed + 1, logged("Killing previous instance (game)."));
	}
}
