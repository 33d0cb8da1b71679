package imaging

/** The size, in pixels, that a list decodes its images at. */
class ImageSize(val width: Int, val height: Int)
