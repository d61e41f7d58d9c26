/*
 * Holds the suspended state of ExambroActivity.sendStatusUpdate: the owning activity, the resume
 * label, the last result and a saved HttpClient. When resumed, it re-enters that function with
 * itself.
 */
package app.ui;

import id.normelor.exambro.ExambroActivity;

import io.ktor.client.HttpClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public HttpClient L$0;
    public Object result;
    public int label;
    public final ExambroActivity activity;

    public ActivityContinuation(ExambroActivity exambroActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = exambroActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the state before sendStatusUpdate reads it again
        // through this same object, which is passed with nulls for the other two parameters.
        this.label |= Integer.MIN_VALUE;
        return ExambroActivity.sendStatusUpdate(this.activity, null, null, this);
    }
}
