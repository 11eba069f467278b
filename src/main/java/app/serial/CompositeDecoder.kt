/*
 * Reads the elements of one structured value; each typed method takes the structure's descriptor
 * and the element index. Decoder.beginStructure returns it. decodeElementIndex picks which element
 * to read next, decodeCollectionSize reports a size and endStructure closes the structure.
 */
package app.serial

import container.Container
import descriptor.DirectionMapper
import typeadapter.MerchantMapper

interface CompositeDecoder {


    val serializersModule: Container


    fun decodeElementIndex(descriptor: DirectionMapper): Int


    fun decodeCollectionSize(descriptor: DirectionMapper): Int


    fun decodeBooleanElement(descriptor: DirectionMapper, index: Int): Boolean


    fun decodeByteElement(descriptor: DirectionMapper, index: Int): Byte


    fun decodeShortElement(descriptor: DirectionMapper, index: Int): Short


    fun decodeIntElement(descriptor: DirectionMapper, index: Int): Int


    fun decodeLongElement(descriptor: DirectionMapper, index: Int): Long


    fun decodeFloatElement(descriptor: DirectionMapper, index: Int): Float


    fun decodeDoubleElement(descriptor: DirectionMapper, index: Int): Double


    fun decodeCharElement(descriptor: DirectionMapper, index: Int): Char


    fun decodeStringElement(descriptor: DirectionMapper, index: Int): String


    /**
     * previousValue defaults to null, so callers may omit it.
     */
    fun <T> decodeSerializableElement(descriptor: DirectionMapper, index: Int, deserializer: MerchantMapper<T>, previousValue: T? = null): T



    fun endStructure(descriptor: DirectionMapper)


    /**
     * Its name differs from Decoder.decodeNotNullMark2, so a class implementing both interfaces
     * must supply both.
     */
    fun decodeNotNullMark(): Boolean
}
