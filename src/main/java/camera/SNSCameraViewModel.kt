/*
 * Drives a document camera screen by deciding whether an instruction intro or a title, brief and
 * details panel is shown for the current document side. It also holds the LiveData flags and event
 * streams the screen observes. initHelper must be called with a Context to compute the first
 * viewState: it reads remote config, checks whether this step's side is enabled and otherwise
 * falls back to createViewState. onPictureTaken is the hook subclasses extend to handle captured
 * bytes, after the base has turned loading on and marked the capture as not done.
 */
package camera

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.applicant.AppConfig
import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.applicant.IdentityType
import app.applicant.PhotoItem
import applicant.isDocEnabled
import base.BaseViewModel
import base.EventLiveData
import event.EventWrapper
import app.media.config.FlashMode
import instructions.InstructionViewBuilder
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kyc.verification.ConfigUseCase
import localization.resolveString
import localization.resolveText
import app.logging.Logger
import app.result.Either
import tech.prirelix.global.R

abstract class SNSCameraViewModel(
    val docTypeProvider: Applicant,
    val step: DocumentType,
    val idDocType: String?,
    val side: DocumentSide?,
    val sceneUseCase: ConfigUseCase,
    val gson: Gson
) : BaseViewModel() {

    val isCameraStarting = MutableLiveData<Boolean>()
    val isCaptureDone = MutableLiveData<Boolean>()
    val pictureResult = MutableLiveData<FlashMode>()
    val actionEvents = EventLiveData<EventWrapper<Any>>()
    val navigationEvents = EventLiveData<EventWrapper<Any>>()
    val errorEvents = EventLiveData<EventWrapper<Any>>()
    val photoEvents = EventLiveData<EventWrapper<PhotoItem>>()
    /**
     * Set by initHelper to one of the ViewState cases, and null until that coroutine posts.
     */
    val viewState = MutableLiveData<ViewState>()

    fun initHelper(context: Context) {
        Logger.root.i("Camera is started. Side - $side")

        viewModelScope.launch {

            isLoading.postValue(true)

            // These locals shadow the constructor properties, so from here on step is the id
            // string rather than the DocumentType.
            val step = step.id
            // Any side other than Back, including null, uses the front-side scene.
            val scene: String = if (side == DocumentSide.Back) "scan_backSide" else "scan_frontSide"
            val idDocType = idDocType
            // A Left result or a null value leaves docSections null, which turns the intro off.
            val docSections = (sceneUseCase.run(ConfigUseCase.Params()) as? Either.Right<*>)?.value as AppConfig?
            val isIntroEnabled =
                docSections != null && isDocEnabled(docSections, gson, step, side == DocumentSide.Back)

            // The intro is shown only when some instruction text exists for this step and scene
            viewState.postValue(
                if (isIntroEnabled && resolveString(
                        context,
                        InstructionViewBuilder.makeKey(step, scene, 1, idDocType ?: ""),
                        InstructionViewBuilder.makeKey(step, scene, 1, ""),
                        InstructionViewBuilder.makeKey("defaults", scene, 1, "")
                    ).isNotEmpty()
                ) {
                    ViewState.Intro(step, scene, idDocType)
                } else {
                    createViewState(context)
                }
            )

            isLoading.postValue(false)
        }
    }

    /**
     * Uses value rather than postValue, so it must run on the main thread; subclasses call super
     * first so loading shows before their own work starts.
     */
    open fun onPictureTaken(bytes: ByteArray) {
        isLoading.value = true
        isCaptureDone.value = false
    }

    open fun createViewState(context: Context): ViewState {

        // A known idDocType narrows the list to that single type; otherwise every document set for
        // the step is listed.
        val docSets = idDocType?.let { listOf(IdentityType(it)) } ?: docTypeProvider.docSets(step)
        val idDocType = idDocType
        // Only Front and Back produce text; a null side yields EmptyState.
        val result = when (side) {
            DocumentSide.Front -> {
                // For example, with two sets the brief gets both labels joined by the listing_join
                // string, passed by String.format into the resolved brief text.
                val docTypesText = docSets.joinToString(
                    resolveText(context, R.string.sns_iddoc_listing_join)
                ) { it.label(context) }
                val docTypesDetailsText = docSets.joinToString(
                    resolveText(context, R.string.sns_iddoc_listing_join_details)
                ) { it.label(context) }
                // Each text passes three keys to resolveString, from the idDocType-specific one
                // through the step one to defaults; with step id X and idDocType Y, the title keys
                // are sns_step_X_scan_frontSide_title::Y, sns_step_X_scan_frontSide_title and
                // sns_step_defaults_scan_frontSide_title.
                ViewState.BriefDetails(
                    resolveString(
                        context,
                        String.format("sns_step_%s_scan_frontSide_title::%s", step.id, idDocType),
                        String.format("sns_step_%s_scan_frontSide_title", step.id),
                        String.format("sns_step_%s_scan_frontSide_title", "defaults")
                    ),
                    String.format(
                        resolveString(
                            context,
                            String.format("sns_step_%s_scan_frontSide_brief::%s", step.id, idDocType),
                            String.format("sns_step_%s_scan_frontSide_brief", step.id),
                            String.format("sns_step_%s_scan_frontSide_brief", "defaults")
                        ),
                        docTypesText
                    ),
                    String.format(
                        resolveString(
                            context,
                            String.format("sns_step_%s_scan_frontSide_details::%s", step.id, idDocType),
                            String.format("sns_step_%s_scan_frontSide_details", step.id),
                            String.format("sns_step_%s_scan_frontSide_details", "defaults")
                        ),
                        docTypesDetailsText
                    )
                )
            }
            // The back side has no document list, so its texts are used as resolved, without
            // formatting.
            DocumentSide.Back -> ViewState.BriefDetails(
                resolveString(
                    context,
                    String.format("sns_step_%s_scan_backSide_title::%s", step.id, idDocType),
                    String.format("sns_step_%s_scan_backSide_title", step.id),
                    String.format("sns_step_%s_scan_backSide_title", "defaults")
                ),
                resolveString(
                    context,
                    String.format("sns_step_%s_scan_backSide_brief::%s", step.id, idDocType),
                    String.format("sns_step_%s_scan_backSide_brief", step.id),
                    String.format("sns_step_%s_scan_backSide_brief", "defaults")
                ),
                resolveString(
                    context,
                    String.format("sns_step_%s_scan_backSide_details::%s", step.id, idDocType),
                    String.format("sns_step_%s_scan_backSide_details", step.id),
                    String.format("sns_step_%s_scan_backSide_details", "defaults")
                )
            )
            else -> ViewState.EmptyState
        }

        return result
    }

    /**
     * Screen states posted to viewState: EmptyState has nothing to show, BriefDetails carries the
     * three resolved texts, and Intro carries the step id, scene and idDocType used to build
     * instruction keys.
     */
    sealed class ViewState {

        object EmptyState : ViewState()

        data class BriefDetails(
            val title: CharSequence,
            val brief: CharSequence,
            val details: CharSequence
        ) : ViewState()

        data class Intro(
            val step: String,
            val scene: String,
            val idDocType: String?
        ) : ViewState()
    }
}
