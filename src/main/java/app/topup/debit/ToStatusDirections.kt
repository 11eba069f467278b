/*
 * Describes the navigation action to the status destination, with a StatusDialogResult as its
 * argument. A fresh Bundle is built each time arguments is read. Equality and hash follow the
 * wrapped result, so two instances holding equal results count as the same directions.
 */
package app.topup.debit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.StatusDialogResult
import java.io.Serializable

class ToStatusDirections(private val result: StatusDialogResult) : NavDirections {
    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        // The check runs at runtime on the declared class. A Parcelable type is stored with
        // putParcelable, otherwise a Serializable one with putSerializable, and otherwise reading
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StatusDialogResult::class.java)) {
            bundle.putParcelable("result", this.result as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StatusDialogResult::class.java)) {
            bundle.putSerializable("result", this.result as Serializable)
        } else {
            throw UnsupportedOperationException(StatusDialogResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override val actionId: Int
        get() {
        return R.id.to_status
    }

    /**
     * Equal only to another object of exactly this class whose result is equal; hashCode uses the
     * same result, so the two stay consistent.
     */
    override fun equals(`check`: Any?): Boolean {
        if (this === `check`) {
            return true
        } else if (`check`?.javaClass != this::class.java) {
            return false
        }
        `check` as ToStatusDirections
        if (result != `check`.result) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (result.hashCode())
    }

    override fun toString(): String {
        return "ToStatus(result=$result)"
    }
}
