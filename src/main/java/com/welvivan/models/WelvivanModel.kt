/*
 * Serializable record in which every field has a default, so it can be built with no arguments;
 * only order and topImage may hold null.
 */
package com.welvivan.models

import java.io.Serializable

data class WelvivanModel(
    var title : String ="",
    var body : String ="",
    var createdAt : String ="",
    var keywords : List<String> = listOf(),
    var id : String ="",
    var objectId : String ="",
    var order : Int? =0,
    var special : String ="",
    var specialKey : String ="",
    var subtitle : String ="",
    var updatedAt : String ="",
    var topImage : FilesModel?= FilesModel(),
):Serializable
