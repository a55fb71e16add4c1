/*
 * Links toggle buttons to grips so that they act as a one-of-many chord selector, publishing the
 * choice through Globals.isGripSet and Globals.gripNr. The map holds each button's current grip
 * index, which starts as the button's own position and is changed by assign.
 */
package pl.weldevo.bestbassguitarfree;

import android.widget.ToggleButton;

import java.util.HashMap;
import java.util.Map;

class GripChanger {
	
	private ToggleButton[] buttons=null;
	private Grip[] grips=null;
	private Map<ToggleButton, Integer> map;
	
	//z chwytow
	public GripChanger(ToggleButton[] buttons, Grip[]grips, int[][] guitarSound) {   //[nr chwytu [nr struny]]
		constrHelp(buttons, grips);
	}
	//z tablicy fretow
	public GripChanger(ToggleButton[] buttons, int[][] gripTab, String[] names, int[][] guitarSound) {   //[nr chwytu [nr struny]]
		Grip[] grips = new Grip[gripTab.length];
		for(int i=0;i<gripTab.length;++i) {
			grips[i]=new Grip(gripTab[i], guitarSound, names[i]);
		}
		constrHelp(buttons, grips);
	}
	/**
	 * Needs at least as many grips as buttons, because button i takes grip i's name.
	 */
	private void constrHelp(ToggleButton[] buttons, Grip[]grips) {
		this.buttons=buttons;
		this.grips=grips;

		map = new HashMap<ToggleButton, Integer>();
		for(int i=0;i<this.buttons.length;++i) {
			map.put(this.buttons[i], i);
			this.buttons[i].setText( this.grips[i].name );
			this.buttons[i].setTextOn( this.grips[i].name );
			this.buttons[i].setTextOff( this.grips[i].name );
		}
	}
	/**
	 * Checking a button unchecks all the others and selects its mapped grip, which may differ from
	 * its position after assign; unchecking it clears the selection.
	 */
	public void onGripListener(int viewId) {
		for(int i=0;i<buttons.length;++i) {
			if(buttons[i].getId()==viewId) {
				if(buttons[i].isChecked()) {  //odznaczanie jesli cos bylo zaznaczone
					for(int y=0;y<buttons.length;++y) {
						if(y!=i) {
							buttons[y].setChecked(false);
						}
					}
					Globals.isGripSet=true;
					Globals.gripNr = map.get(buttons[i]);
				}else {
					Globals.isGripSet=false;
				}
				break;
			}
		}
	}
	/**
	 * Rebinds and relabels the button and makes its grip the current one; grip must be a valid
	 * index into grips.
	 */
	public void assign(int viewId, int grip) { 
		for(int i=0;i<buttons.length;++i) {
			if(buttons[i].getId()==viewId) {
				map.put(buttons[i], grip);
				buttons[i].setText( this.grips[grip].name );
				buttons[i].setTextOn( this.grips[grip].name );
				buttons[i].setTextOff( this.grips[grip].name );
				Globals.isGripSet=true;
				Globals.gripNr = grip;
				break;
			}
		}
	}
	public int getGripNr(int buttonNr) {
		return map.get(buttons[buttonNr]);
	}
}
