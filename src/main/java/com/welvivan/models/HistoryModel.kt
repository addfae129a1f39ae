package com.welvivan.models

import java.io.Serializable

/**
 * welvivan can never be null; objectId and order may be set to null.
 */
data class HistoryModel(

        var welvivan: WelvivanModel = WelvivanModel(),
        var objectId: String? = "",
        var order: Int? = 0
):Serializable
