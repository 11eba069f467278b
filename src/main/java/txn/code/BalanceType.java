/*
 * Maps 1 to "DEBIT", 2 to "CREDIT", and anything else to "null".
 */
package txn.code;

public final class BalanceType {
    public static String typeName(int i) {
        if (i == 1) { return "DEBIT"; }
        if (i == 2) { return "CREDIT"; }
        return "null";
    }
}
