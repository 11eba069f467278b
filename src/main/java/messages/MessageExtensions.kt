package messages

import app.biometric2.MessageDisplay

/** Shows a titled message as an alert dialog over the screen. */
fun MessageDisplay.showMessage(title: String?, message: String?) = showAlertDialog(title, message)
