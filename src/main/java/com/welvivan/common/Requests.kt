/*
 * Holds request body shapes as nested data classes whose fields all have var properties. Most
 * fields have defaults, so a body can be built empty and filled in field by field. Each
 * pointer-style class fixes __type to Pointer and className to one table, leaving only objectId to
 * set. The like and remove payloads pair an __op value with a list of ids. AddCommentBody and
 * LogOffBody take nullable strings with no defaults, so each of their fields must be passed.
 */
package com.welvivan.common

class Requests {
    /**
     * 用户相关 Request
     */
    data class UserInfoRequest(
        var name: String = "",
        var user_icon: String = "",
        var openId: String = "",
        var userObjectId: String = ""
    )

    /**
     * template defaults to a fixed non-empty value, so callers that set only the phone number
     * still send one.
     */
    data class VerifyCodeRequest(
        var mobilePhoneNumber: String = "",
        var template: String = "去文"
    )

    /**
     * 找回密码
     */
    data class FindPasswordRequest(
        var password: String = ""
    )

    data class RegisterPhoneUserRequest(
        var mobilePhoneNumber: String = "",
        var smsCode: String = "",
        var password: String = ""
    )

    data class ChangeUserIconRequest(
        var user_icon: String = ""
    )

    data class ChangeUserNameRequest(
        var name: String = ""
    )

    /**
     * 帖子相关 Request
     */
    data class WelvivanPointData(
        var __type: String = "Pointer",
        var className: String = "welvivan",
        var objectId: String = ""
    )

    data class HistoryRequest(
        var userId: String = "userId",
        var welvivan: WelvivanPointData = WelvivanPointData()
    )

    data class LikePageRequest(
        var userId: String = "",
        var welvivan: WelvivanPointData = WelvivanPointData()
    )

    /**
     * 评论相关 Request
     */
    data class LikeCommentRequest(
        var likes: LikeCommentData = LikeCommentData()
    )

    /**
     * With the AddUnique op, objects holds the ids to add to likes, and the list starts empty.
     */
    data class LikeCommentData(
        var __op: String = "AddUnique",
        var objects: ArrayList<String> = ArrayList()
    )

    data class RemoveCommentRequest(
        var likes: RemoveCommentData = RemoveCommentData()
    )

    /**
     * Same shape as LikeCommentData, but the Remove op takes the listed ids out of likes.
     */
    data class RemoveCommentData(
        var __op: String = "Remove",
        var objects: ArrayList<String> = ArrayList()
    )

    /**
     * Every reference defaults to a pointer with an empty objectId, so reply and targetUserInfo
     * are still sent even when callers leave them unset.
     */
    data class AddCommentRequest(
        var content: String = "",
        var userInfo: UserInfoData = UserInfoData(),
        var welvivan: WelvivanInfoData = WelvivanInfoData(),
        var reply: ReplyData = ReplyData(),
        var targetUserInfo: ReplyTargetData = ReplyTargetData()
    )

    data class WelvivanInfoData(
        var __type: String = "Pointer",
        var className: String = "welvivan",
        var objectId: String = ""
    )

    data class UserInfoData(
        var __type: String = "Pointer",
        var className: String = "user_info",
        var objectId: String = ""
    )

    data class ReplyData(
        var __type: String = "Pointer",
        var className: String = "comment",
        var objectId: String = ""
    )

    data class ReplyTargetData(
        var __type: String = "Pointer",
        var className: String = "user_info",
        var objectId: String = ""
    )

    data class CollectionBody(
        var pageId: String = "",
        var userId: String = ""
    )

    data class LikeCommentBody(
        var commentId: String = "",
        var userInfoId: String = ""
    )

    /**
     * A flat form of AddCommentRequest that carries plain id strings instead of pointer objects.
     */
    data class AddCommentBody(
        var targetUserInfo: String?,
        var userInfo: String?,
        var replyCommentId: String?,
        var pageId: String?,
        var content: String?
    )

    data class LogOffBody(
        var userId: String?
    )
}
