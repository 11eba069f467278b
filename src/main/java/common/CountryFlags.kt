package common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.icons.getCountryFlagRes

/** The flag of the country, or none when no country is chosen. */
fun CountryItem?.loadCountryFlag(context: Context): Drawable? =
    this?.let { ContextCompat.getDrawable(context, getCountryFlagRes(it.code)) }
