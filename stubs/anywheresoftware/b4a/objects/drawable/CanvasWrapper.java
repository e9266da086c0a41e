// Stand-in for the B4A core library (not served by any registry): a canvas that draws on a bitmap
// shown as its view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Draws on a bitmap of the view's size, which becomes the view's background. */
	public void Initialize(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}
	/** Colors.Transparent clears what it covers. */
	private Paint paint(int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setXfermode(color == Common.Colors.Transparent ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
		return paint;
	}
	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
	}
	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}
	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		canvas.drawBitmap(bitmap, source, destination, null);
	}
	/** Draws the bitmap turned by degrees around the destination's centre. */
	public void DrawBitmapRotated(Bitmap bitmap, Rect source, Rect destination, float degrees) {
		canvas.save();
		canvas.rotate(degrees, destination.exactCenterX(), destination.exactCenterY());
		canvas.drawBitmap(bitmap, source, destination, null);
		canvas.restore();
	}

	public static class RectWrapper {
		private final Rect rect = new Rect();

		public void Initialize(int left, int top, int right, int bottom) {
			rect.set(left, top, right, bottom);
		}
		public Rect getObject() {
			return rect;
		}
		public void setLeft(int left) {
			rect.left = left;
		}
		public void setTop(int top) {
			rect.top = top;
		}
		public void setRight(int right) {
			rect.right = right;
		}
		public void setBottom(int bottom) {
			rect.bottom = bottom;
		}
	}

	public static class BitmapWrapper {
		private Bitmap bitmap;

		/**
		 * The dir argument is ignored in this stub, unlike B4A, where it names the folder that the
		 * file is read from.
		 */
		public void Initialize(String dir, String fileName) throws IOException {
			// The assets folder is the only one that this project reads from.
			InputStream in = BA.applicationContext.getAssets().open(fileName);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		}
		public Bitmap getObject() {
			return bitmap;
		}
	}
}
