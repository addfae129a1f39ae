// Stand-in for the app's back end (its REST data service under /1/ and its cloud functions under
// /cloud/) and for WeChat's OAuth sign-in service (/wechat/), which cannot be had here. It serves
// the paths, parameters and JSON shapes of com.welvivan.net.ApiClient, ApiCloudClient and
// WechatClient on 127.0.0.1, from a store seeded by stubserver/data.json and computed per request.
// SMS codes are printed to the log in place of a text message. Test class path only.
package com.welvivan.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/**
 * All rows, uploaded files and SMS codes are held only in this object's maps, so changes end with
 * the process and each new instance starts again from data.json.
 */
class StubServer(val port: Int = PORT) {
    private val gson = Gson()
    private val base = "http://127.0.0.1:$port"
    /** table name → rows; a pointer is stored as the objectId it points at */
    private val tables = HashMap<String, MutableList<JsonObject>>()
    private val files = HashMap<String, ByteArray>()
    val smsCodes = HashMap<String, String>()
    private var nextOrder = 1000
    /** the newest app version; an older app is asked to update */
    var currentVersion = "1.0.0"
    private lateinit var server: HttpServer

    /** which table a pointer field points into */
    private val pointers = mapOf(
        "userInfo" to "user_info", "targetUserInfo" to "user_info", "welvivan" to "welvivan",
        "reply" to "comment"
    )

    init {
        val seed = JsonParser().parse(resource("data.json")!!.toString(Charsets.UTF_8)).asJsonObject
        currentVersion = seed["currentVersion"].asString
        for ((name, rows) in seed["tables"].asJsonObject.entrySet()) {
            tables[name] = rows.asJsonArray.map { row -> row.asJsonObject.also { imageUrls(name, it) } }.toMutableList()
        }
    }

    private fun resource(name: String) = javaClass.getResourceAsStream("/stubserver/$name")?.use { it.readBytes() }

    /** seed image names become urls served from /images/: plain for topics, file objects elsewhere */
    private fun imageUrls(table: String, row: JsonObject) {
        for (key in listOf("topImage", "image")) {
            val name = row[key]?.takeIf { it.isJsonPrimitive }?.asString ?: continue
            val url = "$base/images/$name"
            row.add(key, if (table == "special") JsonPrimitive(url) else JsonObject().apply {
                addProperty("__type", "File"); addProperty("filename", name); addProperty("url", url); addProperty("cdn", "")
            })
        }
    }

    fun table(name: String) = tables.getOrPut(name) { ArrayList() }

    fun start(): StubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex ->
            val (status, body) = try {
                synchronized(this) { route(ex) }
            } catch (e: Exception) {
                e.printStackTrace()
                500 to error(1, e.toString())
            }
            if (body is ByteArray) {
                ex.sendResponseHeaders(status, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            } else {
                val bytes = gson.toJson(body).toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun error(code: Int, message: String) = JsonObject().apply { addProperty("code", code); addProperty("error", message) }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(10)

    private fun route(ex: HttpExchange): Pair<Int, Any> {
        val path = ex.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val raw = ex.requestBody.readBytes()
        val body by lazy { JsonParser().parse(raw.toString(Charsets.UTF_8)).asJsonObject }
        val method = ex.requestMethod
        return when (path.firstOrNull()) {
            "images" -> resource("images/" + path[1])?.let { 200 to it } ?: (404 to error(404, "no image"))
            "files" -> files[path[1]]?.let { 200 to it } ?: (404 to error(404, "no file"))
            "1" -> rest(method, path.drop(1), query, raw) { body }
            "cloud" -> cloud(path[1], query) { body }
            "wechat" -> wechat(path.drop(1).joinToString("/"), query)
            else -> 404 to error(404, "not found")
        }
    }

    // ---------- the REST data service ----------

    private fun rest(method: String, path: List<String>, query: Map<String, String>, raw: ByteArray, body: () -> JsonObject): Pair<Int, Any> {
        when (path[0]) {
            "login" -> {
                val user = table("_User").firstOrNull { it.str("username") == query["username"] && it.str("password") == query["password"] }
                    ?: return 404 to error(101, "username or password incorrect")
                return 200 to user.deepCopy().apply { remove("password") }
            }
            "requestSmsCode" -> {
                val phone = body().str("mobilePhoneNumber")
                val code = (100000 + Random.nextInt(900000)).toString()
                smsCodes[phone] = code
                println("StubServer SMS to $phone: code $code")
                return 200 to JsonObject().apply { addProperty("smsId", Random.nextInt(1, Int.MAX_VALUE)) }
            }
            "resetPasswordBySmsCode" -> {
                val phone = smsCodes.entries.firstOrNull { it.value == path[1] }?.key ?: return 400 to error(207, "invalid sms code")
                smsCodes.remove(phone)
                table("_User").filter { it.str("mobilePhoneNumber") == phone }.forEach { it.addProperty("password", body().str("password")) }
                return 200 to JsonObject().apply { addProperty("msg", "ok") }
            }
            "users" -> {
                val request = body()
                val phone = request.str("mobilePhoneNumber")
                if (smsCodes[phone] == null || smsCodes[phone] != request.str("smsCode")) return 200 to error(207, "invalid sms code")
                smsCodes.remove(phone)
                val user = create("_User", JsonObject().apply {
                    addProperty("username", phone); addProperty("mobilePhoneNumber", phone)
                    addProperty("mobilePhoneNumberVerified", true); addProperty("password", request.str("password"))
                })
                return 200 to user.deepCopy().apply { remove("password"); addProperty("sessionToken", newId()) }
            }
            "files" -> {
                val name = newId() + "-" + path[1].replace(Regex("[^A-Za-z0-9._-]"), "_")
                files[name] = raw
                return 200 to JsonObject().apply { addProperty("filename", name); addProperty("url", "$base/files/$name"); addProperty("cdn", "") }
            }
            "classes" -> {
                val name = path[1]
                return when {
                    method == "GET" -> 200 to JsonObject().apply { add("results", find(name, query)) }
                    method == "POST" -> 201 to create(name, body()).let { row ->
                        JsonObject().apply { addProperty("objectId", row.str("objectId")); addProperty("createdAt", row.str("createdAt")) }
                    }
                    method == "PUT" && path.size > 2 -> {
                        val row = table(name).firstOrNull { it.str("objectId") == path[2] } ?: return 404 to error(101, "object not found")
                        body().entrySet().forEach { (k, v) -> row.add(k, v) }
                        row.addProperty("updatedAt", now())
                        200 to JsonObject().apply { addProperty("updatedAt", row.str("updatedAt")) }
                    }
                    else -> 400 to error(1, "bad request")
                }
            }
        }
        return 404 to error(404, "not found")
    }

    fun create(name: String, fields: JsonObject): JsonObject {
        val row = fields.deepCopy()
        row.addProperty("objectId", newId())
        row.addProperty("createdAt", now())
        row.addProperty("updatedAt", row.str("createdAt"))
        if (!row.has("order")) row.addProperty("order", nextOrder++)
        table(name).add(row)
        return row
    }

    /** where (equality, a pointer's objectId, $in), order, include, skip, limit */
    private fun find(name: String, query: Map<String, String>): JsonArray {
        val where = query["where"]?.takeIf { it.isNotBlank() }?.let { JsonParser().parse(it).asJsonObject } ?: JsonObject()
        var rows = table(name).filter { row -> where.entrySet().all { (k, v) -> matches(row[k], v) } }
        query["order"]?.split(",")?.filter { it.isNotBlank() }?.reversed()?.forEach { key ->
            val field = key.removePrefix("-")
            rows = if (key.startsWith("-")) rows.sortedByDescending { sortKey(it[field]) } else rows.sortedBy { sortKey(it[field]) }
        }
        rows = rows.drop(query["skip"]?.toIntOrNull() ?: 0).take(query["limit"]?.toIntOrNull() ?: 100)
        val includes = query["include"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        return JsonArray().apply { rows.forEach { add(render(it, includes)) } }
    }

    private fun pointerId(value: JsonElement?): String? = when {
        value == null || value.isJsonNull -> null
        value.isJsonObject -> value.asJsonObject.str("objectId")
        value.isJsonPrimitive -> value.asString
        else -> null
    }

    private fun matches(value: JsonElement?, condition: JsonElement): Boolean {
        if (condition.isJsonObject && condition.asJsonObject.has("\$in")) {
            val wanted = condition.asJsonObject["\$in"].asJsonArray.map { it.asString }
            val have = if (value != null && value.isJsonArray) value.asJsonArray.map { pointerId(it) } else listOf(pointerId(value))
            return have.any { it in wanted }
        }
        if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isNumber && condition.isJsonPrimitive) {
            return value.asDouble == condition.asDouble
        }
        return pointerId(value) != null && pointerId(value) == pointerId(condition)
    }

    private fun sortKey(value: JsonElement?): Comparable<Any> {
        @Suppress("UNCHECKED_CAST")
        return when {
            value == null || !value.isJsonPrimitive -> ""
            value.asJsonPrimitive.isNumber -> "%020.4f".format(value.asDouble)
            else -> value.asString
        } as Comparable<Any>
    }

    /** a row as sent: included pointers expanded (dotted paths too), the others as Parse pointers */
    private fun render(row: JsonObject, includes: List<String>): JsonObject {
        val out = row.deepCopy()
        out.remove("password")
        for ((field, target) in pointers) {
            val id = row[field]?.takeIf { it.isJsonPrimitive }?.asString ?: continue
            if (id.isEmpty()) { out.remove(field); continue }
            val inner = includes.filter { it.startsWith("$field.") }.map { it.removePrefix("$field.") }
            val found = table(target).firstOrNull { it.str("objectId") == id }
            out.add(field, if (field in includes && found != null) render(found, inner) else JsonObject().apply {
                addProperty("__type", "Pointer"); addProperty("className", target); addProperty("objectId", id)
            })
        }
        return out
    }

    // ---------- the cloud functions ----------

    private fun pages() = table("welvivan").sortedByDescending { it["order"]?.asInt ?: 0 }

    private fun cloud(function: String, query: Map<String, String>, body: () -> JsonObject): Pair<Int, Any> {
        val result = JsonObject()
        when (function) {
            "getTopPage" -> {
                val skip = query["skip"]?.toIntOrNull() ?: 0
                result.add("agopages", JsonArray().apply { pages().drop(skip).take(10).forEach { add(render(it, emptyList())) } })
                result.addProperty("needUpdate", compareVersions(query["version"] ?: "", currentVersion) < 0)
            }
            "getWelvivanDetail" -> {
                val pageId = query["pageId"] ?: ""
                val userId = query["userId"] ?: ""
                val page = table("welvivan").firstOrNull { it.str("objectId") == pageId } ?: return 404 to error(101, "page not found")
                result.add("welvivan", render(page, emptyList()))
                result.add("welvivanSub", JsonArray().apply {
                    table("welvivan_sub").filter { it.str("welvivan") == pageId }.sortedBy { it["order"]?.asInt ?: 0 }
                        .forEach { add(render(it, emptyList()).apply { remove("welvivan") }) }
                })
                val others = pages().filter { it.str("objectId") != pageId }
                result.add("morePage", JsonArray().apply { if (others.size >= 3) others.shuffled().forEach { add(render(it, emptyList())) } })
                val comments = table("comment").filter { it.str("welvivan") == pageId }.sortedBy { it["order"]?.asInt ?: 0 }
                val include = listOf("userInfo", "targetUserInfo")
                result.add("comment", JsonArray().apply {
                    comments.filter { it.str("reply").isEmpty() }.forEach { top ->
                        add(JsonObject().apply {
                            add("comment", render(top, include).apply { remove("welvivan") })
                            add("subComments", JsonArray().apply {
                                comments.filter { it.str("reply") == top.str("objectId") }.forEach { add(render(it, include).apply { remove("welvivan"); remove("reply") }) }
                            })
                        })
                    }
                })
                result.addProperty("colleciton", table("collection").any { it.str("userId") == userId && it.str("welvivan") == pageId })
                if (userId.isNotEmpty()) {
                    table("history").removeAll { it.str("userId") == userId && it.str("welvivan") == pageId }
                    create("history", JsonObject().apply { addProperty("userId", userId); addProperty("welvivan", pageId) })
                }
            }
            "addCollection", "removeCollection" -> {
                val request = body()
                val userId = request.str("userId")
                val pageId = request.str("pageId")
                table("collection").removeAll { it.str("userId") == userId && it.str("welvivan") == pageId }
                if (function == "addCollection") create("collection", JsonObject().apply { addProperty("userId", userId); addProperty("welvivan", pageId) })
                result.addProperty("updatedAt", now())
            }
            "likeComment", "unLikeComment" -> {
                val request = body()
                val comment = table("comment").firstOrNull { it.str("objectId") == request.str("commentId") } ?: return 404 to error(101, "comment not found")
                val likes = comment["likes"]?.asJsonArray ?: JsonArray().also { comment.add("likes", it) }
                val user = JsonPrimitive(request.str("userInfoId"))
                likes.remove(user)
                if (function == "likeComment") likes.add(user)
                result.addProperty("updatedAt", now())
            }
            "addComment" -> {
                val request = body()
                create("comment", JsonObject().apply {
                    addProperty("content", request.str("content"))
                    addProperty("userInfo", request.str("userInfo"))
                    addProperty("targetUserInfo", request.str("targetUserInfo"))
                    addProperty("reply", request.str("replyCommentId"))
                    addProperty("welvivan", request.str("pageId"))
                    add("likes", JsonArray())
                })
                result.addProperty("updatedAt", now())
            }
            "logOff" -> {
                create("log_off", JsonObject().apply { addProperty("userId", body().str("userId")) })
                result.addProperty("updatedAt", now())
            }
            "getSearchResult" -> {
                val keyword = query["keyword"] ?: ""
                result.add("agopages", JsonArray().apply {
                    if (keyword.isNotBlank()) pages().filter { page ->
                        page.str("title").contains(keyword) || page.str("body").contains(keyword) ||
                            (page["keywords"]?.asJsonArray?.any { it.asString.contains(keyword) } ?: false)
                    }.forEach { add(render(it, emptyList())) }
                })
            }
            "getMostSearch" -> result.add("mostSearchs", JsonArray().apply { table("most_search").sortedBy { it["order"]?.asInt ?: 0 }.forEach { add(it) } })
            else -> return 404 to error(404, "no such function")
        }
        return 200 to result
    }

    // ---------- WeChat's OAuth sign-in ----------

    private fun wechat(path: String, query: Map<String, String>): Pair<Int, Any> {
        val result = JsonObject()
        when (path) {
            "sns/oauth2/access_token" -> {
                // Any code is accepted and appid, secret and grant_type are ignored, so a given
                // code always yields the same token and openid, made from its hash. WeChat refuses
                // unknown or reused codes, and its answer also carries refresh_token and scope.
                val code = query["code"] ?: return 400 to JsonObject().apply { addProperty("errcode", 40029); addProperty("errmsg", "invalid code") }
                val digest = Integer.toHexString(code.hashCode())
                result.addProperty("access_token", "token-$digest")
                result.addProperty("expires_in", 7200)
                result.addProperty("openid", "openid-$digest")
            }
            "sns/userinfo" -> {
                // The access_token is not checked here, and only openid, nickname and headimgurl
                // come back. WeChat checks the token and also returns fields such as sex,
                // province, city, country and privilege.
                val openid = query["openid"] ?: ""
                result.addProperty("openid", openid)
                result.addProperty("nickname", "微信用户" + openid.takeLast(4))
                result.addProperty("headimgurl", "$base/images/avatar.png?openid=$openid")
            }
            else -> return 404 to error(404, "not found")
        }
        return 200 to result
    }

    companion object {
        const val PORT = 8086

        fun compareVersions(a: String, b: String): Int {
            val x = a.split(".").map { it.toIntOrNull() ?: 0 }
            val y = b.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}

private fun JsonObject.str(key: String): String = this[key]?.takeIf { it.isJsonPrimitive }?.asString ?: ""
