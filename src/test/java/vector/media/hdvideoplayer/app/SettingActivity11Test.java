/*
 * Robolectric tests that launch the launcher activity fresh through Start.launch and check its
 * settings screen: title, status bar and up arrow, two preference-backed checkbox rows, a resume
 * dialog, an ad overlay timed from the ad error, and closing with RESULT_OK. pref reads values
 * back, with "0" also meaning never written.
 */
package vector.media.hdvideoplayer.app;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import vector.media.hdvideoplayer.app.Extra1.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivity11Test {

    private static String pref(String key) {
        return PreferenceHelper.getPref(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void opensWithTitleRowsAndStoredStates() throws Exception {
        Activity activity = Start.launch().get();
        assertEquals("Settings", activity.getTitle());
        assertEquals(activity.getColor(R.color.colorPrimaryDark), activity.getWindow().getStatusBarColor());
        assertTrue((((AppCompatActivity) activity).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With nothing stored both keys read "0": last-played shows unchecked and folders shows
        // checked.
        assertFalse(((CheckBox) activity.findViewById(R.id.last_check)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.check_folders)).isChecked());
    }

    @Test
    public void lastPlayedShowsAnyValueButZeroCheckedAndToggles() throws Exception {
        PreferenceHelper.setPref(RuntimeEnvironment.getApplication(), "last_played", "5");
        Activity activity = Start.launch().get();
        CheckBox box = activity.findViewById(R.id.last_check);
        assertTrue(box.isChecked());
        // From "5" a box click stores "1" and the box stays checked rather than flipping; a click
        // on the row then stores "0" and clears it.
        box.performClick();
        assertEquals("1", pref("last_played"));
        assertTrue(box.isChecked());
        activity.findViewById(R.id.last_play).performClick();
        assertEquals("0", pref("last_played"));
        assertFalse(box.isChecked());
    }

    @Test
    public void foldersTogglesInverted() throws Exception {
        Activity activity = Start.launch().get();
        CheckBox box = activity.findViewById(R.id.check_folders);
        // Folders is inverted: from "0" (checked), a box click stores "1" and unchecks it, and a
        // row click stores "0" and checks it again.
        box.performClick();
        assertEquals("1", pref("AUTO_ROTATED1"));
        assertFalse(box.isChecked());
        activity.findViewById(R.id.folder_layout).performClick();
        assertEquals("0", pref("AUTO_ROTATED1"));
        assertTrue(box.isChecked());
    }

    @Test
    public void resumeDialogStoresEachPickUntilClosed() throws Exception {
        PreferenceHelper.setPref(RuntimeEnvironment.getApplication(), "SHOW_RESUME1", "1");
        Start.launch().get().findViewById(R.id.resume_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        assertEquals("Resume", shadowOf(dialog).getTitle());
        // The stored "1" preselects row 1; a pick stores its index as text, here "2", moves the
        // check and leaves the dialog open.
        assertEquals(1, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(2);
        assertEquals("2", pref("SHOW_RESUME1"));
        assertEquals(2, list.getCheckedItemPosition());
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK button's dismissal is queued on the main looper, so the looper must run before
        // the dialog reads as closed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adOverlayHidesTwoSecondsAfterTheAdError() throws Exception {
        // The ad error arrives between these two times.
        long start = SystemClock.uptimeMillis();
        View overlay = Start.launch().get().findViewById(R.id.ll_Ad_Progress);
        long started = SystemClock.uptimeMillis();
        // The overlay hides 2000 ms after the error, which comes at or after start, so idling to
        // start + 1999 stays short of it and idling on to started + 2000 passes it: with start 100
        // and started 130 the first call idles 1969 ms to 2099, before any hide at 2100 or later.
        ShadowLooper.idleMainLooper(start + 1999 - started, MILLISECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ShadowLooper.idleMainLooper(started + 2000 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void backAndUpArrowCloseWithResultOk() throws Exception {
        Activity activity = Start.launch().get();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        activity = Start.launch().get();
        // Relaunch, because the first activity is already finishing; the home menu item must close
        // the screen the same way.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
