// Stand-in for the B4A core library (not served by any registry): the keywords that this project's
// subs call.
package anywheresoftware.b4a.keywords;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;

	public static class Colors {
		public static final int Transparent = 0;
		public static final int White = 0xFFFFFFFF;
	}
	public static class File {
		/** The assets folder's name, as the bitmaps read it. */
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}
	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}
	/** Percent of the activity layout's width. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}
	/** Percent of the activity layout's height. */
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}
	public static double Abs(double number) {
		return Math.abs(number);
	}
	public static double Sin(double radians) {
		return Math.sin(radians);
	}
	public static double Cos(double radians) {
		return Math.cos(radians);
	}
	public static double ATan2(double y, double x) {
		return Math.atan2(y, x);
	}
	/** The object that raised the running event. */
	public static Object Sender(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).sender;
	}
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}
}
