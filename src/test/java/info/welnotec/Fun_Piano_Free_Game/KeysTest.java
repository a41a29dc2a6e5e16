/*
 * Tests touch handling on the white-key row (pins) and the black-key row. The key under the finger
 * gets its pressed drawable and plays R.raw.cat through the activity's SoundPool at a rate tied to
 * its position. Sliding to another key releases the old key and plays the new one, lifting the
 * finger resets the keys, and touches made before window focus light nothing. Touches are
 * synthetic MotionEvents aimed at each key's middle x, and sounds are observed through
 * ShadowSoundPool after reporting the sound's loads as finished.
 */
package info.welnotec.Fun_Piano_Free_Game;

import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.background;
import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.middle;
import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    /** Completes the loads of a sound and returns what was played since the last call. */
    static List<ShadowSoundPool.Playback> played(MainActivity activity, int resId) {
        ShadowSoundPool pool = shadowOf(activity.sp);
        // Loads are reported finished first, so plays that wait on them have run before the
        // playbacks are read.
        pool.notifyResourceLoaded(resId, true);
        List<ShadowSoundPool.Playback> playbacks = pool.getResourcePlaybacks(resId);
        // Clearing means a later call reports only plays made after this point.
        pool.clearPlayed();
        return playbacks;
    }

    @Test
    public void whiteKeysLightAndPlayAtTheirPitchAsTheFingerSlides() {
        MainActivity activity = LaunchTest.launch();
        LinearLayout pins = activity.findViewById(R.id.pins);

        touch(pins, MotionEvent.ACTION_DOWN, middle(activity, R.id.pins, 3));
        assertEquals(R.drawable.key_pressed, background(pins.getChildAt(3)));
        List<ShadowSoundPool.Playback> playbacks = played(activity, R.raw.cat);
        assertEquals(1, playbacks.size());
        // White key 3 plays at the normal rate of 1.0, and key 4 below plays at 1.1.
        assertEquals(1.0f, playbacks.get(0).rate, 1e-4);

        // One pixel right of the middle is still inside key 3, so this move must neither relight
        // nor replay anything.
        touch(pins, MotionEvent.ACTION_MOVE, middle(activity, R.id.pins, 3) + 1);
        touch(pins, MotionEvent.ACTION_MOVE, middle(activity, R.id.pins, 4));
        // Robolectric completes every load of the sound so far: one for each key played, none for
        // the move inside key 3.
        playbacks = played(activity, R.raw.cat);
        assertEquals(2, playbacks.size());
        assertEquals(1.1f, playbacks.get(1).rate, 1e-4);
        assertEquals(R.drawable.key, background(pins.getChildAt(3)));
        assertEquals(R.drawable.key_pressed, background(pins.getChildAt(4)));

        touch(pins, MotionEvent.ACTION_UP, middle(activity, R.id.pins, 4));
        // Lifting the finger must reset every white key, not just the last one touched.
        for (int i = 0; i < pins.getChildCount(); i++) {
            assertEquals(R.drawable.key, background(pins.getChildAt(i)));
        }
    }

    @Test
    public void blackKeyLightsAndPlaysAtItsOwnPitch() {
        MainActivity activity = LaunchTest.launch();
        LinearLayout blackKeys = activity.findViewById(R.id.black_keys);

        touch(blackKeys, MotionEvent.ACTION_DOWN, middle(activity, R.id.black_keys, 2));
        assertEquals(R.drawable.black_key_pressed_drawable, background(blackKeys.getChildAt(2)));
        // Black key 2 expects 0.8625 + 2 × 0.1125 = 1.0875, a base rate plus one step for each
        // black-key index.
        assertEquals(0.8625f + 2 * 0.1125f, played(activity, R.raw.cat).get(0).rate, 1e-4);

        touch(blackKeys, MotionEvent.ACTION_UP, middle(activity, R.id.black_keys, 2));
        assertEquals(R.drawable.black_key_drawable, background(blackKeys.getChildAt(2)));
    }

    @Test
    public void keysTouchedBeforeTheWindowHasFocusStayUnlit() {
        // start() without windowFocusChanged(true) leaves the window unfocused, which is the state
        // this test needs.
        MainActivity activity = LaunchTest.start().get();
        LinearLayout pins = activity.findViewById(R.id.pins);
        LinearLayout blackKeys = activity.findViewById(R.id.black_keys);

        touch(blackKeys, MotionEvent.ACTION_DOWN, middle(activity, R.id.black_keys, 0));
        touch(pins, MotionEvent.ACTION_DOWN, middle(activity, R.id.pins, 0));

        assertEquals(R.drawable.black_key_drawable, background(blackKeys.getChildAt(0)));
        assertEquals(R.drawable.key, background(pins.getChildAt(0)));
    }
}
