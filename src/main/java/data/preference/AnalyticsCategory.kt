/*
 * Declares the "analytics" data category and flags it as not required.
 */
package data.preference

class AnalyticsCategory : DataCategory(name = "analytics", required = false)
