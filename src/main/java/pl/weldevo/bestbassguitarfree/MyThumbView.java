/*
 * Draws a highlight window over a scaled image: a translucent white band of width ratio × view
 * width at horizontal offset percX × view width, a gold strip along its bottom edge, and darkened
 * areas on both sides of it. The view size is recorded in onSizeChanged and then read by
 * setHighlight, setImage and onDraw, so those calls only give useful results after the view has
 * been laid out. scrollTo moves the band and triggers a redraw.
 */
package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyThumbView extends ImageView {

	private final Paint paint = new Paint();
	private int width = 0;
	private int height = 0;
	private Bitmap scaledBitmap = null;
	private float ratio = 0;
	private int highlightHeight = 0;
	private int highlightWidth = 0;
	
	private float percX = 0;

	public MyThumbView(Context context) {
		super(context);
	}

	public MyThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyThumbView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The band size is fixed from the width and height at call time, so a call before layout
	 * stores 0 for both; onDraw then falls back to a tenth of FretActivity.screenWidth for the
	 * width, but the height stays 0.
	 */
	public void setHighlight(float ratio) {
		this.ratio = ratio;
		this.highlightHeight = height;
		this.highlightWidth = (int) (width * this.ratio);
	}
	
	public void scrollTo(float percX) {
		this.percX = percX;
		invalidate();
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		
		if (this.ratio > 0) {
			if (this.highlightWidth <= 1)
				this.highlightWidth = FretActivity.screenWidth/10;
			
			// The offset is clamped so the band stays inside the view, e.g. width 1000, band 200
			// and percX 0.9 give p = 900, and 900 + 200 > 1000 moves it back to p = 800.
			int p = (int)(percX*width);
			if (p < 0) p = 0;
			else if (highlightWidth+p > width) p = width - highlightWidth;
			
			int k = p+highlightWidth;
			
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(0);
			paint.setAlpha(50);
			canvas.drawRect(p, 0, k, this.highlightHeight, paint);
			
			
			// This colour has alpha 0, so the setAlpha(255) that follows is what makes the strip
			// visible.
			paint.setColor(0xffd700); // gold
			paint.setAlpha(255);
			canvas.drawRect(p, this.highlightHeight - 3, k, this.highlightHeight, paint);

			paint.setColor(0xff000000); // black
			paint.setAlpha(100);
			canvas.drawRect(0, 0, p, this.highlightHeight, paint);
			canvas.drawRect(k, 0, width, this.highlightHeight, paint);
		}
	}
	
	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);
		width = xNew;
		height = yNew;
	}

	public void setImage(Bitmap res) {
		scaledBitmap = getScaledBitmap(res);
		setImageBitmap(scaledBitmap);
	}

	/**
	 * Scales to the current view size; Bitmap.createScaledBitmap throws IllegalArgumentException
	 * when width or height is still 0.
	 */
	private Bitmap getScaledBitmap(Bitmap mBitmap) {
		return Bitmap.createScaledBitmap(mBitmap, width, height, true);
	}

	public int getViewWidth() {
		return width;
	}

	public int getViewHeight() {
		return height;
	}

	public int getHighlightWidth() {
		return highlightWidth;
	}
	
	public int getHighlightHeight() {
		return highlightHeight;
	}
	
	public void onDestroy() {
		scaledBitmap = null;
	}
}
