/*
 * Implements the five-star picker by keeping the selected count in rating and, on each change,
 * recomputing every star's drawable and forwarding the count to the callback given at
 * construction. selectRating toggles the selection, so choosing the current count clears it to 0.
 * The constructor registers the observer first and only then seeds rating with 0. The star
 * LiveData objects are exposed through the getters so views can bind to them.
 */
package tormero.rate

import androidx.lifecycle.MutableLiveData
import app.livedata.observeChanges
import tech.prirelix.global.R

class RatingStarsImpl : RatingStars {
    /**
     * Receives every new rating value, including 0 and null, after the star icons have been
     * updated.
     */
    private val onRatingSelected: Function1<Int?, Unit>
    /**
     * Selected star count from 0 to 5, where 0 means no star is chosen.
     */
    val rating: MutableLiveData<Int> = MutableLiveData<Int>()

    init {
        // created and discarded; never stored
        MutableLiveData<Int>()
    }

    private val star1: MutableLiveData<Int> = MutableLiveData<Int>()
    private val star2: MutableLiveData<Int> = MutableLiveData<Int>()
    private val star3: MutableLiveData<Int> = MutableLiveData<Int>()
    private val star4: MutableLiveData<Int> = MutableLiveData<Int>()
    private val star5: MutableLiveData<Int> = MutableLiveData<Int>()

    constructor(function1: Function1<Int?, Unit>) {
        this.onRatingSelected = function1
        rating.observeChanges { num ->
            if (num != null && num.toInt() == 0) {
                setStarIcon(star1, 3)
                setStarIcon(star2, 3)
                setStarIcon(star3, 3)
                setStarIcon(star4, 3)
                setStarIcon(star5, 3)
            } else if (num != null && num.toInt() == 1) {
                setStarIcon(star1, 1)
                setStarIcon(star2, 2)
                setStarIcon(star3, 2)
                setStarIcon(star4, 2)
                setStarIcon(star5, 2)
            } else if (num != null && num.toInt() == 2) {
                setStarIcon(star1, 1)
                setStarIcon(star2, 1)
                setStarIcon(star3, 2)
                setStarIcon(star4, 2)
                setStarIcon(star5, 2)
            } else if (num != null && num.toInt() == 3) {
                setStarIcon(star1, 1)
                setStarIcon(star2, 1)
                setStarIcon(star3, 1)
                setStarIcon(star4, 2)
                setStarIcon(star5, 2)
            } else if (num != null && num.toInt() == 4) {
                setStarIcon(star1, 1)
                setStarIcon(star2, 1)
                setStarIcon(star3, 1)
                setStarIcon(star4, 1)
                setStarIcon(star5, 2)
            } else if (num != null && num.toInt() == 5) {
                setStarIcon(star1, 1)
                setStarIcon(star2, 1)
                setStarIcon(star3, 1)
                setStarIcon(star4, 1)
                setStarIcon(star5, 1)
            }
            onRatingSelected.invoke(num)
        }
        // Sets the starting state of no stars selected.
        rating.setValue(0)
    }

    override fun getStar1(): MutableLiveData<Int> {
        return this.star1
    }

    override fun getStar2(): MutableLiveData<Int> {
        return this.star2
    }

    override fun getStar3(): MutableLiveData<Int> {
        return this.star3
    }

    override fun getStar4(): MutableLiveData<Int> {
        return this.star4
    }

    override fun getStar5(): MutableLiveData<Int> {
        return this.star5
    }

    /**
     * Toggles the selection: choosing the count that is already selected resets it to 0, so
     * tapping 3 while 3 is selected clears all stars. Any other count, or a first choice while
     * rating is null, replaces the value.
     */
    override fun selectRating(stars: Int) {
        val current = rating.value
        if (current == null || current.toInt() != stars) {
            rating.setValue(stars)
        } else {
            rating.setValue(0)
        }
    }

    companion object {
        /**
         * Turns a code from 1 to 3 into a drawable id: 1 and 2 give the two filled star drawables
         * and 3 gives the outline one. Any other code throws NoWhenBranchMatchedException.
         */
        private fun setStarIcon(liveData: MutableLiveData<Int>, i: Int) {
            var icon: Int
            var index: Int = i - 1
            if (index == 0) {
                icon = R.drawable.tormero_ic_star_filled_p
            } else if (index == 1) {
                icon = R.drawable.tormero_ic_star_filled_b
            } else if (index == 2) {
                icon = R.drawable.tormero_ic_star_outline_on_b_s
            } else {
                throw NoWhenBranchMatchedException()
            }
            liveData.setValue(icon)
        }
    }
}
