/*
 * Records are addressed by an IconKind and an id: saveRecord and getRecord take both, while
 * clearRecords takes only the id and getRecordsByType only the kind.
 */
package app.di.component2

import app.offers.IconKind
import kotlinx.coroutines.flow.Flow
import app.dashboard.Dashboard

interface RecordRepository {
    suspend fun saveRecord(features: IconKind, id: String)
    fun getRecord(records: IconKind, id: String): Flow<Dashboard?>
    fun allRecordsUseCase(): Flow<List<Dashboard>>
    suspend fun clearRecords(id: String)
    fun getRecordsByType(records: IconKind): Flow<List<Dashboard>>
}
