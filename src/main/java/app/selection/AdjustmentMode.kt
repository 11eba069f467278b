/*
 * Defines four distinct AdjustmentMode instances. Without an equals override they compare by
 * identity, so callers must reuse these constants.
 */
package app.selection

interface AdjustmentMode {
    object AdjustmentModeConstants {
        val first: AdjustmentMode = object : AdjustmentMode {}
        val second: AdjustmentMode = object : AdjustmentMode {}
        val third: AdjustmentMode = object : AdjustmentMode {}
        val fourth: AdjustmentMode = object : AdjustmentMode {}
    }
}
