/*
 * Turns split-bill operations into calls on SplitBillApi and keeps the linked transaction's
 * FenbeRen state in step with them through DocumentRepository. Creating a split stores the
 * returned request id on the original transaction and blocks further splitting. Cancelling one
 * restores splitting only when the split has no debtors left. Settling and inviting both go
 * through one helper that refreshes the splits and then sends HOME. The read methods derive
 * pending and finished lists from two SplitBillApi flows by status filters, and id lookups are
 * built on those lists.
 */
package app.usecase.impl

import app.api.ChatRepository
import app.api.CurrencyApi
import app.api.DocumentRepository
import app.api.SplitBillApi
import app.di.component2.SplitBillService
import app.offers.IconKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import splitbill4.FenbeRen
import splitbill4.FenbeRenCreateRequest
import splitbill4.FenbeRenCreditorRequest
import splitbill4.FenbeRenStatus
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

class SplitBillUseCaseImpl(
    private val splitBillService: SplitBillApi,
    private val transactionRepository: DocumentRepository,
    private val requestStore: CurrencyApi,
    private val navigator: ChatRepository,
) : SplitBillService {
    override suspend fun createSplitBill(request: FenbeRenCreateRequest) {
        // The returned id is stored as creditorRequestId on the transaction, and cancelSplitBill
        // later reads it back to look this split up again.
        val debtorRequestId = splitBillService.createSplitBill(request)
        // This suspends until a non-null document arrives and then stops collecting. If the flow
        // completes without one, first throws NoSuchElementException after the API call above has
        // already returned.
        val originalTransaction = transactionRepository.observeDocument(
            request.accountId,
            request.transactionId,
        ).filterNotNull().first()
        // canFenbeRen is false so the same transaction cannot be split again while this
        // request exists.
        val updatedTransaction = originalTransaction.copy(
            fenbeRen = FenbeRen(
                canFenbeRen = false,
                debtor = null,
                creditor = FenbeRenCreditorRequest(
                    creditorRequestId = debtorRequestId,
                ),
                notes = request.notes,
            ),
        )

        transactionRepository.saveDocument(
            documentId = request.accountId,
            transaction = updatedTransaction,
        )
    }

    override suspend fun cancelSplitBill(splitBillId: String) {
        // getById throws NoSuchElementException when no PENDING entry has this id. That throw is
        // outside the try below, so the method stops before any API call.
        val splitBill = observePendingSplitBills().getById(splitBillId).first()
        val selectedAccountId = requestStore.observeSelectedCurrency().first().id
        // A missing original transaction does not stop the cancellation
        val originalTransaction = try {
            // A null reference skips the lookup and yields null, which ends the method right after
            // the remote cancel.
            splitBill.originalTransactionReference?.let { reference ->
                transactionRepository.observeDocument(
                    selectedAccountId,
                    reference,
                ).first()
            }
        } catch (e: NoSuchElementException) {
            null
        }

        // The remote cancel runs before the transaction check, so it happens even when no
        // transaction was found.
        splitBillService.cancelSplitBill(splitBillId)

        if (originalTransaction == null) return

        // The ?: return ends the method when the transaction has no creditor request id, leaving
        // its FenbeRen untouched.
        val fenbeRenDetails = splitBillService.observeSplitBill(
            id = originalTransaction.fenbeRen?.creditor?.creditorRequestId ?: return,
        )
            .first()

        // Splitting is re-enabled only when no debtors remain. For example, a split with two
        // debtors keeps canFenbeRen false.
        if (fenbeRenDetails.splitBillDebtors.isNotEmpty()) return

        // All FenbeRen fields are cleared and canFenbeRen is set to true, so createSplitBill can
        // run for this transaction again.
        val updatedTransaction = originalTransaction.copy(
            fenbeRen = FenbeRen(
                canFenbeRen = true,
                debtor = null,
                creditor = null,
                notes = null,
            ),
        )

        transactionRepository.saveDocument(
            documentId = selectedAccountId,
            transaction = updatedTransaction,
        )
    }

    override suspend fun settleSplitBill(splitBillId: String) {
        resolveIncomingMoneyRequest {
            splitBillService.payShare(splitBillId)
        }
    }

    override suspend fun inviteSplitParticipant(splitBillId: String, participantId: String) {
        resolveIncomingMoneyRequest {
            splitBillService.updateSplitBill(
                id = splitBillId,
                countryCode = participantId,
            )
        }
    }

    override suspend fun refreshSplitBills() {
        splitBillService.refreshSplits()
    }

    override suspend fun clearSplitBills() {
        splitBillService.clearSplits()
    }

    override fun observePendingSplitBills(): Flow<List<FenbeRenRequest>> =
        splitBillService.observeSplitBills().asOutgoingRequests()

    override fun observeSplitBills(): Flow<List<FenbeRenRequest>> =
        splitBillService.observeSplitBills().asOutgoingHistory()

    override fun observeSplitBillHistory(): Flow<List<FenbeRenRequest>> =
        splitBillService.observePendingSplits().asIncomingRequests()

    override fun observeCompletedSplitBills(): Flow<List<FenbeRenRequest>> =
        splitBillService.observePendingSplits().asIncomingHistory()

    /**
     * This searches only PENDING entries from observePendingSplits, so an ACCEPTED or REJECTED
     * split makes the flow fail instead of emitting.
     */
    override fun getSplitBill(splitBillId: String): Flow<FenbeRenRequest> =
        observeSplitBillHistory().getById(splitBillId)

    // Runs the action, then refreshes the split bills and sends HOME
    private suspend fun resolveIncomingMoneyRequest(action: suspend () -> Unit) {
        // If the action throws, the refresh and the HOME message are both skipped.
        action()
        splitBillService.refreshSplits()
        navigator.sendMessage(IconKind.HOME)
    }
}

/**
 * Emits one filtered list for every upstream list, including an empty list when nothing is
 * PENDING.
 */
private fun Flow<List<FenbeRenRequest>>.asOutgoingRequests(): Flow<List<FenbeRenRequest>> =
    transform { splitBills ->
        emit(splitBills.filter { it.status == FenbeRenStatus.PENDING })
    }

private fun Flow<List<FenbeRenRequest>>.asOutgoingHistory(): Flow<List<FenbeRenRequest>> =
    transform { splitBills ->
        emit(
            splitBills.filter {
                // Any other status, PENDING included, is left out.
                it.status == FenbeRenStatus.ACCEPTED || it.status == FenbeRenStatus.REJECTED
            },
        )
    }

/**
 * Applies the same PENDING filter as asOutgoingRequests, but is used on the observePendingSplits
 * source.
 */
private fun Flow<List<FenbeRenRequest>>.asIncomingRequests(): Flow<List<FenbeRenRequest>> =
    transform { splitBills ->
        emit(splitBills.filter { it.status == FenbeRenStatus.PENDING })
    }

private fun Flow<List<FenbeRenRequest>>.asIncomingHistory(): Flow<List<FenbeRenRequest>> =
    transform { splitBills ->
        emit(
            splitBills.filter {
                it.status == FenbeRenStatus.ACCEPTED || it.status == FenbeRenStatus.REJECTED
            },
        )
    }

/**
 * When a list lacks the id, first throws inside the flow and ends collection with that error
 * rather than skipping the list.
 */
private fun Flow<List<FenbeRenRequest>>.getById(id: String): Flow<FenbeRenRequest> =
    map { requests ->
        requests.first { it.id == id }
    }
