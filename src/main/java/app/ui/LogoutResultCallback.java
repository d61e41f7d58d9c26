/*
 * Logs the value returned by the logout script that ExitLambda runs in the WebView.
 */
package app.ui;

import android.util.Log;
import android.webkit.ValueCallback;

public final class LogoutResultCallback implements ValueCallback {
    public LogoutResultCallback() {
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // WebView delivers the script result as JSON text, so a returned message arrives still
        // wrapped in its quotes.
        String str = (String) obj;
        Log.d("ExambroActivity", "Hasil JS Logout: " + str);
    }
}
