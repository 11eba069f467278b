/*
 * Creates a PreferenceStorage for TruelayerAuthCategory and exposes it as dataStore; this class
 * declares no methods.
 */
package app.session.token

import android.content.Context
import app.storage.PreferenceStorage
import data.preference.TruelayerAuthCategory

class TokenStoreFactory(context: Context) {
    val dataStore = PreferenceStorage(context, TruelayerAuthCategory())
}
