package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    @Test
    public void theTopicsRequestNamesTheAdsSdk() {
        assertEquals("com.google.android.gms.ads",
                ApiCompat.withAdsSdkName(ApiCompat.newTopicsRequestBuilder()).build().getAdsSdkName());
    }
}
