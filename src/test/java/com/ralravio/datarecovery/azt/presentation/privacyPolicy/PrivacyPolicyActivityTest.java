/*
 * Checks that the privacy policy screen loads its fixed policy address into the web view once the
 * main looper has run pending work. The shadow web view records the last URL instead of fetching
 * it.
 */
package com.ralravio.datarecovery.azt.presentation.privacyPolicy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsThePolicyPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://policy.example/privacy", shadowOf(activity.getBinding().webView).getLastLoadedUrl());
    }
}
