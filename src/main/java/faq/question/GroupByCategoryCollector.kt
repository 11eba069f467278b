package faq.question

import app.faq3.FaqData

/**
 * Collects FAQ data items, groups them by category, and forwards the items
 * that share the selected FAQ's category to the downstream collector.
 *
 * @property downstream The collector to process grouped FAQ data.
 * @property faqId The ID of the FAQ whose category is forwarded.
 */
class GroupByCategoryCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<FaqData>>,
    private val faqId: String
) :
    kotlinx.coroutines.flow.FlowCollector<List<FaqData>> {

    /**
     * Forwards the FAQ items in the same category as the selected FAQ to the downstream collector.
     *
     * @param value The list of FAQ data items to be processed.
     */
    override suspend fun emit(value: List<FaqData>) {
        // Throws NoSuchElementException when faqId is absent. Example: A(type x), B(y), C(x) with
        // faqId A forwards [A, C].
        downstream.emit(value.groupBy { it.faqType }
            .let { it[value.first { it.faqId == faqId }.faqType] } ?: emptyList())
    }
}
