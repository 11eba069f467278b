// Stand-in for PendingDynamicLinkData of Firebase Dynamic Links (com.google.firebase.dynamiclinks),
// which the registry does not serve in a usable version.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
