/*
 * Base decoder in which each typed element read ignores its descriptor and index and forwards to
 * the matching single-value Decoder method, so decodeIntElement returns decodeInt(). These
 * forwards are final; subclasses still supply the plain decodes, decodeElementIndex,
 * beginStructure and endStructure.
 */
package app.serial

import descriptor.DirectionMapper
import typeadapter.MerchantMapper

abstract class AbstractTaggedDecoder : Decoder, CompositeDecoder  {

    /**
     * Returns -1 for every descriptor rather than a count.
     */
    override fun decodeCollectionSize(descriptor: DirectionMapper): Int = -1

    /**
     * Reports false on every call; Decoder's separate decodeNotNullMark2 is left to subclasses.
     */
    override fun decodeNotNullMark(): Boolean = false

    final override fun decodeBooleanElement(descriptor: DirectionMapper, index: Int): Boolean = decodeBoolean()

    final override fun decodeByteElement(descriptor: DirectionMapper, index: Int): Byte = decodeByte()

    final override fun decodeShortElement(descriptor: DirectionMapper, index: Int): Short = decodeShort()

    final override fun decodeIntElement(descriptor: DirectionMapper, index: Int): Int = decodeInt()

    final override fun decodeLongElement(descriptor: DirectionMapper, index: Int): Long = decodeLong()

    final override fun decodeFloatElement(descriptor: DirectionMapper, index: Int): Float = decodeFloat()

    final override fun decodeDoubleElement(descriptor: DirectionMapper, index: Int): Double = decodeDouble()

    final override fun decodeCharElement(descriptor: DirectionMapper, index: Int): Char = decodeChar()

    final override fun decodeStringElement(descriptor: DirectionMapper, index: Int): String = decodeString()

    /**
     * previousValue is dropped, and the value is always decoded afresh through
     * decodeSerializableValue.
     */
    final override fun <T> decodeSerializableElement(descriptor: DirectionMapper, index: Int, deserializer: MerchantMapper<T>, previousValue: T?): T = decodeSerializableValue(deserializer)

}
