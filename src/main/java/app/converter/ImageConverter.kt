package app.converter

/**
 * Handed to the image database storage, which keeps the stored files as they are (a row holds
 * the file's absolute path).
 */
class ImageConverter
