package core

/** Stands for a switched-off face rotation detection, when ML Kit is not on the class path. */
class NoopRotationDetector
