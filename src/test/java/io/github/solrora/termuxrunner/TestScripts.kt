package io.github.solrora.termuxrunner

import java.net.Socket
import unnamed.ForegroundBehavior
import unnamed.InteractionMode
import unnamed.NotificationAction
import unnamed.ScriptEntity

/** A new bash script row, `<name>.sh` with one code page, run in the background. */
fun bashScript(
    name: String, code: String, adbCode: String? = null, mode: InteractionMode = InteractionMode.NONE, categoryId: Int? = null, pageNames: List<String> = listOf("main")
) = ScriptEntity(
    0, 0, 30000, 10000, ForegroundBehavior.KEEP_OPEN, mode, categoryId, name, "bash", "sh", "", "", null, adbCode, listOf(code), pageNames,
    emptyList<String>(), emptyList<String>(), emptyList<String>(), emptyList<NotificationAction>(), emptyMap<String, String>(),
    true, false, false, false, false, false
)

/** Plays Termux's part: reports the end of the run on the socket that the command names. */
fun report(command: String, line: String) {
    val port = Regex("fi > /dev/tcp/127.0.0.1/(\\d+)").find(command)!!.groupValues[1].toInt()
    Socket("127.0.0.1", port).use { it.getOutputStream().write("$line\n".toByteArray()) }
}
