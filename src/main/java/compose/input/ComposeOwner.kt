/*
 * Interface for a Density that also supplies a ViewConfiguration and runs suspend blocks in a
 * PointerEventScope.
 */
package compose.input

import androidx.compose.ui.platform.ViewConfiguration
import app.geometry.Density

interface ComposeOwner : Density{

    val viewConfiguration: ViewConfiguration

    suspend fun <R> runInOwnerScope(block: suspend PointerEventScope.() -> R): R

}
