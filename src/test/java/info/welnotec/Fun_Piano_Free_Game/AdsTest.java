/*
 * Checks the ad area and the timed interstitial of MainActivity under Robolectric. With a network,
 * the banner row shows an AdView with real height, and a full-screen dialog appears after fifty
 * seconds of main-looper time. A stopped activity gets no dialog even after 200 seconds, and with
 * no active network the area is GONE. The interstitial is detected through ShadowDialog because
 * InterstitialAd.show() puts up a Dialog.
 */
package info.welnotec.Fun_Piano_Free_Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void withANetworkTheBannerShowsAndTheInterstitialComesAfterFiftySeconds() {
        MainActivity activity = LaunchTest.launch();
        LinearLayout admobArea = activity.findViewById(R.id.admobArea);
        assertEquals(View.VISIBLE, admobArea.getVisibility());
        assertTrue(admobArea.getChildAt(0) instanceof AdView);
        // AdView measures itself to its ad size's height, which is 50dp times the display density,
        // so a laid-out banner has a nonzero height.
        assertTrue(admobArea.getHeight() > 0);

        // idleFor advances the paused main looper's clock and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theInterstitialWaitsWhileTheActivityIsStopped() {
        ActivityController<MainActivity> controller = LaunchTest.start();
        controller.pause().stop();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutANetworkTheAdAreaStaysGone() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = LaunchTest.launch();

        assertEquals(View.GONE, activity.findViewById(R.id.admobArea).getVisibility());
    }
}
