/*
 * Two static helpers: one mixes a float's raw bits into an int, and the other registers two
 * name-to-class mappings on a provider.
 */
package app.security.provider;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderRegistrationUtils {

    public static int hashFloatBits(float val, int offset, int multiplier) {
        // The arithmetic is int and wraps on overflow; 0.0f has bits 0, so offset 1 and multiplier
        // 31 give 31.
        return (Float.floatToIntBits(val) + offset) * multiplier;
    }

    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider,
                                                      String name1, String impl1,
                                                      String name2, String impl2) {
        provider.addAlgorithm(name1, impl1);
        provider.addAlgorithm(name2, impl2);
        // Both registrations happen first; the returned builder is empty.
        return new StringBuilder();
    }

}
