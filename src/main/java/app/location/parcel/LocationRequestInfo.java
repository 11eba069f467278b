/*
 * Bundles location request parameters, a list of client entries and a tag string into one
 * parcelable value. It is written as fields 1 to 3 inside a single object header, and
 * LocationRequestInfoCreator reads it back. Equality compares all three fields, while the hash
 * uses only the request.
 */
package app.location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ClientInfo;
import common.ObjectUtil;
import location.LocationRequestParams;
import parcelable.ParcelableBase;
import parcelwriter.ParcelWriter;

import java.util.Collections;
import java.util.List;

public final class LocationRequestInfo
   extends ParcelableBase {
  /**
   * The creator uses this list when field 2 never appears in the parcel; it is immutable, so
   * adding to it throws UnsupportedOperationException.
   */
  public static final List<ClientInfo> defaultClients = Collections.emptyList();
  public static final LocationRequestParams defaultRequest = new LocationRequestParams();
  public static final Parcelable.Creator<LocationRequestInfo> CREATOR = new LocationRequestInfoCreator();
  public LocationRequestParams request;
  public List<ClientInfo> clients;
  public String tag;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field ids 1 to 3 must match the cases in LocationRequestInfoCreator, or values land in the
    // wrong fields or are skipped.
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeParcelable(parcel, 1, this.request, flags, false);
    ParcelWriter.writeTypedList(parcel, 2, this.clients, false);
    ParcelWriter.writeString(parcel, 3, this.tag, false);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public LocationRequestInfo(LocationRequestParams request, List<ClientInfo> clients, String tag) {
    this.request = request;
    this.clients = clients;
    this.tag = tag;
  }

  @Override
  public final boolean equals(Object other) {
    if(!(other instanceof LocationRequestInfo)) {
      return false;
    }
    // The class is final, so the instanceof test alone is enough to rule out subclasses.
    if(ObjectUtil.equal(this.request, ((LocationRequestInfo)other).request) && ObjectUtil.equal(this.clients, ((LocationRequestInfo)other).clients) && ObjectUtil.equal(this.tag, ((LocationRequestInfo)other).tag)) {
      return true;
    }
    return false;
  }

  // Only the request takes part in the hash
  @Override
  public final int hashCode() {
    // Throws NullPointerException when request is null.
    return this.request.hashCode();
  }
}
