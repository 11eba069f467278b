package app.sheet.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import common.loadCountryFlag
import common.CountryItem
import app.country.IntOperation
import app.country.SearchQuery
import app.service.DefaultLogger
import tech.prirelix.global.R
import java.text.Collator
import java.util.Collections

class CountryAdapter(
    context: Context,
    resource: Int,
    val countries: List<CountryItem>
) : ArrayAdapter<CountryItem>(context, resource) {

    /**
     * Builds a new list on every read, so changes to the result never reach countries.
     */
    val countriesNames: List<String>
        get() = countries.map { it.name }.toMutableList()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = getItemView(convertView, position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = getItemView(convertView, position, parent)

    fun getItemView(convertView: View?, position: Int, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.sns_countries_list_item, parent, false)
        val countriesItem = getItem(position)
        view.findViewById<TextView>(android.R.id.text1)?.text = countriesItem?.name
        view.findViewById<AppCompatImageView>(android.R.id.icon)?.setImageDrawable(
            countriesItem?.let { it.loadCountryFlag(context) }
        )
        return view
    }

    override fun getFilter(): Filter {

        return object : Filter() {

            public override fun performFiltering(constraint: CharSequence?): FilterResults {

                val filterResults = FilterResults()

                // A null constraint leaves this null and every name is kept. Otherwise a name is
                // kept if it contains the query, ignoring case, or passes the approximate match.
                val foundByNameOrCodeStartsWith = constraint?.let { sequence ->
                    SearchQuery(sequence.trim().toString()).let { query ->
                        countriesNames.filter { name ->
                            val shift = IntOperation(query)
                            val states = Array(2) { 0 }
                            // Names shorter than the query are dropped before either test.
                            arrayOf(name).filter { candidate ->
                                candidate.length >= query.text.length
                            }.map { candidate ->
                                candidate.lowercase()
                            }.any { candidate ->
                                if (candidate.contains(query.text, true)) return@any true
                                // One-character queries rely on the substring test alone.
                                if (query.text.length > 1) {
                                    // Bit-parallel approximate match against the query's character masks
                                    states.fill(0)
                                    for (ch in candidate) {
                                        states[0] = query.charMasks[ch] and shift(states[0])
                                        for (level in 1..1) {
                                            states[level] = query.charMasks[ch] and shift(states[level]) or
                                                    shift(states[level - 1])
                                        }
                                        // The name is accepted at the first character for which
                                        // the lowest bit of states[1] is set.
                                        if ((states[1] and 1) > 0) return@any true
                                    }
                                }
                                false
                            }
                        }
                    }
                }

                val list = (foundByNameOrCodeStartsWith ?: countriesNames).toMutableList()
                Collections.sort(list, Collator.getInstance(DefaultLogger.getLocale()))

                // Maps names back to items in list order. When two items share a name, only the
                // first is used.
                val result = list.mapNotNull { name ->
                    countries.find {
                        name == it.name
                    }
                }.toMutableList()

                // True when the trimmed constraint text is a prefix of the code or of any
                // space-separated word of the name, ignoring case.
                val containsCodeOrName: (CountryItem) -> Boolean = {
                    constraint?.trim().toString().let { text ->
                        text.isNotEmpty() && text.lowercase().let { prefix ->
                            it.code.lowercase().startsWith(prefix) ||
                                    it.name.split(" ").any { part ->
                                        part.lowercase().startsWith(prefix)
                                    }
                        }
                    }
                }

                // Each match is moved to the front in turn, which reverses their order. For
                // example, [A, B, C] with B and C matching becomes [B, A, C] and then [C, B, A].
                // The filter runs before the loop, so the loop walks a separate list.
                result.filter(containsCodeOrName).forEach {
                    result.remove(it)
                    result.add(0, it)
                }

                filterResults.values = result
                filterResults.count = result.size

                return filterResults
            }

            /**
             * A null or non-list result leaves the current items as they are.
             */
            public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                (results?.values as? List<*>)?.let { publishedResults ->
                    clear()
                    @Suppress("UNCHECKED_CAST")
                    publishedResults as List<CountryItem>
                    addAll(publishedResults)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
