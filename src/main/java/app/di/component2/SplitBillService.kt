/*
 * Declares split-bill access keyed by string ids. Four Flows emit FenbeRenRequest lists (all,
 * history, pending, completed), and getSplitBill emits one request. Suspend calls create, invite,
 * settle, cancel, refresh or clear.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow
import splitbill4.FenbeRenCreateRequest
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

interface SplitBillService {
    /**
     * Both ids are plain strings, so the compiler cannot check that they are passed in the right
     * order.
     */
    suspend fun inviteSplitParticipant(splitBillId: String, participantId: String)
    suspend fun cancelSplitBill(splitBillId: String)
    suspend fun settleSplitBill(splitBillId: String)
    fun observeSplitBills(): Flow<List<FenbeRenRequest>>
    fun observeSplitBillHistory(): Flow<List<FenbeRenRequest>>
    suspend fun refreshSplitBills()
    /**
     * Takes a FenbeRenCreateRequest, while observers emit FenbeRenRequest, a separate
     * type.
     */
    suspend fun createSplitBill(refresh: FenbeRenCreateRequest)
    suspend fun clearSplitBills()
    fun observePendingSplitBills(): Flow<List<FenbeRenRequest>>
    fun observeCompletedSplitBills(): Flow<List<FenbeRenRequest>>
    fun getSplitBill(splitBillId: String): Flow<FenbeRenRequest>
}
