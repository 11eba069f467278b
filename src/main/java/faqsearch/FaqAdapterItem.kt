/*
 * Wraps one FAQ entry with a string id as a list row.
 */
package faqsearch

import app.faq3.FaqData

data class FaqAdapterItem(val id: String, val data: FaqData)
