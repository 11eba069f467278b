// Stand-in for Place of the Google Places SDK (com.google.android.libraries.places), which the
// registry serves only in versions that need a newer Compose than this build has.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        ID,
        LAT_LNG,
        NAME,
        TYPES
    }

    public enum Type {
        ADMINISTRATIVE_AREA_LEVEL_1,
        ADMINISTRATIVE_AREA_LEVEL_2,
        COUNTRY,
        ESTABLISHMENT,
        GEOCODE,
        LOCALITY,
        OTHER,
        POINT_OF_INTEREST,
        POSTAL_CODE,
        POSTAL_TOWN,
        PREMISE,
        ROUTE,
        STREET_ADDRESS,
        STREET_NUMBER,
        SUBPREMISE;

        /** The type of that name, OTHER for a name this list does not hold. */
        public static Type of(String name) {
            try {
                return valueOf(name.toUpperCase(java.util.Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return OTHER;
            }
        }
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String id, String name, LatLng latLng, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
