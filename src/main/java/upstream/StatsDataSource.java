/*
 * Wraps another DataSource, passing every call through to it and counting the bytes that
 * successfully come back from read. open first records the requested uri and clears the headers,
 * then replaces both with the upstream's values once its open succeeds.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class StatsDataSource implements DataSource {
   /**
    * Never reset, so the count adds up across every open and close of this wrapper.
    */
   public long bytesTransferred;
   public final DataSource upstream;
   public Uri uri;
   public Map<String, List<String>> responseHeaders;

   public StatsDataSource(DataSource upstream) {
      this.upstream = Objects.requireNonNull(upstream);
      this.uri = Uri.EMPTY;
      this.responseHeaders = Collections.emptyMap();
   }

   @Override
   public void addTransferListener(TransferListener transferListener) {
      this.upstream.addTransferListener(Objects.requireNonNull(transferListener));
   }

   @Override
   public void close() throws IOException {
      this.upstream.close();
   }

   @Override
   public Map<String, List<String>> getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public Uri getUri() {
      return this.upstream.getUri();
   }

   @Override
   public long open(DataSpec dataSpec) throws IOException {
      // Recorded before the upstream open, so if open throws, uri still holds the requested
      // address and the headers are empty.
      this.uri = dataSpec.uri;
      this.responseHeaders = Collections.emptyMap();
      long bytesToRead = this.upstream.open(dataSpec);
      this.uri = Objects.requireNonNull(this.getUri());
      this.responseHeaders = this.getResponseHeaders();
      return bytesToRead;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      int bytesRead = this.upstream.read(buffer, offset, length);
      // -1 marks the end of input and is not added to the count.
      if (bytesRead != -1) {
         this.bytesTransferred += bytesRead;
      }

      return bytesRead;
   }
}
