/*
 * Contract for toolbar state: back and next callbacks, plus LiveData for the icon, title,
 * subtitle, body and button text.
 */
package phone.countrypicker

import androidx.lifecycle.MutableLiveData

interface ToolbarState {
    val onBack: () -> Unit
    val onNext: () -> Unit
    val body: MutableLiveData<String>
    val buttonText: MutableLiveData<String>
    val icon: MutableLiveData<Int>
    val title: MutableLiveData<String>
    val subtitle: MutableLiveData<String>
}
