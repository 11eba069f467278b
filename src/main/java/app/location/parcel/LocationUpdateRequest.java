/*
 * Carries a sequence number, a LocationRequestInfo and two optional binder callbacks as a
 * parcelable, written as fields 1 to 4 inside one object header. The constructor takes raw IBinder
 * handles and wraps each one in its interface. An object in the same process is used directly;
 * otherwise a proxy is built around the binder. A null binder leaves the matching field null, and
 * writeToParcel writes that null back.
 */
package app.location.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import location.OrientationListener;
import location.OrientationListenerProxy;
import location.OrientationListenerStub;
import parcelable.ParcelableBase;
import parcelwriter.ParcelWriter;

public final class LocationUpdateRequest
   extends ParcelableBase {
  public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();
  public int sequence;
  public LocationRequestInfo request;
  public OrientationListener orientationListener;
  public FusedLocationCallback fusedCallback;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    // The int is written by hand after a precomputed header, so exactly one 4-byte writeInt must
    // follow it.
    int value = this.sequence;
    // header of field 1: id 1, size 4
    parcel.writeInt(262145);
    parcel.writeInt(value);
    ParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
    // Listeners travel as their binders; a null listener is passed on as a null binder instead of
    // being dereferenced.
    ParcelWriter.writeBinder(parcel, 3, this.orientationListener == null ? null : this.orientationListener.asBinder(), false);
    ParcelWriter.writeBinder(parcel, 4, this.fusedCallback == null ? null : this.fusedCallback.asBinder(), false);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public LocationUpdateRequest(
      int sequence,
      LocationRequestInfo request,
      IBinder listener,
      IBinder callback) {
    // Starting null lets a null callback leave fusedCallback null without an else branch.
    FusedLocationCallback fused = null;
    OrientationListener orientation;
    this.sequence = sequence;
    this.request = request;
    if (listener == null) {
      orientation = null;
    } else {
      int stubMarker = OrientationListenerStub.initMarker;
      // queryLocalInterface returns the in-process object registered under this descriptor, or
      // null for a remote binder; the instanceof check also rejects a local object of another
      // type.
      IInterface listenerInterface = listener
         .queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
      if (listenerInterface instanceof OrientationListener) {
        orientation = (OrientationListener) listenerInterface;
      } else {
        // For a remote binder, calls go through a proxy that wraps the raw binder.
        orientation = new OrientationListenerProxy(listener);
      }

    }

    this.orientationListener = orientation;
    if (callback != null) {
      IInterface callbackInterface = callback
         .queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
      if (callbackInterface instanceof FusedLocationCallback) {
        fused = (FusedLocationCallback) callbackInterface;
      } else {
        fused = new FusedLocationCallbackProxy(callback);
      }
    }

    this.fusedCallback = fused;
  }
}
