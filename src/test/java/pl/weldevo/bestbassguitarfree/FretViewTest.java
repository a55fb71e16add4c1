/*
 * Checks the start-up path and the fret view through AppRun: how the splash screen fills the sound
 * table and picks a view, bouncing back to it when samples are missing, and how taps, releases,
 * several fingers and slides map to samples. It also covers thumbnail scrolling, a board used
 * before layout, the volume keys, vibration and the banner.
 */
package pl.weldevo.bestbassguitarfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.bestbassguitarfree.AppRun.at;
import static pl.weldevo.bestbassguitarfree.AppRun.played;
import static pl.weldevo.bestbassguitarfree.AppRun.touch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FretViewTest {

    @Test
    public void startFillsTheSoundTableAndOpensTheViewThatTheExtraAsksFor() throws Exception {
        assertTrue(AppRun.startFretView() instanceof FretActivity);
        assertEquals(4, FretActivity.sounds.length);
        assertEquals(20, FretActivity.sounds[0].length);
        // Without the extra the splash screen opens the chord view; the samples are already
        // loaded, so loadSounds returns at once.
        assertEquals(MainActivity.class.getName(),
                AppRun.nextStarted(AppRun.open(AppRun.launcherIntent())).getComponent().getClassName());
    }

    @Test
    public void withoutSoundsEachViewGoesBackThroughTheSplashScreen() throws Exception {
        AppRun.startFretView();
        // With no table, each view bounces back to the splash screen.
        FretActivity.sounds = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        // The chord view asks for the splash screen without the fret extra, so it would come back
        // to itself.
        assertFalse(shadowOf(main).getNextStartedActivity().hasExtra("FretActivity"));
        FretActivity fret = Robolectric.buildActivity(FretActivity.class).create().get();
        assertTrue(fret.isFinishing());
        Intent splash = shadowOf(fret).getNextStartedActivity();
        assertTrue(splash.getBooleanExtra("FretActivity", false));
        // The splash screen reloads the samples, since the table is null, and reopens the fret
        // view.
        assertTrue(AppRun.open(AppRun.nextStarted(AppRun.open(splash))) instanceof FretActivity);
        assertEquals(20, FretActivity.sounds[3].length);
    }

    @Test
    public void aTapPlaysTheNoteOfThatStringAndFretAtTheVolume() throws Exception {
        MyGuitarView board = AppRun.startFretView().findViewById(R.id.iview);
        // String 0 at position 3: G2 + 3 = A#2.
        touch(board, MotionEvent.ACTION_DOWN, at(0, 3));
        assertEquals(1, played(0, R.raw.bass_a_2));
        assertEquals(Globals.volume, shadowOf(Globals.fretSoundPool[0]).getResourcePlaybacks(R.raw.bass_a_2).get(0).leftVolume, 0);
        touch(board, MotionEvent.ACTION_UP, at(0, 3));
        touch(board, MotionEvent.ACTION_DOWN, at(3, 0));
        assertEquals(1, played(3, R.raw.bass_e1));
        assertEquals(1, played(0, R.raw.bass_a_2));
    }

    @Test
    public void onReleaseModePlaysWhenTheFingerLifts() throws Exception {
        // Written before the start, so the setting is there when the view is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("play_mode", "MODE_UP").commit();
        MyGuitarView board = AppRun.startFretView().findViewById(R.id.iview);
        touch(board, MotionEvent.ACTION_DOWN, at(1, 2));
        // Nothing plays on press; E2 (D2 + 2) plays only when the finger lifts.
        assertEquals(0, played(1, R.raw.bass_e2));
        touch(board, MotionEvent.ACTION_UP, at(1, 2));
        assertEquals(1, played(1, R.raw.bass_e2));
    }

    @Test
    public void severalFingersAndASlideAcrossStringsEachPlay() throws Exception {
        MyGuitarView board = AppRun.startFretView().findViewById(R.id.iview);
        touch(board, MotionEvent.ACTION_DOWN, at(0, 1));
        // The second finger's down is a POINTER_DOWN with pointer index 1; the first finger's G#2
        // (G2 + 1) and the new C2 (A1 + 3) each play once.
        touch(board, MotionEvent.ACTION_POINTER_DOWN, at(0, 1), at(2, 3));
        assertEquals(1, played(0, R.raw.bass_g_2));
        assertEquals(1, played(2, R.raw.bass_c2));
        // Moving the first finger onto string 1 plays D#2 (D2 + 1); the second finger, still in
        // place, does not replay C2.
        touch(board, MotionEvent.ACTION_MOVE, at(1, 1), at(2, 3));
        assertEquals(1, played(1, R.raw.bass_d_2));
        assertEquals(1, played(2, R.raw.bass_c2));
    }

    @Test
    public void draggingOnTheThumbnailScrollsTheBoard() throws Exception {
        FretActivity fret = AppRun.startFretView();
        MyThumbView thumb = fret.findViewById(R.id.miniak);
        long now = SystemClock.uptimeMillis();
        MyGuitarView board = fret.findViewById(R.id.iview);
        // The highlight is as wide as the thumbnail times the share of the picture that the board
        // shows.
        assertEquals((int) (thumb.getWidth() * ((float) board.getViewWidth() / board.getEndBmWidth())), thumb.getHighlightWidth());
        // A move to the thumbnail's right edge scrolls the board, after which the point that was
        // string 3's open position plays E2, position 12.
        thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, thumb.getWidth(), 5, 0));
        touch(board, MotionEvent.ACTION_DOWN, at(3, 0));
        assertEquals(0, played(3, R.raw.bass_e1));
        assertEquals(1, played(3, R.raw.bass_e2));
    }

    @Test
    public void aFretViewKeyedOrClosedBeforeItsFirstLayoutHasItsBoardSetUp() throws Exception {
        AppRun.startFretView();
        // Created only: no resume and no layout yet.
        ActivityController<FretActivity> early = Robolectric.buildActivity(FretActivity.class).create();
        MyGuitarView board = early.get().findViewById(R.id.iview);
        assertNotNull(board.getDrawable());
        // A volume key and destroy before the first layout must not throw.
        early.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        early.destroy();
    }

    @Test(timeout = 10000)
    public void aBoardSizedBeforeItsPictureArrivesScalesItOnceItIsThere() throws Exception {
        FretActivity fret = AppRun.startFretView();
        MyGuitarView board = new MyGuitarView(fret);
        // The board gets its table and is sized 300 by 40 before it has a picture.
        board.setFretboard(fret, R.raw.bass_guitar_fret_long_dim, FretActivity.sounds);
        ((ViewGroup) fret.findViewById(R.id.root_lay)).addView(board, 300, 40);
        shadowOf(Looper.getMainLooper()).idle();
        board.setImageBitmap(Bitmap.createBitmap(600, 80, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once the 600 by 80 picture arrives, it is scaled to the board's width of 300.
        assertEquals(300, board.getEndBmWidth());
    }

    @Test
    public void aVolumeKeyChangesTheVolumeThatNotesPlayAt() throws Exception {
        FretActivity fret = AppRun.startFretView();
        AudioManager audio = (AudioManager) fret.getSystemService(Context.AUDIO_SERVICE);
        // Robolectric keeps a volume per AudioManager, where a phone has one for all of them.
        Globals.setContext(fret);
        // Starting from 7, volume up moves the stream to 8, so notes play at 8 over the maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        fret.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        float expected = 8f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(expected, Globals.volume, 1e-6);
        // String 2's open A1 plays at that new volume.
        touch(fret.findViewById(R.id.iview), MotionEvent.ACTION_DOWN, at(2, 0));
        assertEquals(expected, shadowOf(Globals.fretSoundPool[2]).getResourcePlaybacks(R.raw.bass_a1).get(0).leftVolume, 1e-6);
    }

    @Test
    public void aNoteVibratesOnlyWhileTheSettingIsOn() throws Exception {
        MyGuitarView board = AppRun.startFretView().findViewById(R.id.iview);
        touch(board, MotionEvent.ACTION_DOWN, at(0, 0));
        assertTrue(shadowOf(Globals.vibrator).isVibrating());
        touch(board, MotionEvent.ACTION_UP, at(0, 0));
        // The same settings that playSound reads before vibrating.
        Globals.getSettings().edit().putBoolean("vibration_enable", false).commit();
        // Clears the vibration left by the first tap.
        ShadowVibrator.reset();
        touch(board, MotionEvent.ACTION_DOWN, at(0, 0));
        assertEquals(2, played(0, R.raw.bass_g2));
        assertFalse(shadowOf(Globals.vibrator).isVibrating());
    }

    @Test
    public void theBannerStandsOnceInTheAdsLayout() throws Exception {
        FretActivity fret = AppRun.startFretView();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(fret);
        // Pausing and resuming again reuses the banner already in this layout, so the layout keeps
        // one child.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(fret);
        RelativeLayout ads = fret.findViewById(R.id.adsLayout);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }
}
