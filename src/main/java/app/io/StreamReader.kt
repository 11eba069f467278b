package app.io

import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Reads a stream to its end. Chip files arrive in small blocks, so the stream is read in a loop
 * until it reports the end.
 */
object StreamReader {

    fun readBytes(stream: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val read = stream.read(buffer)
            if (read < 0) break
            out.write(buffer, 0, read)
        }
        return out.toByteArray()
    }
}
