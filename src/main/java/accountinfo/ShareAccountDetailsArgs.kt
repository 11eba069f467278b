package accountinfo

import androidx.navigation.NavArgs

/**
 * Navigation arguments of the share account details screen.
 */
data class ShareAccountDetailsArgs(
    val accountId: String
) : NavArgs
