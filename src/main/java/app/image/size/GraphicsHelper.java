/*
 * Subclass adding no members, so it behaves exactly like its superclass.
 */
package app.image.size;

public class GraphicsHelper extends android.support.v4.media.b_2 {
}
