package core

/**
 * The face rotation detection of the liveness step when ML Kit's face detection is on the class
 * path. No screen reads the rotation yet.
 */
class MlKitRotationDetector
