package unnamed

import android.util.Log
import io.github.solrora.termuxrunner.data.service.WebhookService

suspend fun runWebhookScript(service: WebhookService, code: String) {

    val id = code.toIntOrNull()
    // A numeric code is tried as a script id first, then as a code; any failure counts as not found
    val script = runCatching {
        if (id != null) {
            service.scriptRepository.getScriptById(id)
                ?: service.scriptRepository.getScriptByCode(code).getOrNull()
        } else {
            service.scriptRepository.getScriptByCode(code).getOrNull()
        }
    }.getOrNull()

    if (script == null) {
        Log.e("WebhookService", "Script not found for code: $code")
        return
    }

    service.runScriptUseCase(
        script.copy(notifyOnResult = true)
    )
}
