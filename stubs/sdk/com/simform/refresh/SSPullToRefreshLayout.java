// Stand-in for the pull-to-refresh container of the Simform SSPullToRefresh library
// (com.simform.refresh), which the registry does not serve. The app only inflates it as a
// container around its content.
package com.simform.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSPullToRefreshLayout extends FrameLayout {

    public SSPullToRefreshLayout(Context context) {
        super(context);
    }

    public SSPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSPullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
