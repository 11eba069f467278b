// Stand-in for the settings facade that the BlurView library (com.witty.blur here) returns from
// BlurView.setupWith. The registry does not serve that library.
package blur;

public interface BlurConfig {

    BlurConfig setBlurEnabled(boolean enabled);

    BlurConfig setBlurRadius(float radius);

    BlurConfig setBlurAutoUpdate(boolean enabled);

    BlurConfig setOverlayColor(int overlayColor);
}
