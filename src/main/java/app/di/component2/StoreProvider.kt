package app.di.component2

import store.Store

/**
 * Every getter returns the same Store type, so the compiler cannot catch a wrong store.
 */
interface StoreProvider {
    fun getAuthStore(): Store
    fun getPaymentStore(): Store
    fun getUserStore(): Store
    fun getOtpStore(): Store
    fun getCashbackStore(): Store
    fun getAddressStore(): Store
    fun getCountryStore(): Store
    fun getSplitBillStore(): Store
    fun getPhoneStore(): Store
    fun getPreferenceStore(): Store
    fun getSessionStore(): Store
}
