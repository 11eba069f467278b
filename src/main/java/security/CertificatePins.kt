package security

/**
 * Certificate pins ("sha256/..." hashes) of the two hosts the network client pins. The build ships
 * none for either host, so the client leaves pinning off (it pins only when both lists are set).
 */
object CertificatePins {
    /** Pins of the app's API host. */
    val apiPins: List<String> = emptyList()

    /** Pins of the beneficiary (payee) host. */
    val beneficiaryPins: List<String> = emptyList()
}
