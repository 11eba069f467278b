/*
 * Direct pass-throughs to ViewStructure that add children, create a child at an index, and set
 * dimensions and resource id, returning whatever the platform call returns.
 */
package app.autofill

import android.view.ViewStructure

object ViewStructureHelper {

    /**
     * Per the platform contract, the result is the index of the first of the newly added children.
     */
    fun addChildCount(structure: ViewStructure, count: Int): Int {
        return structure.addChildCount(count)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? {
        return structure.newChild(index)
    }

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
