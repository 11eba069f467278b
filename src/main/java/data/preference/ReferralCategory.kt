/*
 * Declares the "referral" data category and flags it as required.
 */
package data.preference

class ReferralCategory : DataCategory(name = "referral", required = true)
