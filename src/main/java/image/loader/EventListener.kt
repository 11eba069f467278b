/*
 * Declares callbacks for the stages of an image request: mapping, fetching, decoding, bitmap
 * transformation, key resolution and completion. It also redeclares ImageRequest.Listener's start,
 * success, error and cancel hooks as abstract, so every implementer must supply them. NONE
 * implements every callback with an empty body, giving a listener to pass where no reporting is
 * wanted. ListenerFactory exposes one shared default factory, built by PermissionDelegate from
 * NONE and 0.
 */
package image.loader

import android.graphics.Bitmap
import app.imagerequest.ImageRequest
import app.imagerequest.ImageResult
import app.media.FetchResult
import app.media.Fetcher
import decode.DecodeResult
import decode.Decoder
import decode.Options
import size.Size2

/**
 * A listener for receiving progress updates for an [ImageRequest].
 */
interface EventListener : ImageRequest.Listener {

    /**
     * The input is untyped because any mapper from the component registry may receive it.
     */
    fun onMapStart(request: ImageRequest, input: Any)

    /**
     * The output is the value the mapping produced, also untyped.
     */
    fun onMapEnd(request: ImageRequest, output: Any)

    fun onDecodeStart(request: ImageRequest, decoder: Decoder, options: Options)

    /**
     * Receives the decoded bitmap itself, so implementations can inspect it.
     */
    fun onBitmapDecoded(request: ImageRequest, bitmap: Bitmap)

    fun onFetchStart(request: ImageRequest, fetcher: Fetcher<*>, options: Options)

    fun onTransformStart(request: ImageRequest)

    fun onBitmapTransformed(request: ImageRequest, bitmap: Bitmap)

    fun onDecodeEnd(request: ImageRequest)

    /**
     * Unlike onFetchStart, this also receives the FetchResult the fetcher returned.
     */
    fun onFetchEnd(request: ImageRequest, fetcher: Fetcher<*>, options: Options, result: FetchResult)

    /**
     * Reports the Size2 value that was resolved for the request.
     */
    fun onKeyResolved(request: ImageRequest, size: Size2)

    /**
     * Carries the decoder, options and the DecodeResult it produced, while onDecodeEnd receives
     * only the request.
     */
    fun onDecodeResult(
        request: ImageRequest,
        decoder: Decoder,
        options: Options,
        result: DecodeResult,
    )

    fun onRequestDone(request: ImageRequest)

    /**
     * Redeclared without a body, so any default from ImageRequest.Listener does not apply here.
     */
    override fun onCancel(request: ImageRequest)

    override fun onError(request: ImageRequest, throwable: Throwable)

    override fun onStart(request: ImageRequest)

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata)

    interface ListenerFactory {

        companion object {
            @JvmField
            val factory: ListenerFactory = PermissionDelegate(NONE, 0)
        }
    }

    companion object {
        /** A no-op listener. */
        @JvmField
        val NONE: EventListener = object : EventListener {
            override fun onMapStart(request: ImageRequest, input: Any) {}

            override fun onMapEnd(request: ImageRequest, output: Any) {}

            override fun onDecodeStart(request: ImageRequest, decoder: Decoder, options: Options) {}

            override fun onBitmapDecoded(request: ImageRequest, bitmap: Bitmap) {}

            override fun onFetchStart(request: ImageRequest, fetcher: Fetcher<*>, options: Options) {}

            override fun onTransformStart(request: ImageRequest) {}

            override fun onBitmapTransformed(request: ImageRequest, bitmap: Bitmap) {}

            override fun onDecodeEnd(request: ImageRequest) {}

            override fun onFetchEnd(request: ImageRequest, fetcher: Fetcher<*>, options: Options, result: FetchResult) {}

            override fun onKeyResolved(request: ImageRequest, size: Size2) {}

            override fun onDecodeResult(
                request: ImageRequest,
                decoder: Decoder,
                options: Options,
                result: DecodeResult,
            ) {}

            override fun onRequestDone(request: ImageRequest) {}

            override fun onCancel(request: ImageRequest) {}

            override fun onError(request: ImageRequest, throwable: Throwable) {}

            override fun onStart(request: ImageRequest) {}

            override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}
        }
    }
}
