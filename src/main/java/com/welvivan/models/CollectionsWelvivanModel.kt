package com.welvivan.models

import java.io.Serializable

/**
 * Serializing this also serializes the nested WelvivanModel and its topImage.
 */
data class CollectionsWelvivanModel(
    var welvivan : WelvivanModel = WelvivanModel(),
    var objectId : String = "",

    ): Serializable
