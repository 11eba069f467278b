package app.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat activity that BaseActivity builds on: fragments, view models and the support
 * action bar come from here.
 */
abstract class ActivityBase : AppCompatActivity()
