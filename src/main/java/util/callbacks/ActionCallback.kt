/*
 * Forwards each reward task to the wrapped callback, or ignores it when no callback was given.
 */
package util.callbacks

import model.RewardTask

class ActionCallback(private val callback: ((RewardTask) -> Unit)?) :
    Function1<RewardTask, Unit> {

    override fun invoke(task: RewardTask) {
        callback?.invoke(task)
    }
}
