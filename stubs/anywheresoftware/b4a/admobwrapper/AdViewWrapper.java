// Stand-in for the B4A ad library's banner view: the ad service is not rebuilt. The view shows no
// ad, and each load answers later on the handler, as a real load would, that none was received.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName;
		object = new View(ba.context);
	}
	/** Raises <event>_failedtoreceivead: there is no ad server here. */
	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(object, eventName + "_failedtoreceivead", "NO_AD_SERVER"));
	}
}
