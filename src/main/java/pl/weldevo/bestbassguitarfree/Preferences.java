/*
 * Shows the preference screen from R.xml.preferences and listens to the play_mode list so
 * Fretboard switches sound mode as soon as the user picks one.
 */
package pl.weldevo.bestbassguitarfree;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import pl.weldevo.bestbassguitarfree.Fretboard.Mode;

public class Preferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		
		ListPreference list = (ListPreference) this.findPreference("play_mode");
		list.setOnPreferenceChangeListener(this);
	}



	/**
	 * Values other than MODE_DOWN and MODE_UP leave the mode unchanged, yet returning true still
	 * lets the framework save them.
	 */
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if(newValue.toString().equals("MODE_DOWN")){
			Fretboard.setMode(Mode.SOUND_ON_DOWN);
		}
		else if(newValue.toString().equals("MODE_UP")){
			Fretboard.setMode(Mode.SOUND_ON_UP);
		}
		return true;
	}
}
