/*
 * Wraps a FontItem so equality, hashing and toString all use its language tag; two keys with the
 * same tag act as one map key.
 */
package locale

class LocaleKey(val source: FontItem) {

    val tag: String
        get() = source.languageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        else if (other !is LocaleKey) return false
        else if (this === other) return true
        else return tag == other.tag
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return tag
    }
}
