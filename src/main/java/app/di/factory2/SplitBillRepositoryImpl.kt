/*
 * Serves split bill lists and details from three LocalStorage caches, each filled by a call on the
 * remote data source, and passes create, cancel and the other request actions straight to that
 * source or its api. Observers get Flows from a cache through get, while the suspend refresh
 * methods call fetchData on one. Both list caches use Unit as their key because each holds a
 * single list, and the detail cache is keyed by split bill id.
 */
package app.di.factory2

import app.api.SplitBillApi
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import kotlinx.coroutines.flow.Flow
import splitbill4.FenbeRenCreateRequest
import splitbill4.FenbeRenDetail
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest
import java.util.concurrent.TimeUnit

internal class SplitBillRepositoryImpl(
    val remoteDataSource: FenbeRenNetworkStorage,
) : SplitBillApi {

    /**
     * Keyed by the id given to observeSplitBill, with a 10 second ExpiryPolicy.
     */
    val detailCache = LocalStorage(
        1,
        ExpiryPolicy(10, TimeUnit.SECONDS),
        remoteDataSource::getSplitBillDetail
    )

    val outgoingRequestsStorage = LocalStorage<Unit, List<FenbeRenRequest>>(
        5,
        ExpiryPolicy(30, TimeUnit.SECONDS),
        { remoteDataSource.getOutgoingRequests() }
    )

    val incomingRequestsStorage = LocalStorage<Unit, List<FenbeRenRequest>>(
        5,
        ExpiryPolicy(30, TimeUnit.SECONDS),
        { remoteDataSource.getIncomingRequests() }
    )

    public override fun observePendingSplits(): Flow<List<FenbeRenRequest>> =
        incomingRequestsStorage.get(Unit)

    public override fun observeSplitBills(): Flow<List<FenbeRenRequest>> =
        outgoingRequestsStorage.get(Unit)

    public override fun observeSplitBill(id: String): Flow<FenbeRenDetail> =
        detailCache.get(id)

    public override suspend fun refreshSplits() {
        incomingRequestsStorage.fetchData(Unit)
    }

    public override suspend fun clearSplits() {
        outgoingRequestsStorage.fetchData(Unit)
    }

    public override suspend fun createSplitBill(request: FenbeRenCreateRequest): String =
        remoteDataSource.createSplitBill(request)

    public override suspend fun cancelSplitBill(id: String) {
        // fetchData runs only after cancelRequest returns; if that call throws, the exception
        // propagates and the outgoing cache gets no fetchData call.
        remoteDataSource.api.cancelRequest(id)
        outgoingRequestsStorage.fetchData(Unit)
    }

    public override suspend fun payShare(id: String) {
        remoteDataSource.api.rejectRequest(id)
    }

    public override suspend fun updateSplitBill(id: String, request: String) {
        remoteDataSource.api.acceptRequest(id, request)
    }
}
