/*
 * Wraps a list of MostSearchModel entries, which is empty by default.
 */
package com.welvivan.common

data class MostSearchModelsResponse(var mostSearchs: ArrayList<MostSearchModel> = ArrayList())
