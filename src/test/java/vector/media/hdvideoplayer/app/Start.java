// The host here: starts the launcher activity in Robolectric and prints what the screen shows.
package vector.media.hdvideoplayer.app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Finds the package's launcher activity through its launch intent, loads that class by name
     * and runs it with the same intent through setup to a resumed, visible state; the intent is
     * null if the package has no launcher entry.
     */
    public static ActivityController<Activity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("vector.media.hdvideoplayer.app");
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) activity, intent).setup();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        System.out.println(activity.getTitle());
        for (int id : new int[] {R.id.last_play, R.id.folder_layout, R.id.resume_layout}) {
            TextView label = (TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
            boolean box = label instanceof CheckBox;
            // Checkbox rows print "[x] " or "[ ] " before the label and other rows print four
            // spaces, so the labels line up; a checked last-play row prints "[x] " and then its
            // text.
            System.out.println((!box ? "    " : ((CheckBox) label).isChecked() ? "[x] " : "[ ] ") + label.getText());
        }
    }
}
