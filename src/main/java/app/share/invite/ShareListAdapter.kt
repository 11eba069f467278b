/*
 * Displays invite lists through two delegates, invited-person rows and date headers, each picked
 * by its type predicate.
 */
package app.share.invite

import adapter.AdapterBase
import adapter.delegate.InflaterDelegate

class ShareListAdapter : AdapterBase<List<InviteListItem>>(
    InflaterDelegate(InviteItemInflater,InvitedItemPredicate,ItemAdapterSetup,ViewGroupInflaterProvider),
    InflaterDelegate(InviteHeaderInflater,DateHeaderPredicate, HeaderAdapterSetup, GroupInflaterProvider))
