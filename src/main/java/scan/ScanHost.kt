package scan

/**
 * An activity that can scan a document with the camera for a step (document type) and scene
 * ("scan_frontSide", "scan_backSide", "photoSelfie"); onScanned runs once the scan is done.
 */
interface ScanHost {
    fun startScan(documentType: String, scene: String, onlyIdDoc: String?, onScanned: () -> Unit)
}
