/*
 * Composable callback bound to a MainActivity that picks one of three content methods by index and
 * forwards the composer and changed flags to it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import id.normelor.exambro.MainActivity;

public final class MainActivityLambda implements Function2 {
    public final int index;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity mainActivity, int i) {
        index = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The unboxing throws NullPointerException if the flags argument is null.
        int changed = (Integer) obj2;
        switch (this.index) {
            case 0:
                MainActivity.themeContent(this.activity, composer, changed);
                return Unit.INSTANCE;
            case 1:
                MainActivity.mainContent(this.activity, composer, changed);
                return Unit.INSTANCE;
            default:
                // Every index other than 0 and 1 draws surfaceContent.
                MainActivity.surfaceContent(this.activity, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
