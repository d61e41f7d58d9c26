package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class serves four screens, chosen by screenIndex; each call re-enters the same screen during
 * recomposition.
 */
public final class ScreenContentLambda implements Function2 {
    public final int screenIndex;
    public final Function0 content;
    public final int changed;

    /**
     * Argument order differs from field order: the first int is the changed mask, the second the
     * screen index.
     */
    public ScreenContentLambda(int i, int i2, Function0 function0) {
        this.screenIndex = i2;
        this.content = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.screenIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 error, 1 security breach, 2 main, any other value update-available.
        switch (i) {
            case 0:
                // OR-ing in bit 1 marks the call as forced before the flags are passed on.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = this.content;
                ExamScreens.CustomErrorScreen(function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function02 = this.content;
                ExamScreens.SecurityBreachScreen(function02, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function03 = this.content;
                ExamScreensKt.MainScreen(function03, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function04 = this.content;
                ExamScreensKt.UpdateAvailableScreen(function04, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
