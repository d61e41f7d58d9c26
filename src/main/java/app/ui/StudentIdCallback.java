package app.ui;

import android.util.Log;
import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import id.normelor.exambro.ExambroActivity;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives the participant id that a WebView script reads from the confirmation page. It stores
 * the id on the activity and submits it, with the confirmation id, in a background coroutine.
 */
public final class StudentIdCallback implements ValueCallback<String> {
    public final ExambroActivity activity;
    public final String confirmId;

    public StudentIdCallback(ExambroActivity exambroActivity, String str) {
        this.activity = exambroActivity;
        this.confirmId = str;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String studentId) {
        if (studentId != null) {
            // trim with '"' strips every quote from both ends, so the JSON text "12345" becomes
            // 12345 and a bare pair of quotes becomes empty.
            studentId = StringsKt.trim(studentId, '"');
        }
        // A null, empty or blank id only logs a warning and leaves any earlier participantId as it
        // was.
        if (studentId == null || StringsKt.isBlank(studentId)) {
            Log.w("ExambroActivity", "Gagal mengambil ID Peserta dari halaman konfirmasi.");
            return;
        }
        Log.d("ExambroActivity", "ID Peserta ditemukan dan disimpan: ".concat(studentId));
        ExambroActivity exambroActivity = this.activity;
        // ExitLambda later reads this field for its logout request and then clears it.
        exambroActivity.participantId = studentId;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(exambroActivity);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The submission runs on the IO dispatcher inside the activity's lifecycle scope, so it is
        // cancelled when that scope ends.
        BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, new StudentIdSubmit(studentId, this.confirmId));
    }
}
