/*
 * Declares the "realtime_permissions" data category and flags it as not required.
 */
package data.preference

class RealtimePermissionsCategory : DataCategory(name = "realtime_permissions", required = false)
