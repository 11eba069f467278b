/*
 * Orders LocalContact values by userName in natural string order.
 */
package contact

class ContactNameComparator<T> : Comparator<LocalContact> {
    override fun compare(a: LocalContact, b: LocalContact): Int = compareValues(a.userName, b.userName)
}
