/*
 * Renders WidgetConfigScreen for the held activity as its composable content. invoke passes the
 * composer and 0 for the change flags, ignores the changed value it receives, and always returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 0: the content of WidgetConfigurationActivity. */
public final class WidgetContent implements Function2<Composer, Integer, Unit> {
    public final WidgetConfigurationActivity activity;
    public final int kind;

    public WidgetContent(WidgetConfigurationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        WidgetConfigScreenKt.WidgetConfigScreen(activity, composer, 0);
        return Unit.INSTANCE;
    }
}
