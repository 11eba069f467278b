/*
 * Declares the "promotion" data category and flags it as not required.
 */
package data.preference

class PromotionCategory : DataCategory(name = "promotion", required = false)
