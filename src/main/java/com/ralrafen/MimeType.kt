/*
 * Lists the image and video types the picker can filter on, each with the suffixes
 * MimeTypeUtils.ofSuffixes builds from its arguments. MatisseActivity matches mimeTypeName against
 * MediaStore's MIME type column, so a name must equal the string the media store records for files
 * of that type.
 */
package com.ralrafen

/**
 * The media types the picker can offer: MIME type name and file extensions.
 */
enum class MimeType(val mimeTypeName: String, val extensions: Set<String>) {
    JPEG("image/jpeg", MimeTypeUtils.ofSuffixes("jpg", "jpeg")),
    PNG("image/png", MimeTypeUtils.ofSuffixes("png")),
    GIF("image/gif", MimeTypeUtils.ofSuffixes("gif")),
    BMP("image/x-ms-bmp", MimeTypeUtils.ofSuffixes("bmp")),
    WEBP("image/webp", MimeTypeUtils.ofSuffixes("webp")),
    MPEG("video/mpeg", MimeTypeUtils.ofSuffixes("mpeg", "mpg")),
    MP4("video/mp4", MimeTypeUtils.ofSuffixes("mp4", "m4v")),
    QUICKTIME("video/quicktime", MimeTypeUtils.ofSuffixes("mov")),
    THREEGPP("video/3gpp", MimeTypeUtils.ofSuffixes("3gp", "3gpp")),
    THREEGPP2("video/3gpp2", MimeTypeUtils.ofSuffixes("3g2", "3gpp2")),
    MKV("video/x-matroska", MimeTypeUtils.ofSuffixes("mkv")),
    WEBM("video/webm", MimeTypeUtils.ofSuffixes("webm")),
    TS("video/mp2ts", MimeTypeUtils.ofSuffixes("ts")),
    AVI("video/avi", MimeTypeUtils.ofSuffixes("avi"));

    /**
     * ofImage returns whatever MimeTypeUtils.imageTypes gives; SelectionSpec.current starts with
     * this set.
     */
    companion object {
        fun ofImage(): Set<MimeType> = MimeTypeUtils.imageTypes()
    }
}
