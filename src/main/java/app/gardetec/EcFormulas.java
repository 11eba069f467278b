/*
 * Exposes a fresh {1, 2, 3} int array copied from IntArrayUtil and the field expression value
 * squared plus a plus b.
 */
package app.gardetec;

import org.bouncycastle.math.ec.ECFieldElement;

public final class EcFormulas {

    public static int[] createTriple() {
        return IntArrayUtil.copyLeading(3);
    }

    public static ECFieldElement squareAndAdd(ECFieldElement value, ECFieldElement a, ECFieldElement b) {
        return value.square().add(a).add(b);
    }
}
