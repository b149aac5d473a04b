package com.example.gulaohelper

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.net.BindException
import java.time.Duration

/** Starts the stub server in this JVM once, and keeps what it prints (the SMS codes). */
object Stub {
    private val printed = ByteArrayOutputStream()

    init {
        val console = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                console.write(b)
                synchronized(printed) { printed.write(b) }
            }
        }, true))
        try {
            StubServer.main(arrayOf())
        } catch (e: BindException) {
            // started by an earlier test class loader
        }
        // Requests run on the calling thread; their results still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    fun start() = Unit

    /** The last code the stub "sent" to phone. */
    fun code(phone: String): String = synchronized(printed) {
        Regex("SMS to $phone \\(\\w+\\): (\\d{6})").findAll(printed.toString()).last().groupValues[1]
    }
}

/** Runs the main looper (and its clock) until done() holds, for at most 10 seconds. */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The text of the next Toast that action leads to. */
fun toastAfter(action: () -> Unit): String {
    val before = ShadowToast.shownToastCount()
    action()
    waitFor { ShadowToast.shownToastCount() > before }
    return ShadowToast.getTextOfLatestToast()
}

/** Picks the item at position in the list dialog on top. */
fun pickInDialog(position: Int) {
    val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    list.performItemClick(null, position, position.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}
