// Stand-in for the B4A core library (not served by any registry): the activity's own view.
package anywheresoftware.b4a.objects;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}
	/**
	 * Adds the views of a layout file from the assets and binds each to the activity's field "_" + name.
	 * A line holds a view: type (Panel or Label), name, left, top, width, height; a size is in dip, or
	 * in percent of the layout with %x or %y.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String file, BA ba) throws Exception {
		// Real B4A loads the binary .bal layout files made in its designer; this stub reads only
		// the text lines described above.
		BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(file)));
		for (String line; (line = reader.readLine()) != null;) {
			String[] v = line.trim().split("\\s+");
			View view = v[0].equals("Panel") ? new BALayout(ba.context) : new TextView(ba.context);
			AddView(view, size(v[2], ba), size(v[3], ba), size(v[4], ba), size(v[5], ba));
			String name = v[1].toLowerCase(BA.cul);
			ViewWrapper<View> wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, name);
		}
		reader.close();
	}
	private static int size(String value, BA ba) {
		float n = Float.parseFloat(value.replaceAll("%[xy]$", ""));
		if (value.endsWith("%x"))
			return Common.PerXToCurrent(n, ba);
		return value.endsWith("%y") ? Common.PerYToCurrent(n, ba) : Common.DipToCurrent((int) n);
	}
	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public void Invalidate2(Rect rect) {
		ba.vg.invalidate(rect);
	}
	public void Finish() {
		ba.activity.finish();
	}
}
