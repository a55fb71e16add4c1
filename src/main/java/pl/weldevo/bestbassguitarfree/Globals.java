/*
 * Holds app-wide static state: sound tables and pools, the chord selection that GripChanger
 * writes, progress values, volume and the vibrator, all shared by reference. Settings come lazily
 * from the default SharedPreferences and are cached on the first call.
 */
package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;

public class Globals {

	public static String activityTAG = null;
	public static boolean exit;
	public static int[][] mainSounds = null;
	public static int[][] fretSounds = null;
	public static int[][] gripSounds = null;
	public static SoundPool[] mainSoundPool = null;
	public static SoundPool[] fretSoundPool = null;
	public static SoundPool[] gripPool = null;
	public static boolean isGripSet=false; //czy chord jest wlaczony
	public static boolean isGripInit=false; 
	public static int gripNr;
	public static double soundsProgress, gripsProgress;
	public static Vibrator vibrator = null;
	
	public static float volume; 
	
	private static Context context = null;
	private static SharedPreferences settings = null;

	public static SharedPreferences getSettings(Context context) {
		if(settings == null) {
			settings = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return settings;
	}

	/**
	 * setContext must have run before the first call that reaches this; once the settings are
	 * cached, later contexts are ignored.
	 */
	public static SharedPreferences getSettings() {
		if(settings == null) {
			settings = PreferenceManager.getDefaultSharedPreferences(getContext());
		}
		return settings;
	}
	
	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		Globals.context = context;
	}
	
}
