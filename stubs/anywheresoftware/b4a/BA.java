// Stand-in for the B4A core library (not served by any registry): BA finds the subs of a module by
// name and raises its events. Only the members that this project calls are here.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public WeakReference<BA> activityBA;
	public Object sender;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		applicationContext = context.getApplicationContext();
	}
	/** Maps each sub, a static method named "_" + its event, to that event. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}
	public boolean subExists(String event) {
		return htSubs.containsKey(event.toLowerCase(cul));
	}
	public void setActivityPaused(boolean paused) {
		this.paused = paused;
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/** Runs the event's sub and returns its result: null when there is none, or while paused unless allowed. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
		Method sub = htSubs.get(event.toLowerCase(cul));
		if (sub == null && throwErrorIfMissing)
			throw new RuntimeException("Sub " + event + " was not found.");
		if (sub == null || (paused && !allowDuringPause))
			return null;
		this.sender = sender;
		try {
			return sub.invoke(null, params);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
		}
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No sub of this project waits for another activity's result.
	}
	public static String TypeToString(Object type) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : type.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(type));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	/** The index of the first value equal to test, else -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (Objects.equals(values[i], test))
				return i;
		return -1;
	}
}
