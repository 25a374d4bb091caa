package unnamed;

import androidx.compose.runtime.Composer;

import io.github.solrora.termuxrunner.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 8: the content of MainActivity, its main screen. */
public final class MainContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final MainActivity activity;

    public MainContent(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        MainScreenKt.MainScreen(activity.getViewModel(), composer, 0);
        return Unit.INSTANCE;
    }
}
