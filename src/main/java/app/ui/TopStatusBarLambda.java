/*
 * Restart callback that redraws TopStatusBar with the captured time text, battery level and
 * charging flag.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopStatusBarLambda implements Function2 {
    public final String timeText;
    public final int batteryLevel;
    public final boolean charging;
    public final int changed;

    public TopStatusBarLambda(String str, int i, boolean z, int i2) {
        this.timeText = str;
        this.batteryLevel = i;
        this.charging = z;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The three values are passed unchanged; only the flags get bit 0 set before
        // updateChangedFlags, so 4 becomes 5.
        ExamScreens.TopStatusBar(this.timeText, this.batteryLevel, this.charging, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
