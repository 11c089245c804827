/*
 * Looks up the home footer's four click containers and their icons in the activity's current
 * layout, and makes the activity the click listener of each container.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;

/**
 * The home screen's footer: the three tabs and the innovative ad's icon, each clicked through the
 * activity.
 */
public class HomeResources {

    public Activity context;

    public View container_btn_home_footer_watchface;
    public ImageView img_btn_home_footer_watchface;
    public View container_btn_home_footer_moredesign;
    public ImageView img_btn_home_footer_moredesign;
    public View container_btn_home_footer_setting;
    public ImageView img_btn_home_footer_setting;
    public View container_btn_home_footer_innovativead;
    public ImageView img_btn_home_footer_innovativead;

    /**
     * The activity's content view must be set first, because findViewById searches the current
     * layout. A missing container would be null and throw at its setOnClickListener call below.
     */
    public HomeResources(Activity context) {
        this.context = context;
        container_btn_home_footer_watchface = context.findViewById(R.id.container_btn_home_footer_watchface);
        img_btn_home_footer_watchface = (ImageView) context.findViewById(R.id.img_btn_home_footer_watchface);
        container_btn_home_footer_moredesign = context.findViewById(R.id.container_btn_home_footer_moredesign);
        img_btn_home_footer_moredesign = (ImageView) context.findViewById(R.id.img_btn_home_footer_moredesign);
        container_btn_home_footer_setting = context.findViewById(R.id.container_btn_home_footer_setting);
        img_btn_home_footer_setting = (ImageView) context.findViewById(R.id.img_btn_home_footer_setting);
        container_btn_home_footer_innovativead = context.findViewById(R.id.container_btn_home_footer_innovativead);
        img_btn_home_footer_innovativead = (ImageView) context.findViewById(R.id.img_btn_home_footer_innovativead);

        // Each cast needs the activity to implement View.OnClickListener, or construction fails
        // with ClassCastException. Only the containers get a listener; the icon views get none
        // here.
        container_btn_home_footer_watchface.setOnClickListener((View.OnClickListener) context);
        container_btn_home_footer_moredesign.setOnClickListener((View.OnClickListener) context);
        container_btn_home_footer_setting.setOnClickListener((View.OnClickListener) context);
        container_btn_home_footer_innovativead.setOnClickListener((View.OnClickListener) context);
    }
}
