/*
 * Robolectric tests of HomeActivity that drive the real home screen through clicks, back presses
 * and lifecycle steps, then check the overlays, footer tabs, started intents and stored
 * preferences. setUp runs a local HTTP server whose status and body each test sets, and stores its
 * URL as the ads API URL. As a result, every ad fetch, including the one made at launch, reads
 * what the test put there. Helpers launch the activity, drain the main looper after clicks and
 * read the next started intent's data. After each test the server is stopped and any exit-blocking
 * security manager is removed.
 */
package com.app.wearwatchface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.service.DataHandlingService;
import com.module.utilityfunctionlib.UtilsGeneral;
import com.stub.wearable.WearableStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Two ads: type 1 Harbour and type 2 Compass. The tests find Compass in the innovative ad
     * overlay, and both ads, Harbour first, in the more-design list.
     */
    static final String ADS = "<watchface_ads>"
            + "<ad type=\"1\" name=\"Harbour\" package=\"com.example.harbour\" description=\"Blue\"/>"
            + "<ad type=\"2\" name=\"Compass\" package=\"com.example.compass\" description=\"Free\"/>"
            + "</watchface_ads>";

    Application app;
    HttpServer server;
    /**
     * Volatile because the server thread reads status and body on each request while the test
     * thread changes them between fetches. The default of 404 with an empty body makes the launch
     * fetch fail unless a test sets them first.
     */
    volatile int status = 404;
    volatile String body = "";
    ActivityController<HomeActivity> controller;
    HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static showcase list so a test never sees a list an earlier test left in it.
        ConfigWatchFaceBuilder.showcase_watch_builder_list = null;
        WearableStandIn.disconnect();
        // Port 0 lets the system pick a free port, read back later through getAddress; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body, while 0 would mean a chunked body of unknown length,
            // so the empty body needs -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // commit writes synchronously, so the URL is stored before any launch or fetch reads it.
        preferences().edit().putString(AppPreferenceManagerHandler.KEY_WATCH_APPS_ADS_API_URL, "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Drops the security manager that blockExit may have installed; the empty checkPermission
        // of that manager is what lets this call succeed.
        System.setSecurityManager(null);
    }

    android.content.SharedPreferences preferences() {
        return app.getSharedPreferences(AppPreferenceManagerHandler.PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    HomeActivity launch() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Runs whatever startup queued on the main looper before the test looks at the screen.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Draining after the click lets work posted by the click handler finish before the
        // assertions run.
        idle();
    }

    void clickButton(DialogResources.DialogBoxResources dialog, int index) {
        dialog.btn_dialog[index].performClick();
        idle();
    }

    String nextStarted() {
        // Consumes the next recorded start, so consecutive calls check consecutive starts;
        // assertNotNull fails the test when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getDataString();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    void storeAds() {
        status = 200;
        body = ADS;
        // Fetches straight into the application's database, without launching the activity.
        RestClientHandler.fetchWatchAdInfo(app);
    }

    @Test
    public void startShowsWatchfaceTabWithPreviewAndWearInstallPrompt() {
        launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.container_watchface_paging);
        assertTrue(pager.isShown());
        // One showcase builder gives one page and one paging dot, and the pager is square because
        // WatchfacePager sets its height to its width.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(pager.getWidth(), pager.getHeight());
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.container_watchface_paging_bottom);
        assertEquals(1, dots.getChildCount());
        // The dot's tag is TAG_PAGING_DOT with the page index 0 appended.
        assertEquals(KeysStringHandler.getInstance().TAG_PAGING_DOT + 0, dots.getChildAt(0).getTag());

        DialogResources.DefaultDialog1Resources prompt = activity._DialogResources._default_dialog_1_resources;
        assertTrue(shown(prompt.full_container_dialog_default_1_include));
        assertEquals("Android Wear needed", prompt.txt_dialog_title.getText().toString());
        // The first button opens the wearable app's store page and closes the prompt.
        clickButton(prompt, 0);
        assertEquals("market://details?id=com.google.android.wearable.app", nextStarted());
        assertFalse(shown(prompt.full_container_dialog_default_1_include));
    }

    @Test
    public void wearAppInstalledShowsInstructionsAndAWatchThatRanAStoredModelSetsTheRunStatus() {
        WearableStandIn.connect(80, "OTHER1");
        // With connect(80, "OTHER1") and no wearable app installed, the acknowledgement check
        // leaves the run status false.
        WearDataHandler.checkWearModelAck(app);
        assertFalse(AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(app));

        PackageInfo wear = new PackageInfo();
        wear.packageName = "com.google.android.wearable.app";
        // Makes the package manager report the wearable app as installed.
        shadowOf(app.getPackageManager()).installPackage(wear);
        WearableStandIn.connect(80, "DWA24");
        launch();
        // With the app installed and the watch connected as "DWA24", launch shows the instructions
        // in dialog 2 instead of the install prompt, and stores the run status.
        assertTrue(shown(activity._DialogResources._default_dialog_2_resources.full_container_dialog_default_2_include));
        assertFalse(shown(activity._DialogResources._default_dialog_1_resources.full_container_dialog_default_1_include));
        assertTrue(AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(app));
    }

    @Test
    public void adsFetchedAtStartRenderTheInnovativeAdAndItsUpdates() {
        status = 200;
        body = ADS;
        // The fetch made at launch reads the server response set above and stores both ads.
        launch();
        assertEquals(2, DatabaseHandler.getDatabaseInstance(app).getAllWatchAdInfoCount());
        DialogResources.InnovativeAdDialogResources overlay = activity._DialogResources._innovative_ad_dialog_resources;
        assertTrue(shown(activity._HomeResources.container_btn_home_footer_innovativead));

        click(R.id.container_btn_home_footer_innovativead);
        assertTrue(shown(overlay.full_container_dialog_innovative_ad_include));
        assertTrue(overlay.txt_dialog_innovative_ad.getText().toString().startsWith("Compass"));
        // Container 2 is the install side: it opens the store page of the shown ad's package and
        // closes the overlay.
        click(R.id.container_dialog_innovative_ad_2);
        assertEquals("market://details?id=com.example.compass", nextStarted());
        assertFalse(shown(overlay.full_container_dialog_innovative_ad_include));

        click(R.id.container_btn_home_footer_innovativead);
        // The first back press closes the startup prompt, still shown from launch, and leaves the
        // overlay open; the second press closes the overlay.
        activity.onBackPressed();
        assertFalse(shown(activity._DialogResources._default_dialog_1_resources.container));
        assertTrue(shown(overlay.full_container_dialog_innovative_ad_include));
        activity.onBackPressed();
        assertFalse(shown(overlay.full_container_dialog_innovative_ad_include));

        // A new fetch sends the ad-update broadcast, which renders the new innovative ad.
        body = ADS.replace("Compass", "Lantern");
        RestClientHandler.fetchWatchAdInfo(activity);
        idle();
        assertTrue(overlay.txt_dialog_innovative_ad.getText().toString().startsWith("Lantern"));
        click(R.id.container_btn_home_footer_innovativead);
        // Container 1 is the cancel side, and the overlay closes.
        click(R.id.container_dialog_innovative_ad_1);
        assertFalse(shown(overlay.full_container_dialog_innovative_ad_include));
    }

    @Test
    public void aFailedOrRefusedFetchKeepsTheStoredAds() throws Exception {
        storeAds();
        // The update flag is cleared and recorded broadcasts are forgotten, so any write or
        // broadcast by a failing fetch would show up.
        AppPreferenceManagerHandler.setWatchfaceAdUpdateStatus(app, false);
        shadowOf(app).clearBroadcastIntents();
        // Five fetches that must each leave the stored ads alone: a 500, a 203 with a valid body,
        // an ad with a non-numeric type, truncated XML, and a server that no longer accepts
        // connections.
        status = 500;
        RestClientHandler.fetchWatchAdInfo(app);
        status = 203;
        body = "<watchface_ads><ad type=\"1\" name=\"One\" package=\"com.example.one\" description=\"\"/></watchface_ads>";
        RestClientHandler.fetchWatchAdInfo(app);
        status = 200;
        body = "<watchface_ads><ad type=\"x\"/></watchface_ads>";
        RestClientHandler.fetchWatchAdInfo(app);
        body = "<watchface_ads><ad";
        RestClientHandler.fetchWatchAdInfo(app);
        server.stop(0);
        RestClientHandler.fetchWatchAdInfo(app);
        // The two ads stored first survive, the update flag stays false and no broadcast was sent.
        assertEquals(2, DatabaseHandler.getDatabaseInstance(app).getAllWatchAdInfoCount());
        assertFalse(AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(app));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    int footerColor(View container) {
        // Footer containers carry a ColorDrawable background; any other drawable makes this cast
        // fail.
        return ((ColorDrawable) container.getBackground()).getColor();
    }

    @Test
    public void footerTabsSwitchAndMarkTheShownOne() {
        launch();
        // With no ads stored, the more-design tab is refused with a toast and tab 1 stays
        // selected.
        click(R.id.container_btn_home_footer_moredesign);
        assertEquals("No more designs yet.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.current_tab_selected);

        storeAds();
        assertTrue(AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(app));
        // After ads are stored and flagged as updated, opening the tab selects tab 2 and clears
        // the flag.
        click(R.id.container_btn_home_footer_moredesign);
        assertEquals(2, activity.current_tab_selected);
        assertFalse(AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(app));
        // The footer colour constant is a colour string, parsed here to the int that a
        // ColorDrawable reports.
        int selected = UtilsGeneral.convertStringToIntegerColor(AppUIDrawableHandler.COLOR_FOOTER_SELECTED);
        assertEquals(selected, footerColor(activity._HomeResources.container_btn_home_footer_moredesign));
        assertTrue(selected != footerColor(activity._HomeResources.container_btn_home_footer_watchface));
        LinearLayout list = (LinearLayout) activity.findViewById(R.id.container_fragment_more_design_list);
        assertTrue(list.isShown());
        assertEquals(2, list.getChildCount());
        // The first entry is Harbour, and clicking it opens its store page.
        list.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.harbour", nextStarted());

        // Tab 3 shows the settings menu, hides the more-design list and moves the selected colour
        // to its own footer.
        click(R.id.container_btn_home_footer_setting);
        assertEquals(3, activity.current_tab_selected);
        assertTrue(activity.findViewById(R.id.container_fragment_app_setting_menu_support_web).isShown());
        assertFalse(list.isShown());
        assertEquals(selected, footerColor(activity._HomeResources.container_btn_home_footer_setting));
    }

    @Test
    public void bottomMenuFeedbackAsksThenMailsSupport() {
        launch();
        click(R.id.btn_bottom_menu_feedback);
        DialogResources.DefaultDialog1Resources dialog = activity._DialogResources._default_dialog_1_resources;
        assertEquals("Send feedback", dialog.txt_dialog_title.getText().toString());
        // Button 0 of the feedback question opens a mail intent to support and closes the dialog.
        clickButton(dialog, 0);
        assertEquals("mailto:support@northdial.example", nextStarted());
        assertFalse(shown(dialog.full_container_dialog_default_1_include));
    }

    @Test
    public void weatherDialogShowsTheStoredWeatherInTheChosenUnit() {
        launch();
        click(R.id.btn_bottom_menu_weathersetting);
        DialogResources.WeatherSettingResources dialog = activity._DialogResources._weather_setting_resources;
        assertTrue(shown(dialog.full_container_dialog_weather_setting_include));
        // Before any temperature is stored, the dialog shows a placeholder message.
        assertEquals("No weather stored yet.", dialog.txt_dialog_message.getText().toString());

        preferences().edit().putString(AppPreferenceManagerHandler.KEY_WEATHER_TEMPERATURE_CELCIUS, "20").commit();
        // A data-update broadcast, here of type 5, makes the open dialog reread the stored
        // temperature.
        AppUtilsFunc.sendDataUpdateBroadcast(activity, 5);
        idle();
        assertEquals("20.0 °C", dialog.txt_dialog_message.getText().toString());
        // Buttons 1 and 2 convert the stored 20 °C: 20 × 9/5 + 32 gives 68.0 °F, and 20 + 273.15
        // gives 293.15 K, which the regex accepts as 293.1 or 293.2 depending on rounding.
        clickButton(dialog, 1);
        assertEquals("68.0 °F", dialog.txt_dialog_message.getText().toString());
        clickButton(dialog, 2);
        assertTrue(dialog.txt_dialog_message.getText().toString().matches("293\\.[12] K"));
        // Button 3 closes the dialog.
        clickButton(dialog, 3);
        assertFalse(shown(dialog.full_container_dialog_weather_setting_include));
    }

    @Test
    public void magazineContestSharesItsHashtagOrOpensTheResults() {
        launch();
        click(R.id.btn_bottom_menu_magzine);
        DialogResources.MagazineContestResources dialog = activity._DialogResources._magazine_contest_resources;
        // The message carries the contest hashtag, and button 0 shares it at the start of an
        // ACTION_SEND text, then closes the dialog.
        assertTrue(dialog.txt_dialog_message.getText().toString().contains("#northdialcontest"));
        clickButton(dialog, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("#northdialcontest"));
        assertFalse(shown(dialog.full_container_dialog_magazine_contest_include));

        click(R.id.btn_bottom_menu_magzine);
        // Button 1 opens the contest results under the same base URL that the ad fetches use,
        // which is the local server here.
        clickButton(dialog, 1);
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/marketing/data/app_assets/northdial/magazine/contest", nextStarted());

        // With the magazine feature flag false, a fresh launch hides the bottom menu's magazine
        // entry.
        preferences().edit().putBoolean(AppPreferenceManagerHandler.KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS, false).commit();
        launch();
        assertEquals(View.GONE, activity.findViewById(R.id.container_bottom_menu_magzine).getVisibility());
    }

    @Test
    public void appSettingsOpenTheCompanyPagesAndDialogs() {
        launch();
        click(R.id.container_btn_home_footer_setting);
        // The four follow-us buttons, the support site and the shop entry each open one page; the
        // instructions entry opens dialog 2.
        click(R.id.btn_fragment_app_setting_followus_facebook);
        assertEquals("http://www.facebook.com/northdial", nextStarted());
        click(R.id.btn_fragment_app_setting_followus_twitter);
        assertEquals("http://www.twitter.com/northdial", nextStarted());
        click(R.id.btn_fragment_app_setting_followus_instagram);
        assertEquals("https://www.instagram.com/northdial", nextStarted());
        click(R.id.btn_fragment_app_setting_followus_gmail);
        assertEquals("https://plus.google.com/+NorthDial", nextStarted());
        click(R.id.container_fragment_app_setting_menu_support_web);
        assertEquals("http://www.northdial.example", nextStarted());
        click(R.id.container_fragment_app_setting_menu_shop_enter);
        assertEquals("market://search?q=pub:NorthDial%20Studio", nextStarted());
        click(R.id.container_fragment_app_setting_menu_support_instruction);
        assertTrue(shown(activity._DialogResources._default_dialog_2_resources.full_container_dialog_default_2_include));

        click(R.id.container_fragment_app_setting_menu_support_sendlove);
        DialogResources.FeedbackResources feedback = activity._DialogResources._feedback_resources;
        assertTrue(shown(feedback.full_container_dialog_feedback_include));
        // Button 2 stores the feedback status and opens this app's own store page.
        clickButton(feedback, 2);
        assertTrue(AppPreferenceManagerHandler.getFeedbackStatus(app));
        assertEquals("market://details?id=com.app.wearwatchface", nextStarted());
        assertFalse(shown(feedback.full_container_dialog_feedback_include));
    }

    @Test
    public void feedbackNotNowAsksAgainLaterAndNeverStopsAsking() {
        launch();
        DialogResources.FeedbackResources feedback = activity._DialogResources._feedback_resources;
        click(R.id.container_fragment_app_setting_menu_support_sendlove);
        // Button 0 (not now) leaves the status unset so the dialog may return; button 1 (never)
        // sets it, blocks the dialog and starts nothing.
        clickButton(feedback, 0);
        assertFalse(AppPreferenceManagerHandler.getFeedbackStatus(app));
        assertTrue(AppUtilsFunc.canShowFeedbackDialog(app));
        click(R.id.container_fragment_app_setting_menu_support_sendlove);
        clickButton(feedback, 1);
        assertTrue(AppPreferenceManagerHandler.getFeedbackStatus(app));
        assertFalse(AppUtilsFunc.canShowFeedbackDialog(app));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void backClosesTheFirstVisibleOverlayInOrder() {
        launch();
        DialogResources dialogs = activity._DialogResources;
        // All four overlays are made visible at once, and back must close them one per press in
        // the order magazine, feedback, dialog 1, tutorial.
        View[] order = {dialogs._magazine_contest_resources.container, dialogs._tutorial_dialog_resources.full_container_dialog_tutorial_include,
                dialogs._feedback_resources.container, dialogs._default_dialog_1_resources.container};
        for (View overlay : order) {
            overlay.setVisibility(View.VISIBLE);
        }
        View[] closed = {order[0], order[2], order[3], order[1]};
        for (int k = 0; k < closed.length; k++) {
            activity.onBackPressed();
            for (int j = 0; j < closed.length; j++) {
                // After press k, overlays closed[0..k] are hidden and the rest are still shown;
                // for example, after the first press only the magazine overlay is hidden.
                assertEquals(j > k, shown(closed[j]));
            }
        }
        // Back presses that close overlays leave the activity running.
        assertFalse(activity.isFinishing());
    }

    /**
     * An unchecked SecurityException subtype, so it escapes System.exit through onBackPressed and
     * can be told apart from other security failures.
     */
    static class ExitAttempt extends SecurityException {
    }

    void blockExit() {
        // The empty checkPermission grants every other permission, including the one tearDown
        // needs to remove this manager; only checkExit refuses, turning an exit into ExitAttempt.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitAttempt();
            }
        });
    }

    /** Closes the startup prompt, then presses back; true when the app tried to exit. */
    boolean backExits() {
        // Hides the startup prompt so the back press reaches the exit decision instead of closing
        // that prompt.
        activity._DialogResources._default_dialog_1_resources.container.setVisibility(View.GONE);
        try {
            activity.onBackPressed();
            return false;
        } catch (ExitAttempt e) {
            return true;
        }
    }

    @Test
    public void backExitsAskingForFeedbackOnlyWhenNoneIsStoredAndAWatchFaceRan() {
        blockExit();
        launch();
        // With no run status stored, back exits and finishes at once.
        assertTrue(backExits());
        assertTrue(activity.isFinishing());

        AppPreferenceManagerHandler.setSuccessfullyRunWatchfaceStatus(app, true);
        launch();
        // Once a watch face has run and no feedback is stored, back asks for feedback instead, and
        // not now then exits.
        assertFalse(backExits());
        assertFalse(activity.isFinishing());
        DialogResources.FeedbackResources feedback = activity._DialogResources._feedback_resources;
        assertTrue(shown(feedback.full_container_dialog_feedback_include));
        try {
            clickButton(feedback, 0);
            fail("not now exits");
        } catch (ExitAttempt e) {
            assertTrue(activity.isFinishing());
        }

        AppPreferenceManagerHandler.setFeedbackStatus(app, true);
        // With feedback stored, back exits again without asking.
        launch();
        assertTrue(backExits());
    }

    @Test
    public void lifecycleHoldsTheReceiverWhileResumedAndStartsTheDataService() {
        Intent dataUpdate = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
        launch();
        // Launching sets the running flag in preferences.
        assertTrue(preferences().getBoolean(AppPreferenceManagerHandler.KEY_APPLICATION_RUNNING_STATUS, false));
        int resumed = shadowOf(app).getReceiversForIntent(dataUpdate).size();
        // Pausing removes exactly one data-update receiver, the one held while the activity is
        // resumed.
        controller.pause();
        assertEquals(resumed - 1, shadowOf(app).getReceiversForIntent(dataUpdate).size());
        // Clears earlier starts so the next started service is the one that stop started.
        shadowOf(app).clearStartedServices();
        controller.stop();
        // Stopping clears the running flag and starts DataHandlingService.
        assertFalse(preferences().getBoolean(AppPreferenceManagerHandler.KEY_APPLICATION_RUNNING_STATUS, true));
        assertEquals(DataHandlingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A result with null data must be handled without throwing.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
    }

    @Test
    public void recreatingKeepsOneFragmentEachAndLeavesWithoutAThrow() {
        launch();
        // Recreation must not duplicate fragments: the container keeps three children, and just
        // one of them shows a pager.
        controller.recreate();
        activity = controller.get();
        idle();
        android.view.ViewGroup container = (android.view.ViewGroup) activity.findViewById(R.id.container_home_fragment);
        assertEquals(3, container.getChildCount());
        int pagers = 0;
        for (int k = 0; k < container.getChildCount(); k++) {
            View pager = container.getChildAt(k).findViewById(R.id.container_watchface_paging);
            pagers += pager != null && pager.isShown() ? 1 : 0;
        }
        assertEquals(1, pagers);
        // Taking the recreated activity through to destroyed must not throw.
        controller.pause().stop().destroy();
    }
}
