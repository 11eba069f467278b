/*
 * Registers one algorithm on a spongycastle provider and returns a new builder seeded with
 * baseName.
 */
package app.security.provider;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class ConcatProviderHelpers {

    public static StringBuilder registerConcatenatedAlgorithm(String prefix, String suffix,
                                                              ConfigurableProvider provider, String name, String baseName) {
        // The key is name and the value is prefix joined to suffix, so "a." and "B" register
        // "a.B".
        provider.addAlgorithm(name, prefix + suffix);
        return new StringBuilder().append(baseName);
    }

}
