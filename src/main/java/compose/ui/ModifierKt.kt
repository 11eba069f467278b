/*
 * Lets callers append deferred modifier elements and later expand them against a composer, leaving
 * chains without such elements untouched.
 */
package compose.ui

import androidx.compose.ui.platform.f1_2
import state.QuestionnaireDef

fun Modifier.composed(
    inspectorInfo: f1_2.() -> Unit,
    factory: (Modifier, QuestionnaireDef, Int) -> Modifier
): Modifier {
    return then(ComposedModifier(inspectorInfo = inspectorInfo, factory = factory))
}

fun resolve(composer: QuestionnaireDef, modifier: Modifier): Modifier {
    // Returns the same instance when no element is composed. Otherwise it rebuilds the chain outer
    // to inner, starting from the empty Modifier.
    return if (modifier.all(IsNotComposed)) modifier else {
        // the materialized chain is built inside its own group, keyed 1219399079
        composer.startGroup(1219399079)
        modifier.foldOut(Modifier as Modifier) { acc, element ->
            val resolved = when (element) {
                is ComposedModifier -> resolve(composer, element.factory(Modifier, composer, 0))
                else -> element
            }
            acc then resolved
        }.also { composer.endGroup() }
    }
}

private val IsNotComposed: (Modifier.Element) -> Boolean = { it !is ComposedModifier }
