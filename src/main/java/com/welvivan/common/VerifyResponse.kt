/*
 * Carries a numeric code, an error message and a nullable SMS id, all mutable.
 */
package com.welvivan.common

data class VerifyResponse(var code: Int = 0, var error: String = "", var smsId: Int?)
