/*
 * Static pass-throughs that build an asynchronous Handler, read an Icon's resource id and read
 * each side's safe inset from a DisplayCutout, each result coming straight from the platform call.
 */
package app.display;

import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;

public abstract class DisplayCompat
{
    public static Handler createHandler(Looper looper)
    {
        // createAsync gives a Handler whose messages are asynchronous, so synchronization barriers
        // in the looper's queue do not hold them back.
        return Handler.createAsync(looper);
    }

    public static int iconResId(Object obj)
    {
        // The argument must be an android.graphics.drawable.Icon, or the cast throws
        // ClassCastException.
        return ((Icon)obj).getResId();
    }

    public static int bottomInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetBottom();
    }

    public static int leftInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetLeft();
    }

    public static int rightInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetRight();
    }

    public static int topInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetTop();
    }

}
