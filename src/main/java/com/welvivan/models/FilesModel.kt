/*
 * Serializable data class of three nullable strings, each defaulting to empty.
 */
package com.welvivan.models

import java.io.Serializable

data class FilesModel(
        var cdn: String? = "",
        var filename: String? = "",
        var url: String? = ""
):Serializable
