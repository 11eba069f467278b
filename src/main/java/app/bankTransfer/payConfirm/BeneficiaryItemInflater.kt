package app.bankTransfer.payConfirm

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding6.ItemBinding7

internal object BeneficiaryItemInflater : (LayoutInflater, ViewGroup) -> ItemBinding7 {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBinding7 {
        // Passing false leaves attaching to the caller; parent only supplies layout params.
        return ItemBinding7.inflate(inflater, parent, false)
    }
}
