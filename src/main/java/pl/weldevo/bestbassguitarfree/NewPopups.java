/*
 * Shows full-screen popup windows over the activity's root_lay view: an exit prompt, a menu, an
 * about box and a settings panel. Every popup is held in the one shared pw field; each attach
 * method overwrites it, every button dismisses and clears it, and each dismiss listener clears it
 * as well. Menu items open the about or settings popup, restart SplashActivity, or open a web link
 * through goUrl. The settings popup reads and writes values through Globals.getSettings() and
 * passes a changed play mode to Fretboard at once.
 */
package pl.weldevo.bestbassguitarfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.Toast;

import pl.weldevo.bestbassguitarfree.Fretboard.Mode;

public class NewPopups {
	
	/**
	 * Used to inflate the layouts, find the anchor view, start intents and finish the screen.
	 */
	private Activity activity;
	/**
	 * Selects the restart path of the menu's View item: when false, the extra "FretActivity" =
	 * true is added to the splash intent.
	 */
	public boolean fret;
	
	public NewPopups (Activity act, boolean fret) {
		this.activity = act;
		this.fret = fret;
	}
	
	public void attatchExitPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) this.activity
        .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
 
        View pwLayout = layoutInflater.inflate(R.layout.exit2, null);  

 
        // Both dimensions fill the parent, so the popup covers the screen; a background drawable
        // is set because PopupWindow needs one to react to outside touches and the back key.
        pw = new PopupWindow(pwLayout, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);  
        pw.setBackgroundDrawable(new BitmapDrawable());  
 
        // Yes
        pwLayout.findViewById(R.id.e_yes).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        // Dismissing also runs the dismiss listener, which clears pw too; the explicit
		        // null keeps the field cleared whichever runs first.
		        pw.dismiss();
		        pw = null;
				// The global flag is raised before finish() so it is already set while the
				// activity shuts down.
				Globals.exit = true;
				activity.finish();
			}
		});
        // No
        pwLayout.findViewById(R.id.e_no).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
			}
		});
        // Rate
        pwLayout.findViewById(R.id.e_rate).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
				goUrl(R.string.rate_url);
			}
		});
 
        // Clears the shared reference however the popup closes, including the back key.
        pw.setOnDismissListener(new OnDismissListener() {  
            public void onDismiss() {
                pw = null;
            }  
        });
 
        pw.setFocusable(true);  
        // The popup is anchored to root_lay, so the calling activity's layout must contain a view
        // with that id.
        pw.showAtLocation((View) activity.findViewById(R.id.root_lay), Gravity.CENTER, 0, 0); 
	}
	
	/**
	 * Shared by all four popups; opening a new one replaces the reference without dismissing a
	 * popup that is still showing.
	 */
	PopupWindow pw = null;
	public void attatchMenuPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) this.activity
        .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
 
        View pwLayout = layoutInflater.inflate(R.layout.menu2, null);  
 
        pw = new PopupWindow(pwLayout, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);  
        pw.setBackgroundDrawable(new BitmapDrawable());  
 
        // About
        pwLayout.findViewById(R.id.m_about).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
				// The menu is dismissed first, so the about popup then takes over the shared
				// field.
				attatchAboutPopup();
			}
		});
        // Settings
        pwLayout.findViewById(R.id.m_setts).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
				attatchSettingsPopup();
			}
		});
        // View
        pwLayout.findViewById(R.id.m_view).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
		        // Both branches clear the back stack above SplashActivity and finish this
		        // activity; only the extra differs.
		        if (!fret) {
					Intent intent = new Intent(activity, SplashActivity.class);
			        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        intent.putExtra("FretActivity", true);
					activity.startActivity(intent);
					activity.finish();
		        }
		        else {
		        	Intent intent = new Intent(activity, SplashActivity.class);
		        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();
		        }
		        
			}
		});
        // Drums
        pwLayout.findViewById(R.id.m_drums).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
				goUrl(R.string.link_adds);
			}
		});
        // Apps
        pwLayout.findViewById(R.id.m_apps).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
				goUrl(R.string.allaps_url);
			}
		});  
        
        pw.setOnDismissListener(new OnDismissListener() {  
            public void onDismiss() {
                pw = null;
            }  
        });
 
        pw.setFocusable(true);  
        pw.showAtLocation((View) activity.findViewById(R.id.root_lay), Gravity.CENTER, 0, 0); 
	}
	
	public void attatchAboutPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) this.activity
        .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
 
        View pwLayout = layoutInflater.inflate(R.layout.about2, null);  
 
        pw = new PopupWindow(pwLayout, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        pw.setBackgroundDrawable(new BitmapDrawable());  
 
        // Button OK
        pwLayout.findViewById(R.id.buttonOK).setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
		        pw.dismiss();
		        pw = null;
			}
		});
 
        pw.setOnDismissListener(new OnDismissListener() {  
            public void onDismiss() {
                pw = null;
            }  
        });
 
        pw.setFocusable(true);  
        pw.showAtLocation((View) activity.findViewById(R.id.root_lay), Gravity.CENTER, 0, 0); 
	}
	
	public void attatchSettingsPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) this.activity
        .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
 
        View pwLayout = layoutInflater.inflate(R.layout.settings2, null);  
 
        pw = new PopupWindow(pwLayout, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);  
        pw.setBackgroundDrawable(new BitmapDrawable());  
 
        final CheckBox vibes = (CheckBox)pwLayout.findViewById(R.id.vibrates);
        final RadioButton ontap = (RadioButton)pwLayout.findViewById(R.id.p_ontap);
        final RadioButton onrel = (RadioButton)pwLayout.findViewById(R.id.p_onrelease);
        
        // Missing values default to vibration on and play mode MODE_DOWN.
        boolean vibration_enable = Globals.getSettings().getBoolean("vibration_enable", true);
		String play_mode = Globals.getSettings().getString("play_mode", "MODE_DOWN");
		
		// The stored state is applied before the listeners are attached, so restoring it writes
		// nothing back to the settings.
		vibes.setChecked(vibration_enable);
		
		// A stored play mode that is neither MODE_DOWN nor MODE_UP leaves both radio buttons
		// unchecked.
		if (play_mode.compareTo("MODE_DOWN") == 0) ontap.setChecked(true);
		else if (play_mode.compareTo("MODE_UP") == 0) onrel.setChecked(true);
		
		
        // Each change is saved at once with commit(), which writes synchronously.
        vibes.setOnCheckedChangeListener (new OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Globals.getSettings().edit().putBoolean("vibration_enable", isChecked).commit();
			}
		});
        
        ontap.setOnCheckedChangeListener (new OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The listener also fires when the button is unchecked; only the checked side
				// acts, so switching modes writes exactly once.
				if (isChecked) {
					Globals.getSettings().edit().putString("play_mode", "MODE_DOWN").commit();
					Fretboard.setMode(Mode.SOUND_ON_DOWN);
				}
			}
		});
        
        onrel.setOnCheckedChangeListener (new OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					Globals.getSettings().edit().putString("play_mode", "MODE_UP").commit();
					Fretboard.setMode(Mode.SOUND_ON_UP);
				}
			}
		});
        
        pw.setOnDismissListener(new OnDismissListener() {

			public void onDismiss() {
				
				pw = null;
			}
		});
        
        pw.setFocusable(true);  
        pw.showAtLocation((View) activity.findViewById(R.id.root_lay), Gravity.CENTER, 0, 0); 
	}
	
	/**
	 * Opens the URL held in the given string resource with an ACTION_VIEW intent.
	 */
	private void goUrl(int id) {
		String url = activity.getString(id);
		Intent brows = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse(url);
		brows.setData(u);
		
		try {
			activity.startActivity(brows);
		} catch (ActivityNotFoundException e) {
			Toast toast = Toast.makeText(activity.getBaseContext(), activity.getString(R.string.install_market), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
