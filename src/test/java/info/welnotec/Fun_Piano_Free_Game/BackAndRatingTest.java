/*
 * Drives the back button and the rating prompt of MainActivity. A plain back press shows a toast
 * and the second one finishes, while on the tenth launch back opens rateQDialog, whose buttons
 * lead to the market page, to leaving, or to no further asking. State lives in the app's private
 * SharedPreferences: "noOfTimes" is seeded before launch and "rated" is read afterwards as the
 * string "true" or "false".
 */
package info.welnotec.Fun_Piano_Free_Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackAndRatingTest {

    /**
     * Opens the same preferences file the app uses, so values written here are seen by the
     * activity and values it writes can be checked.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("info.welnotec.Fun_Piano_Free_Game", Context.MODE_PRIVATE);
    }

    /** Launches for the tenth time and presses back, which brings up the rating question. */
    static MainActivity backOnTenthLaunch() {
        // commit() writes synchronously, so the count is stored before the launch reads it.
        prefs().edit().putInt("noOfTimes", 9).commit();
        MainActivity activity = LaunchTest.launch();
        activity.onBackPressed();
        assertTrue(activity.rateQDialog.isShowing());
        return activity;
    }

    static void click(int buttonId) {
        // Works on the most recently shown dialog, so after rateYes the next click goes to
        // whichever dialog is then the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void firstBackToastsAndSecondBackLeaves() {
        MainActivity activity = LaunchTest.launch();

        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateNowOpensTheMarketAndCountsAsRated() {
        MainActivity activity = backOnTenthLaunch();

        click(R.id.rateYes);
        click(R.id.rateBtn);

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=info.welnotec.Fun_Piano_Free_Game", market.getDataString());
        assertEquals("true", prefs().getString("rated", null));
    }

    @Test
    public void noMeansTheQuestionNeverComesBack() {
        MainActivity activity = backOnTenthLaunch();

        click(R.id.rateNo);
        activity.onBackPressed();

        // After rateNo, a back press gives the ordinary exit toast instead of the rating question.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterLeavesToTheHomeScreenAndAsksAgainNextTime() {
        MainActivity activity = backOnTenthLaunch();

        click(R.id.rateYes);
        click(R.id.laterBtn);

        assertTrue(activity.isFinishing());
        // Leaving also starts a home-category intent, not only finishing the activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals("false", prefs().getString("rated", null));
    }

    @Test
    public void neverCountsAsRatedAndLeaves() {
        MainActivity activity = backOnTenthLaunch();

        click(R.id.rateYes);
        click(R.id.neverBtn);

        assertTrue(activity.isFinishing());
        assertEquals("true", prefs().getString("rated", null));
    }
}
