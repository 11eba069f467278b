/*
 * Five icon kinds; their declaration order fixes each ordinal.
 */
package app.offers

enum class IconKind {
    HOME, DASHBOARD_1, DASHBOARD_2, BELL, CRITICAL
}
