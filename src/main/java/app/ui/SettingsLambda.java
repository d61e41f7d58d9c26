/*
 * Two unrelated actions share this Function0, picked by kind. Kind 0 opens the system settings
 * page of a blocked app. Kind 1 runs a read loop on a frame reader, reports how the loop ended to
 * a connection handler, and then passes the reader to s5.b_2.b.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLambda implements Function0<Unit> {
    public final int kind;
    public final Object owner;
    public final Object data;

    public SettingsLambda(Context context, BlockedApp blockedApp) {
        this.kind = 0;
        this.owner = context;
        this.data = blockedApp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                String packageName = ((BlockedApp) this.data).packageName;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A packageName of com.example.game gives the URI package:com.example.game, which
                // selects that app's details page.
                intent.setData(Uri.parse("package:" + packageName));
                // Needed when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                y5.n_2 connectionHandler = (y5.n_2) this.data;
                y5.r_2 frameReader = (y5.r_2) this.owner;
                // reads frames until the stream ends, then closes the connection with the matching codes
                try {
                    // The first call, with true, must return true or an IOException is thrown;
                    // later calls pass false and repeat until one returns false.
                    if (!frameReader.c(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (frameReader.c(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException, including the missing-preface one thrown above, reports
                    // codes 2 and 2 with the exception and then returns normally.
                    connectionHandler.c(2, 2, e);
                    s5.b_2.b(frameReader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other throwable reports codes 3 and 3 with no cause and is rethrown
                    // after s5.b_2.b runs.
                    connectionHandler.c(3, 3, null);
                    s5.b_2.b(frameReader);
                    throw th;
                }
                // Reached when the loop ends normally; s5.b_2.b(frameReader) runs on all three
                // exit paths.
                connectionHandler.c(1, 9, null);
                s5.b_2.b(frameReader);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1; the handler goes to data and the reader goes to owner.
     */
    public SettingsLambda(y5.n_2 connectionHandler, y5.r_2 frameReader) {
        this.kind = 1;
        this.data = connectionHandler;
        this.owner = frameReader;
    }
}
