/*
 * Marker interface that adds nothing beyond the capture event listener methods.
 */
package capture.ui;

import event.CaptureEvent;

public interface CaptureView extends CaptureEvent.CaptureEventListener {
}
