/*
 * Declares split-bill operations: list Flows, one detail Flow per id, and suspend calls to create,
 * update, cancel, pay a share, refresh and clear.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import splitbill4.FenbeRenCreateRequest
import splitbill4.FenbeRenDetail
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

interface SplitBillApi {
    suspend fun updateSplitBill(id: String, countryCode: String)
    suspend fun cancelSplitBill(id: String)
    suspend fun payShare(id: String)
    /**
     * Both list flows emit FenbeRenRequest items; only observeSplitBill uses
     * FenbeRenDetail.
     */
    fun observeSplitBills(): Flow<List<FenbeRenRequest>>
    fun observePendingSplits(): Flow<List<FenbeRenRequest>>
    suspend fun refreshSplits()
    /**
     * Returns a String built from the create request.
     */
    suspend fun createSplitBill(request: FenbeRenCreateRequest): String
    suspend fun clearSplits()
    fun observeSplitBill(id: String): Flow<FenbeRenDetail>
}
