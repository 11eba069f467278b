// Stand-in for UserAddress of Google Pay push provisioning (play-services-tapandpay,
// com.google.android.gms.tapandpay.issuer), which the registry does not serve. The cardholder's
// address sent with a push provisioning request.
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {

    /**
     * This stub keeps address2 to address5, administrativeArea, sortingCode, isPostBox,
     * companyName and emailAddress but has no getter for them, while the library class reads its
     * address fields back through getters.
     */
    private final String name;
    private final String address1;
    private final String address2;
    private final String address3;
    private final String address4;
    private final String address5;
    private final String administrativeArea;
    private final String locality;
    private final String countryCode;
    private final String postalCode;
    private final String sortingCode;
    private final String phoneNumber;
    private final boolean isPostBox;
    private final String companyName;
    private final String emailAddress;

    public UserAddress(String name, String address1, String address2, String address3, String address4,
            String address5, String administrativeArea, String locality, String countryCode, String postalCode,
            String sortingCode, String phoneNumber, boolean isPostBox, String companyName, String emailAddress) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.address4 = address4;
        this.address5 = address5;
        this.administrativeArea = administrativeArea;
        this.locality = locality;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
        this.sortingCode = sortingCode;
        this.phoneNumber = phoneNumber;
        this.isPostBox = isPostBox;
        this.companyName = companyName;
        this.emailAddress = emailAddress;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getLocality() {
        return locality;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
