/*
 * Observable fields that a fee details screen reads: title, exchange-rate text, footer and fee
 * rows.
 */
package app.payment.fees

import androidx.lifecycle.MutableLiveData

interface FeeDetailsState {

    val title: MutableLiveData<String>

    val exchangeRate: MutableLiveData<String>

    val footer: MutableLiveData<String>

    val feeItems: MutableLiveData<List<FeeDetailsModel>>
}
