/*
 * Returns a new MessageDisplay for the given activity on every call.
 */
package factory

import android.app.Activity
import app.biometric2.MessageDisplay

class DefaultComponentFactory : ComponentFactory {

  override fun createComponent(activity: Activity): MessageDisplay {
    return MessageDisplay(activity)
  }

}
