/*
 * Holds the suspended state of ConfigLoader.fetchConfig, with its resume label and last result,
 * and re-enters fetchConfig with itself when resumed.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigLoader configLoader;

    public StateContinuation(ConfigLoader configLoader, ContinuationImpl continuation) {
        super(continuation);
        this.configLoader = configLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the state before fetchConfig reads it again through this
        // same object.
        this.label |= Integer.MIN_VALUE;
        return this.configLoader.fetchConfig(this);
    }
}
