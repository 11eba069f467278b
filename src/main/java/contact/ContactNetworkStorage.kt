/*
 * Looks up server-side customer data for one phone number through the PaymentApi service created
 * from the Retrofit instance. It maps the first returned entry into CustomerContactData.
 */
package contact

import android.net.Uri
import api.PaymentApi
import beneficiary.CustomerContactData
import payments.ContactApi
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import retrofit2.Retrofit

class ContactNetworkStorage(
    serviceLocator: Retrofit,
    private val api: ContactApi
) {
    val service: PaymentApi = serviceLocator.create(PaymentApi::class.java)

    /**
     * Sends a one-element list and ignores any entries after the first. An empty response yields
     * null, and a null avatar URL gives a null Uri.
     */
    suspend fun requestCustomerContactData(phoneNumber: String): CustomerContactData? {
        val serverResponse = service.getContactsData(listOf(phoneNumber))
        val firstDtoOrNull = serverResponse.firstOrNull()
        if (firstDtoOrNull == null) {
            return null
        }

        val dto = firstDtoOrNull
        return CustomerContactData(
            dto.avatarUrl?.let { Uri.parse(it) },
            ContactCustomerId(dto.customerHash, dto.phoneNumber),
            dto.name
        )
    }
}
