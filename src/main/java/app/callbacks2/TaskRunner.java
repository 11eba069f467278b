/*
 * Runs one of nine deferred actions on whichever thread executes it, choosing the action by type
 * and casting target and value to the types that action needs. Cases 0 to 7 each match one type,
 * and any other number falls through to the default year-picker update. Most cases forward
 * straight to another class. The barcode case builds a scan result intent, and the liveness case
 * turns a face check result into a state.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Looper;

import app.databinding6.YearPickerBinding;

import barcode.ResultMetadataType;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.journeyapps.barcodescanner.b_2$a;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.SubscriberKit;
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import livenessresult.FaceCheckResult;
import livenessstate.LivenessState;
import livenessui.LivenessViewModel;

import org.otwebrtc.EglRenderer;
import org.otwebrtc.VideoFrame;
import org.otwebrtc.VideoSource;

import playerutil.PlayerLog;

import scanner.BarcodeResult;
import scanner.SourceData;

import util.ObjectUtils;

public final class TaskRunner implements Runnable {
    // Selects which task run() performs
    public final int type;

    /**
     * Receiver of the selected action; value is its argument, and the types both must have depend
     * on type.
     */
    public final Object target;
    public final Object value;

    public TaskRunner(Object target, Object value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                com.google.android.exoplayer2.l_2 internalPlayer = (com.google.android.exoplayer2.l_2) this.target;
                com.google.android.exoplayer2.w_2 message = (com.google.android.exoplayer2.w_2) this.value;
                Objects.requireNonNull(internalPlayer);
                // An ExoPlaybackException thrown while delivering the message is logged and
                // rethrown unchecked, since run cannot throw checked exceptions. A delivery that
                // succeeds returns at once.
                try {
                    internalPlayer.c(message);
                    return;
                } catch (ExoPlaybackException e6) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e6);
                    throw new RuntimeException(e6);
                }
            case 1:
                b_2$a captureCallback = (b_2$a) this.target;
                BarcodeResult barcodeResult = (BarcodeResult) this.value;
                com.journeyapps.barcodescanner.b_2 captureManager = captureCallback.this$0;
                String imagePath = null;
                // The captured frame is saved only when captureManager.d is true; otherwise
                // imagePath stays null and the intent gets no image path extra.
                if (captureManager.d) {
                    SourceData sourceData = barcodeResult.sourceData;
                    Objects.requireNonNull(sourceData);
                    Rect rect = new Rect(0, 0, sourceData.image.width, sourceData.image.height);
                    YuvImage yuvImage = new YuvImage(sourceData.image.data, sourceData.imageFormat, sourceData.image.width, sourceData.image.height, null);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // The YUV frame is first compressed to an in-memory JPEG at quality 90 so that
                    // BitmapFactory can decode it.
                    yuvImage.compressToJpeg(rect, 90, outputStream);
                    byte[] byteArray = outputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension while decoding, so a 1280x720 frame
                    // becomes a 640x360 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // Rotation is applied only when it is nonzero, and the rotated copy replaces
                    // the decoded bitmap.
                    if (sourceData.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(sourceData.rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    // The bitmap is written at JPEG quality 100 to a new temp file in the cache
                    // directory of captureManager.a. An IOException leaves imagePath null, so the
                    // result is still sent, just without the image.
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureManager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.toString();
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra("SCAN_RESULT", barcodeResult.result.text);
                intent.putExtra("SCAN_RESULT_FORMAT", barcodeResult.result.format.toString());
                byte[] rawBytes = barcodeResult.result.rawBytes;
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                // Each metadata extra is added only when its key is present, and a null map skips
                // all of them.
                Map<ResultMetadataType, Object> map = barcodeResult.result.metadata;
                if (map != null) {
                    if (map.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    Number number = (Number) map.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable<byte[]> iterable = (Iterable) map.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        // Segments are numbered from 0 in iteration order, so two segments become
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        int segmentIndex = 0;
                        for (byte[] segment : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The intent must be fully built before this call.
                captureManager.a.setResult(Activity.RESULT_OK, intent);
                // Called after setResult, so the result is already in place when a runs.
                captureManager.a();
                return;
            // Cases 2, 3, 4, 6 and 7 only pass target and value to a static method of the target's
            // class, and value's cast type must match the case.
            case 2:
                Publisher.s((Publisher) this.target, (OpentokError) this.value);
                return;
            case 3:
                SubscriberKit.d((SubscriberKit) this.target, (OpentokError) this.value);
                return;
            case 4:
                SubscriberKit.a((SubscriberKit) this.target, (SubscriberKit.SubscriberVideoStats) this.value);
                return;
            case 5:
                SNSLiveness3dFaceFragment livenessFragment = (SNSLiveness3dFaceFragment) this.target;
                FaceCheckResult checkResult = (FaceCheckResult) this.value;
                SNSLiveness3dFaceFragment.Companion companion = SNSLiveness3dFaceFragment.Companion;
                LivenessViewModel viewModel = livenessFragment.B();
                Boolean confirmed = checkResult.getConfirmed();
                // A null confirmed counts as false.
                boolean isConfirmed = confirmed != null ? confirmed.booleanValue() : false;
                String color = checkResult.getColor();
                Objects.requireNonNull(viewModel);
                // GREEN gives Approved whatever confirmed is. RED gives Rejected only when
                // confirmed is true. Any other color, or RED unconfirmed, gives Retry; for
                // example, RED with a null confirmed yields Retry. The raw color is passed along
                // with the state.
                viewModel.onCheckResult(ObjectUtils.objectsEqual(color, "GREEN") ? LivenessState.Approved.INSTANCE : (ObjectUtils.objectsEqual(color, "RED") && isConfirmed) ? LivenessState.Rejected.INSTANCE : LivenessState.Retry.INSTANCE, color);
                return;
            case 6:
                EglRenderer.e((EglRenderer) this.target, (Looper) this.value);
                return;
            case 7:
                VideoSource.c((VideoSource) this.target, (VideoFrame) this.value);
                return;
            // Any type above 7 or below 0 lands here. value must be a non-null Integer, since
            // unboxing null throws NullPointerException.
            default:
                YearPickerBinding yearPickerBinding = (YearPickerBinding) this.target;
                yearPickerBinding.yearWheel.setSelectedItemPosition(((Integer) this.value).intValue());
                return;
        }
    }
}
