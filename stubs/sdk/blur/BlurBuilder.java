// Stand-in for the blur controller of the BlurView library (com.witty.blur here), which the
// registry does not serve. On each draw of the blur view it renders the part of the root view
// behind it into a scaled-down bitmap, blurs that with blurTexture and draws it scaled up.
package blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class BlurBuilder implements BlurConfig {

    private static final float SCALE = 8f;

    private final View blurView;
    private final ViewGroup rootView;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public BlurTextureDrawable blurTexture;
    private boolean enabled = true;
    private boolean autoUpdate = true;
    private float radius = 16f;
    private int overlayColor;
    private Bitmap blurred;
    private boolean drawing;

    public BlurBuilder(View blurView, ViewGroup rootView) {
        this.blurView = blurView;
        this.rootView = rootView;
        this.blurTexture = new BlurTextureDrawable(blurView.getContext());
    }

    @Override
    public BlurConfig setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        blurView.invalidate();
        return this;
    }

    @Override
    public BlurConfig setBlurRadius(float radius) {
        this.radius = radius;
        blurred = null;
        return this;
    }

    @Override
    public BlurConfig setBlurAutoUpdate(boolean enabled) {
        this.autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurConfig setOverlayColor(int overlayColor) {
        if (this.overlayColor != overlayColor) {
            this.overlayColor = overlayColor;
            blurView.invalidate();
        }
        return this;
    }

    /** Draws the blurred background; returns false while the root is being captured (the blur view then draws nothing). */
    public boolean draw(Canvas canvas) {
        if (drawing) {
            return false;
        }
        if (!enabled || blurView.getWidth() == 0 || blurView.getHeight() == 0) {
            return true;
        }
        if (blurred == null || autoUpdate) {
            blurred = capture();
        }
        if (blurred != null) {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0f, 0f, paint);
            canvas.restore();
        }
        if (overlayColor != 0) {
            canvas.drawColor(overlayColor);
        }
        return true;
    }

    private Bitmap capture() {
        int width = Math.max(1, (int) (blurView.getWidth() / SCALE));
        int height = Math.max(1, (int) (blurView.getHeight() / SCALE));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] rootLocation = new int[2];
        int[] viewLocation = new int[2];
        rootView.getLocationOnScreen(rootLocation);
        blurView.getLocationOnScreen(viewLocation);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootLocation[0] - viewLocation[0], rootLocation[1] - viewLocation[1]);
        drawing = true;
        try {
            rootView.draw(canvas);
        } finally {
            drawing = false;
        }
        return blurTexture == null ? bitmap : blurTexture.blur(bitmap, radius / SCALE);
    }
}
