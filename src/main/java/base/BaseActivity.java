/*
 * Base activity whose setupToolbar sets the title from a string resource and toggles the support
 * action bar's up arrow; tapping that arrow runs the back-key path.
 */
package base;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

public class BaseActivity extends AppCompatActivity {

    public void setupToolbar(int titleId, boolean showBack) {
        setTitle(titleId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back as the back key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
