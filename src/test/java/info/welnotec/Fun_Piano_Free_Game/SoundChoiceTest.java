/*
 * Tests the sound buttons in the sounds and sounds2 rows. A click plays R.raw.btn_click, toasts
 * the sound's name and gives the button bg_pressed, after which white key 0 plays the chosen raw
 * sound. Choosing in one row unselects the earlier choice, even when that choice was in the other
 * row.
 */
package info.welnotec.Fun_Piano_Free_Game;

import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.background;
import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.middle;
import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoundChoiceTest {

    /** Clicks a sound button, then plays a key and tells whether the given sound was played. */
    static boolean choose(MainActivity activity, View button, String name, int rawId) {
        button.performClick();
        // The click sound's load is reported finished before asking whether it was played, and the
        // same is done for the chosen sound after the key press.
        shadowOf(activity.sp).notifyResourceLoaded(R.raw.btn_click, true);
        assertTrue(shadowOf(activity.sp).wasResourcePlayed(R.raw.btn_click));
        assertEquals(name, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_pressed, background(button));
        touch(activity.findViewById(R.id.pins), MotionEvent.ACTION_DOWN, middle(activity, R.id.pins, 0));
        shadowOf(activity.sp).notifyResourceLoaded(rawId, true);
        return shadowOf(activity.sp).wasResourcePlayed(rawId);
    }

    @Test
    public void choosingDogSelectsItAndKeysPlayDog() {
        MainActivity activity = LaunchTest.launch();
        LinearLayout sounds = activity.findViewById(R.id.sounds);

        // Index 2 of sounds is the Dog button, and index 1, which was selected at launch, must go
        // back to bg_normal.
        assertTrue(choose(activity, sounds.getChildAt(2), "Dog", R.raw.dog));
        assertEquals(R.drawable.bg_normal, background(sounds.getChildAt(1)));
    }

    @Test
    public void choosingInTheSecondRowUnselectsTheLastChoice() {
        MainActivity activity = LaunchTest.launch();
        LinearLayout sounds = activity.findViewById(R.id.sounds);
        LinearLayout sounds2 = activity.findViewById(R.id.sounds2);
        // A plain click on Dog first, so there is a choice in the other row to be undone by the
        // Baby click.
        sounds.getChildAt(2).performClick();

        assertTrue(choose(activity, sounds2.getChildAt(6), "Baby", R.raw.baby));
        assertEquals(R.drawable.bg_normal, background(sounds.getChildAt(2)));
    }
}
