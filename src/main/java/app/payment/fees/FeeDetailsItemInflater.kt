/*
 * Inflates the fee row layout through data binding and does not attach it to the parent, because
 * the list attaches rows itself.
 */
package app.payment.fees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding6.TitleSubtitleBinding
import tech.prirelix.global.R

object FeeDetailsItemInflater : Function2<LayoutInflater, ViewGroup, TitleSubtitleBinding> {

    override fun invoke(i: LayoutInflater, g: ViewGroup): TitleSubtitleBinding {
        return DataBindingUtil.inflate(i, R.layout.payment_fee_details_item, g, false)
    }
}
