// Stand-in for the B4A core library (not served by any registry): the message boxes' state.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** Dismisses the open message boxes; this project opens none. */
	public static void dismiss(boolean onlyDialogs) {
	}
}
