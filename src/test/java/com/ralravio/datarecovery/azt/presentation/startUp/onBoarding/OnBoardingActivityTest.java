/*
 * Drives onboarding under Robolectric. Clicks on the holder view advance the pager one page at a
 * time, and on the last page they start MainActivity; a click on the progress text skips straight
 * there. Each check reads Robolectric's record of started activities.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.onBoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralravio.datarecovery.azt.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void nextThroughThePagesThenHome() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Two clicks move the pager from page 0 to page 1 and then to page 2, and no activity
        // starts along the way, so page 2 is the last of three.
        for (int page = 1; page < 3; page++) {
            activity.getBinding().holder.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.getBinding().itemList.getCurrentItem());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // From page 2, the same click no longer pages but leaves for the home screen.
        activity.getBinding().holder.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipGoesHome() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // progressText works as the skip control: one click on page 0 starts MainActivity.
        activity.getBinding().progressText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
