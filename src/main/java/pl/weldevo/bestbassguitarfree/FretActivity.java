/*
 * Hosts the bass fretboard screen: it builds a scrollable fretboard view, a thumbnail strip that
 * scrolls it, a settings or menu entry, an exit prompt and a banner ad. onCreate only builds the
 * screen when the shared sounds array is non-null; otherwise it sends the user through
 * SplashActivity and finishes. The layout setup runs in a set order: mode, content view,
 * initialize, then a posted task that enables touch. Key handling sends the menu key and the
 * settings button through SettingsKeyAction, back to a dialog or popup, and volume keys to the
 * music stream.
 */
package pl.weldevo.bestbassguitarfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import pl.weldevo.bestbassguitarfree.utils.AdmobManager;
import pl.weldevo.bestbassguitarfree.utils.AnalyticsTrackers;

public class FretActivity extends Activity {

    /**
     * onCreate checks this for null to decide whether to build the fretboard or restart through
     * SplashActivity; the array is passed to the fretboard as is.
     */
    static public int[][] sounds = null;
    private int dimensionFile, srcBitmap, view, thumbViewRes;
    private Class<?> changeViewActivity = null;
    private AudioManager audio = null;
    private MyThumbView thumbView;
    private MyGuitarView iView;
    private NewPopups popups;
    private Tracker tracker;
    /**
     * Set only on the splash-restart path, where iView and thumbView are never assigned, so
     * onDestroy must skip their cleanup.
     */
    private boolean restart;
    private AlertDialog dialog = null;
    public static int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the sounds check so the rate and link handlers have a tracker.
        tracker = AnalyticsTrackers.getInstance(getApplicationContext()).get();
        if(sounds != null) onCreateStuff();
        else {
            // sounds not loaded yet: go back through the splash screen
            restart = true;
            Intent intent = new Intent(this, SplashActivity.class);
            // With CLEAR_TOP and the extra, SplashActivity is told the request came from here;
            // finish() in onCreate makes the system skip onStart and onResume and go straight to
            // onDestroy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("FretActivity", true);
            startActivity(intent);
            finish();
        }

        // Created on both paths, so popups is never null when a key handler reads popups.pw.
        popups = new NewPopups(this, true);
    }

    /**
     * Sets the resources used by initialize, so these assignments must stay before the initialize
     * call.
     */
    private void onCreateStuff(){
        view = R.id.iview;
        dimensionFile = R.raw.bass_guitar_fret_long_dim;
        srcBitmap = R.drawable.bass_guitar_fret_long;
        changeViewActivity = SplashActivity.class;
        thumbViewRes = R.drawable.minibgryf;

        // Any stored value other than "MODE_DOWN", including an unknown one, selects sound on
        // release; a missing key counts as "MODE_DOWN".
        if(Globals.getSettings(FretActivity.this).getString("play_mode", "MODE_DOWN").equals("MODE_DOWN")) {
            Fretboard.setMode(Fretboard.Mode.SOUND_ON_DOWN);
        } else {
            Fretboard.setMode(Fretboard.Mode.SOUND_ON_UP);
        }

        setContentView(R.layout.alternative_scroll_main);
        // Bitmap decoding and fretboard setup run on the UI thread, before the first layout sizes
        // the views. Touch stays off until that layout has run; the view's queue then turns it on.
        initialize();
        iView.post(new Runnable() {
            @Override public void run() {
                iView.setTouchable(true);
                // Highlight is the visible share of the fretboard bitmap, e.g. a 1080 px view over
                // a 4320 px bitmap gives 0.25.
                thumbView.setHighlight((float)iView.getViewWidth() / iView.getEndBmWidth());
            }
        });
        SettingsButtonStuff();
    }

    private void SettingsButtonStuff() {
        // The on-screen button is shown on SDK 11 to 13, and on 14 or later only without a
        // hardware menu key; on SDK 10 or lower, or with a menu key, it is hidden and the key path
        // is used.
        if ((Build.VERSION.SDK_INT > 10) && ((Build.VERSION.SDK_INT < 14) ||
                (android.os.Build.VERSION.SDK_INT >= 14 && !ViewConfiguration.get(this)
                        .hasPermanentMenuKey()))) {
            findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On SDK 14 or later this opens the menu popup and returns true; on older SDKs
                    // it falls back to openOptionsMenu when the default key handling returns
                    // false.
                    if (!SettingsKeyAction(0, null)) openOptionsMenu();

                }
            });
        } else {
            findViewById(R.id.settings).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume ()
    {
        super.onResume();

        // Retrieve the ad layout from the activity
        int adHeight = AdSize.SMART_BANNER.getHeightInPixels(this) + dpToPx();
        RelativeLayout l = (RelativeLayout) findViewById(R.id.adsLayout);

        // Adjust the ad layout size
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adHeight);
        l.setGravity(Gravity.TOP);
        l.setLayoutParams(params);

        // Global tag marking this screen as the active one.
        Globals.activityTAG = "fret";

        AdmobManager.getInstance(this).onBannerAdResume((RelativeLayout) findViewById(R.id.adsLayout));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // changeViewActivity is only set in onCreateStuff, so the restart path gets an empty menu.
        if(changeViewActivity!=null) getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Stays true for handled keys so the system does not also act on them.
        boolean decision = true;
        switch (keyCode) {

            case KeyEvent.KEYCODE_MENU:
                decision = SettingsKeyAction(keyCode, event);
                break;
            case KeyEvent.KEYCODE_BACK: //show popup if sdk > 13
                // Devices on SDK 13 or lower get an AlertDialog; newer ones get the exit popup.
                if (Build.VERSION.SDK_INT <= 13) {
                    View v = LayoutInflater.from(this).inflate(R.layout.exit, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.exit));
                    builder.setView(v);
                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int bID) {
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    Globals.exit = true;
                                    finish();
                                }
                            };
                            Handler h = new Handler();
                            // Exit is delayed by one second after the flag is set rather than
                            // happening at once.
                            h.postDelayed(r, 1000);
                        }

                    });
                    builder.setNeutralButton(getString(R.string.rate_me), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int bID) {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            String link = "market://details?id=" + getPackageName();
                            intent.setData(Uri.parse(link));
                            // startActivity throws when no app handles the market link, and the
                            // toast then replaces the tracking event.
                            try {
                                startActivity(intent);
                                tracker.send(
                                        new HitBuilders.EventBuilder()
                                                .setCategory("Rate me")
                                                .setAction("Kliknięto rate me")
                                                .setLabel(link).build());
                            } catch (Exception e) {
                                Toast.makeText(getBaseContext(), getString(R.string.install_market), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int bID) {
                        }
                    });
                    AlertDialog ad = builder.create();
                    ad.show();
                } else {
                    // Skips the popup while one is already showing, so repeated back presses do
                    // not stack them.
                    if (popups.pw == null)
                        popups.attatchExitPopup();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // FLAG_SHOW_UI shows the system volume bar. Returning true keeps the default
                // volume handling from running a second time.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Lets the shared sound code pick up the new stream volume.
                Statics.changeVolume();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                Statics.changeVolume();
                break;
            default:
                decision = super.onKeyDown(keyCode, event);
        }
        return decision;
    }

    /**
     * code and event go to the default handler only on SDK 13 or lower; the settings button passes
     * 0 and null.
     */
    private boolean SettingsKeyAction(int code, KeyEvent event) {
        boolean decision;
        if (Build.VERSION.SDK_INT > 13) {
            if (popups.pw == null) {
                popups.attatchMenuPopup();
            }
            decision = true;
        } else {

            decision = super.onKeyDown(code, event);
        }
        return decision;

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of the base call is ignored, and true is returned for any item, known or not.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.other_apps:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String link = getString(R.string.link);
                intent.setData(Uri.parse(link));
                try {
                    startActivity(intent);
                    tracker.send(
                            new HitBuilders.EventBuilder()
                                    .setCategory("Link")
                                    .setAction("Kliknięto nasze apki Main")
                                    .setLabel(link).build());
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), getString(R.string.install_market), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.about:
                View v = LayoutInflater.from(this).inflate(R.layout.about, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.about));
                builder.setView(v);
                AlertDialog ad = builder.create();
                ad.show();
                break;
            case R.id.enter_pref:
                Intent openSettings = new Intent(this, Preferences.class);
                startActivity(openSettings);
                break;
        }
        return true;
    }


    private void initialize() {
        iView = (MyGuitarView) findViewById(view);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Kept static so other classes can read the width measured here.
        screenWidth = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        iView.setScrollable();
        // Both bitmaps are decoded sampled to the screen size, the thumbnail to a tenth of it, to
        // limit memory.
        iView.setImageBitmap(Statics.decodeSampledBitmapFromResource(getResources(), srcBitmap, screenWidth, height));
        iView.setFretboard(this, dimensionFile, sounds);
        thumbView = (MyThumbView) findViewById(R.id.miniak);
        thumbView.setImageBitmap(Statics.decodeSampledBitmapFromResource(getResources(), thumbViewRes, screenWidth / 10, height / 10));
        thumbView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float width = ((MyThumbView)v).getViewWidth();
                // The touch point is moved left by half the highlight so the finger sits at the
                // highlight's centre: with a 300 px thumbnail and a 60 px highlight, a touch at
                // 180 gives (180 - 30) / 300 = 0.5.
                float x = event.getX() - (thumbView.getHighlightWidth() / 2);
                //position corrected with respect to highlight width
                float div = x / width;
                //imageview offset is a percentage
                iView.scrollTo(div);
                thumbView.scrollTo(div);
                return true;
            }
        });
        // Fetched here, so the volume-key cases rely on initialize having run.
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        iView.setPlayable();
    }

    @Override
    public void onDestroy() {
        // Only a fully built screen releases its views; on the restart path they were never
        // assigned.
        if (!restart) {
            iView.onDestroy();
            thumbView.onDestroy();
            System.gc(); //suggest garbage collection
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with onBannerAdResume in onResume so the banner stops while the screen is hidden.
        AdmobManager.getInstance(this).onBannerAdPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    /**
     * Converts a fixed 2 dp to pixels with the display density, e.g. 4 px at density 2.0,
     * truncated by the int cast.
     */
    private int dpToPx() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }
}
