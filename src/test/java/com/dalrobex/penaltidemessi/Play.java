/*
 * Stands in for the Android host under Robolectric. launch builds the manifest's launcher
 * activity; run advances the main looper in 50 ms steps and builds any activity the app started in
 * the meantime; start hands the lifecycle from the old activity to the new one. The shared current
 * controller ties these together, and GameTest reads it to pause, resume and find the activity in
 * front.
 */
package com.dalrobex.penaltidemessi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host's part through Robolectric. It starts the manifest's launcher activity,
 * then each activity that the app asks for, lets the main looper run for the game's length, and prints
 * the app's log and the finish screen's text. Run: mvn -q test -Dtest=Play
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * The controller of the activity in front; start replaces it, and GameTest calls pause and
	 * resume on it.
	 */
	static ActivityController<? extends Activity> current;

	@Test
	public void play() {
		// Sends the app's log lines to standard output as they are written.
		ShadowLog.stream = System.out;
		launch();
		Activity end = run(Duration.ofSeconds(95));
		System.out.println("Finish screen: " + text(((ViewGroup) end.findViewById(android.R.id.content)).getChildAt(0)));
	}
	/** Starts the launcher activity and runs 100 ms; returns the activity that is current then. */
	static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		// With no previous controller, start neither pauses nor stops the activity of an earlier
		// launch, so only the app itself can finish that one.
		current = null;
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return run(Duration.ofMillis(100));
	}
	/** Runs the main looper 50 ms at a time, starting each activity that the app asks for. */
	static Activity run(Duration time) {
		// A time that is not a multiple of 50 ms rounds up: 120 ms runs three steps, to 150 ms. A
		// time of zero runs no step and just returns the current activity.
		for (long ms = 0; ms < time.toMillis(); ms += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// Each call takes one intent off the queue, so if the app starts two activities within
			// one step, the second is started in the following step.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null)
				start(next);
		}
		// This may be a different activity from the one that was in front when the call began,
		// such as finish after the countdown.
		return current.get();
	}
	/** As Android does: the current activity pauses, the new one starts, and the old one stops. */
	private static void start(Intent intent) {
		ActivityController<? extends Activity> previous = current;
		if (previous != null)
			previous.pause();
		try {
			// setup runs create, start and resume and makes the activity visible; passing the
			// intent lets the activity read it with getIntent.
			current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (previous != null) {
			previous.stop();
			// An activity that has not called finish is only stopped, so it can still come back; a
			// finishing one is destroyed.
			if (previous.get().isFinishing())
				previous.destroy();
		}
	}
	static String text(Object view) {
		// Throws ClassCastException when the view is not a TextView.
		return ((TextView) view).getText().toString();
	}
}
