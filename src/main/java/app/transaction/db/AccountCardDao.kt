package app.transaction.db

import account.card.AccountCardDto
import account.card.AccountCardExtras
import account.card.AccountCardParent

/**
 * Cards of an account, stored as a parent row (the account id) and card rows linked to it by
 * accountNumber. AccountCardDaoImpl holds the SQL.
 */
interface AccountCardDao {

    suspend fun insertCards(cards: List<AccountCardDto>)

    suspend fun insertParent(parent: AccountCardExtras)

    suspend fun getParentWithCards(accountId: String): AccountCardParent?

    /**
     * Writes the parent row and then its cards; the implementation runs this in one transaction.
     */
    suspend fun insertParentWithCards(parent: AccountCardParent) {
        insertParent(parent.extras)
        insertCards(parent.cards)
    }

    suspend fun deleteParent(accountId: String)
}
