// Stand-in for BaseVideoRenderer of the OpenTok Android SDK (com.opentok.android), which the registry
// serves only in a version that needs an artifact it does not serve.
// Holds the scaling style of a publisher's or subscriber's video view; no frames reach it here.
package com.opentok.android;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";

    private final View view;
    private String scaleStyle = STYLE_VIDEO_FIT;

    BaseVideoRenderer(Context context) {
        this.view = new TextureView(context);
    }

    public void setStyle(String key, String value) {
        if (STYLE_VIDEO_SCALE.equals(key)) {
            scaleStyle = value;
        }
    }

    public String getScaleStyle() {
        return scaleStyle;
    }

    public View getView() {
        return view;
    }
}
