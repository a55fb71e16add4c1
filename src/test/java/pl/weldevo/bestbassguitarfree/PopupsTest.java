/*
 * Robolectric tests that drive the fret view's popups and menus by pressing the Back and Menu keys
 * and clicking popup buttons. They then check what followed: which activity intents were started,
 * what toasts and logs appeared, what went into shared preferences, and whether activities
 * finished. The static Fretboard.mode and the started-activity queue let each test see the results
 * of clicks on the live app.
 */
package pl.weldevo.bestbassguitarfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.bestbassguitarfree.AppRun.click;
import static pl.weldevo.bestbassguitarfree.AppRun.press;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so repeated calls read
     * successive launches, and a call with nothing launched fails on the null intent.
     */
    private static String nextLink(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void yesInTheExitPopupClosesTheViewAndTheSplashBelowIt() throws Exception {
        FretActivity fret = AppRun.startFretView();
        // The Back key brings up the exit popup, and clicking its Yes button returns nothing the
        // test reuses.
        click(press(fret, KeyEvent.KEYCODE_BACK), R.id.e_yes);
        assertTrue(fret.isFinishing());
        // Only the fret view finishes at once, so the splash must be brought back to the front
        // before it closes too.
        assertFalse(AppRun.splash.get().isFinishing());
        AppRun.splash.restart().start().resume();
        assertTrue(AppRun.splash.get().isFinishing());
    }

    @Test
    public void noClosesOnlyThePopupAndRateOpensTheMarketOrSaysToInstallOne() throws Exception {
        FretActivity fret = AppRun.startFretView();
        PopupWindow exit = press(fret, KeyEvent.KEYCODE_BACK);
        click(exit, R.id.e_no);
        assertFalse(exit.isShowing());
        assertFalse(fret.isFinishing());
        click(press(fret, KeyEvent.KEYCODE_BACK), R.id.e_rate);
        // The market link is built from the application id.
        assertEquals("market://details?id=pl.weldevo.bestbassguitarfree", nextLink(fret));
        // Once this is set, a start intent that no installed activity resolves fails, which here
        // means no market app is present, so the next Rate click shows the install toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(press(fret, KeyEvent.KEYCODE_BACK), R.id.e_rate);
        assertEquals(fret.getString(R.string.install_market), ShadowToast.getTextOfLatestToast());
        assertFalse(fret.isFinishing());
    }

    @Test
    public void theSettingsPopupShowsAndStoresTheChoiceAndChangesTheLiveMode() throws Exception {
        FretActivity fret = AppRun.startFretView();
        PopupWindow settings = click(press(fret, KeyEvent.KEYCODE_MENU), R.id.m_setts);
        CheckBox vibrates = settings.getContentView().findViewById(R.id.vibrates);
        // Vibration starts enabled, so the click below turns it off and the stored false shows the
        // change was saved.
        assertTrue(vibrates.isChecked());
        vibrates.performClick();
        click(settings, R.id.p_onrelease);
        assertFalse(Globals.getSettings().getBoolean("vibration_enable", true));
        assertEquals("MODE_UP", Globals.getSettings().getString("play_mode", null));
        // The choice applies to the running fretboard straight away, not only on the next start.
        assertEquals(Fretboard.Mode.SOUND_ON_UP, Fretboard.mode);
    }

    @Test
    public void theMenuPopupOpensAboutTheLinksAndTheOtherView() throws Exception {
        FretActivity fret = AppRun.startFretView();
        PopupWindow about = click(press(fret, KeyEvent.KEYCODE_MENU), R.id.m_about);
        assertEquals(View.VISIBLE, about.getContentView().findViewById(R.id.about_txt).getVisibility());
        click(about, R.id.buttonOK);
        assertFalse(about.isShowing());
        click(press(fret, KeyEvent.KEYCODE_MENU), R.id.m_drums);
        assertEquals(fret.getString(R.string.link_adds), nextLink(fret));
        click(press(fret, KeyEvent.KEYCODE_MENU), R.id.m_apps);
        assertEquals(fret.getString(R.string.allaps_url), nextLink(fret));
        click(press(fret, KeyEvent.KEYCODE_MENU), R.id.m_view);
        Intent splash = shadowOf(fret).getNextStartedActivity();
        // Switching views relaunches the splash without the FretActivity extra and finishes this
        // view.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(splash.hasExtra("FretActivity"));
        assertTrue(fret.isFinishing());
    }

    @Test
    public void theOptionsMenuOpensOtherAppsAboutAndThePreferencesScreen() throws Exception {
        FretActivity fret = AppRun.startFretView();
        shadowOf(fret).clickMenuItem(R.id.other_apps);
        assertEquals(fret.getString(R.string.link), nextLink(fret));
        // The first hit logged under the Tracker tag holds the opened link, since the stub tracker
        // logs its id and the hit's fields.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains(fret.getString(R.string.link)));
        shadowOf(fret).clickMenuItem(R.id.about);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(fret).clickMenuItem(R.id.enter_pref);
        Intent pref = shadowOf(fret).getNextStartedActivity();

        Preferences preferences = AppRun.open(pref);
        ListView rows = preferences.getListView();
        // Row 0 is the play-mode preference, and in its dialog item 1 is the MODE_UP choice.
        shadowOf(rows).performItemClick(0);
        AlertDialog modes = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(modes.getListView()).performItemClick(1);
        modes.dismiss(); // the dismiss that the list posts to the dialog's view
        // Runs the work queued on the main thread so that the preference change is stored before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MODE_UP", PreferenceManager.getDefaultSharedPreferences(preferences).getString("play_mode", null));
        assertEquals(Fretboard.Mode.SOUND_ON_UP, Fretboard.mode);
    }
}
