/*
 * Shows a horizontally scrollable fretboard: klatka is the view-sized slice of the scaled bitmap
 * starting at offset bx, rebuilt on each scroll. Before setPlayable, a drag moves bx. Once the
 * view is playable and touchable, touches are shifted by bx into bitmap coordinates and passed to
 * the Fretboard. The Fretboard is scaled once, on the first size change after the superclass has
 * built its bitmap.
 */
package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyGuitarView extends MyImageView {
	
	/**
	 * mx is the last drag x on screen; bx is the left edge of the visible slice in bitmap pixels.
	 */
	private float mx, bx;
	private boolean isPlayable=false, isTouchable=false;
	private Fretboard fret=null;
	private boolean mNeedsInit=true;
	private Bitmap klatka=null;
	protected int maxX;

	public MyGuitarView(Context context) {
		super(context);
	}

	public MyGuitarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGuitarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setFretboard(Context context, int fileID, int[][] sounds) {
		try {
			fret = new Fretboard(context, fileID, sounds);
		}catch(Exception e) {
			e.printStackTrace();
		}

	}
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
	    super.onSizeChanged(xNew, yNew, xOld, yOld);
	    // Relies on the superclass having already built scaledBitmap in its own onSizeChanged (until
	    // it has, its retry comes back here), and on setFretboard having run before this.
	    if(mNeedsInit && scaledBitmap!=null) {
	    	Log.d("Nullowe", ""+fret);
			// Uses the scaled bitmap size, so the fretboard coordinates match the offset touches.
			fret.prepare(getEndBmHeight(), getEndBmWidth());
	    	bx=0;
			klatka=Bitmap.createBitmap(scaledBitmap, (int)bx, 0, getViewWidth(), getViewHeight());
			invalidate();
			mNeedsInit=false;
	    }
	}
	@Override
	public boolean onTouchEvent(@NonNull MotionEvent event) {
		if(isTouchable) {
			if(isPlayable) {
				// A touch at screen x 200 with bx 500 reaches the fretboard as 700.
				event.setLocation( bx + event.getX() , event.getY() );
				fret.check(event);
			}else {
				scroll(event);
			}
		}
		    return true;
	}
	private void scroll(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float curX = event.getX();
			// Rejects a step that would put the slice outside 0 to bmWidth - viewWidth; mx is then
			// kept, so the next move is measured from the old spot. E.g. bx 100, mx 300 and curX
			// 250 move bx to 150.
			if( !( bx+(mx-curX)<0 || bx+(mx-curX) + viewWidth > bmWidth ) ) {
				bx+=(mx-curX);
				mx=curX;
				klatka=Bitmap.createBitmap(scaledBitmap, (int)bx, 0, getViewWidth(), getViewHeight());
				invalidate();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			mx = event.getX();
			break;
		}
	}
	/**
	 * With a bitmap width of 2000, a view width of 800 and 0.8, x is 1600, clamped to 1200 so the
	 * slice fits.
	 */
	public void scrollTo(float percentX) {
		if(percentX>1) percentX=1;
		if(percentX<0) percentX=0;
		int x = (int)(getEndBmWidth()*percentX);
		if( getViewWidth()+x > getEndBmWidth() ) {
			x =  getEndBmWidth()-getViewWidth();
		}
		klatka=Bitmap.createBitmap(scaledBitmap, x, 0, getViewWidth(), getViewHeight());
		invalidate();
		bx=x;
	}
	public boolean isPlayable() {
		return isPlayable;
	}

	public void setPlayable() {
		this.isPlayable = true;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(fret!=null) {
			fret.onDestroy();
			fret=null;
		}
		if(klatka!=null) {
			klatka.recycle();
			klatka=null;
		}
	}
	
	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		  canvas.drawBitmap(klatka, 0, 0, null);
	}

	public boolean isTouchable() {
		return isTouchable;
	}

	public void setTouchable(boolean isTouchable) {
		this.isTouchable = isTouchable;
	}
}
