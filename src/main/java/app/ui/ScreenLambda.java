/*
 * Three-argument composable callback with two shapes picked by kind, each receiving a layout
 * scope, composer and changed flags from the caller. Kind 0 draws the activity's action cards, and
 * any other kind draws the exit confirmation card from two actions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import id.normelor.exambro.ExambroActivity;

public final class ScreenLambda implements Function3 {
    public final int kind;
    public final Object data;
    public final Object owner;

    /**
     * The first argument goes to owner and the third to data. For kind 0, owner must be the
     * ExambroActivity and data its MutableState; otherwise both must be Function0.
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
                ExambroActivity.drawActionCards((ExambroActivity) this.owner, (MutableState) this.data, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
                return Unit.INSTANCE;
            default:
                // owner is passed before data, so the action given first to the constructor also
                // comes first here.
                ExamScreens.showExitConfirmationCard((Function0) this.owner, (Function0) this.data, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
                return Unit.INSTANCE;
        }
    }
}
