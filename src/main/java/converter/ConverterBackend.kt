package converter

import java.io.IOException
import typeadapter.a_2
import typeadapter.f_2
import typeadapter.h_2
import typeadapter.m_2
import up.b0_2
import up.i0_2
import up.k0_2

/**
 * Abstraction of the backend that reads response bodies and writes request bodies.
 */
sealed class ConverterBackend {

  @Throws(IOException::class)
  abstract fun <T> read(type: a_2<T>, body: k0_2): T

  abstract fun <T> write(
    retrofit: b0_2,
    serializer: h_2<in T>,
    value: T
  ): i0_2

  /**
   * Returns the format used by *this* backend.
   */
  abstract fun getConverter(): f_2

  /**
   * Backend that reads and writes bodies as strings.
   */
  class GsonBackend(private val gson: m_2) : ConverterBackend() {
    @Throws(IOException::class)
    override fun <T> read(
      type: a_2<T>,
      body: k0_2
    ): T {
      // The type was resolved against getConverter(), so reading uses the same instance that
      // produced it.
      return gson.c(type, body.r())
    }

    override fun <T> write(
      retrofit: b0_2,
      serializer: h_2<in T>,
      value: T
    ): i0_2 {
      // The serialized output is wrapped in a request body using the retrofit passed in.
      return i0_2.create(retrofit, gson.b(serializer, value))
    }

    override fun getConverter(): f_2 {
      // Returning the wrapped instance keeps adapter lookup and (de)serialization on one
      // configuration.
      return gson
    }
  }
}
