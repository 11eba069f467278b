/*
 * Starts JudoActivity from the fragment's host activity with the given options, through the
 * fragment's result launcher, so the outcome comes back to that launcher's callback.
 */
package topup.amount

import android.content.Intent
import android.os.Parcelable
import com.talrono.judokit.android.JudoActivity
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class LaunchJudoActivityLambda(private val fragment: AmountFragment)
    : Function1<Parcelable, Unit> {
    override operator fun invoke(options: Parcelable) {
        // requireActivity throws if the fragment is not attached when this runs.
        val intent = Intent(
            fragment.requireActivity(),
            JudoActivity::class.java
        ).apply {
            putExtra(
                "com.talrono.judokit.android.options",
                options
            )
        }

        fragment.resultLauncher.launch(intent)
    }
}
