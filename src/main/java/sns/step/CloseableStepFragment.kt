package sns.step

import androidx.fragment.app.Fragment

/**
 * A step screen of the identity check with a close button: closing cancels the flow through the
 * hosting sdk.NavigationHost.
 */
abstract class CloseableStepFragment : Fragment()
