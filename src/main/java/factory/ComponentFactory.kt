/*
 * Defines how a MessageDisplay is created for an Activity.
 */
package factory

import android.app.Activity
import app.biometric2.MessageDisplay

interface ComponentFactory {

  fun createComponent(activity: Activity): MessageDisplay

}
