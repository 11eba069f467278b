/*
 * Base encoder that turns each typed element write into two calls: first encodeElement(descriptor,
 * index), then the matching single-value Encoder method with the value. These writes are final, so
 * a subclass sees every element as encodeElement followed by one plain encode, in that order, and
 * only has to implement those. encodeNull does nothing, and inline elements open a new structure
 * through beginStructure.
 */
package app.serial

import descriptor.DirectionMapper
import typeadapter.QuestionnaireDef

abstract class AbstractTaggedEncoder : Encoder, CompositeEncoder {

    /**
     * Called before each element's value. No write here reads its Boolean result, so the value is
     * encoded whatever it returns.
     */
    abstract fun encodeElement(descriptor: DirectionMapper, index: Int): Boolean

    /**
     * Null values write nothing at this level.
     */
    override fun encodeNull() {}

    final override fun encodeBooleanElement(descriptor: DirectionMapper, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    final override fun encodeByteElement(descriptor: DirectionMapper, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    final override fun encodeShortElement(descriptor: DirectionMapper, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    final override fun encodeIntElement(descriptor: DirectionMapper, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    final override fun encodeLongElement(descriptor: DirectionMapper, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    final override fun encodeFloatElement(descriptor: DirectionMapper, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    final override fun encodeDoubleElement(descriptor: DirectionMapper, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    final override fun encodeCharElement(descriptor: DirectionMapper, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    final override fun encodeStringElement(descriptor: DirectionMapper, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * index is unused; the structure is opened with the element's own descriptor.
     */
    override fun encodeInlineElement(descriptor: DirectionMapper, index: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    /**
     * Nested values also get encodeElement first and then go through encodeSerializableValue.
     */
    final override fun <T> encodeSerializableElement(descriptor: DirectionMapper, index: Int, serializer: QuestionnaireDef<in T>, value: T) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }
}
