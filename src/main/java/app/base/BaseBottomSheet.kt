package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui2.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the identity-check SDK's bottom sheets: the sheet shows the layout it names and keeps
 * its view model.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    abstract fun getViewModel(): BaseViewModel

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)
}
