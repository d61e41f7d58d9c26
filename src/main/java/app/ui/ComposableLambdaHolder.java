package app.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme.AppTheme;

/**
 * Holds three singleton composable lambdas so recomposition reuses the same instances.
 */
public abstract class ComposableLambdaHolder {

    public static final n0.t_2 splashContent;

    public static final n0.t_2 themedSplashContent;

    public static final n0.t_2 plainSplashContent;

    static {
        // The int picks which body b5.w_2 runs; each holder needs its own value.
        b5.w_2 splashBlock = new b5.w_2(24);
        // The key must stay stable and unique per lambda, because the composer matches groups by
        // it.
        splashContent = new n0.t_2(false, 625817887, splashBlock);
        b5.w_2 themedBlock = new b5.w_2(25);
        themedSplashContent = new n0.t_2(false, -1925426603, themedBlock);
        b5.w_2 plainBlock = new b5.w_2(26);
        plainSplashContent = new n0.t_2(false, 1842392248, plainBlock);
    }

    public static Unit renderThemedSplash(Composer composer, int i) {
        return lambda__1925426603$lambda$0(composer, i);
    }

    public static Unit renderPlainSplash(Composer composer, int i) {
        return lambda_1842392248$lambda$0(composer, i);
    }

    public static Unit renderSplash(Composer composer, int i) {
        return lambda_625817887$lambda$0(composer, i);
    }

    private static final Unit lambda_1842392248$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Composes only when the call is forced (bit 1) or when the low two bits are not 2;
        // otherwise the composer skips, which keeps the previous output.
        if (composerImpl.P(i & 1, (i & 3) != 2)) {
            SplashScreenKt.SplashScreen(composerImpl, 0);
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_625817887$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.P(i & 1, (i & 3) != 2)) {
            SplashScreenKt.SplashScreen(composerImpl, 0);
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1925426603$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.P(i & 1, (i & 3) != 2)) {
            // Wraps the plain splash in the app theme. 384 and 3 are passed through as the changed
            // and default masks.
            AppTheme.NormelorExambroTheme(false, false, splashContent, composerImpl, 384, 3);
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }
}
