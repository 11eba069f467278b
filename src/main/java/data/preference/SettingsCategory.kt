/*
 * Declares the "settings" data category and flags it as not required.
 */
package data.preference

class SettingsCategory : DataCategory(name = "settings", required = false)
