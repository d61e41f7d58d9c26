/*
 * Restart callback for four full-screen composables that each take one Function0, chosen by
 * screenIndex. It re-invokes the chosen screen with the captured action and updated changed flags.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final int screenIndex;
    public final Function0 content;
    public final int changed;

    /**
     * The first argument is the changed flags and the second is the screen index, so new
     * ScreenContentLambda(flags, 2, f) restarts MainScreen.
     */
    public ScreenContentLambda(int i, int i2, Function0 function0) {
        this.screenIndex = i2;
        this.content = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.screenIndex) {
            case 0:
                // Indexes 0 and 1 call into ExamScreens, while 2 and the default call into
                // ExamScreensKt. Every case sets bit 0 of the flags before updateChangedFlags.
                ExamScreens.CustomErrorScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ExamScreens.SecurityBreachScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ExamScreensKt.MainScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any index above 2 shows UpdateAvailableScreen.
                ExamScreensKt.UpdateAvailableScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
