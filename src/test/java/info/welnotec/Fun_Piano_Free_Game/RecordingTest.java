/*
 * Tests voice recording from the startrec dialog. Starting sets recording and shows a stop icon.
 * Stopping, by hand or after ten seconds, closes the dialog, plays the take back through one
 * MediaPlayer and makes the keys play the file at MainActivity.mFileName. A file left from before
 * gets its own recImage button. Two recorder shadows make MediaRecorder fail on stop, or on both
 * start and stop, to check that the state is still ready for the next recording.
 */
package info.welnotec.Fun_Piano_Free_Game;

import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.background;
import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.middle;
import static info.welnotec.Fun_Piano_Free_Game.LaunchTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /** A recorder that took no audio: stop() throws, as MediaRecorder's does then. */
    @Implements(MediaRecorder.class)
    public static class NothingTakenRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    /** A recorder whose microphone is busy: start() throws, and so does stop() as it never started. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophoneRecorder extends NothingTakenRecorder {
        @Implementation
        protected void start() {
            throw new RuntimeException("start failed");
        }
    }

    @After
    public void removeRecording() {
        // Runs after each test so no test sees another's take; delete() just returns false when
        // there is no file.
        new File(MainActivity.mFileName).delete();
    }

    /** Opens the record dialog from startrec and presses its start button. */
    static ImageView startRecording(MainActivity activity) {
        activity.findViewById(R.id.startrec).performClick();
        assertTrue(activity.dialog.isShowing());
        ImageView startButton = activity.dialog.findViewById(R.id.dialog_start_btn);
        startButton.performClick();
        // Runs the tasks already due on the paused main looper, so anything the click posted has
        // run before recording is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.recording);
        return startButton;
    }

    static boolean keyPlaysRecording(MainActivity activity) {
        touch(activity.findViewById(R.id.pins), MotionEvent.ACTION_DOWN, middle(activity, R.id.pins, 0));
        // Reports the load of the recording's path as finished so that a play waiting on it can
        // happen, then asks whether that path was played.
        shadowOf(activity.sp).notifyPathLoaded(MainActivity.mFileName, true);
        return shadowOf(activity.sp).wasPathPlayed(MainActivity.mFileName);
    }

    @Test
    public void startThenStopSetsTheKeysToTheRecording() {
        // Registers a 1000 ms media entry for the recording's path; ShadowMediaPlayer needs such
        // an entry to prepare and play a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MainActivity.mFileName), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // Collects every MediaPlayer created from here on, so the test can check that stopping
        // creates exactly one and that it is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity activity = LaunchTest.launch();
        ImageView startButton = startRecording(activity);
        assertEquals(R.drawable.stop, shadowOf(startButton.getDrawable()).getCreatedFromResId());

        startButton.performClick();

        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertFalse(activity.recording);
        assertFalse(activity.dialog.isShowing());
        assertEquals(R.drawable.start, shadowOf(startButton.getDrawable()).getCreatedFromResId());
        assertTrue(keyPlaysRecording(activity));
    }

    @Test
    public void recordingStopsByItselfAfterTenSeconds() {
        MainActivity activity = LaunchTest.launch();
        startRecording(activity);

        // Nine seconds in, the ten-second limit has not yet passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(activity.recording);
        // The tenth second reaches the limit, and the recording must end without any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(activity.recording);
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void anEarlierRecordingGetsItsOwnButton() throws Exception {
        File recording = new File(MainActivity.mFileName);
        // Creates the file before launch, so the activity finds a take from an earlier session
        // while starting.
        recording.getParentFile().mkdirs();
        assertTrue(recording.createNewFile());
        MainActivity activity = LaunchTest.launch();
        LinearLayout sounds = activity.findViewById(R.id.sounds);
        View recImage = activity.findViewById(R.id.recImage);
        assertEquals(View.VISIBLE, recImage.getVisibility());

        // Choosing the recording selects recImage and unselects the button at index 1 that was
        // selected at launch.
        recImage.performClick();

        assertEquals("Your voice", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_pressed, background(recImage));
        assertEquals(R.drawable.bg_normal, background(sounds.getChildAt(1)));
        assertTrue(keyPlaysRecording(activity));
    }

    @Test
    @Config(shadows = NothingTakenRecorder.class)
    public void stopRightAfterStartEndsTheRecording() {
        MainActivity activity = LaunchTest.launch();
        // Clicking the returned start button again is the stop click, and it reaches the throwing
        // stop().
        startRecording(activity).performClick();

        assertFalse(activity.recording);
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    @Config(shadows = BusyMicrophoneRecorder.class)
    public void aRecordingThatCannotStartLeavesTheButtonReadyToStart() {
        MainActivity activity = LaunchTest.launch();
        activity.findViewById(R.id.startrec).performClick();
        ImageView startButton = activity.dialog.findViewById(R.id.dialog_start_btn);
        startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.recording);
        // The icon is back to start, so the next click tries to record again.
        assertEquals(R.drawable.start, shadowOf(startButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStoppedRecordingsTimerLeavesTheNextOneRunning() {
        MainActivity activity = LaunchTest.launch();
        ImageView startButton = startRecording(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        startButton.performClick();
        startRecording(activity);

        // The first take stopped at second 5 and a second one started then; by second 11 the first
        // take's ten-second mark has passed, but the second take is only six seconds old, so
        // recording must still be true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(activity.recording);
    }
}
