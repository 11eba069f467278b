package common

import java.text.Collator

/** Orders countries by their shown name, following the alphabet of the device's language. */
class CountryNameComparator<T : CountryItem> : Comparator<T> {
    private val collator: Collator = Collator.getInstance()

    override fun compare(first: T, second: T): Int = collator.compare(first.name, second.name)
}
