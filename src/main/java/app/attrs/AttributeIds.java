/*
 * Holds five static int arrays of attribute identifiers, which callers read by reference.
 */
package app.attrs;

public final class AttributeIds {
    /**
     * The arrays are public and are not copied, so a write into any element is seen by every
     * reader.
     */
    public static final int[] attrsFinal = {16843173, 16844052};
    public static final int[] attrsPrimary = {16843173, 16843551, 16844359, 2130968626, 2130969396};
    public static final int[] attrsQuaternary = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsSecondary = {2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247};
    public static final int[] attrsTertiary = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969239, 2130969248, 2130969249, 2130969250, 2130970234};
}
