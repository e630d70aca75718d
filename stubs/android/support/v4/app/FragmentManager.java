package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;

/** Stand-in for the Android support library's fragment manager, over the framework one. */
public class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** findFragmentById. */
    public Fragment a(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }
}
