package pl.weldevo.bestbassguitarfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Runs the app in Robolectric as the phone does: the launcher's intent, then each view it opens. */
final class AppRun {

    /** The splash screen of the last start, stopped below the view it opened. */
    static ActivityController<SplashActivity> splash;

    private AppRun() {
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pl.weldevo.bestbassguitarfree", SplashActivity.class.getName());
    }

    /** Idles the main looper until the condition holds, while the app's own threads work. */
    static void waitFor(BooleanSupplier condition) {
        // The wait fails after twenty seconds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs what the loader thread posted with runOnUiThread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Gives the loader thread time between checks.
            SystemClock.sleep(5);
        }
    }

    /** The intent that the activity starts next, once it has started one. */
    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates and resumes the activity that the intent names; a fret view also takes touches. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // A finishing fret view bounced to the splash screen and has no board to wait for.
        if (activity instanceof FretActivity && !activity.isFinishing()) {
            MyGuitarView board = activity.findViewById(R.id.iview);
            // Taps before the board is touchable would play nothing.
            waitFor(board::isTouchable);
        }
        return activity;
    }

    /** Starts the splash screen with the intent, then the view that it opens over itself. */
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // A new application gets its own settings, not those that an earlier test cached.
        ReflectionHelpers.setStaticField(Globals.class, "settings", null);
        splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        T view = open(nextStarted(splash.get()));
        // As on a phone, the splash screen stays below the view, paused and stopped.
        splash.pause().stop();
        // loadSounds keeps existing pools on later starts, so plays from earlier starts are
        // cleared here.
        for (SoundPool pool : Globals.fretSoundPool) shadowOf(pool).clearPlayed();
        return view;
    }

    static FretActivity startFretView() throws ClassNotFoundException {
        return start(launcherIntent().putExtra("FretActivity", true));
    }

    /**
     * Sends a touch to the board; each finger is {x, y} in the dim file's picture coordinates and
     * the action's pointer index is the finger given last.
     */
    static void touch(MyGuitarView board, int action, float[]... fingers) {
        int n = fingers.length;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; ++i) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Dim file coordinates (2000 x 320) are scaled to the board's bitmap. x = 610 on a
            // 1000-wide bitmap gives 305.
            coords[i].x = fingers[i][0] * board.getEndBmWidth() / 2000f;
            coords[i].y = fingers[i][1] * board.getEndBmHeight() / 320f;
        }
        // The pointer index goes into the action's pointer-index bits.
        if (n > 1) action |= (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long now = SystemClock.uptimeMillis();
        // One down time for all fingers, no meta or button state, and precision 1.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static PopupWindow press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Returns the latest popup, which is the earlier one if the key opened none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks a button of the popup and returns the popup that is showing then. */
    static PopupWindow click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** How often the sample was played on the string's SoundPool since the start. */
    static int played(int string, int sample) {
        return shadowOf(Globals.fretSoundPool[string]).getResourcePlaybacks(sample).size();
    }

    /** {x, y} of a string's line at a position (0 = open) in the dim file's coordinates. */
    static float[] at(int string, int position) {
        // Centres of positions 0 to 6 only. String lines sit at y 64, 128, 192 and 256.
        float[] centres = { 50, 180, 330, 470, 610, 735, 850 };
        return new float[] { centres[position], 64 * (string + 1) };
    }
}
