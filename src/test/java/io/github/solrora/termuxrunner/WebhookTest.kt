/*
 * Tests the HTTP trigger: WebhookService listens on a free local port, with the port and token set
 * in its preferences, and a request to /run/ followed by a script's code or id, with the right
 * token, launches that script in Termux. Each test builds its own app, script row and service, and
 * stops the service afterwards.
 */
package io.github.solrora.termuxrunner

import android.content.Context
import io.github.solrora.termuxrunner.data.service.WebhookService
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChainRepositoryContract

@RunWith(RobolectricTestRunner::class)
class WebhookTest {
    private val app = TestHost.app()
    /**
     * Binding port 0 yields a free port, which is closed again so that the service can bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val scriptId = runBlocking {
        (TestHost.component(app).scriptDaoProvider.get() as ChainRepositoryContract).insertScript(
            bashScript("Deploy", "git pull", adbCode = "deploy")
        ).toInt()
    }
    /**
     * The settings are committed synchronously before create, so the service finds them when it
     * starts.
     */
    private val service = run {
        app.getSharedPreferences(WebhookService.SETTINGS, Context.MODE_PRIVATE).edit()
            .putInt("port", port).putString("token", "s3cret").commit()
        Robolectric.buildService(WebhookService::class.java).create().startCommand(0, 1)
    }

    @After
    fun stop() {
        service.destroy()
    }

    private fun request(path: String): Int = (URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection).responseCode

    private fun termuxCommands() = shadowOf(app).allStartedServices.filter { it.component?.packageName == "com.termux" }
        .map { it.getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1] }

    @Test
    fun aRequestWithTheTokenRunsTheScriptOfTheCodeInTermux() {
        assertEquals(202, request("/run/deploy?token=s3cret"))
        TestHost.await { termuxCommands().isNotEmpty() }

        assertTrue(termuxCommands().single().contains("git pull"))
    }

    @Test
    fun requestsWithoutTheTokenOrAScriptRunNothingAndAnIdNamesAScriptToo() {
        assertEquals(401, request("/run/deploy?token=wrong"))
        assertEquals(404, request("/status"))
        // An unknown code is still accepted with 202 but launches nothing, as the single command
        // counted below shows.
        assertEquals(202, request("/run/unknown?token=s3cret"))
        assertEquals(202, request("/run/$scriptId?token=s3cret"))
        TestHost.await { termuxCommands().isNotEmpty() }
        // The short sleep lets a second, later launch appear before the commands are counted.
        Thread.sleep(200)

        assertEquals(1, termuxCommands().size)
    }
}
