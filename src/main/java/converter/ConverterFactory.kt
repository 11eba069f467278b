/*
 * Supplies request and response body converters that both delegate to one ConverterBackend. Each
 * method resolves the given Type through j_2.b with the backend converter's a() result. Neither
 * method returns null, so this factory claims every type offered to it.
 */
package converter

import java.lang.reflect.Type
import typeadapter.j_2
import up.b0_2
import up.i0_2
import up.k0_2
import xq.f_2
import xq.x_2

class ConverterFactory(
  private val retrofit: b0_2,
  private val backend: ConverterBackend
) : f_2.a_2() {

  override fun a(
    type: Type, parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>, retrofit: x_2
  ): f_2<*, i0_2>? {
    val serializer =
      j_2.b(backend.getConverter().a(), type)
    // The b0_2 held by this factory is passed on, not the x_2 argument of this call.
    return RequestBodyConverter(this.retrofit, serializer, backend)
  }

  override fun b(
    type: Type, annotations: Array<Annotation>,
    retrofit: x_2
  ): f_2<k0_2, *>? {
    val declaredType =
      j_2.b(backend.getConverter().a(), type)
    return ResponseBodyConverter(declaredType, backend)
  }
}
