/*
 * A plain class, not a data class, so equality compares references rather than fields.
 */
package com.welvivan.models

import java.io.Serializable

class UserInfoModel(
        var createdAt: String = "",
        var name: String = "",
        var user_icon: String = "",
        var objectId: String = ""
):Serializable {

}
