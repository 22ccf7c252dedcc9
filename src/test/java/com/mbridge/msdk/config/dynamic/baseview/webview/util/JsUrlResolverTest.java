/*
 * Checks how URLs are rewritten for a WebView. A js URL becomes javascript: followed by its code
 * parameter, and an mv URL becomes a WindVane open call with its x and y parameters. Other URLs
 * pass through unchanged and an empty string gives null.
 */
package com.mbridge.msdk.config.dynamic.baseview.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsUrlResolverTest {
    @Test
    public void turnsJsAndMvUrlsIntoScripts() {
        assertEquals("javascript:alert(1)", JsUrlResolver.resolveJsUrl("js://run?code=alert(1)"));
        assertEquals("javascript:window.WindVane.open(a,b);", JsUrlResolver.resolveJsUrl("mv://open?x=a&y=b"));
        assertEquals("https://example.com/?q=1", JsUrlResolver.resolveJsUrl("https://example.com/?q=1"));
        assertNull(JsUrlResolver.resolveJsUrl(""));
    }

    @Test
    public void opaqueUrlsAndUrlsWithoutParametersDoNotThrow() {
        // A mailto URL has no query to read, yet it comes back unchanged; missing parameters leave
        // empty pieces in the script.
        assertEquals("mailto:a@example.com", JsUrlResolver.resolveJsUrl("mailto:a@example.com"));
        assertEquals("javascript:", JsUrlResolver.resolveJsUrl("js://run"));
        assertEquals("javascript:window.WindVane.open(,);", JsUrlResolver.resolveJsUrl("mv://open"));
    }
}
