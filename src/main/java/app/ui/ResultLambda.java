/*
 * Three-argument composable callback with two shapes that share fields by kind. Kind 0 draws a
 * server connection list item from a load state and a coroutine scope, and kind 1 draws
 * blocked-app content from two strings. Both shapes carry onDismiss and take the layout scope,
 * composer and changed flags from the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ResultLambda implements Function3 {
    public final int kind;
    public final Function0 onDismiss;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 1; the two strings go to first and second and reach blockedAppContent after
     * onDismiss, in the same order.
     */
    public ResultLambda(String str, String str2, Function0 function0) {
        this.kind = 1;
        this.onDismiss = function0;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ConfigLoadState connectionState = (ConfigLoadState) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // onDismiss goes third here, after the state and scope, whereas blockedAppContent
                // takes it first.
                ExamScreensKt.serverConnectionItem(connectionState, scope, this.onDismiss, itemScope, composer, changed);
                return Unit.INSTANCE;
            default:
                ExamScreensKt.blockedAppContent(this.onDismiss, (String) this.first, (String) this.second, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 0; the casts in invoke rely on first holding a ConfigLoadState and second holding
     * a CoroutineScope.
     */
    public ResultLambda(ConfigLoadState connectionState, CoroutineScope scope, Function0 function0) {
        this.kind = 0;
        this.first = connectionState;
        this.second = scope;
        this.onDismiss = function0;
    }
}
