/*
 * Lets Glide reread a ByteBuffer from its start. Each rewindAndGet resets the position to 0 and
 * returns the same buffer instance, and the nested Factory wraps one buffer per rewinder.
 */
package app.io;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public void cleanup() {
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public Object rewindAndGet() throws IOException {
        ByteBuffer byteBuffer = buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    public static class Factory implements DataRewinder.Factory {
        public DataRewinder build(Object data) {
            return new ByteBufferRewinder((ByteBuffer) data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
