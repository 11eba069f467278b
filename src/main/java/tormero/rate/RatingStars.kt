package tormero.rate

import androidx.lifecycle.g0_2

/**
 * Each star exposes its own drawable resource id as an observable value.
 */
interface RatingStars {
    fun getStar1(): g0_2<Int>

    fun getStar2(): g0_2<Int>

    fun getStar3(): g0_2<Int>

    fun getStar4(): g0_2<Int>

    fun getStar5(): g0_2<Int>

    fun selectRating(i: Int)
}
