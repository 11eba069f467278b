/*
 * Three-letter transaction code constants and a mapping from int codes 1 to 39 to them, where 39
 * means UNKNOWN. getCodeKeys passes that same count, 39, to IntArrayUtil.copyLeading. Any code
 * outside 1 to 39 gives the string "null" rather than a null reference.
 */
package txn.code;

import app.gardetec.IntArrayUtil;

public final class TransactionCode {
    public static final String AWF = "AWF";
    public static final String ARV = "ARV";
    public static final String CHB = "CHB";
    public static final String CAR = "CAR";
    public static final String CSR = "CSR";
    public static final String CRD = "CRD";
    public static final String CRR = "CRR";
    public static final String CRC = "CRC";
    public static final String CRS = "CRS";
    public static final String CRV = "CRV";
    public static final String DRV = "DRV";
    public static final String DCS = "DCS";
    public static final String PRO = "PRO";
    public static final String FXF = "FXF";
    public static final String FXT = "FXT";
    public static final String FRV = "FRV";
    public static final String FXR = "FXR";
    public static final String LVC = "LVC";
    public static final String MFE = "MFE";
    public static final String MRV = "MRV";
    public static final String MFR = "MFR";
    public static final String MRR = "MRR";
    public static final String PMC = "PMC";
    public static final String PMD = "PMD";
    public static final String PMR = "PMR";
    public static final String PFE = "PFE";
    public static final String PFR = "PFR";
    public static final String REC = "REC";
    public static final String RED = "RED";
    public static final String SWC = "SWC";
    public static final String SWD = "SWD";
    public static final String SWR = "SWR";
    public static final String TOP = "TOP";
    public static final String TOR = "TOR";
    public static final String TFE = "TFE";
    public static final String TFR = "TFR";
    public static final String TRF = "TRF";
    public static final String TRV = "TRV";
    public static final String UNKNOWN = "UNKNOWN";

    public static int[] getCodeKeys() {
        // 39 is the highest code codeName accepts, so this count and the mapping must change
        // together.
        return IntArrayUtil.copyLeading(39);
    }

    /**
     * Codes follow their own order, not the order of declaration: 1 is TRF, 22 is AWF and 38 is
     * CHB. This CAR holds the same text as TransactionCategory.CAR but is a separate constant.
     */
    public static String codeName(int i) {
        if (i == 1) { return TRF; }
        if (i == 2) { return TRV; }
        if (i == 3) { return PMC; }
        if (i == 4) { return PMD; }
        if (i == 5) { return PMR; }
        if (i == 6) { return TOP; }
        if (i == 7) { return TOR; }
        if (i == 8) { return CRD; }
        if (i == 9) { return CRS; }
        if (i == 10) { return CRV; }
        if (i == 11) { return FXT; }
        if (i == 12) { return FXR; }
        if (i == 13) { return SWC; }
        if (i == 14) { return SWD; }
        if (i == 15) { return SWR; }
        if (i == 16) { return MFE; }
        if (i == 17) { return MRV; }
        if (i == 18) { return TFE; }
        if (i == 19) { return TFR; }
        if (i == 20) { return DCS; }
        if (i == 21) { return DRV; }
        if (i == 22) { return AWF; }
        if (i == 23) { return ARV; }
        if (i == 24) { return MFR; }
        if (i == 25) { return MRR; }
        if (i == 26) { return CRC; }
        if (i == 27) { return CRR; }
        if (i == 28) { return PFE; }
        if (i == 29) { return PFR; }
        if (i == 30) { return FXF; }
        if (i == 31) { return FRV; }
        if (i == 32) { return PRO; }
        if (i == 33) { return RED; }
        if (i == 34) { return CSR; }
        if (i == 35) { return CAR; }
        if (i == 36) { return REC; }
        if (i == 37) { return LVC; }
        if (i == 38) { return CHB; }
        // Codes 0, negative, or above 39 give the text "null".
        return i != 39 ? "null" : UNKNOWN;
    }
}
