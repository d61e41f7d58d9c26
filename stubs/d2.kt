// Stand-in for the text-input view holder (d2.c_2) named by DispatchLambda; called members only.
package d2

interface c_2 {
    val a: android.view.View
}
