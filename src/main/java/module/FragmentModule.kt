package module

import androidx.fragment.app.Fragment

/**
 * Module of the per-screen components: holds the fragment the component is built for.
 */
class FragmentModule(val fragment: Fragment)
