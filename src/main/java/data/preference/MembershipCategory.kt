/*
 * Declares the "membership" data category and flags it as not required.
 */
package data.preference

class MembershipCategory : DataCategory(name = "membership", required = false)
