package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

/** Lambda adapter that bridges a result-block callback into the FragmentResultListener signature. */
internal class BundleResultAdapter(
    private val resultBlock: (Bundle, () -> Unit) -> Unit,
    private val callbackHolder: Ref.ObjectRef<((Fragment) -> Unit)>,
    private val fragment: Fragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) =
        resultBlock(bundle) {
            // Reads the holder's element at call time, so a callback assigned after this adapter
            // is built is still used.
            callbackHolder.element.invoke(fragment)
        }
}
