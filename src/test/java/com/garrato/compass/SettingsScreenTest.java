/*
 * Drives the real MainActivity under Robolectric on a tall 360×1000 dp screen, opening settings by
 * clicking the compass screen's settings button and then checking the back stack, the theme list,
 * theme purchase and selection, rating and the link rows. Each test calls open() first, which sets
 * controller, activity and settings for the helpers. row() finds a theme row by its visible name,
 * and renderer() reads the renderer the compass fragment draws with, so a theme choice can be
 * checked on both screens. After every click, Device.idle() lets queued work run before anything
 * is asserted.
 */
package com.garrato.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ThemeManager;
import app.compass.ArrowCompassRenderer;
import app.compass.MinimalDialRenderer;
import app.ui.ReviewAnalyticsListener;
import app.ui.SettingsFragment;
import com.garrato.compass.databinding.SettingsFragmentBinding;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import compass.CompassFragment;
import theme.ThemeId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen, opened from the compass of the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SettingsScreenTest {

    /**
     * Set only by open(); each test must call it before row() or renderer(), or they see null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SettingsFragment settings;

    /**
     * findFragmentById returns the fragment most recently added to the container, which after the
     * click is the settings fragment placed over the compass.
     */
    private void open() {
        controller = new Device().start();
        activity = controller.get();
        activity.findViewById(R.id.button_settings).performClick();
        // The click's fragment transaction runs later on the main thread, so idling first lets it
        // commit before the lookup and the cast.
        Device.idle();
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View row(String name) {
        RecyclerView list = settings.getBinding().recyclerViewThemes;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.theme_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private Object renderer() {
        // Index 0 is the compass fragment, which stays added under settings, so its view still
        // reports the current renderer after a theme is chosen.
        CompassFragment compass = (CompassFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return compass.binding.compassView.renderer;
    }

    @Test
    public void settingsOpensOverTheCompassAndBackReturns() {
        open();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.getFragments().get(0) instanceof CompassFragment);
        assertEquals(1, fragments.getBackStackEntryCount());
        // The animations are read by reflection from the back stack record's private fields,
        // because the back stack entry interface offers no getters for them; enter, exit,
        // pop-enter and pop-exit must match in that order.
        int[] anims = {R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out};
        String[] kinds = {"mEnterAnim", "mExitAnim", "mPopEnterAnim", "mPopExitAnim"};
        for (int i = 0; i < 4; i++) assertEquals(anims[i], (int) ReflectionHelpers.getField(fragments.getBackStackEntryAt(0), kinds[i]));
        assertEquals("1.2.0", settings.getBinding().textViewVersion.getText().toString());
        // status_bar_height is the platform's own dimension, looked up by name; the app bar's top
        // padding must equal it in pixels.
        int statusBar = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(statusBar), settings.getBinding().appBar.getPaddingTop());

        // Back pops the single entry, leaving only the compass fragment added.
        settings.getBinding().buttonBack.performClick();
        Device.idle();
        assertEquals(0, fragments.getBackStackEntryCount());
        assertEquals(1, fragments.getFragments().size());
    }

    @Test
    public void themeListShowsPreviewsLocksAndSelection() {
        open();
        // names and previews share one index with the rules below: for i = 3 (Arrow) the lock must
        // be VISIBLE and the mark INVISIBLE, while for i = 0 (Default) they give GONE and VISIBLE.
        String[] names = {"Default", "Analog", "Minimal", "Arrow", "Neon", "Light"};
        int[] previews = {R.drawable.main, R.drawable.analog, R.drawable.minimal, R.drawable.arrow, R.drawable.neon, R.drawable.light};
        assertEquals(6, settings.getBinding().recyclerViewThemes.getChildCount());
        for (int i = 0; i < 6; i++) {
            View row = row(names[i]);
            // Constant states are compared because each getDrawable call returns a new Drawable
            // object, while drawables from the same resource share one constant state.
            assertSame(activity.getDrawable(previews[i]).getConstantState(),
                    ((ImageView) row.findViewById(R.id.theme_preview)).getDrawable().getConstantState());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, row.findViewById(R.id.theme_lock).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.theme_selected).getVisibility());
        }
    }

    @Test
    public void freeOrBoughtThemeIsStoredAndApplied_lockedOneGoesToPurchase() throws Exception {
        // The stored value is read straight from preferences, so the test checks what persists and
        // not just state in memory.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        open();
        // Records a purchase of the Arrow product through the activity's billing client before any
        // click, so Arrow can be chosen while Neon stays locked.
        Device.bought(Device.client(activity), "{productId:'compass_theme_arrow'}");

        // A free theme is saved and the compass renderer swapped at once, without restarting the
        // activity.
        row("Minimal").performClick();
        Device.idle();
        assertEquals("Minimal", prefs.getString("selected_theme", null));
        assertTrue(renderer() instanceof MinimalDialRenderer);
        row("Arrow").performClick();
        Device.idle();
        assertEquals("Arrow", prefs.getString("selected_theme", null));
        assertTrue(renderer() instanceof ArrowCompassRenderer);
        // The selection mark follows the last choice, so only Arrow shows it now.
        assertEquals(View.VISIBLE, row("Arrow").findViewById(R.id.theme_selected).getVisibility());
        assertEquals(View.INVISIBLE, row("Minimal").findViewById(R.id.theme_selected).getVisibility());

        // A locked theme starts a purchase of its product instead of being selected, so the stored
        // choice stays Arrow.
        row("Neon").performClick();
        Device.idle();
        assertEquals("compass_theme_neon", Device.billingManager(activity).pendingSku);
        assertEquals("Arrow", prefs.getString("selected_theme", null));

        ThemeManager.themeLiveData.setValue(ThemeId.DEFAULT); // a new process has not published it yet
        // With the LiveData reset to DEFAULT, an Arrow renderer after recreate can only come from
        // the stored preference.
        controller.recreate();
        Device.idle();
        // recreate() replaces the activity instance, so the field must be refreshed before
        // renderer() reads its fragments.
        activity = controller.get();
        assertTrue(renderer() instanceof ArrowCompassRenderer);
    }

    @Test
    public void rateShowsErrorWithoutPlayStoreAndLaunchesFlowOnSuccess() {
        open();
        // No Play Store is present under Robolectric, so the review request fails and the
        // error_app_rate toast is expected.
        settings.getBinding().textViewRate.performClick();
        Device.idle();
        assertEquals(activity.getString(R.string.error_app_rate), ShadowToast.getTextOfLatestToast());

        // FakeReviewManager gives a ready ReviewInfo, which is passed straight to the listener as
        // a successful task.
        ReviewInfo info = new FakeReviewManager(activity).requestReviewFlow().getResult();
        new ReviewAnalyticsListener(settings).onComplete(Tasks.forResult(info));
        // On success the review flow is launched as a start of Play Core's dialog wrapper activity
        // carrying a confirmation intent.
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        assertTrue(flow.hasExtra("confirmation_intent"));
    }

    @Test
    public void linksOpenOnlyWhenAnActivityResolvesThem() {
        open();
        SettingsFragmentBinding binding = settings.getBinding();
        // The three link rows and their target addresses share one index.
        View[] links = {binding.textViewPrivacy, binding.textViewMore, binding.textViewAbout};
        String[] urls = {"https://developer.example/privacy-policy.html",
                "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", "https://developer.example/"};
        for (int i = 0; i < 3; i++) {
            links[i].performClick();
            // Nothing can handle the VIEW intent yet, so the click must start no activity and must
            // not throw.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // Registers a fake browser activity for exactly this VIEW intent, so the second click
            // resolves it.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = browser.activityInfo.name = "browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[i])), browser);
            links[i].performClick();
            // getNextStartedActivity also removes the intent it returns, so each round of the loop
            // sees only its own start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(urls[i], started.getDataString());
        }
    }
}
