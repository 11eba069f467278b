/*
 * Groups a source callback with a lateinit cursor, which throws if read before assignment, and
 * nullable page settings.
 */
package app.filter

import call.PermissionCallback
import call.PermissionData

class SearchFilter(val source: PermissionCallback) {
    lateinit var cursor: PermissionData
    var minPage: Int? = null
    var maxPage: Int? = null
    var pageSize: Int? = null
}
