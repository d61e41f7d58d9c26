/*
 * One Function2 class serves several composable callbacks, picked by kind. Kinds 0 to 2 forward
 * the composer and changed flags to ExambroActivity methods together with a captured MutableState
 * and activity. Any other kind routes an incoming object by its type.
 */
package app.ui;

import f0.c3_2;
import f0.m2_2;
import f0.u2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import id.normelor.exambro.ExambroActivity;

public final class ExambroLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final Object target;

    /**
     * Fixed to kind 1, so invoke always draws the menu icon.
     */
    public ExambroLambda(MutableState state, ExambroActivity activity) {
        this.kind = 1;
        this.value = state;
        this.target = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ExambroActivity.applyBrightness((MutableState) this.value, (ExambroActivity) this.target, (Composer) obj, (Integer) obj2);
                return Unit.INSTANCE;
            case 1:
                ExambroActivity.drawMenuIcon((MutableState) this.value, (ExambroActivity) this.target, (Composer) obj, (Integer) obj2);
                return Unit.INSTANCE;
            case 2:
                ExambroActivity.drawSurface((MutableState) this.value, (ExambroActivity) this.target, (Composer) obj, (Integer) obj2);
                return Unit.INSTANCE;
            default:
                // Here target and value hold other types, and obj is an integer. obj2 is matched
                // against three types in turn, and an object matching none of them is ignored.
                final n0.a0 stateHolder = (n0.a0) this.target;
                final c3_2 composeScope = (c3_2) this.value;
                final int iIntValue = (Integer) obj;
                if (obj2 instanceof f0.m_2) {
                    stateHolder.f.b((f0.m_2) obj2);
                } else if (obj2 instanceof u2_2) {
                    u2_2 valueResult = (u2_2) obj2;
                    // When the field a is an f0.s_2, this branch does nothing.
                    if (!(valueResult.a instanceof f0.s_2)) {
                        f0.z.f(composeScope, iIntValue, obj2);
                        stateHolder.d(valueResult);
                    }
                } else if (obj2 instanceof m2_2) {
                    f0.z.f(composeScope, iIntValue, obj2);
                    ((m2_2) obj2).d();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument becomes target and the last becomes value, so for kinds 0 to 2 the
     * activity must be passed first and the MutableState last.
     */
    public ExambroLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }
}
