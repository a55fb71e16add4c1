/*
 * Drives the chord view through AppRun as a user would: keys and popups, chord buttons, the chord
 * list and plucks on the open strings, checking which samples each string's SoundPool played.
 */
package pl.weldevo.bestbassguitarfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.bestbassguitarfree.AppRun.at;
import static pl.weldevo.bestbassguitarfree.AppRun.click;
import static pl.weldevo.bestbassguitarfree.AppRun.played;
import static pl.weldevo.bestbassguitarfree.AppRun.press;
import static pl.weldevo.bestbassguitarfree.AppRun.touch;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
public class ChordViewTest {

    /**
     * Down then up at position 0 makes one complete touch that sounds in the default play-on-press
     * mode.
     */
    private static void pluck(MyGuitarView board, int string) {
        touch(board, MotionEvent.ACTION_DOWN, at(string, 0));
        touch(board, MotionEvent.ACTION_UP, at(string, 0));
    }

    @Test
    public void theLauncherOpensTheChordViewWhoseViewSwitchReachesTheFretView() throws Exception {
        // Without a menu key the settings button is shown and gets its click handler.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        MainActivity main = AppRun.start(AppRun.launcherIntent());
        PopupWindow exit = press(main, KeyEvent.KEYCODE_BACK);
        // Answering no closes the exit popup, so the settings button can open a new one.
        click(exit, R.id.e_no);
        main.findViewById(R.id.settings).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(exit, menu);
        click(menu, R.id.m_view);
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertTrue(splash.getBooleanExtra("FretActivity", false));
        assertTrue(main.isFinishing());
        // The switch goes through the splash screen with the fret extra, which then opens the fret
        // view.
        assertTrue(AppRun.open(AppRun.nextStarted(AppRun.open(splash))) instanceof FretActivity);
    }

    @Test
    public void anOpenStringPlaysItsOwnNoteOrTheNoteOfTheOneChordThatIsOn() throws Exception {
        MainActivity main = AppRun.start(AppRun.launcherIntent());
        MyGuitarView board = main.findViewById(R.id.guitarView);
        // Saved to show that chords change only the chord view's copy.
        int[] fretViewOpenStrings = { FretActivity.sounds[0][0], FretActivity.sounds[3][0] };
        pluck(board, 3);
        assertEquals(1, played(3, R.raw.bass_e1));

        ToggleButton c = main.findViewById(R.id.grip0), cMinor = main.findViewById(R.id.grip1);
        c.performClick();
        pluck(board, 3);
        pluck(board, 0);
        // C major: string 3 sounds C2 (E1 + 8) and string 0 E3 (G2 + 9).
        assertEquals(1, played(3, R.raw.bass_c2));
        assertEquals(1, played(0, R.raw.bass_e3));
        assertEquals(fretViewOpenStrings[0], FretActivity.sounds[0][0]);
        assertEquals(fretViewOpenStrings[1], FretActivity.sounds[3][0]);

        cMinor.performClick();
        // Only one chord is on at a time.
        assertFalse(c.isChecked());
        pluck(board, 0);
        // C minor's third on string 0 is D#3 (G2 + 8).
        assertEquals(1, played(0, R.raw.bass_d_3));

        // A second click turns C minor off, and the open string plays its own E1 again.
        cMinor.performClick();
        pluck(board, 3);
        assertEquals(2, played(3, R.raw.bass_e1));
    }

    @Test
    public void aChordChosenFromTheListLandsOnTheLongPressedButton() throws Exception {
        MainActivity main = AppRun.start(AppRun.launcherIntent());
        ToggleButton first = main.findViewById(R.id.grip0), third = main.findViewById(R.id.grip2);
        first.performClick();
        // Long-pressing opens the list for the third button while the first is on.
        third.performLongClick();
        ListView list = main.findViewById(R.id.lista);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Row 2, the third button's chord before the change, has the highlight colour; row 3,
        // built in the recycled view, loses it.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(0xff0000ff, ((ColorDrawable) row.getBackground()).getColor());
        assertNotEquals(0xff0000ff, ((ColorDrawable) list.getAdapter().getView(3, row, list).getBackground()).getColor());
        // Row 19 is "Am"; on string 3 it sounds A1 (E1 + 5).
        list.performItemClick(null, 19, 19);
        assertEquals("Am", third.getText().toString());
        assertTrue(third.isChecked());
        assertFalse(first.isChecked());
        assertEquals(View.GONE, list.getVisibility());
        pluck(main.findViewById(R.id.guitarView), 3);
        assertEquals(1, played(3, R.raw.bass_a1));
    }
}
