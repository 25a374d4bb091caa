/*
 * Drives the app's screens under Robolectric by reading Compose semantics nodes and calling their
 * click and set-text actions, then checks the results in the database, in recorded intents,
 * services, broadcasts and alarms, or in written files. Each test stores its data through the
 * component's DAOs and repositories before opening an activity. Each step then calls `nodes` with
 * a predicate on the visible texts, so the step waits until the expected screen has composed
 * before it acts. The `click` and `type` helpers pick nodes by the texts they show.
 * `mainScreenController` completes onboarding and waits for loading to finish before making the
 * window visible.
 */
package io.github.solrora.termuxrunner

import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.color.utilities.Hct
import io.github.solrora.termuxrunner.data.local.AppDatabase
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.receiver.AutomationReceiver
import io.github.solrora.termuxrunner.data.service.WebhookService
import io.github.solrora.termuxrunner.ui.MainActivity
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import unnamed.AppSettingsStore
import unnamed.AutomationChainEntity
import unnamed.AutomationScheduler
import unnamed.AutomationType
import unnamed.CategoryRepository
import unnamed.CategoryEntity
import unnamed.ChainRepositoryContract
import unnamed.CustomThemeRepository
import unnamed.DatabaseSyncer
import unnamed.EditorViewModel
import unnamed.InteractionMode
import unnamed.ModeOption
import unnamed.PresetRepository
import unnamed.ScheduleRepository
import unnamed.ThemePreferences
import unnamed.Script
import unnamed.with

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = TestHost.app()
    /**
     * The script DAO is shared by every test in this class, both to store fixtures and to read
     * back what the screens saved.
     */
    private val scripts = TestHost.component(app).scriptDaoProvider.get() as ChainRepositoryContract

    /**
     * The insert call returns a number, which is converted to the Int id that later calls such as
     * loadScript take.
     */
    private fun insertScript(name: String, code: String, mode: InteractionMode = InteractionMode.NONE) = runBlocking {
        scripts.insertScript(
            bashScript(name, code, mode = mode)
        ).toInt()
    }

    @After
    fun settle() = TestHost.settle()

    /**
     * Marking onboarding complete makes MainActivity open on the list. The first test skips this
     * call and so gets the introduction instead.
     */
    private fun onboarded() = (TestHost.component(app).appSettingsProvider.get() as AppSettingsStore).completeOnboarding()

    /**
     * The main list, its scripts loaded before the window shows: under Robolectric a composition
     * does not always see state that changes after its first frame.
     */
    private fun mainScreen(): MainActivity = mainScreenController().get()

    /**
     * The order matters: create, start and resume the activity, wait until the view model reports
     * that loading is over, and only then make it visible. This way the first frame already holds
     * the stored scripts.
     */
    private fun mainScreenController(): ActivityController<MainActivity> {
        onboarded()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        TestHost.await { !controller.get().getViewModel().isLoading.value }
        return controller.visible()
    }

    @Test
    fun theFirstStartWalksThroughTheIntroductionAskingForThePermissionsOnce() {
        // This builds the activity without calling onboarded(), so it starts on the introduction.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Each page is awaited by its own text before its button is clicked. Without that wait,
        // the click could land on the page before it.
        click(nodes(activity) { "Welcome" in it }, "Next")
        click(nodes(activity) { "Notifications" in it }, "Allow")
        // Robolectric's shadow records the permission request instead of showing a system dialog,
        // so the test reads back the requested permission names.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        click(nodes(activity) { "Notifications" in it }, "Next")
        click(nodes(activity) { "Termux" in it }, "Allow")
        assertEquals(listOf("com.termux.permission.RUN_COMMAND"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        click(nodes(activity) { "Termux" in it }, "Start")

        nodes(activity) { "New script" in it }
        // A second activity built after "Start" goes straight to the list. This shows that
        // finishing the introduction was stored and the introduction is not shown again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nodes(again) { "New script" in it }
    }

    @Test
    fun theMainListShowsTheScriptsAndItsRunButtonOpensTheRunScreen() {
        // The code has 24 characters before the 40 x's. A 50-character preview therefore keeps
        // only 26 of them, which the predicate below expects.
        insertScript("Backup", "tar czf b.tgz . && echo " + "x".repeat(40))
        // Trimming drops the outer newlines, and the inner one is shown as a space, giving "pkg
        // upgrade echo done".
        insertScript("Update", "\npkg upgrade\necho done\n")
        val activity = mainScreen()

        // A card previews the first 50 characters of the trimmed code, on one line.
        click(nodes(activity) { listOf("Update", "pkg upgrade echo done", "Backup", "tar czf b.tgz . && echo " + "x".repeat(26)).all(it::contains) }, "Run")

        // Clicking "Run" on the first card starts ScriptRunnerActivity with the card's Script as a
        // parcelable extra. The first card is the newer "Update".
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScriptRunnerActivity::class.java.name, started.component!!.className)
        assertEquals("Update", IntentCompat.getParcelableExtra(started, ScriptRunnerActivity.EXTRA_SCRIPT, Script::class.java)!!.name)
    }

    /** Clicks the [index]th button that shows [label]. */
    private fun click(nodes: List<SemanticsNode>, label: String, index: Int = 0) =
        nodes.filter { label in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }[index].config[SemanticsActions.OnClick].action!!()

    /** Types [text] into the field that shows [label], its label or its current text. */
    private fun type(nodes: List<SemanticsNode>, label: String, text: String) =
        nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun theEditorSavesANewScriptWithItsPagesAndUpdatesAnEditedOne() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        val controller = mainScreenController()

        // A new script's first page starts as "#!/bin/bash\n\n". The "echo" snippet then appends
        // `echo ""`, which the next predicate waits for.
        click(nodes(controller.get()) { "New script" in it }, "New script")
        // The cursor starts at the end of the first page.
        click(nodes(controller.get()) { "#!/bin/bash\n\n" in it }, "echo")
        type(nodes(controller.get()) { "#!/bin/bash\n\necho \"\"" in it }, "Name", "Hello")
        // The code field is found by its current text. SetText replaces the whole text, so the
        // page becomes just "echo hi".
        type(nodes(controller.get()) { "Hello" in it }, "#!/bin/bash\n\necho \"\"", "echo hi")
        // Unsaved edits outlive the activity's restart.
        val activity = controller.recreate().get()
        // The predicate needs both typed texts after the restart before this step goes on.
        click(nodes(activity) { "Hello" in it && "echo hi" in it }, "Add page")
        // A new page shows "Page 2" until it is renamed through its "Page name" field.
        type(nodes(activity) { "Page 2" in it }, "Page name", "Cleanup")
        type(nodes(activity) { "Cleanup" in it }, "ADB code", "hello")
        click(nodes(activity) { "hello" in it }, "ARGUMENTS")
        // After this single click the saved keepSessionOpen is false, as the assertion below
        // shows.
        click(nodes(activity) { "hello" in it }, "Keep the Termux session open")
        click(nodes(activity) { "hello" in it }, "Add a variable")
        type(nodes(activity) { "Variable" in it }, "Variable", "MODE")
        type(nodes(activity) { "MODE" in it }, "Value", "full")
        click(nodes(activity) { "full" in it }, "Save")
        // Saving is asynchronous, so the test polls until the second row exists. loadScripts lists
        // the newest row first, which is the new script.
        TestHost.await { runBlocking { scripts.loadScripts() }.size == 2 }
        val saved = runBlocking { scripts.loadScripts() }.first()
        assertEquals("Hello", saved.name)
        // The added page keeps its default code "# New page\n". The first page was never named, so
        // its name is stored as "".
        assertEquals(listOf("echo hi", "# New page\n"), saved.codePages)
        assertEquals(listOf("", "Cleanup"), saved.pageNames)
        assertEquals(listOf("hello", InteractionMode.ARGUMENTS, mapOf("MODE" to "full"), false), listOf(saved.adbCode, saved.interactionMode, saved.envVars, saved.keepSessionOpen))

        // Backup is the older script, so its row comes second.
        click(nodes(activity) { "Hello" in it && "Backup" in it }, "Edit", 1)
        // The code field is again found by its current text, and its whole content is replaced.
        type(nodes(activity) { "Add page" in it && "tar czf b.tgz ." in it }, "tar czf b.tgz .", "tar czf c.tgz .")
        click(nodes(activity) { "tar czf c.tgz ." in it }, "Save")
        // The test polls until the edit reaches the stored row, because saving finishes after the
        // click returns.
        TestHost.await { runBlocking { scripts.loadScript(id) }!!.codePages == listOf("tar czf c.tgz .") }
        assertEquals(listOf("tar czf c.tgz ."), runBlocking { scripts.loadScript(id) }!!.codePages)
    }

    @Test
    fun theCodeEditorIndentsAndPairsWhatIsTypedInsertsSnippetsUndoesRedoesFindsMatchesAndCutsAndPastes() {
        val id = insertScript("Backup", "  echo a")
        val activity = mainScreen()

        click(nodes(activity) { "Edit" in it }, "Edit")
        // Typing a newline after "  echo a" brings the next line's two-space indent, which the
        // next predicate waits for.
        type(nodes(activity) { "Undo" in it }, "  echo a", "  echo a\n")
        // Typing "(" also inserts its closing ")", so the field shows "()" with the cursor between
        // the two.
        type(nodes(activity) { "  echo a\n  " in it }, "  echo a\n  ", "  echo a\n  (")
        click(nodes(activity) { "  echo a\n  ()" in it }, "echo")
        // Undo removes only the snippet, and Redo puts it back, so the text moves between these
        // two states.
        click(nodes(activity) { "  echo a\n  (echo \"\")" in it }, "Undo")
        click(nodes(activity) { "  echo a\n  ()" in it }, "Redo")
        click(nodes(activity) { "  echo a\n  (echo \"\")" in it }, "Find")
        // The search for "ECHO" finds both lowercase "echo"s, so the counter shows 1/2 and then
        // 2/2 after "Next match".
        type(nodes(activity) { "Close find" in it }, "Find", "ECHO")
        click(nodes(activity) { "1/2" in it }, "Next match")
        click(nodes(activity) { "2/2" in it }, "Select all")
        TestHost.settle()
        click(nodes(activity) { "2/2" in it }, "Cut")
        // After Cut, the full text no longer shows. Paste then brings it back, and the saved page
        // must equal it.
        click(nodes(activity) { "  echo a\n  (echo \"\")" !in it }, "Paste")
        click(nodes(activity) { "  echo a\n  (echo \"\")" in it }, "Save")

        TestHost.await { runBlocking { scripts.loadScript(id) }!!.codePages == listOf("  echo a\n  (echo \"\")") }
    }

    @Test
    fun aNewScriptImportedFromAFileGetsItsNameInterpreterAndATermuxShebang() {
        val uri = Uri.parse("content://documents/backup.py")
        shadowOf(app.contentResolver).registerInputStream(uri, "print('hi')\n".byteInputStream())
        // The fake provider answers only the display-name query, with "backup.py". The other
        // members return null or 0. The file's bytes come from the input stream registered above
        // for the same URI.
        ShadowContentResolver.registerProviderInternal("documents", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf("backup.py")) }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        val activity = mainScreen()

        click(nodes(activity) { "New script" in it }, "New script")
        click(nodes(activity) { "Import a file" in it }, "Import a file")
        // The started picker intent is answered as if a file had been chosen. Its URI is delivered
        // to the activity's result callback.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The editor shows "backup", the display name without its ".py" extension, before Save is
        // clicked.
        click(nodes(activity) { "backup" in it }, "Save")

        TestHost.await { runBlocking { scripts.loadScripts() }.isNotEmpty() }
        val saved = runBlocking { scripts.loadScripts() }.single()
        assertEquals(listOf("backup", "python", "py"), listOf(saved.name, saved.interpreter, saved.fileExtension))
        val code = saved.codePages.single() as String
        // The code gets a shebang pointing into Termux's usr/bin/python, and the file's text
        // follows after it unchanged.
        assertTrue(code, code.matches(Regex("#!/.*com\\.termux/files/usr/bin/python\nprint\\('hi'\\)\n")))
    }

    @Test
    fun theSettingsScreenStartsTheWebhookServerOnItsPortAndStopsIt() {
        // Binding port 0 gets a free port from the system. The socket is closed at once so the
        // webhook server can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val activity = mainScreen()

        click(nodes(activity) { "Settings" in it }, "Settings")
        // The port field is found while it shows "8080" and is then set to the free port.
        type(nodes(activity) { "8080" in it }, "Port", port.toString())
        type(nodes(activity) { "Token" in it }, "Token", "s3cret")
        click(nodes(activity) { port.toString() in it && "s3cret" in it }, "Start server")
        // Robolectric only records startService. The test finds the recorded intent and creates
        // the service from it, so the server really listens on the port.
        val started = shadowOf(app).allStartedServices.single { it.component!!.className == WebhookService::class.java.name }
        val service = Robolectric.buildService(WebhookService::class.java, started).create()
        val connection = URL("http://127.0.0.1:$port/run/none").openConnection() as HttpURLConnection
        // The request sends no token, and the server answers 401.
        assertEquals(401, connection.responseCode)

        click(nodes(activity) { "Stop server" in it }, "Stop server")
        assertEquals(WebhookService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroying the service shuts the server down before the next test can reuse the port.
        service.destroy()
    }

    @Test
    fun theRunHistoryShowsTheRecordedRunsAndWhatStartedThem() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        // The run is launched through the component's launcher instead of the UI. The history
        // lists it as a manual run whose status still reads running.
        runBlocking { TestHost.component(app).createLauncher().launch(scripts.loadScript(id)!!.toDomain()) }
        val activity = mainScreen()

        click(nodes(activity) { "Run history" in it }, "Run history")
        nodes(activity) { texts -> texts.any { it.startsWith("Backup · ") && it.endsWith(" · running · manual") } }
    }

    @Test
    fun anAutomationMadeForAScriptIsScheduledListedSwitchedOffAndRunOnDemand() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        val automations = TestHost.component(app).automationSchedulerProvider.get() as AutomationScheduler
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val controller = mainScreenController()

        click(nodes(controller.get()) { "Automate" in it }, "Automate")
        // The Name field is found while the type chips, including "WEEKLY", are on screen.
        type(nodes(controller.get()) { "WEEKLY" in it }, "Name", "Nightly")
        // Choosing WEEKLY brings up the day chips, and the next step waits for "Mon".
        click(nodes(controller.get()) { "Nightly" in it }, "WEEKLY")
        type(nodes(controller.get()) { "Mon" in it }, "Hour", "3")
        type(nodes(controller.get()) { "3" in it }, "Minute", "30")
        click(nodes(controller.get()) { "30" in it }, "Mon")
        click(nodes(controller.get()) { "30" in it }, "Add a variable")
        // The variable is given a name but never a value, so it is stored as MODE to "".
        type(nodes(controller.get()) { "Variable" in it }, "Variable", "MODE")
        // The form and its variables outlive the activity's restart.
        val activity = controller.recreate().get()
        click(nodes(activity) { "30" in it }, "Only on Wi-Fi")
        type(nodes(activity) { "30" in it }, "Arguments", "--full")
        type(nodes(activity) { "--full" in it }, "ADB code", "nightly")
        click(nodes(activity) { "nightly" in it }, "Save")

        // Saving schedules an alarm through AlarmManager, and the test polls its shadow until the
        // alarm appears.
        TestHost.await { alarms.scheduledAlarms.isNotEmpty() }
        val saved = runBlocking { automations.getAllAutomations() }.single()
        assertEquals(listOf(id, "Nightly", AutomationType.WEEKLY, listOf(Calendar.MONDAY), true), listOf(saved.scriptId, saved.label, saved.type, saved.daysOfWeek, saved.requireWifi))
        assertEquals(listOf("--full", "nightly", mapOf("MODE" to "")), listOf(saved.runtimeArgs, saved.automationCode, saved.runtimeEnv))
        val next = Calendar.getInstance().apply { timeInMillis = saved.nextRunTimestamp!! }
        // The next run falls on the chosen Monday at 3:30 in local time, taken from the form's
        // hour and minute.
        assertEquals(listOf(Calendar.MONDAY, 3, 30), listOf(next.get(Calendar.DAY_OF_WEEK), next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE)))
        assertEquals(saved.nextRunTimestamp, alarms.scheduledAlarms.single().triggerAtTime)

        val list = nodes(activity) { texts -> texts.any { it.startsWith("WEEKLY · next ") } }
        // The automation row's switch is the only node with a ToggleableState. Turning it off
        // cancels the alarm and stores isEnabled as false.
        list.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        TestHost.await { alarms.scheduledAlarms.isEmpty() }
        assertEquals(false, runBlocking { automations.loadAutomation(saved.id) }!!.isEnabled)
        click(list, "Run now")
        // "Run now" sends a broadcast to AutomationReceiver that carries the automation's id as
        // "automation_id".
        assertEquals(saved.id, shadowOf(app).broadcastIntents.single { it.component?.className == AutomationReceiver::class.java.name }.getIntExtra("automation_id", 0))
        click(nodes(activity) { "Run now" in it }, "Edit", 1)
        click(nodes(activity) { "Delete" in it }, "ONE_TIME")
        // Tapped as on a phone: out of touch mode, the picker's first focus would show a tooltip.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The date button shows the stored scheduled day as "MMM dd", and that text is its label.
        val day = SimpleDateFormat("MMM dd").format(Date(saved.scheduledTimestamp))
        click(nodes(activity) { day in it }, day)
        // The target is day 15 of the next month. The picker's day cells are matched by their
        // "MMMM d, yyyy" text.
        val target = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 15) }
        val label = SimpleDateFormat("MMMM d, yyyy").format(target.time)
        TestHost.await { ShadowDialog.getLatestDialog() != null }
        // The date picker is in its own dialog window, so its nodes are read from that window's
        // decorView.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        click(nodes(picker) { "OK" in it }, "Change to next month")
        // Exactly one node in the picker may carry the target date's label, and that node is
        // clicked.
        nodes(picker) { texts -> texts.any { label in it } }.single { node -> node.texts().any { label in it } }.config[SemanticsActions.OnClick].action!!()
        click(nodes(picker) { "OK" in it }, "OK")
        click(nodes(activity) { SimpleDateFormat("MMM dd").format(target.time) in it }, "Save")
        TestHost.await { runBlocking { automations.loadAutomation(saved.id) }!!.type == AutomationType.ONE_TIME }
        val run = Calendar.getInstance().apply { timeInMillis = runBlocking { automations.loadAutomation(saved.id) }!!.scheduledTimestamp }
        // Only the date changes: the stored run keeps the 3:30 time set earlier.
        assertEquals(listOf(target.get(Calendar.YEAR), target.get(Calendar.MONTH), 15, 3, 30),
            listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map(run::get))
        click(nodes(activity) { "Run now" in it }, "Edit", 1)
        click(nodes(activity) { "Delete" in it }, "Delete")
        TestHost.await { runBlocking { automations.getAllAutomations() }.isEmpty() }
    }

    @Test
    fun theChainEditorMakesAChainOfAnAutomationsStepsThatAreEditedAgainAndDeleted() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        val automations = TestHost.component(app).automationSchedulerProvider.get() as AutomationScheduler
        val chains = TestHost.component(app).scheduleRepositoryProvider.get() as ScheduleRepository
        val (nightly, cleanup) = listOf("Nightly", "Cleanup").map { label ->
            runBlocking {
                // The automations are stored through the scheduler, disabled. Their ids are read
                // back by label.
                automations.save(AutomationEntity(0, id, 0, 0, 0, 23, 59, 1_000, 0, AutomationType.ONE_TIME, null, null, null, null, null, null,
                    label, null, null, null, emptyList(), emptyMap(), false, false, false, false))
            }
            runBlocking { automations.getAllAutomations() }.single { it.label == label }.id
        }
        val activity = mainScreen()

        click(nodes(activity) { "New chain" in it }, "New chain")
        type(nodes(activity) { "No steps configured. Tap + to add a step." in it }, "Chain Name", "After backup")
        click(nodes(activity) { "After backup" in it }, "Add step")
        // The second button labelled "Cleanup" is clicked to make Cleanup the step's automation.
        // The saved trigger is Nightly, although no step here picks it.
        click(nodes(activity) { "Step 1" in it }, "Cleanup", 1)
        click(nodes(activity) { "Step 1" in it }, "ON_FAILURE")
        click(nodes(activity) { "Step 1" in it }, "Add a variable")
        type(nodes(activity) { "Variable" in it }, "Variable", "MODE")
        type(nodes(activity) { "MODE" in it }, "Value", "quick")
        click(nodes(activity) { "quick" in it }, "Save")

        TestHost.await { runBlocking { chains.getChains() }.isNotEmpty() }
        val chain = runBlocking { chains.getChains() }.single()
        assertEquals(listOf("After backup", nightly), listOf(chain.name, chain.triggerAutomationId))
        // The chain keeps its steps as encoded text. ScheduleRepository.steps decodes it so it can
        // be compared with the expected step.
        assertEquals(listOf(ScheduleRepository.step(cleanup, "ON_FAILURE", mapOf("MODE" to "quick"))), ScheduleRepository.steps(chain.steps))
        // The chain's row is found by its "After Nightly" text, and its edit button is the fourth
        // "Edit" on the screen.
        click(nodes(activity) { "After Nightly" in it }, "Edit", 3)
        click(nodes(activity) { listOf("Step 1", "quick").all(it::contains) }, "Delete", 1)
        TestHost.await { runBlocking { chains.getChains() }.isEmpty() }
    }

    @Test
    fun aBackupExportedFromTheSettingsIsImportedAsNewScriptsInTheSameCategoryWithTheirAutomationsAndChains() {
        val database = TestHost.component(app).appDatabaseProvider.get() as AppDatabase
        // The category is created first so the script can refer to it. The import must reuse this
        // category, not copy it.
        val category = runBlocking { database.getCategoryDao().insertCategory(CategoryEntity(0, "Tools", 1)).toInt() }
        // Two page names are stored for one code page. After the round trip, the imported copy has
        // the single name "Main".
        val id = runBlocking { scripts.insertScript(bashScript("Backup", "tar czf b.tgz .", categoryId = category, pageNames = listOf("one", "extra"))).toInt() }
        val automations = TestHost.component(app).automationSchedulerProvider.get() as AutomationScheduler
        runBlocking {
            automations.save(AutomationEntity(0, id, 20, 0, 0, 23, 59, 1_000, 0, AutomationType.WEEKLY, null, null, null, null, null, null,
                "Weekly", null, null, null, listOf(Calendar.MONDAY), mapOf("MODE" to "full"), true, false, true, false))
        }
        val weekly = runBlocking { automations.getAllAutomations() }.single().id
        val chains = TestHost.component(app).scheduleRepositoryProvider.get() as ScheduleRepository
        // The chain is triggered by the weekly automation, and its only step runs that same
        // automation. After import, both references must point at the copy.
        runBlocking { chains.saveChain(AutomationChainEntity(0, "Again", weekly, ScheduleRepository.stepsJson(listOf(ScheduleRepository.step(weekly, "ALWAYS", mapOf("N" to "2")))))) }
        // The same file in the cache directory is the export target and then the import source.
        val file = Uri.fromFile(File(app.cacheDir, "backup.json"))
        val activity = mainScreen()

        click(nodes(activity) { "Settings" in it }, "Settings")
        click(nodes(activity) { "Export" in it }, "Export")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        // The test polls until the export has written bytes, because writing finishes after the
        // result is delivered.
        TestHost.await { File(file.path!!).length() > 0 }
        click(nodes(activity) { "Import" in it }, "Import")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        // Two automations after the import show that the import adds copies instead of replacing
        // the originals.
        TestHost.await { runBlocking { automations.getAllAutomations() }.size == 2 }

        // loadScripts lists the newest row first, which is the imported copy.
        val imported = runBlocking { scripts.loadScripts() }.first()
        assertEquals(listOf("Backup", category, listOf("tar czf b.tgz ."), listOf("Main")), listOf(imported.name, imported.categoryId, imported.codePages, imported.pageNames))
        assertEquals(listOf(CategoryEntity(category, "Tools", 1)), runBlocking { database.getCategoryDao().getAllCategories() })
        val copy = runBlocking { automations.getAllAutomations() }.single { it.scriptId == imported.id }
        assertEquals(listOf("Weekly", listOf(Calendar.MONDAY), mapOf("MODE" to "full"), true, 20), listOf(copy.label, copy.daysOfWeek, copy.runtimeEnv, copy.requireWifi, copy.batteryThreshold))
        val chain = runBlocking { chains.getChains() }.single { it.triggerAutomationId == copy.id }
        assertEquals(listOf(ScheduleRepository.step(copy.id, "ALWAYS", mapOf("N" to "2"))), ScheduleRepository.steps(chain.steps))
    }

    @Test
    fun aPickedIconIsShrunkToFit256PixelsAndSavedWithTheScript() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        val image = Uri.parse("content://images/wide.png")
        // This encodes a 1024×512 PNG, a 2:1 image, and serves it as the picked content URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(1024, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        val activity = mainScreen()

        click(nodes(activity) { "Edit" in it }, "Edit")
        click(nodes(activity) { "Pick an icon" in it }, "Pick an icon")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        val editor = ViewModelProvider(activity)[EditorViewModel::class.java]
        // The test waits until the editor's state holds the shrunk icon's path. Otherwise, Save
        // could store the script without it.
        TestHost.await { editor.scriptState.value?.iconPath != null }
        click(nodes(activity) { "Pick an icon" in it }, "Save")

        TestHost.await { runBlocking { scripts.loadScript(id) }!!.iconPath != null }
        val icon = File(runBlocking { scripts.loadScript(id) }!!.iconPath!!)
        assertEquals(File(app.filesDir, "script_icons"), icon.parentFile)
        val size = BitmapFactory.decodeFile(icon.path)
        // The longer side is shrunk to 256 and the 2:1 ratio is kept, so 1024×512 becomes 256×128.
        assertEquals(listOf(256, 128), listOf(size.width, size.height))
    }

    @Test
    fun aSavedVersionOfAScriptIsListedAndRestoredByTheEditor() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        val activity = mainScreen()

        click(nodes(activity) { "Edit" in it }, "Edit")
        click(nodes(activity) { "No versions saved yet" in it }, "Save version")
        // The code field is found by its current text while the version list, with its "Restore"
        // button, is on screen.
        type(nodes(activity) { "Restore" in it }, "tar czf b.tgz .", "rm -rf b")
        click(nodes(activity) { "rm -rf b" in it }, "Save")
        TestHost.await { runBlocking { scripts.loadScript(id) }!!.codePages == listOf("rm -rf b") }
        click(nodes(activity) { "Edit" in it }, "Edit")
        // Restore puts the saved version's code back into the editor. It reaches the stored row
        // only after Save.
        click(nodes(activity) { "rm -rf b" in it && "Restore" in it }, "Restore")
        click(nodes(activity) { "tar czf b.tgz ." in it }, "Save")

        TestHost.await { runBlocking { scripts.loadScript(id) }!!.codePages == listOf("tar czf b.tgz .") }
        assertEquals(listOf("tar czf b.tgz ."), runBlocking { scripts.loadScript(id) }!!.codePages)
    }

    @Test
    fun theSettingsKeepTheThemeModeAndMakeACustomThemeFromAHexColourWithItsOwnRoleColours() {
        val activity = mainScreen()

        click(nodes(activity) { "Settings" in it }, "Settings")
        click(nodes(activity) { "DARK" in it }, "DARK")
        type(nodes(activity) { "Theme name" in it }, "Theme name", "Ocean")
        // The field keeps only hex digits, so "#0077be-z" shows as "0077be", which the next step
        // waits for.
        type(nodes(activity) { "Ocean" in it }, "Primary colour (hex, such as 6750A4)", "#0077be-z")
        click(nodes(activity) { "0077be" in it }, "Create theme")
        val themes = TestHost.component(app).customThemeRepositoryProvider.get() as CustomThemeRepository
        TestHost.await { runBlocking { themes.getThemes() }.isNotEmpty() }
        // The other roles follow the colour's hue, not Material's baseline purple.
        val hue = { argb: Int -> Hct.fromInt(argb).hue }
        val created = runBlocking { themes.getThemes() }.single()
        // The created theme's primaryContainer must have a hue within 3 degrees of the typed
        // colour's hue.
        assertEquals(hue(0xFF0077BE.toInt()), hue(created.primaryContainer), 3.0)
        // A new primary colour makes the other roles anew.
        type(nodes(activity) { "secondary" in it }, "primary", "2e7d32")
        // The next step waits until the old primaryContainer hex is gone, proving the roles were
        // made again from 2e7d32 before secondary is set.
        type(nodes(activity) { "%06X".format(created.primaryContainer and 0xFFFFFF) !in it }, "secondary", "ff0000")
        click(nodes(activity) { "FF0000" in it }, "Save colours")

        val inUse = TestHost.component(app).themePreferencesProvider.get() as ThemePreferences
        // The test polls until two things hold: the single theme has the red secondary, and it is
        // the theme in use.
        TestHost.await { runBlocking { themes.getThemes() }.singleOrNull()?.let { it.secondary == 0xFFFF0000.toInt() && it.id == inUse.customThemeId.value } == true }
        val theme = runBlocking { themes.getThemes() }.single()
        // isDark stays false even though DARK mode was picked. The theme's own flag is kept apart
        // from the chosen mode.
        assertEquals(listOf("Ocean", 0xFFFF0000.toInt(), false), listOf(theme.name, theme.secondary, theme.isDark))
        assertEquals(hue(0xFF2E7D32.toInt()), hue(theme.primaryContainer), 3.0)
        assertEquals(hue(0xFF2E7D32.toInt()), hue(theme.primary), 3.0)
        // A fresh ThemePreferences built from the app reads back the stored mode and theme id.
        val preferences = ThemePreferences(app)
        assertEquals(listOf(ModeOption.DARK, theme.id), listOf(preferences.mode.value, preferences.customThemeId.value))
    }

    @Test
    fun theHsvPickerOfAColourRoleSetsItFromItsHexAndSliders() {
        val themes = TestHost.component(app).customThemeRepositoryProvider.get() as CustomThemeRepository
        val theme = runBlocking { themes.createTheme("Ocean", 0xFF0077BE, false) }
        (TestHost.component(app).themePreferencesProvider.get() as ThemePreferences).setCustomTheme(theme.id)
        val activity = mainScreen()
        // This is hue 0, full saturation and half value: ff0000 with its value halved.
        val darkRed = android.graphics.Color.HSVToColor(floatArrayOf(0f, 1f, 0.5f))

        click(nodes(activity) { "Settings" in it }, "Settings")
        click(nodes(activity) { "Pick secondary" in it }, "Pick secondary")
        // Non-hex characters are dropped, so "#ff00zz00" becomes "ff0000", which the next step
        // waits for.
        type(nodes(activity) { "RRGGBB" in it || "Hex" in it }, "Hex", "#ff00zz00")
        // Only value separates ff0000 from darkRed, so setting the third slider to 0.5 gives
        // darkRed.
        nodes(activity) { "ff0000" in it }.filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }[2]
            .config[SemanticsActions.SetProgress].action!!(0.5f)
        click(nodes(activity) { "%06X".format(darkRed and 0xFFFFFF) in it }, "OK")
        click(nodes(activity) { "Pick secondary" in it }, "Save colours")

        TestHost.await { runBlocking { themes.getThemes() }.single().secondary == darkRed }
        click(nodes(activity) { "Pick secondary" in it }, "Delete theme")
        TestHost.await { runBlocking { themes.getThemes() }.isEmpty() }
    }

    @Test
    fun editorPagesMoveWithTheirNameAndSelectionAndTheLastPageStays() {
        val component = TestHost.component(app)
        // The view model is built directly from the component's dependencies. open(0) starts a new
        // script with one page.
        val editor = EditorViewModel(scripts, component.databaseSyncerProvider.get() as DatabaseSyncer, component.presetRepositoryProvider.get() as PresetRepository, component.categoryRepositoryProvider.get() as CategoryRepository).apply { open(0) }
        editor.addPage()
        editor.addPage()
        editor.renamePage(2, "Cleanup")
        // The page renamed "Cleanup" moves from index 2 to 0. The selected index ends at 0, so the
        // selection follows that page.
        editor.reorderPage(2, 0)
        assertEquals(listOf("Cleanup", "", ""), editor.scriptState.value!!.pageNames)
        assertEquals(0, editor.selectedPageIndex.intValue)

        editor.pageToDelete.value = 0
        // Dismissing clears the pending deletion, so confirming afterwards removes nothing and
        // three pages remain.
        editor.dismissDeletePageDialog()
        editor.confirmDeletePage()
        assertEquals(3, editor.scriptState.value!!.codePages.size)
        editor.selectPage(2)
        editor.pageToDelete.value = 0
        // Deleting page 0 removes the moved "Cleanup" page. The selection, which was on page 2,
        // shifts down to 1.
        editor.confirmDeletePage()
        assertEquals(listOf("#!/bin/bash\n\n", "# New page\n"), editor.scriptState.value!!.codePages)
        assertEquals(1, editor.selectedPageIndex.intValue)
        repeat(2) {
            editor.pageToDelete.value = 0
            // Deleting page 0 twice from two pages leaves one page, because the last page is never
            // removed.
            editor.confirmDeletePage()
        }
        assertEquals(listOf("# New page\n"), editor.scriptState.value!!.codePages)
    }

    @Test
    fun aScriptPutInANewCategoryIsFoundByItsChipAndOthersByTheSearchAndTheSettingsRenameAndDeleteIt() {
        val id = insertScript("Backup", "tar czf b.tgz .")
        insertScript("Update", "pkg upgrade")
        val activity = mainScreen()

        // Backup is the older script, so its row comes second.
        click(nodes(activity) { "Update" in it }, "Edit", 1)
        type(nodes(activity) { "New category" in it }, "New category", "Tools")
        click(nodes(activity) { "Tools" in it }, "Add")
        // The test waits until the editor holds the new category's id, so Save stores it with the
        // script.
        TestHost.await { ViewModelProvider(activity)[EditorViewModel::class.java].scriptState.value?.categoryId != null }
        click(nodes(activity) { "No category" in it }, "Save")
        TestHost.await { runBlocking { scripts.loadScript(id) }!!.categoryId != null }
        // The "Tools" chip shows only the script in that category. "All" then shows both scripts
        // again.
        click(nodes(activity) { "All" in it && "Tools" in it }, "Tools")
        nodes(activity) { "Backup" in it && "Update" !in it }
        click(nodes(activity) { "Backup" in it }, "All")
        // "pkg" appears only in Update's code, so the search also matches a script's code, not
        // just its name.
        type(nodes(activity) { "Update" in it }, "Search", "pkg")
        nodes(activity) { "Update" in it && "Backup" !in it }

        val categories = TestHost.component(app).categoryRepositoryProvider.get() as CategoryRepository
        click(nodes(activity) { "Settings" in it }, "Settings")
        // The rename field is found by its current text, "Tools", and replaced before Rename is
        // clicked.
        type(nodes(activity) { "Rename" in it }, "Tools", "Shell tools")
        click(nodes(activity) { "Shell tools" in it }, "Rename")
        TestHost.await { runBlocking { categories.getCategories() }.map { it.name } == listOf("Shell tools") }
        click(nodes(activity) { "Rename" in it }, "Delete")
        TestHost.await { runBlocking { categories.getCategories() }.isEmpty() }
    }

    @Test
    fun aLongPressOnAScriptTileOpensItsScript() {
        val id = insertScript("Update", "pkg upgrade\necho done")
        // A long press on a Quick Settings tile sends this intent. The tile's class name ends in
        // the script id, so id 1 gives ScriptTile1, and MainActivity opens that script.
        val intent = Intent("android.service.quicksettings.action.QS_TILE_PREFERENCES")
            .setClass(app, MainActivity::class.java)
            .putExtra(Intent.EXTRA_COMPONENT_NAME, ComponentName(app, "io.github.solrora.termuxrunner.tile.ScriptTile$id"))
        onboarded()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        nodes(activity) { "pkg upgrade\necho done" in it }
    }

    private fun stored(id: Int) = runBlocking { scripts.loadScript(id)!!.toDomain() }

    /**
     * The runner receives the Script as a parcelable extra, as the main list's Run button sends
     * it.
     */
    private fun runScreen(script: Script) = Robolectric.buildActivity(
        ScriptRunnerActivity::class.java, Intent(app, ScriptRunnerActivity::class.java).putExtra(ScriptRunnerActivity.EXTRA_SCRIPT, script)
    ).setup().get()

    /**
     * The test polls until a service in the com.termux package is started, then returns the second
     * element of its RUN_COMMAND_ARGUMENTS array. The tests search that element for the script's
     * command.
     */
    private fun termuxCommand(): String {
        TestHost.await { shadowOf(app).allStartedServices.any { it.component?.packageName == "com.termux" } }
        return shadowOf(app).allStartedServices.single { it.component?.packageName == "com.termux" }
            .getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
    }

    @Test
    fun theRunScreenAsksForTermuxPermissionThenRunsAScriptWithoutInteractionAtOnce() {
        val activity = runScreen(stored(insertScript("Backup", "tar czf b.tgz .")))
        // No permission was granted, so the runner requests it, and the test polls until the
        // request is recorded.
        TestHost.await { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission

        assertEquals(listOf("com.termux.permission.RUN_COMMAND"), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions("com.termux.permission.RUN_COMMAND")
        // While the permission is pending, the activity stays open.
        assertTrue(!activity.isFinishing)
        // The grant is delivered by hand, because Robolectric shows no permission dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(termuxCommand().contains("tar czf b.tgz ."))
        TestHost.await { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScriptThatAsksForInputRunsWithTheTypedArgumentsAndPrefixOrWithTheChosenPresets() {
        // Granting in advance means the runner starts without a permission request.
        shadowOf(app).grantPermissions("com.termux.permission.RUN_COMMAND")
        val typed = runScreen(stored(insertScript("Greet", "echo \"$@\"", InteractionMode.ARGUMENTS)))

        type(nodes(typed) { "Greet" in it }, "Arguments", "--name Ada")
        type(nodes(typed) { "--name Ada" in it }, "Command prefix", "nice")
        click(nodes(typed) { "nice" in it }, "Run")
        // The command line is the prefix, then bash with the script's file under .script_runner,
        // then the typed arguments, e.g. "nice bash '…/Greet.sh' --name Ada".
        assertTrue(termuxCommand(), termuxCommand().contains("\nnice bash '/data/data/com.termux/files/home/.script_runner/Greet.sh' --name Ada\n"))
        TestHost.await { typed.isFinishing }
        assertTrue(typed.isFinishing)

        // The stored script is given argument, prefix and environment presets through `with`
        // before the screen is opened.
        val chosen = runScreen(
            stored(insertScript("Sync", "sync", InteractionMode.PRESETS))
                .with(argumentPresets = listOf("--fast", "--slow"), prefixPresets = listOf("nice"), envVarPresets = listOf("MODE=full", "DEBUG=1"))
        )
        // Each label is clicked on a fresh node list, which waits for "--fast", because each
        // choice recomposes the screen.
        listOf("--slow", "nice", "MODE=full", "Run").forEach { label -> click(nodes(chosen) { "--fast" in it }, label) }
        TestHost.await { shadowOf(app).allStartedServices.count { it.component?.packageName == "com.termux" } == 2 }
        val command = shadowOf(app).allStartedServices.last().getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        // Only the chosen preset is exported. DEBUG=1 was not picked and must not appear.
        assertTrue(command, command.contains("export MODE='full'\n") && !command.contains("DEBUG") && command.contains("\nnice bash '/data/data/com.termux/files/home/.script_runner/Sync.sh' --slow\n"))
        TestHost.await { chosen.isFinishing }
        assertTrue(chosen.isFinishing)
    }
}
