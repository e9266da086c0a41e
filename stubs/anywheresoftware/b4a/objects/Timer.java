// Stand-in for the B4A core library (not served by any registry): while enabled, raises
// <event>_tick every interval on the handler.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}
	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}
	@Override
	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName + "_tick");
	}
}
