/*
 * Turns a js or mv scheme URL into a javascript: string for a WebView; other non-empty URLs come
 * back unchanged and empty or null input gives null.
 */
package com.mbridge.msdk.config.dynamic.baseview.webview.util;

import android.net.Uri;
import android.text.TextUtils;

public class JsUrlResolver {

    public static String resolveJsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);

        String scheme = uri.getScheme();
        String urlWithParam = url;
        // Only a hierarchical URI has query parameters; an opaque one, such as mailto:, has none.
        Object[] nameArray = uri.isHierarchical() ? uri.getQueryParameterNames().toArray() : new Object[0];
        if (!TextUtils.isEmpty(scheme) && scheme.equals("js")) {
            // Uses only the first query parameter's value, whatever its name.
            String js = nameArray.length > 0 ? uri.getQueryParameter(String.valueOf(nameArray[0])) : "";
            urlWithParam = "javascript:" + js;
        } else if (!TextUtils.isEmpty(scheme) && scheme.equals("mv")) {
            String js = nameArray.length > 0 ? uri.getQueryParameter(String.valueOf(nameArray[0])) : "";
            String params = "";

            if (nameArray.length > 1) {
                params = uri.getQueryParameter(String.valueOf(nameArray[1]));
            }

            urlWithParam = new StringBuilder("javascript:window.WindVane.")
                            .append(uri.getHost())
                            .append("(")
                            .append(js)
                            .append(",")
                    .append(params)
                    .append(");")
                    .toString();
        }

        return urlWithParam;
    }
}
