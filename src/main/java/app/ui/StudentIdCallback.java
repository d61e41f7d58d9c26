package app.ui;

import android.util.Log;
import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import id.normelor.exambro.ExambroActivity;

/**
 * Receives the participant ID read from the confirmation page by JavaScript and submits it.
 */
public final class StudentIdCallback implements ValueCallback {
    public final ExambroActivity activity;
    public final String confirmId;

    public StudentIdCallback(ExambroActivity exambroActivity, String str) {
        this.activity = exambroActivity;
        this.confirmId = str;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String strCleanStudentId = (String) obj;
        int i = ExambroActivity.NO_FLAGS;
        // WebView returns the JS result as a string; a null result is treated as missing.
        if (strCleanStudentId != null) {
            strCleanStudentId = y4.o_2.P(strCleanStudentId);
        } else {
            strCleanStudentId = null;
        }
        // A null or blank ID is only logged and not stored.
        if (strCleanStudentId == null || y4.o_2.F(strCleanStudentId)) {
            Log.w("ExambroActivity", "Gagal mengambil ID Peserta dari halaman konfirmasi.");
            return;
        }
        Log.d("ExambroActivity", "ID Peserta ditemukan dan disimpan: ".concat(strCleanStudentId));
        ExambroActivity exambroActivity = this.activity;
        // Stored so the exit flow can log out this participant.
        exambroActivity.participantId = strCleanStudentId;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(exambroActivity);
        i5.e_2 dispatcher = b5.o0_2.a;
        b5.f0_2.w(lifecycleScope, i5.d_2.e, null, new StudentIdSubmit(exambroActivity, strCleanStudentId, this.confirmId, null, 0), 2);
    }
}
