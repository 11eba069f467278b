/*
 * Lists cameras and opens sessions through either the android.hardware.Camera API or camera2. A
 * caller lists cameras for one API, getting a CameraList of CameraDescriptor objects, then passes
 * a chosen descriptor to createCamera, which picks the session class from that descriptor's API.
 * getHardwareLevel reuses the camera2 listing and maps the first camera's supported hardware level
 * to a small integer code. camera2 access failures are printed and rethrown as if__2 carrying the
 * original message.
 */
package camera.api;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import com.iproov.sdk.cameray.if__2;
import com.iproov.sdk.logging.IPLog;

import java.util.ArrayList;
import java.util.List;

import sh.Camera1Descriptor;
import sh.Camera1Session;
import th.Camera2Descriptor;
import th.Camera2Session;
import w6.CameraList;

@SuppressWarnings("deprecation")
public class CameraFactory {
    /**
     * Dispatches on the descriptor's API: camera2 sessions are opened by camera id, while any
     * other API value falls to Camera1Session, which gets the sensor orientation instead of an id;
     * callback, statsHandler and sensorSource pass through unchanged.
     */
    public static CameraSession createCamera(Context context,
                                             CameraDescriptor camera2Descriptor,
                                             CameraSession.Callback cb,
                                             QuestionnaireDef statsHandler,
                                             SensorSource sensorSource) throws if__2 {
        IPLog.i("for", "Camera selected: " + camera2Descriptor);
        if (camera2Descriptor.getApi() == CameraApi.CAMERA2) {
            String cameraId = camera2Descriptor.getCameraId();
            return new Camera2Session(context, cameraId, camera2Descriptor.getFacing(), cb, statsHandler, sensorSource);
        } else {
            return new Camera1Session(camera2Descriptor.getSensorOrientation(), camera2Descriptor.getFacing(), cb, statsHandler, sensorSource);
        }
    }

    /**
     * Returns null when api is null; for CAMERA1 it walks camera indices 0 to getNumberOfCameras()
     * minus 1, and for CAMERA2 it hands off to listCamera2Cameras.
     */
    public static CameraList listCameras(final Context context, CameraApi api) throws if__2 {
        ArrayList<CameraDescriptor> cameras = null;

        if (api != null) {
            switch (api) {
                case CAMERA1:
                    cameras = new ArrayList<>();
                    int cameraCount = Camera.getNumberOfCameras();
                    for (int i = 0; i < cameraCount; i++) {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(i, info);
                        // The legacy API reports only back or front, so any facing other than back
                        // is recorded as FRONT and EXTERNAL never comes from this branch.
                        CameraFacing facing = info.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? CameraFacing.BACK : CameraFacing.FRONT;
                        cameras.add(new Camera1Descriptor(i, facing));
                    }
                    return new CameraList(CameraApi.CAMERA1, cameras);
                case CAMERA2:
                    return listCamera2Cameras(context);
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Builds descriptors from CameraManager's id list; if the camera service is unavailable the
     * result is an empty CAMERA2 list rather than an error.
     */
    public static CameraList listCamera2Cameras(final Context context) throws if__2 {
        ArrayList<CameraDescriptor> cameras = new ArrayList<>();
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) {
                for (String cameraID : manager.getCameraIdList()) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraID);
                    Integer facingInt = characteristics.get(CameraCharacteristics.LENS_FACING);
                    // Cameras that report no lens facing are skipped entirely.
                    if (facingInt != null) {
                        CameraFacing facing;
                        switch (facingInt) {
                            case CameraCharacteristics.LENS_FACING_FRONT:
                                facing = CameraFacing.FRONT;
                                break;
                            case CameraCharacteristics.LENS_FACING_EXTERNAL:
                                facing = CameraFacing.EXTERNAL;
                                break;
                            default:
                                facing = CameraFacing.BACK;
                        }
                        // The index is the list size before adding, so skipped cameras leave no
                        // gap: ids "0", "1", "2" with "1" lacking a facing yield indices 0 and 1
                        // for ids "0" and "2".
                        cameras.add(new Camera2Descriptor(cameras.size(), facing, cameraID));
                    }
                }
            }
            return new CameraList(CameraApi.CAMERA2, cameras);
        } catch (CameraAccessException ex) {
            // The stack trace is printed before rewrapping, so only the localized message travels
            // on in if__2.
            ex.printStackTrace();
            throw new if__2(ex.getLocalizedMessage());
        }
    }

    /**
     * @param context The context
     * @return The hardware level of the first camera returned by listCamera2Cameras
     * @throws if__2 if there's an error getting the hardware level
     */
    public static int getHardwareLevel(Context context) throws if__2 {
        // Only the first camera in camera2 listing order is consulted; its characteristics are
        // fetched again by id because the descriptor does not carry them.
        CameraList cameraList = listCamera2Cameras(context);
        CameraDescriptor descriptor;
        if (((List) cameraList.cameras).isEmpty()) {
            descriptor = null;
        } else {
            descriptor = (CameraDescriptor) ((List) cameraList.cameras).get(0);
        }
        // No camera2 cameras gives 0, distinct from the 1 returned when the level cannot be
        // determined.
        if (descriptor == null) {
            return 0;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager != null) {
            try {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(descriptor.getCameraId());

                Integer levelInt = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (levelInt != null) {
                    switch (levelInt) {
                        case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                            return 5;
                        case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                            return 2;
                        case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                            return 4;
                        case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                            return 6;
                        case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
                            return 3;
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
                throw new if__2(e.getLocalizedMessage());
            }
        }
        // Reached when the camera service is unavailable, the level key is absent, or the level is
        // none of the five handled constants.
        return 1;
    }
}
