package com.welvivan

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeFeedTest : AppTest() {
    @Test
    fun homeFeedLoadsFromTheServer() {
        agreed()
        val main = launch(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.top_recycler_view)
        waitFor("the feed") { (list.adapter?.itemCount ?: 0) > 0 }
        // header + the first ten pages + footer
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(texts(main).contains("海边的清晨"))
    }
}
