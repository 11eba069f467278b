/*
 * Holds an InputSource in state and exposes the Int inside its current value as the SourceSelector
 * source.
 */
package input

import app.state2.c
import app.state2.u0_2

class InputSourceHolder(input: InputSource, private val validator: (input: InputSource) -> Boolean) :
    SourceSelector {

    val state: u0_2<InputSource> = c(input)

    override val source: Int
        get() = state.value.value
}
