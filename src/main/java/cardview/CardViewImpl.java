/*
 * Draws a card with a RoundRectDrawable set as the CardView's background. initializeCard creates
 * the drawable and stores it on the host, and every other method fetches it back through
 * getCardDrawable, so initializeCard must run first. Radius, color and padding live on the
 * drawable, while elevation is set directly on the view. A padding change rebuilds the drawable's
 * path and then recomputes the view's shadow padding.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView;

public class CardViewImpl implements CardViewDelegate {

    @Override
    public void initialize(CardViewHost cardView) {
        // Reapplies the stored padding so the view's compat-padding and corner-overlap flags are
        // read again.
        updatePadding(cardView, getCardDrawable(cardView).padding);
    }

    // this$0 is the CardView that owns the host.
    @Override
    public float getElevation(CardViewHost cardView) {
        return ((CardView.a) cardView).this$0.getElevation();
    }

    @Override
    public void setRadius(CardViewHost cardView, float radius) {
        RoundRectDrawable drawable = getCardDrawable(cardView);
        // An unchanged radius skips the path rebuild and the redraw.
        if (radius != drawable.radius) {
            drawable.radius = radius;
            drawable.updatePath(null);
            drawable.invalidateSelf();
        }
    }

    @Override
    public void setBackgroundColor(CardViewHost cardHost, ColorStateList colorStateList) {
        RoundRectDrawable drawable = getCardDrawable(cardHost);
        drawable.setColor(colorStateList);
        drawable.invalidateSelf();
    }

    @Override
    public void initializeCard(CardViewHost cardView, Context context, ColorStateList colorStateList, float radius,
                        float elevation, float maxElevation) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(colorStateList, radius);
        CardView.a cardViewFastDelegateHelper = ((CardView.a) cardView);
        // getCardDrawable reads the drawable back from this assignment, so every later call
        // depends on it.
        cardViewFastDelegateHelper.a = roundRectDrawable;
        cardViewFastDelegateHelper.this$0.setBackgroundDrawable(roundRectDrawable);
        View view = cardViewFastDelegateHelper.this$0;
        // Clips the card's content to the view outline.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // maxElevation is stored as the drawable's padding, which is the value getMaxElevation
        // later returns.
        updatePadding(cardView, maxElevation);
    }

    @Override
    public void updatePadding(CardViewHost cardView, float padding) {
        RoundRectDrawable roundRectDrawable = getCardDrawable(cardView);
        CardView.a cardViewFastDelegateHelper = ((CardView.a) cardView);
        boolean useCompatPadding = cardViewFastDelegateHelper.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewFastDelegateHelper.getPreventCornerOverlap();
        // The path is rebuilt only when the padding or either flag differs. recalculatePadding
        // still runs every time, so the view's shadow padding follows the current settings.
        if (padding != roundRectDrawable.padding || roundRectDrawable.useCompatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.padding = padding;
            roundRectDrawable.useCompatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            roundRectDrawable.updatePath(null);
            roundRectDrawable.invalidateSelf();
        }
        recalculatePadding(cardView);
    }

    @Override
    public void recalculatePadding(CardViewHost cardView) {
        CardView.a cardViewFastDelegateHelper = ((CardView.a) cardView);
        if (!cardViewFastDelegateHelper.this$0.getUseCompatPadding()) {
            // Without compat padding, no shadow space is reserved on any side.
            cardViewFastDelegateHelper.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float padding = getCardDrawable(cardView).padding;
        float radius = getCardDrawable(cardView).radius;
        // Values are rounded up to whole pixels, for example 3.2 becomes 4. The horizontal value
        // goes to left and right, the vertical value to top and bottom.
        int ceil = (int) Math.ceil(CardViewMath.calculateHorizontalPadding(padding, radius, cardViewFastDelegateHelper.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(CardViewMath.calculateVerticalPadding(padding, radius, cardViewFastDelegateHelper.getPreventCornerOverlap()));
        cardViewFastDelegateHelper.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    @Override
    public float getMaxElevation(CardViewHost cardView) {
        // Returns the padding because initializeCard stored maxElevation there.
        return getCardDrawable(cardView).padding;
    }

    @Override
    public float getMinWidth(CardViewHost cardHost) {
        // Twice the radius: a radius of 8 gives a minimum width of 16.
        return getCardDrawable(cardHost).radius * 2.0f;
    }

    @Override
    public void preventCornerOverlap(CardViewHost cardView) {
        // Passing the unchanged padding lets updatePadding detect a changed corner-overlap flag
        // and rebuild the path.
        updatePadding(cardView, getCardDrawable(cardView).padding);
    }

    @Override
    public float getMinHeight(CardViewHost cardHost) {
        return getCardDrawable(cardHost).radius * 2.0f;
    }

    @Override
    public float getRadius(CardViewHost cardHost) {
        return getCardDrawable(cardHost).radius;
    }

    @Override
    public void setElevation(CardViewHost cardHost, float elevation) {
        ((CardView.a) cardHost).this$0.setElevation(elevation);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardHost) {
        return getCardDrawable(cardHost).color;
    }

    /**
     * Reads back the drawable that initializeCard stored on the host.
     */
    public final RoundRectDrawable getCardDrawable(CardViewHost cardView) {
        return (RoundRectDrawable) ((CardView.a) cardView).a;
    }

}
