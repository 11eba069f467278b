/*
 * Factory methods that each construct one preference-backed store straight from their arguments.
 * The module holds no fields, so the result depends only on what is passed in, and keeping an
 * instance is up to the caller.
 */
package app.core.di

import android.content.Context
import app.security2.SecurityTimer
import app.session.token.TokenStore
import app.session.token.TokenStoreFactory
import data.preference.DevicePreference
import data.preference.EncryptionPreference
import data.preference.MembershipPreference
import data.preference.PaymentPreference
import data.preference.PushesPreference
import data.preference.ReferralPreference
import data.preference.SecurityPreference
import data.preference.SettingsPreference

/**
 * The stores kept in the app's preferences; each call builds a new store over the same files.
 */
class PreferencesModule {

    /**
     * Only the token store also needs the security timer; both arguments go unchanged to its
     * constructor.
     */
    fun provideTokenStore(securityTimer: SecurityTimer, context: Context): TokenStore = TokenStore(securityTimer, context)

    /**
     * The factory receives the context alone, without the timer.
     */
    fun provideTokenStoreFactory(context: Context): TokenStoreFactory = TokenStoreFactory(context)

    fun provideDevicePreference(context: Context): DevicePreference = DevicePreference(context)

    fun providePushesPreference(context: Context): PushesPreference = PushesPreference(context)

    fun provideReferralPreference(context: Context): ReferralPreference = ReferralPreference(context)

    fun provideMembershipPreference(context: Context): MembershipPreference = MembershipPreference(context)

    fun provideSettingsPreference(context: Context): SettingsPreference = SettingsPreference(context)

    fun provideSecurityPreference(context: Context): SecurityPreference = SecurityPreference(context)

    fun provideEncryptionPreference(context: Context): EncryptionPreference = EncryptionPreference(context)

    fun providePaymentPreference(context: Context): PaymentPreference = PaymentPreference(context)
}
