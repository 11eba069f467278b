package amounts

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the amount picker: row n shows the whole amount n. Each row's view carries its amount as
 * an Int tag, which the picker layout manager reads for the centred row.
 */
class AmountsAdapter(private val count: Int) : RecyclerView.Adapter<AmountsAdapter.AmountViewHolder>() {

    class AmountViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return AmountViewHolder(textView)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.textView.text = position.toString()
        holder.textView.tag = position
    }

    override fun getItemCount(): Int = count
}
