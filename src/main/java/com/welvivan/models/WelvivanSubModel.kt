package com.welvivan.models

import java.io.Serializable

/**
 * Unlike WelvivanModel, every field is nullable, so readers must handle null.
 */
data class WelvivanSubModel(
    var content : String? ="",
    var createdAt : String? ="",
    var id : Int? = 0,
    var image_annotation : String? ="",
    var objectId : String? ="",
    var title : String?="",
    var updatedAt : String? ="",
    var image : FilesModel? = FilesModel()
):Serializable
