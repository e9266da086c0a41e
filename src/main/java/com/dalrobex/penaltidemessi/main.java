/*
 * Launcher that starts the game activity and finishes itself at once, so Back does not return to
 * it; initializeProcessGlobals runs game._process_globals only on its first call per process.
 */
package com.dalrobex.penaltidemessi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher activity: it opens the game and closes. */
public class main extends Activity {
	private static boolean processGlobalsRun = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, game.getObject()));
		finish();
	}
	/** Runs each module's _process_globals once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// The flag is set before the call, so if _process_globals throws, later calls still return
		// early and do not retry it.
		processGlobalsRun = true;
		try {
			game._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
