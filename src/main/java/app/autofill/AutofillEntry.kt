package app.autofill

class AutofillEntry {

    // No compared state remains, so any two entries are equal.
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Subclasses also match, because only the type is checked.
        if (obj !is AutofillEntry) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
