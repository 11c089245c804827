/*
 * Hosts the home screen: onCreate builds the dialog, home and magazine-cover resource holders,
 * then initSetting starts the data service, prepares dialogs and fragments, fetches watch ad info
 * and shows either an install dialog or an instruction dialog before selecting the watchface tab.
 * A footer of three tabs switches fragments by index (0 app settings, 1 more designs, 2
 * watchface), and current_tab_selected stops a tab from being reselected. While the activity is
 * resumed, a broadcast receiver refreshes watch ads or weather data; onResume registers it and
 * onPause unregisters it, so the two calls must stay paired. A back press closes the first visible
 * overlay dialog, then pops fragments, and finally exits the app, sometimes after a feedback
 * dialog.
 */
package com.app.wearwatchface.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.adapter.MagzineCoverAdapter;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppContentHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.FragmentRedirectHandler;
import com.app.wearwatchface.handler.GoogleIAPurchaseV3Handler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.RedirectHandler;
import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.handler.ToastHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.FragmentUtils;
import com.app.wearwatchface.helper.InnovativeAdInfoRenderer;
import com.app.wearwatchface.interfaces.IFeedbackDialogHandlingListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.HomeResources;
import com.app.wearwatchface.resources.MagzineCoverResources;
import com.module.utilityfunctionlib.UtilsMarket;

/**
 * The activity passes itself to the resource, dialog and fragment helpers, and onClick handles the
 * button ids used in those dialogs and fragments.
 */
public class HomeActivity extends FragmentActivity implements IViewBlockListener,View.OnClickListener{
    
	DialogResources _DialogResources;
	HomeResources _HomeResources;
	InnovativeAdInfoRenderer _InnovativeAdInfoRenderer;
	MagzineCoverAdapter _MagzineCoverAdapter;
	MagzineCoverResources _MagzineCoverResources;
	/**
	 * Read by initFragment to choose which magazine fragment to open.
	 */
	int KEY_MAGAZINE_BUNDLE_DATA_TYPE,KEY_MAGAZINE_BUNDLE_DATA_EVENTID;
	/**
	 * A new receiver is created on every onResume and released in onPause.
	 */
	private BroadcastReceiver _watchfaceDataUpdateReciever;
	/**
	 * Holds the KeysInteger key of the selected footer tab; it starts at zero, and each tab click
	 * handler does nothing when its key already matches.
	 */
	int current_tab_selected;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
        .permitAll().build();
StrictMode.setThreadPolicy(policy);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// init must run before initSetting, which uses the _DialogResources and _HomeResources
		// that init creates.
		init();
		initSetting();
	}

	 
	private void init() {
		// Puts this activity in a static field used by AppUtilsFunc; onDestroy clears it again.
		AppUtilsFunc.context = this;
		_DialogResources = new DialogResources(this,this);
		_HomeResources = new HomeResources(this);
		_MagzineCoverResources  = new MagzineCoverResources(this);
	}
	
	private void initSetting() {
	    // The data handling service is started here at creation and again on every onResume.
	    AppUtilsFunc.startDataHandlingService(this);
	    WearDataHandler.checkWearModelAck(this);
	    _DialogResources.initDialogs();
	    AppPreferenceManagerHandler.setCredentialRESTUrl(this, "https://api.example/RestService.svc/");
	    FragmentUtils.initFragments(this, _DialogResources);
	    RestClientHandler.fetchWatchAdInfo(this);
	    // If the wear companion package is missing the user is asked to install it; otherwise the
	    // usage instructions open, so exactly one of the two dialogs appears at startup.
	    if (!UtilsMarket.appInstalledOrNot(this,ConfigApp.PACKAGE_ANDROID_WEAR_APP)) {
            AlertDialogHandler.showAndroidWearInstallationDialog(this, _DialogResources._default_dialog_1_resources,this);
        }else {
            AlertDialogHandler.showInstructionDialog(this, _DialogResources._default_dialog_2_resources,this);
        }
	    // Opens on the watchface tab, which highlights its footer icon and shows fragment index 2.
	    onWatchfaceTabClick();
	    initWatchAds();
	}
	
	private void initWatchAds() {
	    // Ads are rendered at startup only when the database already holds watch ad info; ad info
	    // that arrives later comes in through the broadcast receiver.
	    int ad_count = DatabaseHandler.getDatabaseInstance(this).getAllWatchAdInfoCount();
	    if (ad_count > 0) {
	        onWatchAdUpdate();
        }
	}
	
	private void initFragment() {
	    // A participate redirect opens the magazine create fragment and a view-results redirect
	    // opens the featured fragment; any other value opens nothing.
	    switch (KEY_MAGAZINE_BUNDLE_DATA_TYPE) {
        case KeysInteger.KEY_MAGAZINE_REDIRECTTYPE_PARTICIPATE:
            FragmentRedirectHandler.onMagazineCreateFragment(this, _DialogResources, this);
            break;
        case KeysInteger.KEY_MAGAZINE_REDIRECTTYPE_VIEWRESULTS:
            FragmentRedirectHandler.onMagazineFeaturedFragment(this, _DialogResources, this);
            break;
        default:
            break;
        }
	}
	
	/**
	 * Unregisters the data update broadcast receiver.
	 */
	private void unRegisterDataUpdateReciever(){
		unregisterReceiver(_watchfaceDataUpdateReciever);
	}

	/**
	 * Registers the data update broadcast receiver so that watch ad and weather updates are handled.
	 */
	private void registerDataUpdateReciever() {
		IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
		_watchfaceDataUpdateReciever = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Registered without a handler, so onReceive runs on the main thread and can
				// update views directly.
				int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
				// Watch ad updates refresh the ads and weather updates the weather data. Every
				// other type is ignored.
				switch (action_type) {
                    case KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WATCHAD:
                        onWatchAdUpdate();
                        break;
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEATHER:
                        AppContentHandler.updateWeatherData(HomeActivity.this,_DialogResources._weather_setting_resources);
                        break;

                    default:
                        break;
                }
			}
		};
		// Each call creates a new receiver, so the previous one must be unregistered before the
		// next registration.
		registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
	}
	
	private void onWatchAdUpdate() {
	    try {
            // The more-designs list is refreshed first, and any exception is caught so that the ad
            // renderer below is still rebuilt.
            FragmentUtils.refereshMoreDesignList();
        } catch (Exception e) {
        }
	    // Each update replaces the previous renderer, so the ad click cases in onClick act on the
	    // latest ad data.
	    _InnovativeAdInfoRenderer = new InnovativeAdInfoRenderer(HomeActivity.this, _HomeResources, _DialogResources, this);
	    _InnovativeAdInfoRenderer.renderInnovativeAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtilsFunc.startDataHandlingService(this);
		// Marks the app as running; onStop sets the flag back to false.
		AppPreferenceManagerHandler.setApplicationRunningStatus(this, true);
		registerDataUpdateReciever();
		// The start-up feedback dialog appears only when that dialog type exists and
		// canShowFeedbackDialog allows it, and it gets no listener.
		if (AppUtilsFunc.checkIfFeedbackDialogTypeExistByType(KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_APPSTART)) {
	           if (AppUtilsFunc.canShowFeedbackDialog(this)) {
	               AlertDialogHandler.showFeedbackDialog_1(this,_DialogResources._feedback_resources,this,null);
            }
        }
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume; if either side is dropped, a receiver stays
		// registered or one that is not registered gets unregistered.
		unRegisterDataUpdateReciever();
	}
	
	@Override
	public void onBackPressed() {
	    // Overlays are checked in a fixed order, and each press hides only the first visible one;
	    // for example, with both the weather setting and feedback overlays open, the first press
	    // hides weather setting and the second hides feedback.
	    if (_DialogResources._magazine_contest_resources.full_container_dialog_magazine_contest_include.getVisibility() == View.VISIBLE) {
	        _DialogResources._magazine_contest_resources.full_container_dialog_magazine_contest_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if (_DialogResources._weather_setting_resources.full_container_dialog_weather_setting_include.getVisibility() == View.VISIBLE) {
            _DialogResources._weather_setting_resources.full_container_dialog_weather_setting_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if (_DialogResources._weather_location_setting_resources.full_container_dialog_weather_location_setting_include.getVisibility()==View.VISIBLE) {
            _DialogResources._weather_location_setting_resources.full_container_dialog_weather_location_setting_include.setVisibility(View.GONE);
            enableDisableView(true);
        }
        else if (_DialogResources._choicelist_dialog_resources.full_container_dialog_choicelist_include.getVisibility()==View.VISIBLE) {
            _DialogResources._choicelist_dialog_resources.full_container_dialog_choicelist_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if (_DialogResources._missedcall_setting_resources.full_container_dialog_missedcall_setting_include.getVisibility()==View.VISIBLE) {
            _DialogResources._missedcall_setting_resources.full_container_dialog_missedcall_setting_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if (_DialogResources._feedback_resources.full_container_dialog_feedback_include.getVisibility()==View.VISIBLE) {
            _DialogResources._feedback_resources.full_container_dialog_feedback_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if (_DialogResources._default_dialog_1_resources.full_container_dialog_default_1_include.getVisibility()==View.VISIBLE) {
            _DialogResources._default_dialog_1_resources.full_container_dialog_default_1_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if (_DialogResources._default_dialog_2_resources.full_container_dialog_default_2_include.getVisibility()==View.VISIBLE) {
              _DialogResources._default_dialog_2_resources.full_container_dialog_default_2_include.setVisibility(View.GONE);
              enableDisableView(true);
          }else if(_DialogResources._colorpicker_resources.full_container_dialog_color_picker_include.getVisibility()==View.VISIBLE) {
	            _DialogResources._colorpicker_resources.full_container_dialog_color_picker_include.setVisibility(View.GONE);
                enableDisableView(true);
        }else if(_DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.getVisibility()==View.VISIBLE) {
            _DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.setVisibility(View.GONE);
            enableDisableView(true);
        }else if(_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.getVisibility()==View.VISIBLE) {
            // The innovative ad overlay is not hidden here directly; the simulated click on its
            // first container reaches the container_dialog_innovative_ad_1 case in onClick, which
            // calls onClickInnovativeAdCancel.
            _DialogResources._innovative_ad_dialog_resources.container_dialog_innovative_ad_1.performClick();
        }else {
            // When no overlay is open, a back press pops one fragment back-stack entry if there is
            // one.
            int count = getFragmentManager().getBackStackEntryCount();
            if (count!=0) {
                getFragmentManager().popBackStack();
            }else {
                // Exit waits for the feedback dialog only when getFeedbackStatus is false, an
                // on-exit feedback dialog type exists and getSuccessfullyRunWatchfaceStatus is
                // true; every other combination exits at once.
                if (!AppPreferenceManagerHandler.getFeedbackStatus(this)) {
                    if (AppUtilsFunc.checkIfFeedbackDialogTypeExistByType(KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_ON_APP_EXIT)) {
                                if (AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(this)) {
                                AlertDialogHandler.showFeedbackDialog_1(this,_DialogResources._feedback_resources,this,new IFeedbackDialogHandlingListener() {
                                    
                                    @Override
                                    public void onFeedbackDialogNotNow(View dialog_container) {
                                        // Not now and Never both exit the same way as the direct
                                        // exit branches below.
                                        HomeActivity.super.onBackPressed();
                                        finish();
                                        System.exit(0);
                                    }
                                    
                                    @Override
                                    public void onFeedbackDialogNever(View dialog_container) {
                                        HomeActivity.super.onBackPressed();
                                        finish();
                                        System.exit(0);
                                    }
                                    
                                    @Override
                                    public void onFeedbackDialogGiveFeedback(View dialog_container) {
                                    }
                                });
                            }else {
                                super.onBackPressed();
                                finish();
                                System.exit(0);
                            }
                    }else {
                        super.onBackPressed();
                        finish();
                        System.exit(0);
                    }
                 }else {
                   super.onBackPressed();
                   finish();
                   System.exit(0);
               }
            }
           
        }
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Clears the running flag set in onResume, then starts the data service if possible, using
		// the application context because it outlives this activity.
		AppPreferenceManagerHandler.setApplicationRunningStatus(this, false);
        AppUtilsFunc.startDataHandlingServiceIfPossible(getApplicationContext());
	}

	@Override
	public void enableDisableView(boolean isViewEnable) {
		
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches by view id across footer tabs, bottom menu buttons, app-setting fragment rows
		// and the innovative ad dialog; unknown ids are ignored.
		switch (v.getId()) {
        
		case R.id.container_dialog_innovative_ad_1:
            // The renderer exists only after onWatchAdUpdate has run, so ad clicks before any ad
            // data arrives do nothing.
            if (_InnovativeAdInfoRenderer!=null) {
                _InnovativeAdInfoRenderer.onClickInnovativeAdCancel();
            }
            break;
        case R.id.container_dialog_innovative_ad_2:
            if (_InnovativeAdInfoRenderer!=null) {
                _InnovativeAdInfoRenderer.onClickInnovativeAdInstall();
            }
            break;
		case R.id.btn_bottom_menu_feedback:
            AlertDialogHandler.showFeedbackConfirmationDialog(this, _DialogResources,this);
            break;
        case R.id.btn_bottom_menu_weathersetting:
            AlertDialogHandler.showWeatherSettingDialog(this, _DialogResources._weather_setting_resources, this);
            break;
		case R.id.btn_bottom_menu_magzine:
		    onMagazineButtonClick();
			break;
		case R.id.btn_fragment_app_setting_followus_facebook:
		    RedirectHandler.redirectFacebookSocialPage(this);
			break;
		case R.id.btn_fragment_app_setting_followus_twitter:
		    RedirectHandler.redirectTwitterSocialPage(this);
			break;
		case R.id.btn_fragment_app_setting_followus_instagram:
		    RedirectHandler.redirectInstagramSocialPage(this);
			break;
		case R.id.btn_fragment_app_setting_followus_gmail:
		    RedirectHandler.redirectGooglePlusSocialPage(this);
			break;
		case R.id.container_fragment_app_setting_menu_shop_enter:
		    // Only the KEY_DEVELOPER_DROIIPD configuration opens the developer's store listing;
		    // for any other developer value the shop row does nothing.
		    switch (ConfigApp.DEVELOPER) {
            case KeysInteger.KEY_DEVELOPER_DROIIPD:
                UtilsMarket.openAllAppsOfDeveloperWithMarket(HomeActivity.this, ConfigMarket.MARKETPLACE, "", ConfigMarket.DEVELOPER_NAME_DROIIPD, ConfigMarket.URL_DEVELOPER_DROIIPD_GOOGLEPLAY, "");
                break;
            default:
                break;
            }
			break;
		case R.id.container_fragment_app_setting_menu_support_instruction:
		    AlertDialogHandler.showInstructionDialog(this, _DialogResources._default_dialog_2_resources,this);
			break;
        case R.id.container_fragment_app_setting_menu_support_web:
            RedirectHandler.redirectBrandWebsite(this);
            break;
        case R.id.container_fragment_app_setting_menu_support_sendlove:
            AlertDialogHandler.showFeedbackDialog_1(this,_DialogResources._feedback_resources,this,null);
            break;
		case R.id.container_btn_home_footer_setting:
            onAppSettingTabClick();
			break;
        case R.id.container_btn_home_footer_watchface:
            onWatchfaceTabClick();
			break;
		case R.id.container_btn_home_footer_moredesign:
            onMoreDesignTabClick();
			break;
		case R.id.container_btn_home_footer_innovativead:
	        if (_InnovativeAdInfoRenderer!=null) {
                _InnovativeAdInfoRenderer.onInnovativeAdIconClick();
	        }
			break;
		default:
			break;
		}
	}
	
	private void onMagazineButtonClick() {
	    AlertDialogHandler.showWatchMagazineContestDialog(HomeActivity.this, _DialogResources,this);
	}
	
	private void onWatchfaceTabClick() {
	    // Reselecting the active tab does nothing; otherwise all tabs are reset to their
	    // unselected look before this one is highlighted and fragment 2 is shown.
	    if (current_tab_selected!=KeysInteger.KEY_TAB_WATCHFACESETTING) {
	        setAllTabToDefault();
            current_tab_selected = KeysInteger.KEY_TAB_WATCHFACESETTING;
            _HomeResources.img_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getWatchfaceSetting(HomeActivity.this, true));
            _HomeResources.container_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getFooterButtonSelector(HomeActivity.this, true));
            FragmentUtils.showFragment(HomeActivity.this, 2);
        }
	}
	
    private void onMoreDesignTabClick() {
        if (current_tab_selected!=KeysInteger.KEY_TAB_MOREDESIGN) {
            // The more designs tab opens only if the database holds at least one watch ad entry;
            // with zero entries the tab stays as it was and a toast is shown instead.
            if(DatabaseHandler.getDatabaseInstance(HomeActivity.this).getAllWatchAdInfoCount()>0){
            setAllTabToDefault();
            current_tab_selected = KeysInteger.KEY_TAB_MOREDESIGN;
            _HomeResources.img_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterMoreDesign(HomeActivity.this, true));
            _HomeResources.container_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterButtonSelector(HomeActivity.this, true));
            // When the watchface ad update flag is set, fragment 1 is re-added rather than just
            // shown.
            if (AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(HomeActivity.this)) {
                FragmentUtils.reAddFragment(HomeActivity.this, 1);
            }else {
                FragmentUtils.showFragment(HomeActivity.this, 1);
            }
        }
            else{
                ToastHandler.showNoMoreDesigns(this);
            }
        }
    }

	private void onAppSettingTabClick() {
	    // Follows the same pattern as the other tabs and shows fragment 0.
	    if (current_tab_selected!=KeysInteger.KEY_TAB_APPSETTING) {
            setAllTabToDefault();
            current_tab_selected = KeysInteger.KEY_TAB_APPSETTING;
            _HomeResources.img_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterSetting(HomeActivity.this, true));
            _HomeResources.container_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterButtonSelector(HomeActivity.this, true));
            FragmentUtils.showFragment(HomeActivity.this, 0);
        }
	}
	
	 /**
	  * Resets the icon and container backgrounds of all three tabs, so only the tab the caller
	  * highlights next looks selected.
	  */
	 private void setAllTabToDefault(){
	     _HomeResources.img_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getWatchfaceSetting(HomeActivity.this, false));
	     _HomeResources.img_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterMoreDesign(HomeActivity.this, false));
	     _HomeResources.img_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterSetting(HomeActivity.this, false));
	     _HomeResources.container_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterButtonSelector(HomeActivity.this, false));
	     _HomeResources.container_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getFooterButtonSelector(HomeActivity.this, false));
	     _HomeResources.container_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterButtonSelector(HomeActivity.this, false));
	 }
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference set in init, so the field no longer points at a destroyed
        // activity.
        AppUtilsFunc.context = null;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
        // results not consumed by the billing helper go to the default handling
        if (!GoogleIAPurchaseV3Handler.getInstance().mHelper.handleActivityResult(requestCode, resultCode, data)) {
        super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
