/*
 * Maps one-based offer ordinals 1 to 35 to constant-style names. It also supplies the list of
 * ordinals through IntArrayUtil.copyLeading, sized to the 35 ordinals that nameOf recognizes.
 */
package app.offers;

import app.gardetec.IntArrayUtil;

public final class OfferType {

  /**
   * Passes 35, matching the highest ordinal nameOf handles.
   */
  public static int[] allValues() {
    return IntArrayUtil.copyLeading(35);
  }

  /**
   * Ordinals start at 1, so nameOf(1) is "PUSH" and nameOf(35) is "UNKNOWN". Zero, negative values
   * and anything above 35 fall through every check to the final return. The checks run in
   * sequence, so a late ordinal costs up to 35 comparisons.
   */
  public static String nameOf(int ordinal) {
    if (ordinal == 1) {
      return "PUSH";
    }
    if (ordinal == 2) {
      return "IN_APP";
    }
    if (ordinal == 3) {
      return "CRITICAL_BLOCKER";
    }
    if (ordinal == 4) {
      return "CRITICAL_NOT_NOW";
    }
    if (ordinal == 5) {
      return "GET_STUDENT_CARD";
    }
    if (ordinal == 6) {
      return "GET_M2M_CARD";
    }
    if (ordinal == 7) {
      return "SUPER_DISCOUNT";
    }
    if (ordinal == 8) {
      return "CASHBACK_SOON";
    }
    if (ordinal == 9) {
      return "EXTRA_DISCOUNT";
    }
    if (ordinal == 10) {
      return "NEW_PARTNERSHIP";
    }
    if (ordinal == 11) {
      return "DOCUMENT_UPDATE";
    }
    if (ordinal == 12) {
      return "DOCUMENT_UPLOAD";
    }
    if (ordinal == 13) {
      return "STUDENT_IDENTITY";
    }
    if (ordinal == 14) {
      return "ADD_NEW_PHOTO";
    }
    if (ordinal == 15) {
      return "NEW_CARD";
    }
    if (ordinal == 16) {
      return "MORE_CASHBACK";
    }
    if (ordinal == 17) {
      return "NEW_ACHIEVEMENT";
    }
    if (ordinal == 18) {
      return "LOGIN_THREE_TIMES_PER_DAY_FOR_A_WEEK";
    }
    if (ordinal == 19) {
      return "LOGIN_TWO_TIMES_PER_DAY_FOR_A_WEEK";
    }
    if (ordinal == 20) {
      return "LOGIN_ONE_TIME_PER_DAY_FOR_A_WEEK";
    }
    if (ordinal == 21) {
      return "RATE_ON_APP_STORE_COMPLETED";
    }
    if (ordinal == 22) {
      return "TOP_UP";
    }
    if (ordinal == 23) {
      return "SPEND_INTERNATIONALLY_ONE_TIME";
    }
    if (ordinal == 24) {
      return "SPEND_INTERNATIONALLY_THREE_TIMES";
    }
    if (ordinal == 25) {
      return "SPEND_LOCALLY_THREE_TIMES";
    }
    if (ordinal == 26) {
      return "SPEND_LOCALLY_ONE_TIME";
    }
    if (ordinal == 27) {
      return "ACTIVE_FIRST_CARD";
    }
    if (ordinal == 28) {
      return "MAKE_THREE_FUNDS_TRANSFER";
    }
    if (ordinal == 29) {
      return "SPLIT_THE_BILL";
    }
    if (ordinal == 30) {
      return "WCAR_CUST_HP";
    }
    if (ordinal == 31) {
      return "WCAR_DRIVER_HP";
    }
    if (ordinal == 32) {
      return "WCAR_CUST_DB2";
    }
    if (ordinal == 33) {
      return "WCAR_DRIVER_DB2";
    }
    if (ordinal == 34) {
      return "VISA_TNC";
    }
    if (ordinal == 35) {
      return "UNKNOWN";
    }
    // This is the four-letter string "null", not a null reference, so an identity check against
    // null will not catch an unmatched ordinal.
    return "null";
  }
}
