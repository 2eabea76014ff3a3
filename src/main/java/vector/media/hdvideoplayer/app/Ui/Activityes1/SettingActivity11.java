/*
 * Settings screen that loads an interstitial ad behind a progress overlay, then binds a
 * last-played checkbox, a folders checkbox and a resume choice to string preferences. onCreate
 * sets the layout, shows the overlay with a five-second cap, starts the ad load, sets up the
 * toolbar, copies stored values into the checkboxes with setupViews and attaches handlers with
 * setClickListeners. Each handler decides the new state from the stored preference, not from the
 * widget, and writes it back at once. Pressing back finishes with RESULT_OK.
 */
package vector.media.hdvideoplayer.app.Ui.Activityes1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import vector.media.hdvideoplayer.app.Extra1.PreferenceHelper;
import vector.media.hdvideoplayer.app.R;

public class SettingActivity11 extends base.BaseActivity {

    CheckBox lastPlayedCheck, foldersCheck;
    RelativeLayout folderLayout, lastPlayLayout, resumeLayout;
    boolean logFlag = false;
    /**
     * Overlay hidden by whichever comes first: the ad loading, two seconds after an ad error, or
     * the five-second timer set in onCreate.
     */
    private RelativeLayout adProgress;
    private InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        // The placement id comes from a string resource; the instance is kept in a field so
        // onDestroy can release it.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only once it reports loaded, and the overlay is hidden first so
                // it does not stay up behind the ad.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);

                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the overlay lingers two more seconds; if the five-second timer
                // already hid it, setting GONE again has no effect.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adProgress.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void b(Ad ad) {
            }

            @Override
            public void c(Ad ad) {
            }

            @Override
            public void d(Ad ad) {
            }

            @Override
            public void e(Ad ad) {
            }
        });
        // Loading is asynchronous; the result arrives through the listener above, after onCreate
        // has returned.
        interstitialAd.loadAd();
    }

    /**
     * Must run after setContentView, since every lookup here uses findViewById on that layout.
     * setStatusBarColor exists only from Lollipop, hence the version check.
     */
    public void setupViews() {


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        }
        lastPlayLayout = findViewById(R.id.last_play);
        folderLayout = findViewById(R.id.folder_layout);
        lastPlayedCheck = findViewById(R.id.last_check);
        foldersCheck = findViewById(R.id.check_folders);
        resumeLayout = findViewById(R.id.resume_layout);

        // Any stored value other than "0" shows the box checked.
        if (PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "last_played").equals("0")) {
            lastPlayedCheck.setChecked(false);
        } else {
            lastPlayedCheck.setChecked(true);
        }
        if (PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1").equals("0"))
            foldersCheck.setChecked(true);
        else foldersCheck.setChecked(false);
    }

    public void setClickListeners() {
        // The box's own toggle is overridden: the new state is derived from the preference, so box
        // and storage stay in step. Example: stored "1" leads to unchecked and "0" is written;
        // stored "0" leads to checked and "1".
        lastPlayedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "last_played").equals("1")) {
                    lastPlayedCheck.setChecked(false);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "last_played", "0");
                } else {
                    lastPlayedCheck.setChecked(true);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "last_played", "1");
                }
            }
        });
        // Tapping the whole row runs the same toggle as the checkbox, so either target flips the
        // setting exactly once per tap.
        lastPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "last_played").equals("1")) {
                    lastPlayedCheck.setChecked(false);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "last_played", "0");
                } else {
                    lastPlayedCheck.setChecked(true);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "last_played", "1");
                }
            }
        });
        // The "AUTO_ROTATED1" preference is stored inverted: "0" means checked
        foldersCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored "1" means unchecked, so this branch checks the box and writes "0"; any
                // other value unchecks and writes "1".
                if (PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1").equals("1")) {
                    foldersCheck.setChecked(true);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1", "0");
                } else {
                    foldersCheck.setChecked(false);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1", "1");
                }
            }
        });
        // Row tap mirrors the folders checkbox handler, with the same inverted mapping.
        folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1").equals("1")) {
                    foldersCheck.setChecked(true);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1", "0");
                } else {
                    foldersCheck.setChecked(false);
                    PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "AUTO_ROTATED1", "1");
                }
            }
        });

        resumeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preselected item is SHOW_RESUME1 parsed as an int, so the stored value must
                // be a decimal index into R.array.resume; the dialog button only dismisses.
                new dialogs.ListDialog.Builder(SettingActivity11.this).title("Resume").items(R.array.resume).onButtonClick(new dialogs.ListDialog.ButtonCallback() {
                    @Override
                    public void onClick(dialogs.ListDialog dialog, dialogs.ButtonAction which) {
                        dialog.dismiss();
                    }
                }).singleChoice(Integer.parseInt(PreferenceHelper.getPref(SettingActivity11.this.getApplicationContext(), "SHOW_RESUME1")), new dialogs.ListDialog.SingleChoiceCallback() {
                    @Override
                    public boolean onSelection(dialogs.ListDialog dialog, View view, int which, CharSequence text) {
                        // Each selection is saved immediately as the item index, e.g. picking the
                        // third item stores "2"; returning true accepts the selection.
                        PreferenceHelper.setPref(SettingActivity11.this.getApplicationContext(), "SHOW_RESUME1", String.valueOf(which));
                        return true;
                    }
                }).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        Log.d("TAG", "onBackPressed: " + logFlag);
        // An empty Intent with RESULT_OK is set before finishing so the launching activity gets an
        // OK result.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        adProgress = findViewById(R.id.ll_Ad_Progress);
        adProgress.setVisibility(View.VISIBLE);
        // Upper bound on how long the overlay blocks the screen if the ad neither loads nor fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgress.setVisibility(View.GONE);
            }
        }, 5000);

        loadInterstitialAd();

        // Kept before setupViews, which calls getSupportActionBar().
        setupToolbar(R.string.tital_settings, true);

        setupViews();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Relies on loadInterstitialAd having run in onCreate, which is what sets this field.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
