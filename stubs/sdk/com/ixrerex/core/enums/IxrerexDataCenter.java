// Stand-in for the data center choice of the document-verification SDK, which the
// registry does not serve (its packages are named com.ixrerex here; the parts of it that the tree
// holds are the app's own).
package com.ixrerex.core.enums;

public enum IxrerexDataCenter {
    US,
    EU,
    SG
}
