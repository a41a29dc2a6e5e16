/*
 * Holds the launch and touch helpers that the other tests import, plus one test of the launched
 * layout. start builds MainActivity from the package's launch intent, launch adds window focus,
 * touch sends a MotionEvent to a key row at a given x, and middle finds a key's centre x.
 * background reports which drawable resource a view's background came from. The test checks the
 * child counts of the key and sound rows and which sound button starts selected.
 */
package info.welnotec.Fun_Piano_Free_Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts MainActivity from the manifest's launcher entry, as the home screen does. */
    static ActivityController<MainActivity> start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("info.welnotec.Fun_Piano_Free_Game");
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // and have positions before any touch.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Started, then given window focus, as Android does once the window shows. */
    static MainActivity launch() {
        return start().windowFocusChanged(true).get();
    }

    static void touch(View row, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y is fixed at 5, inside the row, and both times are now, so only x picks the key.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5, 0));
    }

    /** The x of the middle of child i of a key row. */
    static float middle(MainActivity activity, int rowId, int i) {
        View key = ((LinearLayout) activity.findViewById(rowId)).getChildAt(i);
        // Uses the child's left and right within its row, which matches the row-relative x that
        // touch sends to the row.
        return (key.getLeft() + key.getRight()) / 2f;
    }

    static int background(View view) {
        // Works only for backgrounds created from a drawable resource, and returns that resource's
        // id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launchShowsKeyboardAndSoundRows() {
        MainActivity activity = launch();
        LinearLayout sounds = activity.findViewById(R.id.sounds);
        assertEquals(12, ((LinearLayout) activity.findViewById(R.id.pins)).getChildCount());
        assertEquals(8, ((LinearLayout) activity.findViewById(R.id.black_keys)).getChildCount());
        assertEquals(22, sounds.getChildCount());
        // The first child of sounds is recImage, so the sound buttons start at index 1, and that
        // is the one selected at launch.
        assertSame(activity.findViewById(R.id.recImage), sounds.getChildAt(0));
        assertEquals(7, ((LinearLayout) activity.findViewById(R.id.sounds2)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startrec).getVisibility());
        assertEquals(R.drawable.bg_pressed, background(sounds.getChildAt(1)));
        assertEquals(R.drawable.bg_normal, background(sounds.getChildAt(2)));
    }
}
