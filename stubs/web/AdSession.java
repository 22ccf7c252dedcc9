// Stand-in for the IAB Open Measurement SDK's AdSessionStatePublisher, shaded inside the ad SDKs.
package web;

import android.webkit.WebView;

import java.util.Date;

import refs.WeakReferenceWrapper;

public class AdSession {
    public WeakReferenceWrapper webViewRef = new WeakReferenceWrapper(null);
    public String sessionId;
    public Date lastChangeTime;

    public WebView getWebView() {
        return (WebView) webViewRef.get();
    }

    public void setLastChangeTime(Date date) {
        this.lastChangeTime = date;
    }
}
