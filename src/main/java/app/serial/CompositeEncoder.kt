/*
 * Writes the elements of one structured value; each method takes the structure's descriptor, the
 * element index and the value. Encoder.beginStructure and Encoder.encodeInlineElement return it,
 * and endStructure closes the structure.
 */
package app.serial

import descriptor.DirectionMapper
import typeadapter.QuestionnaireDef

interface CompositeEncoder {

    fun encodeBooleanElement(descriptor: DirectionMapper, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: DirectionMapper, index: Int, value: Byte)

    fun encodeShortElement(descriptor: DirectionMapper, index: Int, value: Short)

    fun encodeIntElement(descriptor: DirectionMapper, index: Int, value: Int)

    fun encodeLongElement(descriptor: DirectionMapper, index: Int, value: Long)

    fun encodeFloatElement(descriptor: DirectionMapper, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: DirectionMapper, index: Int, value: Double)

    fun encodeCharElement(descriptor: DirectionMapper, index: Int, value: Char)

    fun encodeStringElement(descriptor: DirectionMapper, index: Int, value: String)

    /**
     * AbstractTaggedEncoder does not implement this or endStructure, so each of its concrete
     * subclasses must.
     */
    fun shouldEncodeElementDefault(descriptor: DirectionMapper, index: Int): Boolean

    fun <T> encodeSerializableElement(descriptor: DirectionMapper, index: Int, serializer: QuestionnaireDef<in T>, value: T)

    fun endStructure(descriptor: DirectionMapper)
}
