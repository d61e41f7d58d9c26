// Stand-in for the Kotlin library's type reference (kotlin.jvm.internal.k0_2) named by LambdaAdapter; called members only.
package kotlin.jvm.internal;

public interface k0_2 {
    String a(boolean z);
}
