/*
 * Restart callback that redraws WebViewScreen with the eight values captured at construction,
 * passed in the same order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewScreenLambda implements Function2 {
    public final String url;
    public final String title;
    public final Modifier modifier;
    public final Function1 callback;
    public final Function2 onPageFinished;
    public final Function0 action;
    public final int changed;
    public final int $default;

    /**
     * i is the changed flags and i2 is the defaults mask, both as the composable received them.
     */
    public WebViewScreenLambda(String str, String str2, Modifier modifier, Function1 function1, Function2 function2, Function0 function0, int i, int i2) {
        this.url = str;
        this.title = str2;
        this.modifier = modifier;
        this.callback = function1;
        this.onPageFinished = function2;
        this.action = function0;
        this.changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changed gets bit 0 set and goes through updateChangedFlags, while $default is
        // passed back unchanged.
        ExamScreens.WebViewScreen(this.url, this.title, this.modifier, this.callback, this.onPageFinished, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
