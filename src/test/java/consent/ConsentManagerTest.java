package consent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @Test
    public void gatheringConsentCompletesAndAllowsAdRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentManager consentManager = new ConsentManager(activity);
        AtomicBoolean done = new AtomicBoolean();

        consentManager.requestConsent(activity, () -> {
            done.set(true);
            return Unit.INSTANCE;
        });

        assertTrue(done.get());
        assertTrue(consentManager.consentInformation.canRequestAds());
    }
}
