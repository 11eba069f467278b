/*
 * Converts split-bill requests to and from the RequestMoneyApi DTOs. createSplitBill flattens a
 * create request into a DataDto and returns the server id. The two list methods pass each response
 * entry through FenbeRenMapper. getSplitBillDetail builds a FenbeRenDetail using the mapper's user
 * and amount helpers. Each method is a suspend function that awaits one api call.
 */
package app.di.factory2

import app.dto.payment.AmountDto
import app.splitbill.FenbeRenMapper
import app.fenberen.DataDto
import app.fenberen.DebtorCreateDto
import app.fenberen.FenbeRenCreateRequestDto
import api.RequestMoneyApi
import splitbill4.FenbeRenCreateRequest
import splitbill4.FenbeRenDetail
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest
import txn.category.SplitBillDebtor
import retrofit2.Retrofit
import retrofit2.create
import splitbill4.FenbeRenStatus

internal class FenbeRenNetworkStorage(
    locator: Retrofit,
    private val mapper: FenbeRenMapper,
) {

    /**
     * Retrofit builds the RequestMoneyApi implementation once, at construction, through the
     * reified create extension.
     */
    val api: RequestMoneyApi = locator.create()

    suspend fun createSplitBill(request: FenbeRenCreateRequest): String {
        // Each (contact, amount) pair becomes one debtor DTO, and the request-level notes are
        // copied onto every debtor. Every contact's customerId must be non-null, or the !! throws.
        val debtors = request.debtors.map { (contact, amount) ->
            DebtorCreateDto(
                phoneNumber = contact.customerId!!.phoneNumber,
                amount = amount.value,
                currencyCode = amount.currency.currencyCode,
                customerHash = contact.customerId!!.customerHash,
                notes = request.notes,
            )
        }
        // me stays null when splitWithMe is null. Otherwise it holds the value and currency code
        // of the caller's own share.
        val data = DataDto(
            debtors = debtors,
            originalTransactionReference = request.transactionId,
            me = request.splitWithMe?.let {
                AmountDto(it.value, it.currency.currencyCode)
            },
        )
        // Only the id of the create response goes back to the caller.
        return api.fenbeRen(FenbeRenCreateRequestDto(data)).id
    }

    // First page, up to 250 entries
    suspend fun getIncomingRequests(): List<FenbeRenRequest> {
        return api.getDebtorRequests(0, 250).data.map { mapper.map(it) }
    }

    // First page, up to 250 entries
    suspend fun getOutgoingRequests(): List<FenbeRenRequest> {
        return api.getCreditorRequests(0, 250).data.map { mapper.map(it) }
    }

    suspend fun getSplitBillDetail(splitBillId: String): FenbeRenDetail {
        val data = api.getSplitBill(splitBillId)
        return FenbeRenDetail(
            id = data.id,
            splitBillDebtors = data.debtors.map {
                // Status strings map to FenbeRenStatus case-sensitively. Any other value, for
                // example lower-case "accepted", makes error() throw IllegalStateException, and
                // the whole call fails.
                SplitBillDebtor(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    avatarUri = mapper.userMapper.parseUri(it.avatarUrl),
                    amount = mapper.amountMapper.createAmount(
                        it.amount,
                        it.currencyCode
                    ),
                    status = when (it.status) {
                        "ACCEPTED" -> FenbeRenStatus.ACCEPTED
                        "PENDING" -> FenbeRenStatus.PENDING
                        "REJECTED" -> FenbeRenStatus.REJECTED
                        else -> error("Can't map ${it.status}")
                    },
                )
            },
            splitWithMyself = mapper.amountMapper.toAmount(data.me)
        )
    }

}
