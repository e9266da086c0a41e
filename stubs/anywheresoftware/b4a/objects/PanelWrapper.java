// Stand-in for the B4A core library (not served by any registry): a panel that raises
// <event>_touch(action, x, y); the sub's boolean result consumes the touch.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		object.setOnTouchListener((view, event) -> Boolean.TRUE.equals(ba.raiseEvent2(view, false,
				eventName + "_touch", false, event.getAction(), event.getX(), event.getY())));
	}
}
