package customtabs

/**
 * The browser package found to open custom tabs, kept for the process so the search runs once;
 * null until a search finds one.
 */
object CustomTabsPackageCache {
    var packageName: String? = null
}
