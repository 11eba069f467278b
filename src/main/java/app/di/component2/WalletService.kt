/*
 * Declares wallet calls. Flows emit a list of HistoryEntry, a nullable RewardTask per wallet id,
 * and RewardsInfo. Suspend calls refresh, select and clear wallets.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow
import model.HistoryEntry
import model.RewardTask
import rewards.RewardsInfo

interface WalletService {
    fun observeWallets(): Flow<List<HistoryEntry>>
    suspend fun refreshWallets()
    suspend fun selectWallet(walletId: String)
    suspend fun clearWallets()
    fun getWallet(walletId: String): Flow<RewardTask?>
    fun observeDefaultWallet(): Flow<RewardsInfo>
}
