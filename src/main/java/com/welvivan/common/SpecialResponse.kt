/*
 * Wraps a mutable list of SpecialTopModel items, which starts empty when no argument is given.
 */
package com.welvivan.common

import com.welvivan.models.SpecialTopModel

import java.util.ArrayList

data class SpecialResponse(var results: ArrayList<SpecialTopModel> = ArrayList())
