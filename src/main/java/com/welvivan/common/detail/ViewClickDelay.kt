/*
 * Global state for clickDelay: the last clicked view's hash and the time of its last click.
 */
package com.welvivan.common.detail

object ViewClickDelay {
    /**
     * This is in milliseconds, because it is compared with System.currentTimeMillis differences.
     */
    var SPACE_TIME : Long= 1000 // 时间
    var lastClickTime : Long = 0
    var hash : Int = 0
}
