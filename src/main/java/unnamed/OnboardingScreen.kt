/*
 * Shows the first-run pages one at a time from the fixed pages list, driven by a single saved page
 * index. Back and Next only move that index. The Allow button only launches a permission request.
 * onDone is reached solely from the main button on the last page, so the caller decides what
 * finishing means, such as marking onboarding complete.
 */
package unnamed

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R

/** The first-run pages: their title, text, and the permission that a page asks for, if any. */
private val pages = listOf(
    Triple(R.string.onboarding_welcome_title, R.string.onboarding_welcome, null),
    Triple(R.string.onboarding_notifications_title, R.string.onboarding_notifications, Manifest.permission.POST_NOTIFICATIONS),
    Triple(R.string.onboarding_termux_title, R.string.onboarding_termux, "com.termux.permission.RUN_COMMAND")
)

/**
 * The first-run introduction: a page at a time with Back and Next and a dot a page; a page that
 * needs a permission asks for it. Start on the last page ends it.
 */
@Composable
fun OnboardingScreen(onDone: () -> Unit) {
    // rememberSaveable keeps the index through configuration changes such as rotation, so the user
    // stays on the same page.
    var page by rememberSaveable { mutableIntStateOf(0) }
    // The result callback is empty, so granting or denying does not move the page or block Next;
    // the user can continue either way.
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // page stays within 0..lastIndex because Back is disabled at 0 and Next calls onDone instead
    // of stepping past the last page.
    val (title, text, permission) = pages[page]
    Column(modifier = Modifier.safeDrawingPadding().padding(24.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(text), modifier = Modifier.padding(vertical = 16.dp))
        // Notifications need no permission before Android 13.
        if (permission != null && (permission != Manifest.permission.POST_NOTIFICATIONS || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            // The permission string comes straight from the current Triple, so the welcome page,
            // whose permission is null, never shows this button.
            OutlinedButton(onClick = { request.launch(permission) }) { Text(stringResource(R.string.allow)) }
        }
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { page-- }, enabled = page > 0) { Text(stringResource(R.string.back)) }
            // One dot per page, filled for the current one. On the second of three pages this
            // gives "○ ● ○".
            Text(pages.indices.joinToString(" ") { if (it == page) "●" else "○" }, modifier = Modifier.padding(horizontal = 16.dp))
            Button(onClick = { if (page < pages.lastIndex) page++ else onDone() }) {
                // The label uses the same test as the click handler, so Start shows exactly when a
                // press will call onDone.
                Text(stringResource(if (page < pages.lastIndex) R.string.next else R.string.start))
            }
        }
    }
}
