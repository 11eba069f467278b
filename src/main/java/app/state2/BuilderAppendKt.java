/*
 * Appends obj and key, then returns the builder's entire text.
 */
package app.state2;

public final class BuilderAppendKt {
    public static String appendAndGet(StringBuilder sb, Object obj, char key) {
        sb.append(obj);
        sb.append(key);
        return sb.toString();
    }
}
