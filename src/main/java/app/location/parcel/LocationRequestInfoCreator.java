/*
 * Rebuilds a LocationRequestInfo from a parcel. It reads one field header after another until the
 * position reaches the object's end, and dispatches on each field id. Any field that never appears
 * keeps its default.
 */
package app.location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import common.ClientInfo;
import location.LocationRequestParams;

import java.util.List;

public final class LocationRequestInfoCreator
   implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel p) {
    int end = SafeParcelReader.v(p);
    // Starting from the shared defaults means a parcel without field 1 or 2 still yields a full
    // object; tag stays null without field 3.
    LocationRequestParams request = LocationRequestInfo.defaultRequest;
    List<ClientInfo> clients = LocationRequestInfo.defaultClients;
    String tag = null;
    while (p.dataPosition() < end) {
      // The header written as 262145 for field id 1 and size 4 becomes 1 after the char cast.
      int n = p.readInt();
      // the field id is the low 16 bits of the header
      switch ((char) n) {
        // If an id repeats, its last occurrence wins, because each case overwrites the local
        // variable.
        case 1: {
          request = SafeParcelReader.e(p, n, LocationRequestParams.CREATOR);
          break;
        }
        case 2: {
          clients = SafeParcelReader.j(p, n, ClientInfo.CREATOR);
          break;
        }
        case 3: {
          tag = SafeParcelReader.f(p, n);
          break;
        }
        default: {
          SafeParcelReader.u(p, n);
          break;
        }
      }
    }
    SafeParcelReader.k(p, end);
    return new LocationRequestInfo(request, clients, tag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationRequestInfo[size];
  }
}
