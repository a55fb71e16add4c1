/*
 * Maps touches on a fretboard image to a string and a fret, then starts or stops the matching
 * sound. The constructor builds one GuitarString per row of the sound table. It also reads a raw
 * resource holding the image's original size, each string's two y values and each fret's x edge.
 * prepare must run once the drawn bitmap size is known, so those coordinates are rescaled into its
 * pixels. check takes each MotionEvent, and the processMouse methods pick a string from Y and a
 * fret from X, tracking which pointer holds which string. The static mode, shared by all
 * instances, decides whether sound starts on press or on release.
 */
package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.util.Scanner;

public class Fretboard {
	public enum Mode {
		SOUND_ON_DOWN,
		SOUND_ON_UP
	}

	//stale pola (obiekt ma tylko liste dzwiekow i pliki z wspolrzednymi)
	protected GuitarString[] strings;
	/**
	 * strNumber is the number of rows in the sound table and fretNumber the length of its first
	 * row; readFile must find exactly that many string lines and fret lines.
	 */
	protected int strNumber, fretNumber, fileID;
	/**
	 * Half-height of the hit band around a string: 30 until prepare derives it from the string
	 * spacing.
	 */
	protected int stringBorder;
	/**
	 * Right-hand x edge of each fret, expected in ascending order, since retFretNr returns the
	 * first edge past X.
	 */
	protected int[] fretXs;
	/**
	 * [string][0] is the string's y at X 0 and [1] its y at X equal to width, in bitmap pixels
	 * after prepare.
	 */
	protected int[][] stringYs;
	
	protected float scaleW, scaleH;
	protected int height, width; 
	
	protected int bmHeight, bmWidth;

	protected static Mode mode = Mode.SOUND_ON_DOWN;
	
	protected Context context;

	public Fretboard(Context context, int fid, int[][] sounds) throws Exception {
		stringYs=null;
		fretXs=null;
		stringBorder=30;
		strings=null;
		if(sounds==null) {
			throw new NullPointerException();
		}
		this.context = context;
		fileID=fid;
		strNumber=sounds.length;
		// Only the first row sets the fret count, so every row is taken to be as long.
		fretNumber=sounds[0].length;
		stringYs=new int[strNumber][2];
		fretXs=new int[fretNumber];
		strings = new GuitarString[strNumber];
		for(int i=0;i<strNumber;++i) {
			strings[i]=new GuitarString(this.context, sounds[i], i);
		}
		
		
		// Runs last because it fills the arrays sized above and checks its counts against them.
		readFile();
	}
	public static void setMode(Mode m) {
		mode=m;
	}
	public void prepare(int height, int width) {
		Log.d("bitmap", "w obiekcie Fretboard: this.bmHeight = " + this.bmHeight + " this.bmWidth = "+this.bmWidth);
		// Ratio of the image size from the file's dim line to the drawn size, e.g. 600 / 300 gives
		// 2.
		float scaleH = (float)this.bmHeight / height;   //przeskalowanie o te wspolczynniki
		float scaleW = (float)this.bmWidth / width;
		Log.d("bitmap", "w obiekcie Fretboard: scaleH = " + scaleH + " scaleW = "+scaleW);

		prepare(scaleH, scaleW, height, width);
	}
	/**
	 * Needs at least two strings: the band is a third of the left-edge gap between strings 0 and
	 * 1, so y values of 90 and 120 give a band of 10.
	 */
	public void prepare(float scaleH, float scaleW, int height, int width) {
		this.scaleH=scaleH;
		this.scaleW=scaleW;
		//zapisanie wymiarow obrazu
		this.height=height;
		this.width=width;
		//przeskalowanie wspolrzednych o zadane wspolczynniki

		for(int i=0;i<strNumber;++i) {
			// Divides the stored values in place, so each further call scales them again; a y of
			// 240 with scaleH 2 becomes 120.
			for(int z=0;z<2;++z) {
				stringYs[i][z]=Math.round(stringYs[i][z]/this.scaleH);
			}
		}
		//rozmiar ramki obok struny
		stringBorder = Math.abs( stringYs[1][0] - stringYs[0][0] )/3;
	
		for(int i=0;i<fretNumber;++i) {
			fretXs[i] = Math.round(fretXs[i] / this.scaleW);
		}
	}
	/**
	 * A line containing strings, frets or dim switches the section and is otherwise skipped. A dim
	 * line holds a width and a height, a fret line one x, and a string line a left y and a right y
	 * separated by one space. A data line before any header, or beyond the array size, throws, and
	 * so does a non-numeric value through parseInt.
	 */
	protected void readFile() throws Exception {
		int strCount=0, fretCount=0;
		Scanner scan = new Scanner(context.getResources().openRawResource(fileID));

		// Local section state that hides the static field of the same name: 0 before any header,
		// then 1 for strings, 2 for frets, 3 for dim.
		int mode=0;
		
		
		while(scan.hasNext()) {
			String tmp; 
			String coords = scan.nextLine();
			if(coords.contains("strings")) {
				mode=1;
				coords.substring("strings".length()+1);
				continue;
			}else if(coords.contains("frets")) {
				mode=2;
				coords.substring("frets".length()+1);
				continue;
			}else if(coords.contains("dim")) {
				mode=3;
				continue;
			}
			
			if(mode==3) {
				tmp=coords.substring(0, coords.indexOf(' '));
				bmWidth=Integer.parseInt(tmp);
				coords=coords.substring(coords.indexOf(' ')+1);
				bmHeight=Integer.parseInt(coords);
			}else if(mode==2 && fretCount<fretXs.length) { //wspolrzedne progow
				fretXs[fretCount]=Integer.parseInt(coords);
				++fretCount;
			}else if(mode==1 && strCount<stringYs.length) { //wspolrzedne strun
				tmp=coords.substring(0, coords.indexOf(' '));
				stringYs[strCount][0]=Integer.parseInt(tmp);
				coords=coords.substring(coords.indexOf(' ')+1);
				stringYs[strCount][1]=Integer.parseInt(coords);
				++strCount;
			}else {
				throw new Exception("Blad podczas odczytu plikow wspolrzednych");
			}
			
		}
		scan.close();
		// Too few lines are caught here; too many are caught inside the loop.
		if(strCount!=strNumber || fretCount!=fretNumber) {
			throw new Exception("Tablica dzwiekow i plik pomocniczy sie nie zgadzaja");
		}
	}
	/**
	 * X and Y arrive already shifted into bitmap coordinates by the view. Down and up events act
	 * only on the pointer at the action index.
	 */
	public void check(MotionEvent event) {
            final int action = event.getActionMasked();
            final int p = event.getActionIndex();
            
            switch(action) {
	        case MotionEvent.ACTION_DOWN:
	        case MotionEvent.ACTION_POINTER_DOWN:
	        		processMouseDown( (int)event.getX(p), (int)event.getY(p), event.getPointerId(p) );
	
	            break;
	        case MotionEvent.ACTION_MOVE:
                // Process history
                final int historySize = event.getHistorySize();
                final int pointerCount = event.getPointerCount();
                // Replays at most the first 10 batched samples for each pointer, oldest first,
                // before the current positions below, so positions passed between events are also
                // processed.
                for (int h = 0; h < (historySize<10?historySize:10); h++) {
                    for (int p1 = 0; p1 < pointerCount; p1++) {
                    	  processMouseMove( (int)event.getHistoricalX(p1, h), (int)event.getHistoricalY(p1, h), event.getPointerId(p1) );
                    }
                }
	    	    for(int p1=0;p1<event.getPointerCount();++p1) {
	    	    	processMouseMove( (int)event.getX(p1), (int)event.getY(p1), event.getPointerId(p1) );
	    	    }
	    	    break;
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_POINTER_UP:
	    		processMouseUp( (int)event.getX(p), (int)event.getY(p), event.getPointerId(p) );
	            break;
            }
	}
	/**
	 * In SOUND_ON_UP a press only marks the pointer and stops the string. In SOUND_ON_DOWN it
	 * plays the fret, unless another pointer already holds the string, in which case it stops it.
	 * A press off every string clears this pointer everywhere.
	 */
	protected void processMouseDown(int X, int Y, int pID) {
		int string = retStringNr(X, Y);
		int fret = retFretNr(X);
		if(string!=-1 && fret!=-1) {
			if(mode==Mode.SOUND_ON_UP) { //nie wlaczam dzwieku
				strings[string].setTouched(fret, pID);
				strings[string].stop();
			}else if(mode==Mode.SOUND_ON_DOWN) { //wlaczam dzwiek w klatce
				if(strings[string].isTouched()) {
					strings[string].setTouched(fret, pID);
					strings[string].stop();
				}else {
					strings[string].setTouched(fret, pID); 
					strings[string].play(fret);
				}
			}
		}else if(string==-1) {
			setUnTouched(pID);
		}
		if(fret==-1) {
			Log.d("error", "bledny identyfikator progu (zwrocono -1)");
		}
	}
	/**
	 * Clears the pointer first, so isTouched() afterwards reflects only other fingers. In
	 * SOUND_ON_UP the fret under the release plays only if no other finger still holds that
	 * string.
	 */
	protected void processMouseUp(int X, int Y, int pID) {
		int string = retStringNr(X, Y);
		int fret = retFretNr(X);
		setUnTouched(pID);
		if(string!=-1 && fret!=-1) {
			if(mode==Mode.SOUND_ON_UP) {
				if(!strings[string].isTouched()) {
					strings[string].play(fret);
				}
			}
		}
		if(fret==-1) {
			Log.d("error", "bledny identyfikator progu (zwrocono -1)");
		}
	}
	protected void processMouseMove(int X, int Y, int pID) throws ArrayIndexOutOfBoundsException {
		int string = retStringNr(X, Y);
		int fret = retFretNr(X);
		if(string!=-1 && fret!=-1) { 
			// Stops the string now under the pointer, then releases this pointer from every other
			// string it held and plays each one left free, using the current fret index.
			if(mode==Mode.SOUND_ON_UP) {
				strings[string].setTouched(fret, pID);
				strings[string].stop();
				for(int i=0;i<strNumber;++i) {
					if(i!=string) {
						if(strings[i].isTouched(pID)) {
							strings[i].setUnTouched(pID);
							if(!strings[i].isTouched()) {
								strings[i].play(fret);
							}
						}
					}else if(i==string) {
						// Clearing and then setting leaves this pointer on the current fret only.
						strings[string].setUnTouched(pID);
						strings[string].setTouched(fret,pID);
					}
				}
			}else if(mode==Mode.SOUND_ON_DOWN){
				// A string held by another pointer is stopped once this pointer joins it; a string
				// this pointer already holds is left alone.
				if(strings[string].isTouched() ) { //jesli jest juz cos grane
					if(!strings[string].isTouched(pID)) { //zmiana progu
						strings[string].setTouched(fret, pID);
						strings[string].stop();
					}
				}else { //nic nie bylo grane
					if(!strings[string].isTouched()) {
						strings[string].setTouched(fret, pID);
						strings[string].play(fret);
					}
				}
			}
		}else if(string==-1) {              //jesli przesunal poza plyte
			// If X is also past the last fret, fret is -1 and GuitarString.play ignores it.
			if(mode==Mode.SOUND_ON_UP) {
				for(int i=0;i<strNumber;++i) {
					if(strings[i].isTouched(pID)) {
						strings[i].setUnTouched(pID);
						if(!strings[i].isTouched()) {
							strings[i].play(fret);
						}
					}
				}
			}else if(mode==Mode.SOUND_ON_DOWN) {
				setUnTouched(pID);
			}
		}
		if(fret==-1) {
			Log.d("error", "bledny identyfikator progu (zwrocono -1)");
		}
	}
	protected void setUnTouched(int pid) {
		for(int i=0;i<strNumber;++i) {
			strings[i].setUnTouched(pid);
		}
	}
	/**
	 * Returns the first string whose band, strictly within stringBorder of its y at this X,
	 * contains Y, or -1 if none does.
	 */
	protected int retStringNr(int X, int Y) { 

		for(int i=0;i<strNumber;++i) {
			int stringY = retStringY(i, X);
			if(Y>stringY-stringBorder && Y<stringY+stringBorder)
				return i;    }
		return -1;
	}
	/**
	 * Linear interpolation across the width: y values 100 and 80, width 1000 and X 500 give 100 -
	 * 0.5 * 20 = 90.
	 */
	protected int retStringY(int i, int X) {
		return Math.round( 
		stringYs[i][0] - (float)X/width * (stringYs[i][0]-stringYs[i][1])  );
	}
	/**
	 * With edges 50, 120 and 200, an X of 130 gives 2, and an X of 200 or more gives -1.
	 */
	protected int retFretNr(int X) {
		for(int i=0;i<fretNumber;++i) {
			if(X< fretXs[i])
				return i;
    	} 
		return -1;
	}
	
	/**
	 * After this the object holds no arrays or context, so check must not be called again.
	 */
	public void onDestroy() {
		if(strings!=null) {
			for(int i=0;i<strNumber;++i) {
				strings[i].onDestroy();
				strings[i]=null;
			}
		}
		stringYs=null;
		fretXs=null;
		context=null;
	}
}
