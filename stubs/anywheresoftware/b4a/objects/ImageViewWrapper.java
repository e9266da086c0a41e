// Stand-in for the B4A core library (not served by any registry): an image view.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		object = new ImageView(ba.context);
	}
	public void setColor(int color) {
		object.setBackgroundColor(color);
	}
}
