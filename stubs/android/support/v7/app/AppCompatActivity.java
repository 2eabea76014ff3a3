// Stand-in for the support library's AppCompatActivity: a framework Activity whose
// getSupportActionBar() hands over the window's own action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
