/*
 * Contract for managing a card's background color, corner radius, elevation, padding and minimum
 * size. Every method receives the CardViewHost to act on, so one implementation can serve many
 * cards.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    ColorStateList getBackgroundColor(CardViewHost cardHost);

    float getElevation(CardViewHost cardView);

    float getMaxElevation(CardViewHost cardView);

    float getMinHeight(CardViewHost cardHost);

    float getMinWidth(CardViewHost cardHost);

    float getRadius(CardViewHost cardHost);

    void initialize(CardViewHost cardView);

    void initializeCard(CardViewHost cardView, Context context, ColorStateList colorStateList, float radius,
                        float elevation, float maxElevation);

    void preventCornerOverlap(CardViewHost cardHost);

    void recalculatePadding(CardViewHost cardHost);

    void setBackgroundColor(CardViewHost cardHost, ColorStateList colorStateList);

    void setElevation(CardViewHost cardHost, float elevation);

    void setRadius(CardViewHost cardHost, float radius);

    void updatePadding(CardViewHost cardHost, float padding);
}
