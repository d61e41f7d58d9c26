/*
 * Restart callback for six parameterless composables, chosen by index, that re-invokes the chosen
 * one with the composer and updated changed flags.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderPreviewLambda implements Function2 {
    public final int index;
    public final int changed;

    /**
     * The first argument is the changed flags and the second is the index, the reverse of the
     * field order.
     */
    public HeaderPreviewLambda(int i, int i2) {
        this.index = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                // OR-ing 1 sets bit 0 of the flags (for example, changed 0 becomes 1), the bit
                // that the splash bodies in ComposableLambdaHolder pass to shouldExecute.
                // updateChangedFlags then adjusts the result.
                ExamScreensKt.DateTimeHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ExamScreensKt.StaticImageHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ExamScreensKt.MainScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ExamScreensKt.ExamInfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                SplashScreenKt.SplashScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Every index from 5 up lands here and draws SplashScreen.
                SplashScreenKt.SplashScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
