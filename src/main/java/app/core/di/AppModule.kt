package app.core.di

import android.app.Application

/**
 * Модуль с Application классом
 */
class AppModule (
    @JvmField val application: Application
)
