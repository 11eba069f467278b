/*
 * Holds one named attribute value, whose kind is selected by an integer type code. Integer, float,
 * string and boolean slots sit side by side, and only the slot that matches the type is
 * meaningful. toString prints the name and then that slot's value, with a colour shown as a hex
 * string.
 */
package attribute;

import android.support.v4.media.d_2;

import notification.NotificationChannels;
import compat.util.Concat;

public class CustomAttribute {
    public String stringValue;
    public boolean booleanValue;
    public String name;
    public int integerValue;
    public float floatValue;
    public int type;

    public CustomAttribute(String name, int type, int value) {
        // Integer.MIN_VALUE and NaN mark the numeric slots that the chosen type leaves unset.
        this.integerValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = name;
        this.type = type;
        // For type 901 the int argument is stored as a float; for example, 5 becomes floatValue
        // 5.0 and integerValue stays MIN_VALUE.
        if (type == 901)
            this.floatValue = value;
        else
            this.integerValue = value;
    }

    public CustomAttribute(String name, int type, float value) {
        this.integerValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = name;
        this.type = type;
        // The type is not checked, so the float slot is filled whatever code is passed.
        this.floatValue = value;
    }

    public CustomAttribute(CustomAttribute source) {
        this.integerValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = source.name;
        this.type = source.type;
        this.integerValue = source.integerValue;
        this.floatValue = source.floatValue;
        this.stringValue = source.stringValue;
        this.booleanValue = source.booleanValue;
    }

    /**
     * Keeps only the last eight characters of the formatted text, then prefixes "#".
     */
    public static String colorToString(int value) {
        String color = ColorFormatter.format(value, d_2.a("00000000"));
        return d_2.a("#").append(color.substring(color.length() - 8)).toString();
    }

    @Override
    public String toString() {
        String s = NotificationChannels.buildString(new StringBuilder(), this.name, ':');
        switch(this.type) {
            case 900:
                return d_2.a(s).append(this.integerValue).toString();
            case 901:
                return d_2.a(s).append(this.floatValue).toString();
            case 902:
                // Type 902 stores the colour in integerValue.
                return d_2.a(s).append(colorToString(this.integerValue)).toString();
            case 903:
                return d_2.a(s).append(this.stringValue).toString();
            case 904:
                return d_2.a(s).append(this.booleanValue).toString();
            case 905:
                return d_2.a(s).append(this.floatValue).toString();
            default:
                // Unknown type codes print "????" after the name.
                return Concat.concat(s, "????");
        }
    }
}
