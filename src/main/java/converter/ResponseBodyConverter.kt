/*
 * Reads a k0_2 body into T through the backend's read, letting its IOException propagate.
 */
package converter

import java.io.IOException
import typeadapter.a_2
import up.k0_2
import xq.f_2

class ResponseBodyConverter<T>(
  private val type: a_2<T>,
  private val backend: ConverterBackend
) : f_2<k0_2, T> {

  @Throws(IOException::class)
  override fun a(body: k0_2): T {
    return backend.read(type, body)
  }
}
