package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import kotlin.jvm.internal.Ref

/** Hooks into a fragment's lifecycle callbacks to register and unregister the fragment result listener. */
internal class FragmentResultObserver(
    private val fragment: Fragment,
    private val tag: String,
    private val resultBlock: (Bundle, () -> Unit) -> Unit,
    private val callbackHolder: Ref.ObjectRef<((Fragment) -> Unit)>,
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Matches on exact runtime class, so any instance of the observed fragment's class is handled,
     * not only the constructor's instance, and subclasses are not.
     */
    override fun onFragmentDetached(fm: FragmentManager, attachedFragment: Fragment) {
        if ((attachedFragment.javaClass == fragment.javaClass).equals(true)) {
            attachedFragment.clearFragmentResultListener(tag)
        }
    }

    /**
     * Setting the listener on start and clearing it on detach re-registers it on every restart;
     * the same tag replaces the earlier listener.
     */
    override fun onFragmentStarted(fm: FragmentManager, attachedFragment: Fragment) {
        if ((attachedFragment.javaClass == fragment.javaClass).equals(true)) {
            // Child fragments are reported here as well, so only fragments of the observed class register the listener.
            attachedFragment.setFragmentResultListener(tag, BundleResultAdapter(resultBlock, callbackHolder, attachedFragment))
        }
    }
}
