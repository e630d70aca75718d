package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/** Stand-in for the Android support library's AppCompatActivity: a plain framework Activity. */
public class c extends Activity {
    /** getSupportFragmentManager. */
    public FragmentManager f() {
        return new FragmentManager(this);
    }
}
