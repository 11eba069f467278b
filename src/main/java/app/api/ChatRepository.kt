/*
 * Chat is handled by suspend calls that join, send and edit, plus observeMessages, which streams
 * Dashboard lists that may be null.
 */
package app.api

import app.offers.IconKind
import kotlinx.coroutines.flow.Flow
import app.dashboard.Dashboard

interface ChatRepository {

    suspend fun joinConversation(conversationId: String)

    suspend fun sendMessage(message: IconKind)

    fun observeMessages(message: IconKind): Flow<List<Dashboard>?>

    suspend fun editMessage(message: IconKind, messageId: String)
}
