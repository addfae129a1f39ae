package com.welvivan.models

/**
 * 微信 userinfo 接口的返回
 */
data class WechatUserInfoModel(
    var openid: String = "",
    var nickname: String = "",
    var headimgurl: String = ""
)
