// Stand-in for the B4A core library (not served by any registry): a button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	public Object getTag() {
		return object.getTag();
	}
}
