/*
 * Reduces a BigInteger modulo a long, and maps approval codes 1 to 3 to names.
 */
package app.onboarding;

import java.math.BigInteger;

public final class ApprovalStatusCodes {

    public static int modToInt(long modulus, BigInteger value) {
        return value.mod(BigInteger.valueOf(modulus)).intValue();
    }

    public static String approvalStatusName(int code) {
        return switch (code) {
            case 1 -> "PROCESSING";
            case 2 -> "APPROVED";
            case 3 -> "REJECTED";
            // Unknown codes yield the four-letter string "null", not a null reference.
            default -> "null";
        };
    }
}
