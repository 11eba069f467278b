// Stand-in for the blur view of the BlurView library (its package is named com.witty.blur here),
// which the registry does not serve. Shows a blurred copy of what its root view draws behind it;
// the blur itself is done by blur.BlurBuilder.
package com.witty.blur.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import blur.BlurBuilder;
import blur.BlurConfig;

public class BlurView extends FrameLayout {

    private BlurBuilder controller;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Blurs what rootView draws behind this view. Each call replaces the previous setup. */
    public BlurConfig setupWith(ViewGroup rootView) {
        controller = new BlurBuilder(this, rootView);
        invalidate();
        return controller;
    }

    public BlurConfig setBlurEnabled(boolean enabled) {
        if (controller != null) {
            controller.setBlurEnabled(enabled);
        }
        invalidate();
        return controller;
    }

    @Override
    public void draw(Canvas canvas) {
        if (controller == null || controller.draw(canvas)) {
            super.draw(canvas);
        }
    }
}
