// Stand-in for the B4A core library (not served by any registry): a wrapped view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T object;

	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	/** Hooks the view's events to the subs of eventName; a view that raises none does nothing. */
	public void innerInitialize(BA ba, String eventName) {
	}
}
