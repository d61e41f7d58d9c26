/*
 * Callbacks bound to an ExambroActivity, chosen by index, that drive the exit flow. Index 2 does
 * the full exit and chains into index 3 through playAlert, and index 0 plays the exit sound and
 * chains into index 4; both end in finishAffinity. Index 1 closes the exit dialog, and any other
 * index reloads the WebView.
 */
package app.ui;

import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import id.normelor.exambro.ExambroActivity;
import id.normelor.exambro.R;

public final class ExitLambda implements Function0<Unit> {
    public final int index;
    public final ExambroActivity activity;

    public ExitLambda(ExambroActivity exambroActivity, int i) {
        index = i;
        this.activity = exambroActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ExambroActivity exambroActivity = this.activity;
        switch (this.index) {
            case 0:
                ExambroActivity.playAlert(exambroActivity, R.raw.exit_sound, new ExitLambda(exambroActivity, 4));
                return Unit.INSTANCE;
            case 1:
                exambroActivity.showExitDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // exitAllowed is set before lock task mode is stopped further down.
                exambroActivity.exitAllowed.setValue(Boolean.TRUE);
                // The id is read before the field is cleared below, so the logout coroutine still
                // receives it; with no id, no logout request is launched.
                String participantId = exambroActivity.participantId;
                if (participantId != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(exambroActivity);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, new LogoutCoroutine(participantId));
                }
                WebView webView = exambroActivity.webView;
                if (webView != null) {
                    // In the Java literal, each four backslashes become two in the script and one
                    // in the CSS selector, so hover\:shadow-lg matches as a class name rather than
                    // a hover pseudo-class. The script returns a message string that
                    // LogoutResultCallback logs.
                    webView.evaluateJavascript("(function() {\n    var logoutButton = document.querySelector('.h-12.w-12.flex.items-center.justify-center.bg-white.text-gray-600.rounded-md.hover\\\\:shadow-lg.isLoading');\n    if(logoutButton) {\n        logoutButton.click();\n        return 'Tombol logout diklik.';\n    } else {\n        return 'Tombol logout tidak ditemukan.';\n    }\n})();", new LogoutResultCallback());
                }
                WebView webView2 = exambroActivity.webView;
                if (webView2 != null) {
                    // Passing true clears the disk cache files as well as the in-memory cache.
                    webView2.clearCache(true);
                    Log.d("ExambroActivity", "Cache browser dibersihkan saat keluar.");
                }
                exambroActivity.participantId = null;
                Log.d("ExambroActivity", "ID Peserta dibersihkan saat keluar.");
                // stopLockTask runs after the logout, cache clearing and id reset, so the pinned
                // task is released only once that cleanup has been done.
                exambroActivity.stopLockTask();
                // finishAffinity is deferred to index 3, which runs when playAlert invokes the
                // callback passed here.
                ExambroActivity.playAlert(exambroActivity, R.raw.exit_sound, new ExitLambda(exambroActivity, 3));
                return Unit.INSTANCE;
            case 3:
                exambroActivity.finishAffinity();
                return Unit.INSTANCE;
            // Same action as index 3; index 0 passes this one to playAlert.
            case 4:
                exambroActivity.finishAffinity();
                return Unit.INSTANCE;
            default:
                WebView webView3 = exambroActivity.webView;
                if (webView3 != null) {
                    webView3.reload();
                }
                return Unit.INSTANCE;
        }
    }
}
