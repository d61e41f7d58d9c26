/*
 * Builds three composable lambdas once in the static initializer, each backed by a method
 * reference whose private body either draws a splash or skips. splashContent and
 * plainSplashContent both draw SplashScreen. themedSplashContent wraps splashContent in
 * NormelorExambroTheme, reading that field when its body runs.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;

public abstract class ComposableLambdaHolder {

    public static final ComposableLambda splashContent;

    public static final ComposableLambda themedSplashContent;

    public static final ComposableLambda plainSplashContent;

    static {
        // Each holder runs its own body.
        Function2<Composer, Integer, Unit> splashBlock = ComposableLambdaHolder::renderSplash;
        // The integer keys and the false flag go to composableLambdaInstance as they stand, and
        // each of the three lambdas gets its own key.
        splashContent = ComposableLambdaKt.composableLambdaInstance(625817887, false, splashBlock);
        Function2<Composer, Integer, Unit> themedBlock = ComposableLambdaHolder::renderThemedSplash;
        themedSplashContent = ComposableLambdaKt.composableLambdaInstance(-1925426603, false, themedBlock);
        Function2<Composer, Integer, Unit> plainBlock = ComposableLambdaHolder::renderPlainSplash;
        plainSplashContent = ComposableLambdaKt.composableLambdaInstance(1842392248, false, plainBlock);
    }

    public static Unit renderThemedSplash(Composer composer, int i) {
        return themedSplashBody(composer, i);
    }

    public static Unit renderPlainSplash(Composer composer, int i) {
        return plainSplashBody(composer, i);
    }

    public static Unit renderSplash(Composer composer, int i) {
        return splashBody(composer, i);
    }

    private static final Unit plainSplashBody(Composer composer, int i) {
        // With (i & 3) != 2 as the first argument, i = 2 or 6 gives false, which lets the composer
        // skip to the group end, while i = 0, 1 or 3 gives true. Bit 0 of i is passed as the
        // second argument.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            SplashScreenKt.SplashScreen(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit splashBody(Composer composer, int i) {
        // Same check and body as plainSplashBody, so splashContent and plainSplashContent render
        // alike.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            SplashScreenKt.SplashScreen(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit themedSplashBody(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Passes splashContent as the themed content, so the theme draws the same SplashScreen
            // that splashBody draws.
            AppTheme.NormelorExambroTheme(false, false, (Function2) splashContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
