/*
 * Declares the "device" data category and flags it as required.
 */
package data.preference

class DeviceCategory : DataCategory(name = "device", required = true)
