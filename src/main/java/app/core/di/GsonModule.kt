/*
 * Builds a Gson instance with GsonBuilder's default settings.
 */
package app.core.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonModule {

    fun provideGson(): Gson = GsonBuilder().create()

}
