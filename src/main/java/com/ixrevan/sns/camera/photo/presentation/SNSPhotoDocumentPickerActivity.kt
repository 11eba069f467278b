/*
 * Binds the photo document picker layout to GalleryPickerActivity by overriding the base class's
 * view properties and its view model. Every property getter calls findViewById on each access, so
 * nothing is cached. The view model is built by PhotoDocumentPickerFactory from the activity, its
 * dependencies and the intent extras. onCreate attaches the view model only after the base
 * onCreate has run.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.camera.photo.GalleryPickerActivity
import com.otaliastudios.cameraview.CameraView
import com.ixrevan.sns.core.widget.SNSToolbarView
import cybelor.PhotoDocumentPicker
import cybelor.PhotoDocumentPickerFactory
import tech.prirelix.global.R

class SNSPhotoDocumentPickerActivity : GalleryPickerActivity<PhotoDocumentPicker>() {

    override val layoutId: Int get() = R.layout.sns_activity_photo_document_picker

    override val sheetContainer: ViewGroup?
        get() = findViewById(R.id.sns_helper_details_frame)

    override val viewModel by viewModels<PhotoDocumentPicker> {
        PhotoDocumentPickerFactory(this, dependencies, intent.extras)
    }

    override val subtitleView: TextView?
        get() = findViewById(R.id.sns_helper_title)

    /**
     * headerView and peekAnchorView both resolve to the same sns_progress view.
     */
    override val headerView: View?
        get() = findViewById(R.id.sns_progress)

    override val peekAnchorView: View?
        get() = findViewById(R.id.sns_progress)

    /**
     * The primary button serves as the footer view that the base class receives.
     */
    override val footerView: View?
        get() = findViewById(R.id.sns_primary_button)

    override val toolbar: SNSToolbarView?
        get() = findViewById(R.id.sns_toolbar)

    override val galleryButton: View?
        get() = findViewById(R.id.sns_gallery)

    override val cameraView: CameraView?
        get() = findViewById(R.id.sns_camera)

    /**
     * The helper container is typed as a non-null View, unlike the other properties.
     */
    override val bottomSheet: View
        get() = run { findViewById<ViewGroup>(R.id.sns_helper) }

    override val collapsedTitle: TextView?
        get() = run { findViewById(R.id.sns_helper_brief) }

    override val expandedTitle: TextView?
        get() = run { findViewById(R.id.sns_helper_details) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call follows super.onCreate, so the base class setup completes before the view
        // model gets the activity.
        viewModel.attach(this)
    }
}
