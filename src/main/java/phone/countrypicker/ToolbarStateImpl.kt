/*
 * Toolbar state whose callbacks are fixed at construction; unless they are given, back and next
 * fall back to the no-op objects.
 */
package phone.countrypicker

import androidx.lifecycle.MutableLiveData

class ToolbarStateImpl constructor(override val onBack: () -> Unit = NoOpBackAction, override val onNext: () -> Unit = NoOpNextAction) : ToolbarState {
    override val icon: MutableLiveData<Int>
    override val title: MutableLiveData<String>
    override val buttonText: MutableLiveData<String>
    override val subtitle: MutableLiveData<String>
    override val body: MutableLiveData<String>

    /**
     * Each field gets a LiveData with no initial value, so observers see null until a screen sets
     * it.
     */
    init {
        this.icon = MutableLiveData<Int>()
        this.title = MutableLiveData<String>()
        this.buttonText = MutableLiveData<String>()
        this.subtitle = MutableLiveData<String>()
        this.body = MutableLiveData<String>()
    }
}
