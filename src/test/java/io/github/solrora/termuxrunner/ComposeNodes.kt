package io.github.solrora.termuxrunner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue

private fun root(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** The semantics nodes of the activity's composition, once [ready] holds for their texts. */
fun nodes(activity: Activity, ready: (List<String>) -> Boolean) = nodes(activity.window.decorView, ready)

/** The semantics nodes of the composition in the window of [decorView] (a dialog's too), once [ready] holds for their texts. */
fun nodes(decorView: View, ready: (List<String>) -> Boolean): List<SemanticsNode> {
    fun all() = root(decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
    fun texts() = all().flatMap { it.texts() }
    TestHost.await { ready(texts()) }
    assertTrue(texts().toString(), ready(texts()))
    return all()
}
