// Stand-in for the Pay by Bank app button of the Zapp merchant library
// (com.zapp.library.merchant), which the registry does not serve. A plain button: the app sets
// its enabled state and click listener.
package com.zapp.library.merchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PBBAButton extends Button {

    public PBBAButton(Context context) {
        super(context);
    }

    public PBBAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PBBAButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
