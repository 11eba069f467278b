/*
 * Declares the callbacks a DataSource uses to report a transfer's initializing, start, bytes moved
 * and end, each flagged by isNetwork.
 */
package upstream;

public interface TransferListener {
   void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

   void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);

   void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

   void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
