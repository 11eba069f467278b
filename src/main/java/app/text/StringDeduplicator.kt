/*
 * Reduces a list of strings so that only entries not found inside a longer kept entry remain, in
 * first-seen order.
 */
package app.text

class StringDeduplicator {

    /**
     * Strips all whitespace, drops duplicates and removes every entry
     * that is contained in another entry of the list.
     */
    fun filterRedundant(list: List<String>): List<String> =
        list
            .map { it.replace("\\s".toPattern().toRegex(), "") }
            .toSet()
            .toMutableList()
            .apply {
                // Example: ["a b","ab","abc","x"] first becomes ["ab","abc","x"]; then "abc"
                // removes "ab", leaving ["abc","x"].
                for (i in indices.reversed()) {
                    for (j in (i - 1) downTo 0) {
                        if (!(this[j].length > this[i].length &&
                                    this[j].contains(this[i])
                                    )
                        ) {
                            // Duplicates were removed earlier, so reaching here means this[i] is
                            // the longer one and the earlier this[j] goes.
                            if (this[i].contains(this[j])) {
                                removeAt(j)
                                break
                            }
                        } else {
                            removeAt(i)
                            break
                        }
                    }
                }
            }
}
