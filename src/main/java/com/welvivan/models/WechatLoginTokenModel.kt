package com.welvivan.models

/**
 * 微信 access_token 接口的返回
 */
data class WechatLoginTokenModel(
    var access_token: String? = "",
    var openid: String? = ""
)
