package pl.weldevo.bestbassguitarfree;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;

/**
 * Helpers shared by the views: bitmap decoding, note playing on the strings' SoundPools and the
 * volume that notes play at.
 */
public class Statics {

	/**
	 * Milliseconds of vibration per note.
	 */
	private static final long VIBRATION_MS = 30;
	/** The stream each string plays now, [string], so it can be stopped. */
	private static final int[] streams = new int[4];

	/**
	 * Decodes at the largest power-of-two sample size that keeps the bitmap at least
	 * reqWidth x reqHeight.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		int sample = 1;
		// Doubles while both halved sides still reach the request. A 4000 x 1000 picture asked for
		// at 1000 x 400 gets 2, because 4 would leave it 250 high.
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * Plays position fret of the string from FretActivity.sounds in the fret view and from
	 * Globals.mainSounds otherwise, then vibrates when "vibration_enable" is on.
	 */
	public static void playSound(int fret, int string) {
		int[][] table = "fret".equals(Globals.activityTAG) ? FretActivity.sounds : Globals.mainSounds;
		// The stream id is kept so stopSound can stop this note. Loop is 0 and rate 1.
		streams[string] = Globals.fretSoundPool[string].play(table[string][fret], Globals.volume, Globals.volume, 1, 0, 1f);
		if (Globals.getSettings().getBoolean("vibration_enable", true)) {
			Globals.vibrator.vibrate(VIBRATION_MS);
		}
	}

	public static void stopSound(int string) {
		// Stops only the latest note started on that string.
		Globals.fretSoundPool[string].stop(streams[string]);
	}

	/** Sets Globals.volume to the music stream's volume as a fraction of its maximum. */
	public static void changeVolume() {
		AudioManager audio = (AudioManager) Globals.getContext().getSystemService(Context.AUDIO_SERVICE);
		// Cast to float before dividing, or any level below the maximum gives 0. A level of 7 of
		// 15 gives about 0.467.
		Globals.volume = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
}
