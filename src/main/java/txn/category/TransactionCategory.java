/*
 * String constants for transaction categories, plus a mapping from int codes 1 to 27 to those
 * names. Any other code gives the four-letter string "null", not a null reference. getCategoryKeys
 * passes the same count, 27, to IntArrayUtil.copyLeading, and toObjectIdentifier returns the
 * interned ASN.1 object identifier for a dotted string.
 */
package txn.category;

import app.gardetec.IntArrayUtil;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

public final class TransactionCategory {
    public static final String ATM = "ATM";
    public static final String BILLS = "BILLS";
    public static final String BUSINESS = "BUSINESS";
    public static final String CAR = "CAR";
    public static final String CHILDREN = "CHILDREN";
    public static final String CLOTHING = "CLOTHING";
    public static final String CURRENCY_EXCHANGE = "CURRENCY_EXCHANGE";
    public static final String DIGITAL_SERVICES = "DIGITAL_SERVICES";
    public static final String ELECTRONICS = "ELECTRONICS";
    public static final String FEE = "FEE";
    public static final String FOOD = "FOOD";
    public static final String GROCERIES = "GROCERIES";
    public static final String HEALTH_BEAUTY = "HEALTH_BEAUTY";
    public static final String HOUSE_GARDEN = "HOUSE_GARDEN";
    public static final String INCOME = "INCOME";
    public static final String LEISURE = "LEISURE";
    public static final String ONLINE_SHOPPING = "ONLINE_SHOPPING";
    public static final String OTHER = "OTHER";
    public static final String PETS = "PETS";
    public static final String PHARMACY = "PHARMACY";
    public static final String REWARD = "REWARD";
    public static final String SEPA = "SEPA";
    public static final String SPORT = "SPORT";
    public static final String SWIFT = "SWIFT";
    public static final String TOP_UP = "TOP_UP";
    public static final String TRAVEL = "TRAVEL";
    public static final String WITTY_TO_WITTY = "WITTY_TO_WITTY";

    public static ASN1ObjectIdentifier toObjectIdentifier(String str) {
        // intern returns a shared instance, so equal identifiers parsed more than once can resolve
        // to the same object.
        return new ASN1ObjectIdentifier(str).intern();
    }

    public static int[] getCategoryKeys() {
        return IntArrayUtil.copyLeading(27);
    }

    /**
     * The numbering is not the order the constants are declared in: 1 is ATM, 9 is FOOD and 27 is
     * OTHER.
     */
    public static String categoryName(int i) {
        if (i == 1) { return ATM; }
        if (i == 2) { return ONLINE_SHOPPING; }
        if (i == 3) { return DIGITAL_SERVICES; }
        if (i == 4) { return TRAVEL; }
        if (i == 5) { return LEISURE; }
        if (i == 6) { return SPORT; }
        if (i == 7) { return CLOTHING; }
        if (i == 8) { return GROCERIES; }
        if (i == 9) { return FOOD; }
        if (i == 10) { return BUSINESS; }
        if (i == 11) { return CAR; }
        if (i == 12) { return ELECTRONICS; }
        if (i == 13) { return HOUSE_GARDEN; }
        if (i == 14) { return BILLS; }
        if (i == 15) { return HEALTH_BEAUTY; }
        if (i == 16) { return PHARMACY; }
        if (i == 17) { return PETS; }
        if (i == 18) { return CHILDREN; }
        if (i == 19) { return INCOME; }
        if (i == 20) { return WITTY_TO_WITTY; }
        if (i == 21) { return SEPA; }
        if (i == 22) { return TOP_UP; }
        if (i == 23) { return CURRENCY_EXCHANGE; }
        if (i == 24) { return SWIFT; }
        if (i == 25) { return REWARD; }
        if (i == 26) { return FEE; }
        // 0, negative values and 28 or above all end here and give the text "null".
        return i != 27 ? "null" : OTHER;
    }
}
