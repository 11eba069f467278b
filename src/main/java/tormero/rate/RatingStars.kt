/*
 * Contract for a five-star picker: one LiveData per star holding its drawable id, and selectRating
 * to change the selection.
 */
package tormero.rate

import androidx.lifecycle.MutableLiveData

interface RatingStars {
    fun getStar1(): MutableLiveData<Int>

    fun getStar2(): MutableLiveData<Int>

    fun getStar3(): MutableLiveData<Int>

    fun getStar4(): MutableLiveData<Int>

    fun getStar5(): MutableLiveData<Int>

    fun selectRating(stars: Int)
}
