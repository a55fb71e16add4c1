/*
 * Sets up the chord view once the samples exist, and otherwise sends the user back through the
 * splash screen. onCreateStuff copies FretActivity.sounds into Globals.mainSounds, builds 24 Grips
 * by interval arithmetic and gives that copy to the board, so chords change only what this view
 * plays. Button clicks and list picks go to GripChanger first and then to setGrip, which reads
 * Globals.isGripSet and Globals.gripNr. onResume tags the view "main" for Statics.playSound, and
 * the keys open popups or change the volume.
 */
package pl.weldevo.bestbassguitarfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ToggleButton;

/**
 * The chord view: the whole fretboard fitted to the view, and eight chord buttons whose chord, when
 * one is on, sounds on the open strings.
 */
public class MainActivity extends Activity {

    /** The 12 major and 12 minor chords; chord k has its root k / 2 semitones above C. */
    private static final String[] GRIP_NAMES = { "C", "Cm", "C#", "C#m", "D", "Dm", "D#", "D#m",
            "E", "Em", "F", "Fm", "F#", "F#m", "G", "Gm", "G#", "G#m", "A", "Am", "A#", "A#m", "B", "Bm" };
    /** Open notes of the strings as semitones above C: G, D, A, E. */
    private static final int[] OPEN_NOTES = { 7, 2, 9, 4 };
    private static final int[] GRIP_BUTTONS = { R.id.grip0, R.id.grip1, R.id.grip2, R.id.grip3,
            R.id.grip4, R.id.grip5, R.id.grip6, R.id.grip7 };

    private AudioManager audio = null;
    private MyGuitarView guitarView;
    private NewPopups popups;
    private Grip[] grips;
    private GripChanger gripChanger;
    private ListView list;
    private MyListAdapter listAdapter;
    /** The chord button whose chord the list changes. */
    private int changedButton;
    /** Set when onCreate bounced to the splash screen; the views were then never set up. */
    private boolean restart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sounds is filled by SplashActivity.loadSounds; null means this process has not loaded
        // the samples yet.
        if(FretActivity.sounds != null) onCreateStuff();
        else {
            // sounds not loaded yet: go back through the splash screen
            restart = true;
            Intent intent = new Intent(this, SplashActivity.class);
            // With CLEAR_TOP, activities above a splash screen already in the task are closed, so
            // it is on top again.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        popups = new NewPopups(this, false);
    }

    private void onCreateStuff() {
        // Any stored value other than "MODE_DOWN" selects playing on release; a missing setting
        // counts as MODE_DOWN.
        Fretboard.setMode(Globals.getSettings(this).getString("play_mode", "MODE_DOWN").equals("MODE_DOWN")
                ? Fretboard.Mode.SOUND_ON_DOWN : Fretboard.Mode.SOUND_ON_UP);
        setContentView(R.layout.activity_main);

        // Chords rewrite the open strings of this copy only; the fret view keeps its table.
        Globals.mainSounds = new int[FretActivity.sounds.length][];
        // Each row is cloned, not just the outer array, so writing mainSounds[i][0] leaves
        // FretActivity.sounds untouched.
        for(int i=0;i<FretActivity.sounds.length;++i) {
            Globals.mainSounds[i] = FretActivity.sounds[i].clone();
        }
        grips = new Grip[GRIP_NAMES.length];
        for(int k=0;k<GRIP_NAMES.length;++k) {
            int root = k / 2;
            // Even k gives a major third (4 semitones), odd k a minor third (3); for k = 19, "Am",
            // root is 9 and third 12.
            int third = root + (k % 2 == 0 ? 4 : 3);
            // Top string to lowest: third, octave, fifth, root.
            int[] notes = { third, root, root + 7, root };
            int[] pattern = new int[OPEN_NOTES.length];
            for(int s=0;s<OPEN_NOTES.length;++s) {
                // The position is how far the wanted note lies above the open note, folded into
                // 0..11 with +12 keeping it positive: for "Am" on string 3 (open E = 4), (9 - 4 +
                // 12) % 12 = 5, and sounds[3][5] is E1 + 5 = A1.
                pattern[s] = FretActivity.sounds[s][(notes[s] - OPEN_NOTES[s] + 12) % 12];
            }
            // The pattern holds sample ids from the unchanged fret-view table; Globals.mainSounds
            // is the table the grip is given to change.
            grips[k] = new Grip(pattern, Globals.mainSounds, GRIP_NAMES[k]);
        }

        ToggleButton[] buttons = new ToggleButton[GRIP_BUTTONS.length];
        for(int i=0;i<GRIP_BUTTONS.length;++i) {
            buttons[i] = (ToggleButton) findViewById(GRIP_BUTTONS[i]);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The changer handles the click first, so setGrip reads the state it leaves
                    // behind.
                    gripChanger.onGripListener(v.getId());
                    setGrip();
                }
            });
            final int buttonNr = i;
            buttons[i].setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    changedButton = v.getId();
                    // Marks the button's current chord; setting the adapter again rebuilds the
                    // rows with that mark.
                    listAdapter.select(gripChanger.getGripNr(buttonNr));
                    list.setAdapter(listAdapter);
                    list.setVisibility(View.VISIBLE);
                    // true consumes the long press, so the toggle's click handler does not also
                    // run.
                    return true;
                }
            });
        }
        gripChanger = new GripChanger(buttons, grips, Globals.mainSounds);

        listAdapter = new MyListAdapter(this, GRIP_NAMES, R.layout.list_item_layout, R.id.txtItem);
        list = (ListView) findViewById(R.id.lista);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes GRIP_NAMES, so row 19 puts "Am" on the long-pressed button.
                gripChanger.assign(changedButton, position);
                ((ToggleButton) findViewById(changedButton)).setChecked(true);
                // The button is checked first, so the changer sees it on, as after a click that
                // turned it on.
                gripChanger.onGripListener(changedButton);
                setGrip();
                list.setVisibility(View.GONE);
            }
        });

        guitarView = (MyGuitarView) findViewById(R.id.guitarView);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        guitarView.setImageBitmap(Statics.decodeSampledBitmapFromResource(getResources(),
                R.drawable.bass_guitar_fret_long, displaymetrics.widthPixels, displaymetrics.heightPixels));
        // The board plays from the chord-adjusted copy, not from FretActivity.sounds.
        guitarView.setFretboard(this, R.raw.bass_guitar_fret_long_dim, Globals.mainSounds);
        guitarView.setPlayable();
        guitarView.setTouchable(true);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // As in the fret view: the settings button only where there is no menu key.
        if (Build.VERSION.SDK_INT > 10 && (Build.VERSION.SDK_INT < 14
                || !ViewConfiguration.get(this).hasPermanentMenuKey())) {
            // Shown on API 11 to 13, and from 14 only without a permanent menu key; hidden on API
            // 10 and below.
            findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popups.pw == null) popups.attatchMenuPopup();
                }
            });
        } else {
            findViewById(R.id.settings).setVisibility(View.GONE);
        }
    }

    /** Puts the chord that is on onto the open strings, or their own notes when none is on. */
    private void setGrip() {
        if(Globals.isGripSet) {
            grips[Globals.gripNr].set();
        } else {
            for(int i=0;i<Globals.mainSounds.length;++i) {
                // Only position 0 of each string goes back to the fret view's sample.
                Globals.mainSounds[i][0] = FretActivity.sounds[i][0];
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statics.playSound uses Globals.mainSounds only when the tag is not "fret"; it is reset
        // on each resume in case it changed meanwhile.
        Globals.activityTAG = "main";
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (popups.pw == null) popups.attatchMenuPopup();
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (popups.pw == null) popups.attatchExitPopup();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                // Refreshes Globals.volume after the change: for a maximum of 15, going from 7 to
                // 8 gives 8/15.
                Statics.changeVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                Statics.changeVolume();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // After the bounce to the splash screen guitarView was never looked up, so its teardown is
        // skipped.
        if (!restart) guitarView.onDestroy();
        super.onDestroy();
    }
}
