package app.ui;

import f0.r1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import id.normelor.exambro.ExambroActivity;

/**
 * kind 0 draws action cards; any other value draws the exit confirmation card.
 */
public final class ScreenLambda implements Function3 {
    public final int kind;
    public final Object data;
    public final Object owner;

    /**
     * owner is the first argument and data the last.
     */
    public ScreenLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ExambroActivity.drawActionCards((ExambroActivity) this.owner, (r1_2) this.data, (l.l_2) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ExamScreens.showExitConfirmationCard((Function0) this.owner, (Function0) this.data, (q.y_2) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
