/*
 * Writes single values to an output. beginStructure and encodeInlineElement return a
 * CompositeEncoder for values with elements, encodeEnum writes an index, and
 * encodeSerializableValue passes a value to a QuestionnaireDef.
 */
package app.serial

import container.Container
import descriptor.DirectionMapper
import typeadapter.QuestionnaireDef

interface Encoder {

    val serializersModule: Container

    fun beginStructure(descriptor: DirectionMapper): CompositeEncoder

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun encodeEnum(enumDescriptor: DirectionMapper, index: Int)

    fun encodeInlineElement(descriptor: DirectionMapper, index: Int): CompositeEncoder


    fun encodeNull()

    /**
     * AbstractTaggedEncoder makes encodeNull a no-op but leaves this method to its subclasses.
     */
    fun encodeNotNullMark()


    fun <T> encodeSerializableValue(serializer: QuestionnaireDef<in T>, value: T)
}
