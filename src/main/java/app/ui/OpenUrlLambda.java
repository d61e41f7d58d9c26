/*
 * Click actions bound to a MainActivity: index 0 opens the configured URL in an outside app, and
 * any other index runs the activity's version and app check.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import id.normelor.exambro.MainActivity;

public final class OpenUrlLambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public OpenUrlLambda(MainActivity mainActivity, int i) {
        index = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0:
                // The URL is read when the click happens, so the current config is used rather
                // than a value captured when the lambda was made.
                String url = ConfigLoader.getConfig().url;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            default:
                this.activity.checkVersionAndApps();
                return Unit.INSTANCE;
        }
    }
}
