/*
 * Factory function that returns a new RewardAdapter on every call.
 */
package rentafen

import soltatix.RewardAdapter

fun ShowDialogFactory() = RewardAdapter()
