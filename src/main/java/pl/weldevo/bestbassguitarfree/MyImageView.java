/*
 * Scales the view's drawable once, on the first size change, into scaledBitmap and shows it.
 * Without setScrollable the bitmap is stretched to the view size. With it, the height matches the
 * view and the width keeps the aspect ratio, leaving it wider than the view for MyGuitarView to
 * scroll. bmWidth and bmHeight record the result for subclasses.
 */
package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	
	/**
	 * Package-private so that MyGuitarView can read them directly while scrolling.
	 */
	int viewWidth, bmWidth;
	private int viewHeight, bmHeight;
	Bitmap scaledBitmap=null;
	

	private boolean isScrollable=false;
	private boolean mNeedsInitialScale = true;
	
	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
    }

	@Override
	protected void onSizeChanged(final int xNew, final int yNew, final int xOld, final int yOld) {
	    super.onSizeChanged(xNew, yNew, xOld, yOld);
	    if(mNeedsInitialScale) {
			viewHeight=yNew;
			viewWidth=xNew;
			 
			try {
				Drawable drawable = this.getDrawable();
				// A drawable that is not a BitmapDrawable throws here and falls through to the
				// retry below.
				Bitmap nowy = drawable!=null?((BitmapDrawable)drawable).getBitmap():null;
				setImage(nowy);
			}catch(Exception e) {
				// ponowna proba po krotkim odczekaniu
				// On failure it tries again 100 ms later from the view's queue, so the UI thread
				// goes on meanwhile; the flag stays set until a try scales.
				postDelayed(new Runnable() {
					@Override public void run() {
						onSizeChanged(xNew, yNew, xOld, yOld);
					}
				}, 100);
				e.printStackTrace();
				return;
			}
			mNeedsInitialScale=false;
		}
	}
	/**
	 * Must run before the first onSizeChanged to take effect.
	 */
	public void setScrollable() {
		isScrollable=true;
	}
	private void setImage(Bitmap res) {
		scaledBitmap = getScaledBitmap(res);
		setImageBitmap(scaledBitmap);
	}
	private Bitmap getScaledBitmap(int resId) {
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), resId);
		return getScaledBitmap(mBitmap);
	}
	/**
	 * Scrollable example: a 3000 x 600 bitmap in a view 300 high gives a factor of 2, so the
	 * result is 1500 x 300.
	 */
	private Bitmap getScaledBitmap(Bitmap mBitmap) {
		Bitmap scaledBitmap;
		if(!isScrollable) { //jesli tylko wymiarami dopasowuje
			this.bmWidth = viewWidth;
			this.bmHeight = viewHeight;
			scaledBitmap=Bitmap.createScaledBitmap(mBitmap, viewWidth, viewHeight, true);
		}else { //jesli ma przewinac widok
			float scaleH = (float)mBitmap.getHeight()/viewHeight;
			float scaleW = scaleH;  //jesli skaluje to o ten sam wspolczynnik
			this.bmWidth = Math.round( mBitmap.getWidth()/scaleW );
			this.bmHeight = viewHeight;
			scaledBitmap=Bitmap.createScaledBitmap(mBitmap, this.bmWidth, this.bmHeight, true);
	    }
	    return scaledBitmap;
	}
	public int getEndBmWidth() {
		return bmWidth;
	}
	int getEndBmHeight() {
		return bmHeight;
	}
	public int getViewWidth() {
		return viewWidth;
	}

	int getViewHeight() {
		return viewHeight;
	}
	/**
	 * Recycling frees the pixels, so the bitmap must not be drawn afterwards.
	 */
	void onDestroy() {
		if(scaledBitmap!=null) {
			scaledBitmap.recycle();
			scaledBitmap=null;
		}
	}

}
