package app.observers

import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import com.google.android.material.textfield.TextInputLayout

/**
 * An identity-check screen with one text input; ObserverDispatcher shows the input's error there.
 */
abstract class TextInputFragment : BaseFragment<BaseViewModel>() {

    abstract val inputLayout: TextInputLayout?
}
