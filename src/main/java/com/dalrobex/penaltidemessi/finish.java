/*
 * Shows the final score as a single full-screen text line, read once in onCreate from game's
 * static _points, so later changes to it are not shown; getObject returns the class for starting
 * it.
 */
package com.dalrobex.penaltidemessi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** The screen that the game opens at its end: it shows the final score. */
public class finish extends Activity {
	public static Class<?> getObject() {
		return finish.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView score = new TextView(this);
		score.setText("Puntos: " + BA.NumberToString(game._points));
		setContentView(score);
	}
}
