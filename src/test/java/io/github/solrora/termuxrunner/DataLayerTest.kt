/*
 * Checks the persistence layer through the objects the app's own component provides, under
 * Robolectric. Each test inserts rows through a DAO or repository, reads them back and compares
 * them with freshly built values, so every column must survive the round trip. The `script` and
 * `automation` helpers build those values and are called twice: once with id 0 for the insert, and
 * again with the returned id for the expected result. The last test checks the entity-to-model
 * mapping without touching the database.
 */
package io.github.solrora.termuxrunner

import io.github.solrora.termuxrunner.data.local.AppDatabase
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Automation
import unnamed.AutomationExecutorContract
import unnamed.AutomationType
import unnamed.ChainRepositoryContract
import unnamed.ExecutionRepository
import unnamed.ForegroundBehavior
import unnamed.InteractionMode
import unnamed.NotificationAction
import unnamed.Script
import unnamed.ScriptEntity
import unnamed.ScriptExecution
import unnamed.ScriptVersion
import unnamed.TriggerSource

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val component = TestHost.component(TestHost.app())
    /**
     * The providers' results are narrowed with casts. A provider returning another type fails with
     * ClassCastException as soon as the class is built, before any test body runs.
     */
    private val database = component.appDatabaseProvider.get() as AppDatabase
    private val scripts = component.scriptDaoProvider.get() as ChainRepositoryContract
    private val automations = component.automationDaoProvider.get() as AutomationExecutorContract

    /**
     * Every field is fixed except id, name and adbCode, and the icon path is built from the name,
     * so "One" gives "/icons/One.webp". Rebuilding with the id the insert returned therefore has
     * to equal the stored row column for column.
     */
    private fun script(id: Int, name: String, adbCode: String?) = ScriptEntity(
        id, 4, 20000, 5000, ForegroundBehavior.KEEP_OPEN, InteractionMode.PRESETS, 2, name, "python", "py", "sudo", "-u", "/icons/$name.webp",
        adbCode, listOf("print(1)", "print(2)"), listOf("main", "util"), listOf("--all"), listOf("nice"), listOf("A=1"), emptyList<NotificationAction>(),
        mapOf("HOME" to "/tmp", "LANG" to "C"), true, false, true, true, true, false
    )

    /**
     * The label is built from the code by string templating, so "nightly" gives "Label nightly"
     * and a null code gives "Label null".
     */
    private fun automation(id: Int, scriptId: Int, enabled: Boolean, code: String?) = AutomationEntity(
        id, scriptId, 30, 8, 15, 20, 45, 1_700_000_000_000, 3_600_000, AutomationType.WEEKLY, 2, 12, 1_700_000_100_000,
        1_700_000_200_000, 1000, 2000, "Label $code", "--quiet", "sudo", code, listOf(1, 3, 5), mapOf("MODE" to "auto"),
        enabled, true, false, true
    )

    @Test
    fun scriptsAreFoundByIdByAdbCodeAndListedNewestFirst() = runBlocking {
        val first = scripts.insertScript(script(0, "One", null)).toInt()
        val second = scripts.insertScript(script(0, "Two", "deploy")).toInt()

        assertEquals(script(first, "One", null), scripts.loadScript(first))
        assertEquals(script(second, "Two", "deploy"), scripts.getScriptByAdbCode("deploy"))
        assertNull(scripts.getScriptByAdbCode("nothing"))
        assertNull(scripts.loadScript(99))
        // loadScripts lists the later insert first, so the expected order is second, then first.
        // getAllScripts is compared as a set because its order is not asserted.
        assertEquals(listOf(second, first), scripts.loadScripts().map { it.id })
        assertEquals(setOf(first, second), scripts.getAllScripts().map { it.id }.toSet())
    }

    @Test
    fun automationsAreFoundByIdAndCodeAndOnlyEnabledOnesAreListedAsEnabled() = runBlocking {
        val scriptId = scripts.insertScript(script(0, "Job", null)).toInt()
        val on = automations.insertAutomation(automation(0, scriptId, true, "nightly")).toInt()
        val off = automations.insertAutomation(automation(0, scriptId, false, null)).toInt()

        assertEquals(automation(on, scriptId, true, "nightly"), automations.loadAutomation(on))
        assertEquals(on, automations.getAutomationByCode("nightly")!!.id)
        assertNull(automations.getAutomationByCode("weekly"))
        // Only the row inserted with enabled = true is returned; the disabled row with a null code
        // is left out.
        assertEquals(listOf(on), automations.getEnabledAutomations().map { it.id })

        // The copy puts nulls where the inserted row had values. Reading it back equal shows that
        // saveAutomation writes nulls over the stored columns instead of keeping the old values.
        val ran = automation(off, scriptId, false, null).copy(lastRunTimestamp = 5, nextRunTimestamp = null, lastExitCode = null)
        automations.saveAutomation(ran)
        assertEquals(ran, automations.loadAutomation(off))
        automations.deleteAutomation(ran)
        assertNull(automations.loadAutomation(off))
    }

    @Test
    fun executionsListTheLatest200NewestFirst() = runBlocking {
        val executions = component.executionRepositoryProvider.get() as ExecutionRepository
        // This records 201 runs with timestamps 1000, 2000, … 201000, one more than the list
        // keeps. Each call returns the new row's id.
        val ids = (1..201).map { executions.record(ScriptExecution(0, 1, "S", it * 1000L, -1, null, null, TriggerSource.WIDGET, null)) }
        // This fills in the two fields that were recorded as -1 and null, which the expected value
        // on the last line checks.
        executions.setResult(ids.last(), 3, 40)

        val latest = executions.getLatest()
        // The 1000 run is the oldest, so it is the one dropped. That leaves 200 rows, from 201000
        // down to 2000.
        assertEquals((201 downTo 2).map { it * 1000L }, latest.map { it.timestamp })
        assertEquals(ScriptExecution(ids.last(), 1, "S", 201_000, 3, 40, null, TriggerSource.WIDGET, null), latest.first())
    }

    @Test
    fun versionsOfAScriptAreListedNewestFirstAndFoundById() = runBlocking {
        val versions = database.getScriptVersionDao()
        val a = scripts.insertScript(script(0, "A", null)).toInt()
        val b = scripts.insertScript(script(0, "B", null)).toInt()
        val old = versions.insertVersion(ScriptVersion(0, a, listOf("v1"), listOf("p"), 100, null)).toInt()
        val new = versions.insertVersion(ScriptVersion(0, a, listOf("v2", "x"), listOf("p", "q"), 300, "release")).toInt()
        val other = versions.insertVersion(ScriptVersion(0, b, listOf("b"), emptyList(), 200, null)).toInt()

        assertEquals(listOf(new, old), versions.getVersions(a).map { it.id })
        assertEquals(ScriptVersion(new, a, listOf("v2", "x"), listOf("p", "q"), 300, "release"), versions.getLatestVersion(a))
        assertEquals(ScriptVersion(other, b, listOf("b"), emptyList(), 200, null), versions.getVersion(other))
        assertNull(versions.getLatestVersion(99))
        // `other` was inserted last but is listed between the other two. The order follows the
        // stored values 300, 200 and 100, not the insert order.
        assertEquals(listOf(new, other, old), versions.getAllVersions().map { it.id })
    }

    @Test
    fun entitiesConvertToTheirModelsWithEveryField() {
        val entity = script(7, "Seven", "seven")
        assertEquals(
            Script(7, 4, 20000, 5000, ForegroundBehavior.KEEP_OPEN, InteractionMode.PRESETS, 2, "Seven", "python", "py", "sudo", "-u",
                "/icons/Seven.webp", "seven", listOf("print(1)", "print(2)"), listOf("main", "util"), listOf("--all"), listOf("nice"),
                listOf("A=1"), emptyList<NotificationAction>(), mapOf("HOME" to "/tmp", "LANG" to "C"), true, false, false, true, true, true),
            entity.toDomain()
        )
        // The automation's label, "Label code", comes from the helper's template with code "code".
        assertEquals(
            Automation(9, 3, 30, 8, 15, 20, 45, 1_700_000_000_000, 3_600_000, AutomationType.WEEKLY, 2, 12, 1_700_000_100_000,
                1_700_000_200_000, 1000, 2000, "Label code", "--quiet", "sudo", "code", listOf(1, 3, 5), mapOf("MODE" to "auto"),
                true, true, false, true),
            automation(9, 3, true, "code").toDomain()
        )
    }
}
