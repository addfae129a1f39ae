/*
 * Serializable data class whose six properties are all nullable, defaulting to empty strings or
 * zero.
 */
package com.welvivan.models

import java.io.Serializable

data class SpecialTopModel (
        var objectId: String? = "",
        var title:String? = "",
        var special_id:Int? = 0,
        var body:String? = "",
        var image:String? = "",
        var subtitle:String?="" ):Serializable
