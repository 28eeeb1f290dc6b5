/*
 * Drives Home's New Table and Link Table dialogs against a MockWebServer whose /api/ requests are
 * recorded in posted and answered in order from answers, with 404 once it runs dry. Each test
 * calls start first, then acts through click, fill, view and text; click also waits out Home's
 * click throttle. Tests check the posted JSON, the ordering screen and its WebView URL, and the
 * message dialog's lines.
 */
package com.fenletor.gomenu_byod

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Jobs 8, 9 and 10: opening and linking a table from Home, and the message dialog that a failed
 * request shows; then the table dialog's confirm rule and the message dialog's lines.
 */
@RunWith(AppTestRunner::class)
class TableFlowTest {
    /**
     * Filled by the test and polled on the server's dispatcher thread; one answer is taken per
     * /api/ request.
     */
    private val answers = ConcurrentLinkedQueue<MockResponse>()
    /**
     * Path and body of each /api/ request, appended on the dispatcher thread while the test reads
     * it.
     */
    private val posted = CopyOnWriteArrayList<String>()
    private lateinit var server: MockWebServer
    private lateinit var activity: RootActivity
    /**
     * Wall-clock time of the last Home click that got through, 0 before any.
     */
    private var lastHomeClick = 0L

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun newTableOpensOrderingScreenAndCancelCloses() {
        start()
        click(R.id.button_home_new_table)
        assertEquals("New Table", text(R.id.textView_tableDialog_title))
        assertEquals(View.VISIBLE, view(R.id.group_tableDialog_newTable)!!.visibility)
        click(R.id.view_tableDialog_negativeButton)
        assertNull(view(R.id.editText_tableDialog_tableNo))

        answers += MockResponse().setBody(token("A1"))
        click(R.id.button_home_new_table)
        // The table number is trimmed and upper-cased before sending, e.g. " a1 " becomes A1, and
        // pax and time go as JSON numbers.
        fill(" a1 ", "2", "90")
        click(R.id.view_tableDialog_positiveButton)
        assertNull(view(R.id.editText_tableDialog_tableNo))
        idleUntil { view(R.id.webView_byod) != null }
        assertEquals(
            listOf("""/api/byod/open-table {"tableNo":"A1","mode":"cloud","locale":"zh_hk","pax":2,"diningTime":90}"""),
            posted
        )
        assertEquals("A1", text(R.id.textView_byod_tableNo))
        assertEquals("http://127.0.0.1/menu/A1", shadowOf(view(R.id.webView_byod) as WebView).lastLoadedUrl)
    }

    @Test
    fun linkTableShowsTheErrorOrOpensOrderingScreen() {
        start()
        // Queued before the first Link click, so this error body answers the first link-table
        // request.
        answers += MockResponse().setBody("""{"error":"No such table"}""")
        click(R.id.button_home_link_table)
        assertEquals("Link Table", text(R.id.textView_tableDialog_title))
        assertEquals(View.GONE, view(R.id.group_tableDialog_newTable)!!.visibility)
        // Link mode hides pax and time, so the table number field ends input with Done.
        assertEquals(EditorInfo.IME_ACTION_DONE, (view(R.id.editText_tableDialog_tableNo) as EditText).imeOptions)
        fill(" b2")
        click(R.id.view_tableDialog_positiveButton)
        idleUntil { view(R.id.textview_messageDialog_message) != null }
        assertEquals("Error: No such table", text(R.id.textview_messageDialog_message))
        click(R.id.view_messageDialog_positiveButton)

        answers += MockResponse().setBody(token("B2"))
        click(R.id.button_home_link_table)
        fill("b2")
        click(R.id.view_tableDialog_positiveButton)
        idleUntil { view(R.id.webView_byod) != null }
        // Both tries post the same body because " b2" and "b2" both become B2.
        assertEquals(List(2) { """/api/byod/link-table {"tableNo":"B2"}""" }, posted)
        assertEquals("B2", text(R.id.textView_byod_tableNo))
    }

    @Test
    fun failedOpenShowsMessageDialogAndOkClosesIt() {
        start()
        val message = openTableAnswered("""{"error":"Table busy","errorCode":"T01","errorDetail":"Already open"}""")
        assertEquals("Error: Table busy\nCode: T01\nDescription: Already open", message)
        assertEquals("Error", text(R.id.textview_messageDialog_title))
        assertEquals(View.GONE, view(R.id.group_home_block)!!.visibility)
        click(R.id.view_messageDialog_positiveButton)
        assertNull(view(R.id.textview_messageDialog_message))
        assertNotNull(view(R.id.button_home_new_table))
    }

    @Test
    fun confirmWaitsForEveryFieldOfItsMode() {
        start()
        // Answers the one request expected after the three rejected tries; a 500 leads to the
        // message dialog.
        answers += MockResponse().setResponseCode(500)
        click(R.id.button_home_new_table)
        // Each case leaves one field blank or zero, so the dialog stays open and nothing is
        // posted.
        for (fields in listOf(arrayOf("", "2", "30"), arrayOf("a", "0", "30"), arrayOf("a", "2", "0"))) {
            fill(*fields)
            click(R.id.view_tableDialog_positiveButton)
            assertNotNull(fields.joinToString(), view(R.id.editText_tableDialog_tableNo))
        }
        fill("a", "2", "30")
        click(R.id.view_tableDialog_positiveButton)
        assertNull(view(R.id.editText_tableDialog_tableNo))
        idleUntil { view(R.id.textview_messageDialog_message) != null }
        click(R.id.view_messageDialog_positiveButton)

        answers += MockResponse().setResponseCode(500)
        click(R.id.button_home_link_table)
        // In link mode only the table number is checked: left empty, it keeps the dialog open.
        click(R.id.view_tableDialog_positiveButton)
        assertNotNull(view(R.id.editText_tableDialog_tableNo))
        fill("c3")
        click(R.id.view_tableDialog_positiveButton)
        assertNull(view(R.id.editText_tableDialog_tableNo))
        idleUntil { posted.size == 2 }
        assertEquals(
            listOf(
                """/api/byod/open-table {"tableNo":"A","mode":"cloud","locale":"zh_hk","pax":2,"diningTime":30}""",
                """/api/byod/link-table {"tableNo":"C3"}"""
            ),
            posted
        )
    }

    @Test
    fun messageDialogHasOneLinePerPartOrTheDefault() {
        start()
        val default = activity.getString(R.string.error_message_dialog_new_table)
        // A line appears only for each non-empty field, in the order error, code, description;
        // with none, or on a 500, the default new-table text is shown.
        mapOf(
            """{"error":"Full","errorDetail":"Try later"}""" to "Error: Full\nDescription: Try later",
            """{"errorCode":"T02"}""" to "Code: T02",
            """{"error":"","errorCode":"","errorDetail":""}""" to default,
            "500" to default,
        ).forEach { (answer, expected) ->
            assertEquals(answer, expected, openTableAnswered(answer))
            click(R.id.view_messageDialog_positiveButton)
        }
    }

    private fun start() {
        // Only /api/ paths are recorded and answered from the queue; null hands other paths to
        // webServer's start-up files or 404.
        server = webServer { request ->
            if (request.path!!.startsWith("/api/")) {
                posted += "${request.path} ${request.body.readUtf8()}"
                answers.poll() ?: MockResponse().setResponseCode(404)
            } else null
        }
        activity = launch(server).get()
        idleUntil { view(R.id.button_home_new_table) != null }
    }

    /** Opens a table against [answer] (a body, or "500") and returns the message dialog's text. */
    private fun openTableAnswered(answer: String): String {
        // "500" marks an HTTP 500 answer; any other text is sent as the body.
        answers += if (answer == "500") MockResponse().setResponseCode(500) else MockResponse().setBody(answer)
        click(R.id.button_home_new_table)
        fill("a9", "1", "60")
        click(R.id.view_tableDialog_positiveButton)
        idleUntil { view(R.id.textview_messageDialog_message) != null }
        return text(R.id.textview_messageDialog_message)
    }

    private fun view(id: Int): View? = activity.findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Home's buttons drop clicks for 700 ms (real time, counted from when the click's work is done)
     * after one gets through.
     */
    private fun click(id: Int) {
        val home = id == R.id.button_home_new_table || id == R.id.button_home_link_table
        // Waits until 1000 ms after the last Home click, clearing the 700 ms window with margin;
        // e.g. now 400 ms after it, it sleeps 600 ms.
        if (home) Thread.sleep(maxOf(0, lastHomeClick + 1000 - System.currentTimeMillis()))
        view(id)!!.performClick()
        // Runs the click's posted work so dialogs open or close before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
        if (home) lastHomeClick = System.currentTimeMillis()
    }

    /**
     * zip stops at the shorter list, so one text fills only the table number and three fill
     * number, pax and time.
     */
    private fun fill(vararg texts: String) = texts.zip(
        listOf(R.id.editText_tableDialog_tableNo, R.id.editText_tableDialog_pax, R.id.editText_tableDialog_time)
    ).forEach { (text, id) -> (view(id) as EditText).setText(text) }
}
