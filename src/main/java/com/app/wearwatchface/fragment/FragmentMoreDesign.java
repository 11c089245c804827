/*
 * Fills a list container with one inflated text row per watch ad read from DatabaseHandler.
 * Tapping a row opens the store page of that ad's package through RedirectHandler. onCreateView
 * finds the container and fills it, and refreshList can be called again later to rebuild the rows
 * from the database.
 */
package com.app.wearwatchface.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.RedirectHandler;
import com.app.wearwatchface.model.WatchAdInfo;

/**
 * The more designs tab: the stored watch ads; a tap opens that app in the store.
 */
public class FragmentMoreDesign extends Fragment {

    /**
     * Null until onCreateView runs; refreshList checks it to know whether a view exists yet.
     */
    LinearLayout container_fragment_more_design_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_design, container, false);
        container_fragment_more_design_list = (LinearLayout) rootView.findViewById(R.id.container_fragment_more_design_list);
        refreshList();
        return rootView;
    }

    /**
     * Lists the stored ads again; before the view exists there is nothing to list into.
     */
    public void refreshList() {
        if (container_fragment_more_design_list == null) {
            return;
        }
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        container_fragment_more_design_list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Rows follow the order getAllWatchAdInfo returns, which is rowid order. An empty table
        // leaves the list empty.
        for (final WatchAdInfo info : DatabaseHandler.getDatabaseInstance(getActivity()).getAllWatchAdInfo()) {
            TextView item = (TextView) inflater.inflate(R.layout.item_more_design, container_fragment_more_design_list, false);
            item.setText(info.name + "\n" + info.description);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener captures this row's info, so each row opens its own
                    // package.
                    RedirectHandler.redirectMarketPage(getActivity(), info.package_name);
                }
            });
            container_fragment_more_design_list.addView(item);
        }
    }
}
