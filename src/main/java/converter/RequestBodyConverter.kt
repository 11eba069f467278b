/*
 * Produces an i0_2 request body by passing the value and its stored serializer to the backend's
 * write.
 */
package converter

import typeadapter.h_2
import up.b0_2
import up.i0_2
import xq.f_2

internal class RequestBodyConverter<T>(
  private val retrofit: b0_2,
  serializer: h_2<in T>,
  private val backend: ConverterBackend
) : f_2<T, i0_2> {
  private val serializer: h_2<T> = serializer as h_2<T>


  override fun a(value: T): i0_2 {
    return backend.write(retrofit, serializer, value)
  }
}
