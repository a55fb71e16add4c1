/*
 * Tracks which pointers hold which fret of one string and forwards play and stop, tagged with the
 * string number, to Statics. Touch state is a fret-by-pointer flag table, and pointer ids of 5 and
 * above are ignored throughout.
 */
package pl.weldevo.bestbassguitarfree;

import android.content.Context;

class GuitarString  {
	protected int[] sounds=null; //dodatkowe dzwieki do struny
	private int sLength;
	private final int maxTouchPoints=5;
	protected boolean isPrepared=false;
	private boolean[][] isTouched=null;           //[dzwiek] [numer palca]
	private Context context=null;
	private int stringNr;
		
	public GuitarString(Context context, int[] raws, int nr) {
		
		if(raws==null) {
			throw new NullPointerException();
		}
		sLength=raws.length;
		this.context=context;
		isTouched=new boolean[sLength][maxTouchPoints];
		stringNr=nr;
	}
	
	public void play(int i) {
		if(i!=-1) {
			Statics.playSound(i, stringNr);
		}
	}
	public void stop() {
		Statics.stopSound(stringNr);
	}

	/**
	 * Once the table is null, any later touch call throws.
	 */
	public void onDestroy() {
		isTouched=null;
		context=null;
	}
	
	/**
	 * i must be below this string's sound count, or the array access throws.
	 */
	public void setTouched(int i, int pid) {
		if(pid<maxTouchPoints) {
			isTouched[i][pid]=true;
		}
	}

	public void setUnTouched(int pid) {
		for(int i=0;i<sLength;++i) {
			if(pid<maxTouchPoints) {
				isTouched[i][pid]=false;
			}
		}
	}

	public boolean isTouched(int pid) {
		boolean ret=false;
		for(int i=0;i<sLength;++i) {
			if(pid<maxTouchPoints) {
				if(isTouched[i][pid]) {
					ret=true;
					break;
				}
			}
		}
		return ret;
	}
	public boolean isTouched(int i, int pid) {
		return (pid<maxTouchPoints) && isTouched[i][pid];
	}
	/**
	 * Checks each pointer id from 0 to 4 with isTouched(int).
	 */
	public boolean isTouched() { //czy cos jest wcisniete (dost. przez dowolny palec)
		boolean ret=false;
		for(int i=0;i<maxTouchPoints;++i) {
			if(isTouched(i)) {
				ret=true;
				break;
			}
		}
		return ret;
	}
}
