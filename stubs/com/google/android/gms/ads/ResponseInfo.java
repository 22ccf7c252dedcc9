// Stand-in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo (no response here).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
