package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/** Stand-in for the Android support library's permission calls, through the framework. */
public class a_2 {
    /** ActivityCompat.requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** ContextCompat.checkSelfPermission: 0 when granted. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
