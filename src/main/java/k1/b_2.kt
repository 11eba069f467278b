/*
 * Implements a_2 from a View that it does not keep as a property.
 */
package k1

import android.view.View

class b_2(
    view: View
) : a_2
