/*
 * Robolectric tests that exercise the app's Glance widgets and the widget configuration activity
 * from end to end. The fields build a test component, take the script and automation DAOs from it,
 * and shadow the AppWidgetManager. Building each test instance inserts a "Cleanup" script and an
 * automation for it. bind registers a widget id with a receiver's provider. show updates the
 * widget and reads every drawn text. tap clicks a drawn text and runs any trampoline activity that
 * the click started.
 */
package io.github.solrora.termuxrunner

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.receiver.AutomationLogWidgetReceiver
import io.github.solrora.termuxrunner.data.receiver.AutomationWidgetReceiver
import io.github.solrora.termuxrunner.data.receiver.ScriptWidgetReceiver
import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity
import io.github.solrora.termuxrunner.ui.features.widget.automation.RunAutomationAction
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AutomationExecutorContract
import unnamed.AutomationType
import unnamed.AutomationUtils
import unnamed.ChainRepositoryContract
import unnamed.WidgetViewModel

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = TestHost.app()
    private val component = TestHost.component(app)
    /**
     * The `as` casts throw ClassCastException while the test class is built if a provided DAO does
     * not implement the contract it is cast to.
     */
    private val scripts = component.scriptDaoProvider.get() as ChainRepositoryContract
    private val automations = component.automationDaoProvider.get() as AutomationExecutorContract
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @After
    fun settle() = TestHost.settle()

    /**
     * Converts the Long row id to Int; every script inserted here runs "rm -rf tmp", which the
     * first test looks for in the Termux command.
     */
    private fun insertScript(name: String) = runBlocking {
        scripts.insertScript(
            bashScript(name, "rm -rf tmp")
        ).toInt()
    }

    /**
     * Runs during construction, so each test starts with one automation labelled "Hourly cleanup";
     * the toggle test expects it to start enabled.
     */
    private val automationId = runBlocking {
        automations.insertAutomation(
            AutomationEntity(0, insertScript("Cleanup"), 0, 0, 0, 23, 59, 1_000, 3_600_000, AutomationType.PERIODIC, null, null, null, null,
                null, null, "Hourly cleanup", null, null, null, emptyList(), emptyMap(), true, true, false, false)
        ).toInt()
    }

    /** The texts of the view, every row of a list included. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until view.adapter.count).flatMap { texts(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Binds widget [id] to [receiver]'s provider. Glance keeps a widget's session in a static
     * manager that outlives each test's application, so every test draws on widget ids of its own.
     */
    private fun bind(receiver: GlanceAppWidgetReceiver, id: Int): GlanceId {
        // The provider names the receiver's own class, so Glance maps this widget id to that
        // receiver's widget.
        widgets.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver.javaClass) })
        return GlanceAppWidgetManager(app).getGlanceIdBy(id)
    }

    /** What the receiver's Glance widget draws on widget [id]. */
    private fun show(receiver: GlanceAppWidgetReceiver, id: Int): List<String> {
        val glanceId = bind(receiver, id)
        runBlocking { receiver.glanceAppWidget.update(app, glanceId) }
        // Waits until the drawn view holds more than one text, so a view showing at most one text
        // is not read as the result.
        TestHost.await { widgets.getViewFor(id)?.let { texts(it).size > 1 } == true }
        return texts(widgets.getViewFor(id))
    }

    /** Taps the drawn view of widget [id] that shows [text], as a launcher does: the view sends its PendingIntent. */
    private fun tap(id: Int, text: String) {
        // Depth-first search for the first TextView whose text equals the target exactly, not by
        // substring.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val drawn = widgets.getViewFor(id).apply {
            // An AdapterView creates its row children only during layout, so the view is laid out
            // at 1000×5000 pixels to give list rows a place in the tree before the search.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 5000)
        }
        // Throws if no drawn text matches, which fails the test.
        find(drawn)!!.performClick()
        // A list's row reaches its action through the trampoline activity that it starts.
        shadowOf(app).nextStartedActivity?.let { started ->
            Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup()
        }
    }

    @Test
    fun theAutomationWidgetListsEveryAutomationAndATapOnItsRunButtonAndSwitchRunsAndTogglesOne() {
        val first = runBlocking { automations.loadAutomation(automationId)!! }
        // id 0 lets the DAO assign fresh ids, so the widget must list twelve automations and
        // texts() must read every adapter row.
        runBlocking { (1..11).forEach { automations.insertAutomation(first.copy(id = 0, label = "Extra $it")) } }
        assertTrue((1..11).map { "Extra $it" }.plus("Hourly cleanup").all(show(AutomationWidgetReceiver(), 1)::contains))

        // The first "Run" found depth-first belongs to the first drawn row.
        tap(1, "Run")
        TestHost.await { shadowOf(app).allStartedServices.any { it.component?.packageName == "com.termux" } }
        // `single` also fails if Termux was started more than once; index 1 of the arguments holds
        // the command text.
        val command = shadowOf(app).allStartedServices.single { it.component?.packageName == "com.termux" }
            .getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        assertTrue(command, command.contains("rm -rf tmp"))

        // Tapping the label reaches the row's switch, which disables the automation.
        tap(1, "Hourly cleanup")
        TestHost.await { runBlocking { !automations.loadAutomation(automationId)!!.isEnabled } }
        assertFalse(runBlocking { automations.loadAutomation(automationId)!!.isEnabled })
    }

    @Test
    fun theLogWidgetShowsOnlyAutomationRunsAndIsRedrawnWhenOneEnds() {
        // Widget 2 exists only to give RunAutomationAction a GlanceId.
        val glanceId = bind(AutomationWidgetReceiver(), 2)
        runBlocking {
            // A manual launch that is not an automation, so the log widget must leave it out.
            component.createLauncher().launch(scripts.loadScript(insertScript("Manual"))!!.toDomain())
            RunAutomationAction().onAction(app, glanceId, actionParametersOf(AutomationUtils.AUTOMATION_ID to automationId))
        }

        // The first text is dropped as the widget's header, leaving one text per run.
        val rows = show(AutomationLogWidgetReceiver(), 3).drop(1)

        assertEquals(1, rows.size)
        assertTrue(rows.single(), rows.single().startsWith("Cleanup · ") && rows.single().endsWith(" · running"))
        // The end of the run redraws the widget.
        val command = shadowOf(app).allStartedServices.last().getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        // Reports an "EXIT_OK" result for the automation's command, which is the last service
        // started.
        report(command, "EXIT_OK")
        // Robolectric's host reapplies an update to a view outside any AppWidgetHostView, where a
        // list is not redrawn: the widget's last RemoteViews are drawn anew, as a launcher draws them.
        val ended = { widgets.reconstructWidgetViewAsIfPhoneWasRotated(3); texts(widgets.getViewFor(3)).drop(1).single().let { it.startsWith("Cleanup · ") && it.endsWith(" · Finished successfully") } }
        // Reconstructs the view on each poll, since one redraw before the update arrives would
        // show "running".
        TestHost.await(ended::invoke)
        // The drawn texts serve as the failure message.
        assertTrue(texts(widgets.getViewFor(3)).toString(), ended())
    }

    @Test
    fun theConfigurationScreenSavesTheScriptsPickedForTheWidget() {
        insertScript("Picked")
        // Widget 5 must be bound before the activity reads its id from the configure intent.
        bind(ScriptWidgetReceiver(), 5)
        val controller = Robolectric.buildActivity(
            WidgetConfigurationActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5)
        ).create().start().resume()
        // The scripts are loaded before the window shows: under Robolectric a composition does
        // not always see state that changes after its first frame.
        val viewModel = controller.get().viewModel.value as WidgetViewModel
        // Waits for the scripts so that the first frame already holds "Picked".
        TestHost.await { viewModel.scripts.value.isNotEmpty() }
        val activity = controller.visible().get()

        val nodes = nodes(activity) { "Picked" in it }
        // Vertical centre of the node that shows "Picked", used to find the checkbox in its row.
        val picked = nodes.single { "Picked" in it.texts() }.boundsInRoot.center.y
        // Picks the toggleable node nearest that row: with "Picked" at y=300 and toggles at 120
        // and 300, the one at 300 is clicked.
        nodes.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minBy { abs(it.boundsInRoot.center.y - picked) }.config[SemanticsActions.OnClick].action!!()
        nodes.single { "Save" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        // Save finishes the activity, so the result code can only be checked after that.
        TestHost.await { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The drawn widget shows its title and then only the picked script.
        assertEquals(listOf("Termux Script Runner", "Picked"), show(ScriptWidgetReceiver(), 5))
    }
}
