/*
 * Holds a single ColorFilter reference, set once at construction.
 */
package app.paint

import android.graphics.ColorFilter

class ColorFilterHolder {
    val filter: ColorFilter

    constructor(filter: ColorFilter) {
        this.filter = filter
    }
}
