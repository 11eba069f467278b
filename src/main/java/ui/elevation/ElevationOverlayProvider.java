package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import attrs.AttrResolver;

import colors.ColorBlend;

import com.google.gson.internal.c_2;
import com.ixrerex.dv.R;

/**
 * Overlay and accent colors are read from the theme once, at construction, and reused for every
 * call.
 */
public class ElevationOverlayProvider {

    // The overlay alpha (in percent) grows logarithmically with the elevation in dp:
    // ALPHA_FUNC_A * ln(1 + dp) + ALPHA_FUNC_B.
    private static final float ALPHA_FUNC_A = 4.5f;
    private static final float ALPHA_FUNC_B = 2.f;
    // Alpha applied to the accent color before it is composited over the overlaid color.
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005);

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float density;

    /**
     * Any attribute missing from the theme falls back to false or 0, which leaves colors unchanged
     * or skips the accent.
     */
    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled   = AttrResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor     = c_2.i(context, R.attr.elevationOverlayColor, 0);
        this.accentColor      = c_2.i(context, tech.prirelix.global.R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor     = c_2.i(context, R.attr.colorSurface, 0);
        this.density          = context.getResources().getDisplayMetrics().density;
    }

    public int applyElevationOverlay(int colorSurface, float dps) {

        // The alpha is forced to 0xFF before the comparison, so a translucent surface color still
        // counts as the theme surface.
        if(!overlayEnabled || ColorBlend.withAlpha(colorSurface, 0xFF) != surfaceColor) {
            return colorSurface; // overlay disabled or the color is not the theme's surface color
        }

        // dps is divided by density first. For dps equal to density: 4.5 * ln 2 + 2 ≈ 5.12, so
        // alpha ≈ 0.0512. The result is capped at 1.
        final float overlayAlpha = (density <= 0 || dps <= 0) ?
                  0.f : Math.min((ALPHA_FUNC_A * (float)Math.log1p(dps / density) + ALPHA_FUNC_B) / 100.f, 1.f);

        // Apply overlay to the opaque surface color.
        final int translucentPrimary = c_2.k(ColorBlend.withAlpha(colorSurface, 0xFF), overlayColor, overlayAlpha);

        // Apply optional accent on top of the overlaid color.
        final int accentPrimary = (overlayAlpha > 0 && accentColor != 0) ?
                ColorBlend.composite(ColorBlend.withAlpha(accentColor, ELEVATION_SCALE), translucentPrimary) : translucentPrimary;

        // The blend works on opaque colors, so the caller's original alpha is put back here.
        return ColorBlend.withAlpha(accentPrimary, Color.alpha(colorSurface));
    }
}
