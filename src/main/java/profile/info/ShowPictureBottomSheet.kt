/*
 * Shows a cancelable bottom sheet offering two picture sources, gallery or camera. Each choice
 * calls the matching method on the fragment's `viewModelHolder` and then dismisses the sheet.
 */
package profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding4.PhotoOptionsBaseBinding
import tech.prirelix.global.R
import tech.prirelix.global.feature.profile.info.ProfileFragment

class ShowPictureBottomSheet(private val fragment: ProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val binding = fragment.run {
            // The layout inflated here only serves as a parent for layout params. With
            // attachToParent false, the binding root stays detached and can be handed to
            // `setContentView`.
            PhotoOptionsBaseBinding.inflate(
                LayoutInflater.from(requireContext()),
                View.inflate(
                    requireContext(),
                    R.layout.profile_picture_bottomsheet,
                    null
                ) as ViewGroup,
                false
            )
        }

        BottomSheetDialog(fragment.requireContext()).apply {
            setCancelable(true)
            // Tapping outside the sheet closes it without choosing either option.
            setCanceledOnTouchOutside(true)
            binding.choosePhotoText.setOnClickListener {
                fragment.viewModelHolder.openGallery()
                dismiss()
            }
            binding.takePhotoText.setOnClickListener {
                fragment.viewModelHolder.openCamera()
                dismiss()
            }
            // Listeners are wired before the content is set and the dialog is shown.
            setContentView(binding.root)
        }.show()

    }
}
