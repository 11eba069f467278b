/*
 * Supplies the layout and view lookups for a selfie-with-document capture screen that can also
 * pick from the gallery, while GalleryPickerActivity uses these overrides to drive the screen.
 * Each view property looks its view up by id on every read and does not cache it. onCreate runs
 * the base setup first, then attaches this activity to the SelfieStepScreen view model, which is
 * built from the factory on that first access.
 */
package com.ixrevan.camera.selfie.with.document.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.camera.photo.GalleryPickerActivity
import app.selfie.SelfieStepScreen
import app.selfie.SelfieStepViewModelFactory
import com.otaliastudios.cameraview.CameraView
import com.ixrevan.sns.core.widget.SNSToolbarView
import tech.prirelix.global.R

class SNSSelfieWithDocumentPickerActivity : GalleryPickerActivity<SelfieStepScreen>() {

    /**
     * Lazy: the factory runs on first access, which is onCreate below, after super.onCreate, so
     * intent.extras and the SDK services are read then.
     */
    override val viewModel by viewModels<SelfieStepScreen> {
        SelfieStepViewModelFactory(
            this,
            dependencies,
            intent.extras
        )
    }

    val screen: SelfieStepScreen
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.sns_activity_selfie_with_document_picker
    /**
     * Each getter calls findViewById again, so it returns null until the layout is inflated, or if
     * the id is not in the layout.
     */
    override val cameraView: CameraView?
        get() = findViewById(R.id.sns_camera)

    override val bottomSheet: View?
        get() = findViewById<ViewGroup>(R.id.sns_helper)

    override val collapsedTitle: TextView?
        get() = findViewById(R.id.sns_helper_brief)

    override val expandedTitle: TextView?
        get() = findViewById(R.id.sns_helper_details)

    override val subtitleView: TextView?
        get() = findViewById(R.id.sns_helper_title)

    override val sheetContainer: ViewGroup?
        get() = findViewById(R.id.sns_helper_details_frame)

    override val headerView: View?
        get() = findViewById(R.id.sns_progress)

    /**
     * The header and the peek anchor both resolve to the same progress view.
     */
    override val peekAnchorView: View?
        get() = findViewById(R.id.sns_progress)

    override val footerView: View?
        get() = findViewById(R.id.sns_primary_button)

    override val toolbar: SNSToolbarView?
        get() = findViewById(R.id.sns_toolbar)

    override val galleryButton: View?
        get() = findViewById(R.id.sns_gallery)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attach(this)
    }
}
