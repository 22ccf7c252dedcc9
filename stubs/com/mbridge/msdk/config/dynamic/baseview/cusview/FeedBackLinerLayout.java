// Stand-in for the Mintegral SDK's feedback option layout (the SDK is not served here): tapping an option checks its radio button.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class FeedBackLinerLayout extends LinearLayout {
    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    public static void handleOptionClick(FeedBackLinerLayout layout, RadioButton option, View clicked) {
        option.setChecked(true);
    }
}
