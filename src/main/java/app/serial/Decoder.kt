/*
 * Reads single values from an input. beginStructure opens a CompositeDecoder for values with
 * elements, decodeEnum returns an Int rather than an enum constant, and decodeSerializableValue
 * passes structured reads to a MerchantMapper.
 */
package app.serial

import descriptor.DirectionMapper
import typeadapter.MerchantMapper

interface Decoder {

    fun beginStructure(descriptor: DirectionMapper): CompositeDecoder

    fun decodeNotNullMark2(): Boolean

    /**
     * The Nothing? return type means any normal return is null.
     */
    fun decodeNull(): Nothing?

    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun decodeChar(): Char

    fun decodeString(): String


    fun decodeEnum(enumDescriptor: DirectionMapper): Int


    fun <T> decodeSerializableValue(deserializer: MerchantMapper<T>): T
}
