/*
 * Starts the ChurchServer process once and reads the port it chose from its first output line. It
 * points the app at that port through the jalrevio.server property and collects every later line
 * in log.
 */
package com.jalrevio

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** Runs stubs/server/ChurchServer.java for the tests, on one port for the whole run. */
object StandInServer {
    val log = CopyOnWriteArrayList<String>()
    private var process: Process? = null
    private var port = 0

    fun start() {
        // One process serves every test, so its state carries over until stop.
        if (process != null) return
        // Port 0 asks for a free port. After stop, the saved port is reused, so url and the
        // property stay valid.
        val started = ProcessBuilder(
            "java", "stubs/server/ChurchServer.java", port.toString(), "evento=10:100",
            "cartao=visa-ok:1000", "cartao=master-stripe:1000:stripe", "cartao=elo-baixo:50", "usuario=usuario-1"
        ).redirectErrorStream(true).start()
        val output = started.inputStream.bufferedReader()
        port = output.readLine().substringAfter("listening on ").toInt()
        System.setProperty("jalrevio.server", "http://127.0.0.1:$port")
        thread(isDaemon = true) { output.forEachLine { log.add(it) } }
        Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        process = started
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    fun url(path: String) = "http://127.0.0.1:$port$path"
}

/** Runs the main looper until condition holds, while the app waits for the server. */
fun waitUntil(condition: () -> Boolean) {
    // This gives up after ten seconds. Each pass runs the tasks queued on the main looper.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
