/*
 * Finds the views of the watch-face settings screen inside an already inflated root view. It wraps
 * each view in a ViewBuilder and applies sizes, margins, text style, drawables and look-and-feel
 * colours. The constructor runs one fixed sequence: find views, wire clicks to the hosting
 * Activity, create builders, apply layout numbers, text size, typeface and colours, and add one
 * paging dot per showcase entry. It hides the magazine menu entry last when that feature is off.
 * Every step after the lookup reads the fields set by the lookup, so the lookup must run first;
 * the fields stay public for the hosting code.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.helper.WatchfacePager;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

public class FragmentWatchfaceSettingResources {
	/**
	 * The hosting Activity; initClickListner casts it to View.OnClickListener, so an Activity that
	 * does not implement that interface makes the constructor throw ClassCastException.
	 */
	public Activity context;
	/**
	 * Must already contain every id looked up in initResources; a missing id leaves its field
	 * null, and the first method call on that field later in the constructor throws
	 * NullPointerException.
	 */
	public View rootView;
	public View full_container_fragment_watchface_setting;

	public View container_fragment_watchface_setting;
	public ViewBuilder container_fragment_watchface_setting_builder;

	// Magzine
	public View container_bottom_menu_magzine;
	public ViewBuilder container_bottom_menu_magzine_builder;

	public View full_container_bottom_menu_magzine;
	public ViewBuilder full_container_bottom_menu_magzine_builder;

	public TextView txt_watchface_setting_scroll_hint;
	public ViewBuilder txt_watchface_setting_scroll_hint_builder;

	public ImageView img_bottom_menu_magzine_new;
	public ViewBuilder img_bottom_menu_magzine_new_builder;

	public Button btn_bottom_menu_magzine;
	public ViewBuilder btn_bottom_menu_magzine_builder;

	public ImageView img_bottom_menu_magzine;
	public ViewBuilder img_bottom_menu_magzine_builder;

	// View Pager
	public WatchfacePager container_watchface_paging;
	ViewBuilder container_watchface_paging_builder;

	public ScrollView scroll_fragment_watchface_setting;
	ViewBuilder scroll_fragment_watchface_setting_builder;

	public View container_watchface_pager_footer;
	public ViewBuilder container_watchface_pager_footer_builder;

	public ImageView img_watchface_paging_arrow_left;
	public ViewBuilder img_watchface_paging_arrow_left_builder;

	public ImageView img_watchface_paging_arrow_right;
	public ViewBuilder img_watchface_paging_arrow_right_builder;

	public LinearLayout container_watchface_paging_bottom;
	public ViewBuilder container_watchface_paging_bottom_builder;

	// Bottom Menu
	public View container_bottom_menu;
	public ViewBuilder container_bottom_menu_builder;

	public View container_bottom_menu_feedback;
	public ViewBuilder container_bottom_menu_feedback_builder;

	public Button btn_bottom_menu_feedback;
	public ViewBuilder btn_bottom_menu_feedback_builder;

	public ImageView img_bottom_menu_feedback;
	public ViewBuilder img_bottom_menu_feedback_builder;

	public View container_bottom_menu_weathersetting;
	public ViewBuilder container_bottom_menu_weathersetting_builder;

	public Button btn_bottom_menu_weathersetting;
	public ViewBuilder btn_bottom_menu_weathersetting_builder;

	public ImageView img_bottom_menu_weathersetting;
	public ViewBuilder img_bottom_menu_weathersetting_builder;

	public View container_bottom_menu_share;
	public ViewBuilder container_bottom_menu_share_builder;

	public Button btn_bottom_menu_share;
	public ViewBuilder btn_bottom_menu_share_builder;

	public ImageView img_bottom_menu_share;
	public ViewBuilder img_bottom_menu_share_builder;
	// Dynamic menu
	public LinearLayout container_fragment_watchface_setting_dynamic_menu;
	// Double values
	double ROPE_SIZE_INCREASE_RATIO = 1.3;

	/**
	 * Order is required: builders wrap views found by initResources, and renderPagingDots adds
	 * children to container_watchface_paging_bottom, so moving either call ahead of initResources
	 * fails on null fields.
	 */
	public FragmentWatchfaceSettingResources(Activity context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		initResources();
		initClickListner();
		initViewFocusListner();
		initViewBuilder();
		renderViewBuilder();
		setTextSizes();
		setTextViewTypeFaces();
		setLookAndFeel();
		renderPagingDots();

		// Checked after all styling, so the magazine entry is still fully built; GONE also frees
		// its layout space, so the remaining menu entries close up.
		if (AppPreferenceManagerHandler.getMagazineFeatureAvailableStatus(
				context) == false) {
			container_bottom_menu_magzine.setVisibility(View.GONE);
		}
	}

	// Paging Dots render related methods start
	private void renderPagingDots() {
		// The showcase list is fetched again on every loop check. It yields one dot per entry, and
		// an empty list adds no dots and leaves the bottom container empty.
		for (int i = 0; i < ConfigWatchFaceBuilder
				.getWatchFaceShowCaseList(context).size(); i++) {
			ImageView paging_dot = new ImageView(context);
			// The dot is added before its builder runs, so it already carries the LinearLayout's
			// default layout params when width, height and margins are set on it.
			container_watchface_paging_bottom.addView(paging_dot);
			ViewBuilder paging_dot_builder = new ViewBuilder(paging_dot,
					UIHandler.getUIBuilderInstance(context));
			// The tag is the shared prefix plus the index, so the third dot (i = 2) gets the
			// prefix followed by "2", letting a dot be found again by its page index.
			paging_dot.setTag(KeysStringHandler.getInstance().TAG_PAGING_DOT
					+ i);
			// Each dot takes 40 units plus 12 on each side, 64 in all in the builder's units, so
			// five showcase entries give a row 320 units wide.
			paging_dot_builder.width(40);
			paging_dot_builder.height(40);
			paging_dot_builder.marginLeft(12);
			paging_dot_builder.marginRight(12);
			// A background is set only when the look-and-feel defines a paging dot; otherwise the
			// dots are added and sized but carry no drawable.
			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_paging_dot != null) {
				// Only the first dot is drawn in the selected state, matching the pager's first
				// page; all later dots get the unselected background.
				if (i == 0) {
					AppUIDrawableHandler.addPagingDotBackground(context,
							paging_dot, true);
				} else {
					AppUIDrawableHandler.addPagingDotBackground(context,
							paging_dot, false);
				}
			}
		}
	}

	// Paging Dots render related methods end

	private void initResources() {
		// Text view
		txt_watchface_setting_scroll_hint = (TextView) rootView
				.findViewById(R.id.txt_watchface_setting_scroll_hint);

		// Magzine
		full_container_bottom_menu_magzine = rootView
				.findViewById(R.id.full_container_bottom_menu_magzine);
		// The casts here throw ClassCastException if the layout declares a different widget type
		// for the id, for example a plain View where an ImageView is expected.
		img_bottom_menu_magzine_new = (ImageView) rootView
				.findViewById(R.id.img_bottom_menu_magzine_new);

		// Paging
		container_watchface_pager_footer = rootView
				.findViewById(R.id.container_watchface_pager_footer);

		// Linear Layout
		full_container_fragment_watchface_setting = rootView
				.findViewById(R.id.full_container_fragment_watchface_setting);

		// The dynamic menu container is only looked up; this class gives it no builder, size or
		// styling, leaving its content to the hosting code.
		container_fragment_watchface_setting_dynamic_menu = (LinearLayout) rootView
				.findViewById(R.id.container_fragment_watchface_setting_dynamic_menu);

		// ScrollView
		scroll_fragment_watchface_setting = (ScrollView) rootView
				.findViewById(R.id.scroll_fragment_watchface_setting);

		// Watchface Paging
		container_watchface_paging = (WatchfacePager) rootView
				.findViewById(R.id.container_watchface_paging);
		// Both arrows are sized and placed in renderViewBuilder and get their images in
		// setLookAndFeel; this lookup only binds them.
		img_watchface_paging_arrow_left = (ImageView) rootView
				.findViewById(R.id.img_watchface_paging_arrow_left);
		img_watchface_paging_arrow_right = (ImageView) rootView
				.findViewById(R.id.img_watchface_paging_arrow_right);
		container_watchface_paging_bottom = (LinearLayout) rootView
				.findViewById(R.id.container_watchface_paging_bottom);

		// Container
		container_fragment_watchface_setting = rootView
				.findViewById(R.id.container_fragment_watchface_setting);

		// Bottom menu
		container_bottom_menu = rootView
				.findViewById(R.id.container_bottom_menu);

		// Feedback
		container_bottom_menu_feedback = rootView
				.findViewById(R.id.container_bottom_menu_feedback);
		btn_bottom_menu_feedback = (Button) rootView
				.findViewById(R.id.btn_bottom_menu_feedback);
		img_bottom_menu_feedback = (ImageView) rootView
				.findViewById(R.id.img_bottom_menu_feedback);

		// Weather setting
		container_bottom_menu_weathersetting = rootView
				.findViewById(R.id.container_bottom_menu_weathersetting);
		btn_bottom_menu_weathersetting = (Button) rootView
				.findViewById(R.id.btn_bottom_menu_weathersetting);
		img_bottom_menu_weathersetting = (ImageView) rootView
				.findViewById(R.id.img_bottom_menu_weathersetting);

		// Magzine
		container_bottom_menu_magzine = rootView
				.findViewById(R.id.container_bottom_menu_magzine);
		btn_bottom_menu_magzine = (Button) rootView
				.findViewById(R.id.btn_bottom_menu_magzine);
		img_bottom_menu_magzine = (ImageView) rootView
				.findViewById(R.id.img_bottom_menu_magzine);

		// share
		container_bottom_menu_share = rootView
				.findViewById(R.id.container_bottom_menu_share);
		btn_bottom_menu_share = (Button) rootView
				.findViewById(R.id.btn_bottom_menu_share);
		img_bottom_menu_share = (ImageView) rootView
				.findViewById(R.id.img_bottom_menu_share);
	}

	/**
	 * All four menu buttons share the Activity as their single click listener, so any handling of
	 * these buttons happens in the Activity, not here.
	 */
	private void initClickListner() {
		// Menu item
		btn_bottom_menu_feedback
				.setOnClickListener((View.OnClickListener) context);
		btn_bottom_menu_magzine.setOnClickListener((View.OnClickListener) context);
		btn_bottom_menu_share.setOnClickListener((View.OnClickListener) context);
		btn_bottom_menu_weathersetting
				.setOnClickListener((View.OnClickListener) context);
	}

	private void initViewFocusListner() {
	}

	/**
	 * Each builder pairs one found view with the UI builder instance from UIHandler for this
	 * context. A builder made from a null view only fails once renderViewBuilder calls it.
	 */
	private void initViewBuilder() {
		txt_watchface_setting_scroll_hint_builder = new ViewBuilder(
				txt_watchface_setting_scroll_hint,
				UIHandler.getUIBuilderInstance(context));

		full_container_bottom_menu_magzine_builder = new ViewBuilder(
				full_container_bottom_menu_magzine,
				UIHandler.getUIBuilderInstance(context));

		img_bottom_menu_magzine_new_builder = new ViewBuilder(
				img_bottom_menu_magzine_new,
				UIHandler.getUIBuilderInstance(context));

		container_watchface_pager_footer_builder = new ViewBuilder(
				container_watchface_pager_footer,
				UIHandler.getUIBuilderInstance(context));

		container_bottom_menu_builder = new ViewBuilder(container_bottom_menu,
				UIHandler.getUIBuilderInstance(context));
		container_bottom_menu_feedback_builder = new ViewBuilder(
				container_bottom_menu_feedback,
				UIHandler.getUIBuilderInstance(context));
		btn_bottom_menu_feedback_builder = new ViewBuilder(
				btn_bottom_menu_feedback,
				UIHandler.getUIBuilderInstance(context));
		img_bottom_menu_feedback_builder = new ViewBuilder(
				img_bottom_menu_feedback,
				UIHandler.getUIBuilderInstance(context));

		container_bottom_menu_weathersetting_builder = new ViewBuilder(
				container_bottom_menu_weathersetting,
				UIHandler.getUIBuilderInstance(context));
		btn_bottom_menu_weathersetting_builder = new ViewBuilder(
				btn_bottom_menu_weathersetting,
				UIHandler.getUIBuilderInstance(context));
		img_bottom_menu_weathersetting_builder = new ViewBuilder(
				img_bottom_menu_weathersetting,
				UIHandler.getUIBuilderInstance(context));

		container_bottom_menu_magzine_builder = new ViewBuilder(
				container_bottom_menu_magzine,
				UIHandler.getUIBuilderInstance(context));
		btn_bottom_menu_magzine_builder = new ViewBuilder(
				btn_bottom_menu_magzine,
				UIHandler.getUIBuilderInstance(context));
		img_bottom_menu_magzine_builder = new ViewBuilder(
				img_bottom_menu_magzine,
				UIHandler.getUIBuilderInstance(context));

		container_bottom_menu_share_builder = new ViewBuilder(
				container_bottom_menu_share,
				UIHandler.getUIBuilderInstance(context));
		btn_bottom_menu_share_builder = new ViewBuilder(btn_bottom_menu_share,
				UIHandler.getUIBuilderInstance(context));
		img_bottom_menu_share_builder = new ViewBuilder(img_bottom_menu_share,
				UIHandler.getUIBuilderInstance(context));

		img_watchface_paging_arrow_left_builder = new ViewBuilder(
				img_watchface_paging_arrow_left,
				UIHandler.getUIBuilderInstance(context));
		img_watchface_paging_arrow_right_builder = new ViewBuilder(
				img_watchface_paging_arrow_right,
				UIHandler.getUIBuilderInstance(context));
		container_watchface_paging_bottom_builder = new ViewBuilder(
				container_watchface_paging_bottom,
				UIHandler.getUIBuilderInstance(context));
		container_watchface_paging_builder = new ViewBuilder(
				container_watchface_paging,
				UIHandler.getUIBuilderInstance(context));

		container_fragment_watchface_setting_builder = new ViewBuilder(
				container_fragment_watchface_setting,
				UIHandler.getUIBuilderInstance(context));
		scroll_fragment_watchface_setting_builder = new ViewBuilder(
				scroll_fragment_watchface_setting,
				UIHandler.getUIBuilderInstance(context));
	}

	/**
	 * All values are fixed numbers passed to the builders, so they are in the builder's units
	 * rather than raw pixels set directly on the views.
	 */
	private void renderViewBuilder() {
		txt_watchface_setting_scroll_hint_builder.marginLeft(20);
		txt_watchface_setting_scroll_hint_builder.marginRight(20);
		txt_watchface_setting_scroll_hint_builder.marginTop(10);
		txt_watchface_setting_scroll_hint_builder.marginBottom(10);

		img_bottom_menu_magzine_new_builder.width(101);
		img_bottom_menu_magzine_new_builder.height(101);

		full_container_bottom_menu_magzine_builder.dimention(250);

		// The scroll view takes its parent's full height, so the settings content scrolls within
		// the screen instead of growing past it.
		scroll_fragment_watchface_setting_builder.height_fill_parent();

		img_watchface_paging_arrow_left_builder.width(62);
		img_watchface_paging_arrow_left_builder.height(103);
		img_watchface_paging_arrow_left_builder.marginLeft(40);
		// Both arrows share the same 1150 top margin, so they sit level with each other beside the
		// pager; changing one without the other puts them out of line.
		img_watchface_paging_arrow_left_builder.marginTop(1150);

		img_watchface_paging_arrow_right_builder.width(62);
		img_watchface_paging_arrow_right_builder.height(103);
		img_watchface_paging_arrow_right_builder.marginRight(40);
		img_watchface_paging_arrow_right_builder.marginTop(1150);

		// The footer's 2050 top margin is larger than the arrows' 1150, so the footer sits below
		// the arrows.
		container_watchface_pager_footer_builder.marginTop(2050);

		// The pager fills the width but wraps its height, so its height comes from the pages it
		// shows.
		container_watchface_paging_builder.width_fill_parent();
		container_watchface_paging_builder.height_wrap_content();

		// The same four margin values are applied to all four menu containers so the entries stay
		// evenly spaced; change them together.
		container_bottom_menu_feedback_builder.margin(10, 15, 10, 15);
		container_bottom_menu_weathersetting_builder.margin(10, 15, 10, 15);
		container_bottom_menu_magzine_builder.margin(10, 15, 10, 15);
		container_bottom_menu_share_builder.margin(10, 15, 10, 15);

		// All four buttons share one dimension of 200, while each icon below has its own width and
		// height to suit its image.
		btn_bottom_menu_feedback_builder.dimention(200);
		btn_bottom_menu_weathersetting_builder.dimention(200);
		btn_bottom_menu_share_builder.dimention(200);
		btn_bottom_menu_magzine_builder.dimention(200);

		img_bottom_menu_feedback_builder.width(90);
		img_bottom_menu_feedback_builder.height(82);

		img_bottom_menu_weathersetting_builder.width(105);
		img_bottom_menu_weathersetting_builder.height(81);

		img_bottom_menu_magzine_builder.width(121);
		img_bottom_menu_magzine_builder.height(78);

		img_bottom_menu_share_builder.width(73);
		img_bottom_menu_share_builder.height(74);
		// The 90 top margin separates the whole bottom menu from the content above it.
		container_bottom_menu_builder.marginTop(90);
	}

	private void setTextSizes() {
		// Only the scroll hint has its text size set here, through its builder, so the builder's
		// units apply to it.
		txt_watchface_setting_scroll_hint_builder.textSize(50.0F);
	}

	private void setTextViewTypeFaces() {
		// The typeface is applied only when the look-and-feel supplies one; otherwise the hint
		// keeps the typeface from the layout.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.typeface_text != null) {
			txt_watchface_setting_scroll_hint
					.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.typeface_text);
		}
	}

	private void setLookAndFeel() {
		// Normal text
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light != null) {
			// The colour is stored as a string and converted to an int colour by UtilsGeneral
			// before TextView.setTextColor receives it.
			txt_watchface_setting_scroll_hint
					.setTextColor(UtilsGeneral
							.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.color_text));

			// A shadow is added only when the text style defines one; its fields go to
			// setShadowLayer in that method's radius, dx, dy, colour order.
			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text != null) {
				txt_watchface_setting_scroll_hint
						.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_radius,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_dx,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_dy,
								UtilsGeneral
										.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_color));
			}
		}

		img_bottom_menu_magzine_new
				.setBackgroundDrawable(AppUIDrawableHandler
						.getBottomMenu_NewImage(context));

		// The feedback icon is chosen from the stored feedback status, so the icon follows that
		// preference at the moment this screen is built.
		img_bottom_menu_feedback
				.setBackgroundDrawable(AppUIDrawableHandler
						.getBottomMenu_Feedback_Image(
								context,
								AppPreferenceManagerHandler
										.getFeedbackStatus(context)));

		img_bottom_menu_weathersetting
				.setBackgroundDrawable(AppUIDrawableHandler
						.getBottomMenu_weathersetting_Image(context));

		img_bottom_menu_magzine
				.setBackgroundDrawable(AppUIDrawableHandler
						.getBottomMenu_magzine_Image(context));

		img_bottom_menu_share.setBackgroundDrawable(AppUIDrawableHandler
				.getBottomMenu_share_Image(context));

		// Button background
		btn_bottom_menu_feedback
				.setBackground(AppUIDrawableHandler
						.getButtonSelectorByButtonInfo(context,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_bottom_menu));
		// All four buttons take their selector from the same btn_bottom_menu entry, so changing
		// that entry restyles every menu button together.
		btn_bottom_menu_weathersetting
				.setBackground(AppUIDrawableHandler
						.getButtonSelectorByButtonInfo(context,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_bottom_menu));
		btn_bottom_menu_magzine
				.setBackground(AppUIDrawableHandler
						.getButtonSelectorByButtonInfo(context,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_bottom_menu));
		btn_bottom_menu_share
				.setBackground(AppUIDrawableHandler
						.getButtonSelectorByButtonInfo(context,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_bottom_menu));

		// Paging arrows
		try {
			// Any exception from the arrow drawables is swallowed. If the left image fails, the
			// right one is never tried, and both arrows keep whatever background the layout gave
			// them.
			img_watchface_paging_arrow_left
					.setBackgroundDrawable(AppUIDrawableHandler
							.getLeftImage(context));
			img_watchface_paging_arrow_right
					.setBackgroundDrawable(AppUIDrawableHandler
							.getRightImage(context));

		} catch (Exception ex) {
		}

		// The app background is applied to both the inner and the full container, and only when
		// the look-and-feel defines one; otherwise both keep their layout backgrounds.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background != null) {
			AppUIDrawableHandler
					.addAppBackground(
							context,
							container_fragment_watchface_setting,
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background);
			AppUIDrawableHandler
					.addAppBackground(
							context,
							full_container_fragment_watchface_setting,
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background);
		}
	}
}
