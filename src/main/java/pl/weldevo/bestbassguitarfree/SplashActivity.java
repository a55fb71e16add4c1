package pl.weldevo.bestbassguitarfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;

/**
 * The launcher: loads the samples once per process, then opens the fret view when the intent asks
 * for it ("FretActivity" extra) and the chord view otherwise. It stays below the view it opened
 * and finishes when it comes back to the front with Globals.exit set.
 */
public class SplashActivity extends Activity {

	/** Samples E1 to D4, a semitone apart. */
	private static final int[] SAMPLES = {
			R.raw.bass_e1, R.raw.bass_f1, R.raw.bass_f_1, R.raw.bass_g1, R.raw.bass_g_1, R.raw.bass_a1,
			R.raw.bass_a_1, R.raw.bass_b1, R.raw.bass_c2, R.raw.bass_c_2, R.raw.bass_d2, R.raw.bass_d_2,
			R.raw.bass_e2, R.raw.bass_f2, R.raw.bass_f_2, R.raw.bass_g2, R.raw.bass_g_2, R.raw.bass_a2,
			R.raw.bass_a_2, R.raw.bass_b2, R.raw.bass_c3, R.raw.bass_c_3, R.raw.bass_d3, R.raw.bass_d_3,
			R.raw.bass_e3, R.raw.bass_f3, R.raw.bass_f_3, R.raw.bass_g3, R.raw.bass_g_3, R.raw.bass_a3,
			R.raw.bass_a_3, R.raw.bass_b3, R.raw.bass_c4, R.raw.bass_c_4, R.raw.bass_d4 };
	/** Open notes of the strings, top line of the dim file first: G2, D2, A1, E1. */
	private static final int[] OPEN_STRINGS = { 15, 10, 5, 0 };
	/** Position 0 is the open string, position f is f semitones above it. */
	private static final int POSITIONS = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_loader);
		// Set before changeVolume, which reaches the audio service through Globals.getContext.
		Globals.setContext(getApplicationContext());
		Globals.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		Statics.changeVolume();
		// Cleared so that a new launch is not finished at once in onResume.
		Globals.exit = false;

		// Samples load off the UI thread. The next view starts on the UI thread once they are in.
		Thread thd = new Thread(new Runnable() {
			@Override public void run() {
				loadSounds(getApplicationContext());
				runOnUiThread(new Runnable() {
					@Override public void run() {
						boolean fret = getIntent().getBooleanExtra("FretActivity", false);
						startActivity(new Intent(SplashActivity.this, fret ? FretActivity.class : MainActivity.class));
					}
				});
			}
		});
		thd.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view above set exit and finished: the whole app closes.
		if (Globals.exit) finish();
	}

	/**
	 * Synchronized and checked first, so splash screens started together load only once. sounds is
	 * written after fretSoundPool, so non-null sounds means the pools exist.
	 */
	private static synchronized void loadSounds(Context context) {
		if (FretActivity.sounds != null) return;
		SoundPool[] pools = new SoundPool[OPEN_STRINGS.length];
		int[][] sounds = new int[OPEN_STRINGS.length][POSITIONS];
		for (int s = 0; s < OPEN_STRINGS.length; ++s) {
			// One pool per string, allowing one stream: a string sounds one note at a time.
			pools[s] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			for (int f = 0; f < POSITIONS; ++f) {
				// OPEN_STRINGS[s] + f is at most 15 + 19 = 34, the last sample (D4).
				sounds[s][f] = pools[s].load(context, SAMPLES[OPEN_STRINGS[s] + f], 1);
			}
		}
		Globals.fretSoundPool = pools;
		FretActivity.sounds = sounds;
	}
}
