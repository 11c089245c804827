/*
 * Shows the showcase watch faces in a swipeable pager whose height is forced to its width. The
 * adapter makes one WatchfacePage per builder. A page initialises its builder when created,
 * registers the builder's setting and data receivers while attached to a window, and has the
 * builder paint the page's full size on each draw.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.config.ConfigWatchFaceBuilder;

import java.util.ArrayList;

/**
 * A square pager of the showcase watch faces. Each page draws its builder live, redrawing every
 * second, and keeps the builder's receivers registered while the page is attached.
 */
public class WatchfacePager extends ViewPager {

    public WatchfacePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fetched once here; the adapter captures this list, so the page count stays at the list's
        // size from construction.
        final ArrayList<WatchFaceBuilder> builders = ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builders.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page re-created for the same position wraps the same builder instance and
                // calls initBuilder on it again.
                View page = new WatchfacePage(getContext(), builders.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                // Removing the page detaches it from the window, which unregisters its builder's
                // receivers.
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                // The page view itself serves as the key object that instantiateItem returns.
                return view == page;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec becomes EXACTLY the measured width, whatever height the layout asked
        // for; for example, a width of 1080 px gives a 1080 x 1080 pager.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    static class WatchfacePage extends View {

        final WatchFaceBuilder builder;

        WatchfacePage(Context context, WatchFaceBuilder builder) {
            super(context);
            this.builder = builder;
            builder.initBuilder(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            builder.registerWatchfaceSettingUpdateReciever();
            builder.registerDataUpdateReciever();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Receivers are dropped before super, mirroring the registration done after super on
            // attach.
            builder.unregisterWatchfaceSettingUpdateReciever();
            builder.unregisterDataUpdateReciever();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            builder.onDraw(canvas, getWidth(), getHeight());
            // Each draw queues another invalidate about 1000 ms later, so the face keeps redrawing
            // roughly once a second for as long as it is drawn.
            postInvalidateDelayed(1000);
        }
    }
}
