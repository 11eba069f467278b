/*
 * View model for CheckStatusFragment; it adds no members to SdkEventViewModel.
 */
package app.observers

import app.ui2.SdkEventViewModel

class CheckStatusViewModel : SdkEventViewModel()
