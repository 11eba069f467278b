package base

import androidx.fragment.app.DialogFragment

/**
 * Base of the small binding dialogs: a plain dialog fragment whose subclass inflates its binding
 * in onCreateView.
 */
abstract class BaseBindingDialogFragment : DialogFragment()
