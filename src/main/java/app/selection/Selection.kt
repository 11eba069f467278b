package app.selection

class Selection {
    // Instances carry no state, so any two selections are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Selection) return false

        return true
    }

    // Hashing is not supported.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Prints fixed null bounds and uncrossed handles, since instances hold no fields.
     */
    override fun toString(): String {
        return "Selection(start=null, end=null, handlesCrossed=false)"
    }
}
