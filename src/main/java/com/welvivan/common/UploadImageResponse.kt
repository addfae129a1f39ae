/*
 * Holds filename, url and cdn strings for an uploaded image, all defaulting to empty.
 */
package com.welvivan.common

data class UploadImageResponse(
    var filename: String = "",
    var url: String = "",
    var cdn: String = ""
)
