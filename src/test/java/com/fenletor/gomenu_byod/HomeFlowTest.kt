package com.fenletor.gomenu_byod

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomeFlowTest {
    @Test
    fun initializeSucceedsThenHomeShows() {
        val server = webServer()
        val activity = launch(server).get()
        idleUntil { activity.findViewById<View>(R.id.button_home_new_table) != null }
        server.shutdown()
    }
}
