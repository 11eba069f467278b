/*
 * Declares the "security" data category and flags it as not required.
 */
package data.preference

class SecurityCategory : DataCategory(name = "security", required = false)
