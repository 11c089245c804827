/*
 * Keeps static, lazily built lists of watch-face builders for the showcase and widget screens,
 * along with the last context passed in. The getters rebuild a list whenever it is null or empty.
 * The showcase init fills its list with one builder, while the widget init only stores the
 * context. The private validate methods keep only builders whose class-name prefix the database
 * reports as an existing model.
 */
package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.ui.watchface.DWA24_Builder;

import java.util.ArrayList;

public class ConfigWatchFaceBuilder {

    /**
     * Shared by the init and validate methods. Each init call overwrites it, so validation uses
     * whichever context was stored last.
     */
    public static Context context = null;

    public static ArrayList<WatchFaceBuilder>showcase_watch_builder_list;
    public static ArrayList<WatchFaceBuilder>widget_watch_builder_list;

    /**
     * Creates a fresh list on every call, which discards any builders previously added to or
     * removed from the old one.
     */
    public static void initWatchFaceShowCaseConfig(Context _context){
        context = _context;
        showcase_watch_builder_list = new ArrayList<WatchFaceBuilder>();
        showcase_watch_builder_list.add(new DWA24_Builder());


    }
    private static void initWatchFaceWidgetConfig(Context _context){
        context = _context;


    }

    // Drops builders whose model (class name prefix before "_") is not in the database.
    private static void validateWatchFaceConfigFile(){
        for(int k=0;k <showcase_watch_builder_list.size();k++){
            // Example: for the builder class DWA24_Builder, getSimpleName() gives "DWA24_Builder"
            // and split("_")[0] gives "DWA24", the key that is checked. A class name without an
            // underscore is used whole.
            if(!DatabaseHandler.getDatabaseInstance(context)
                    .checkWatchFaceModelAlreadyExist(showcase_watch_builder_list.get(k).getClass().getSimpleName().split("_")[0])){
                showcase_watch_builder_list.remove(k);
            }
        }
    }

    /**
     * Applies the same prefix check as the showcase validation to the widget list, which must be
     * non-null before this runs.
     */
    private static void validateWatchFaceWidgetConfigFile(){
        for(int k=0;k <widget_watch_builder_list.size();k++){
            if(!DatabaseHandler.getDatabaseInstance(context)
                    .checkWatchFaceModelAlreadyExist(widget_watch_builder_list.get(k).getClass().getSimpleName().split("_")[0])){
                widget_watch_builder_list.remove(k);
            }
        }
    }

    /**
     * An empty list counts as uninitialized, so once the list has been emptied the next call
     * rebuilds it with the default builder and stores the given context.
     */
    public static ArrayList<WatchFaceBuilder> getWatchFaceShowCaseList(Context context) {
        if (showcase_watch_builder_list == null || showcase_watch_builder_list.size() == 0) {
            initWatchFaceShowCaseConfig(context);
        }
        return showcase_watch_builder_list;
    }

    /**
     * The widget init assigns no list, so this returns whatever the public
     * widget_watch_builder_list field holds, which is null until something assigns it.
     */
    public static ArrayList<WatchFaceBuilder> getWatchFaceWidgetList(Context context){
        if (widget_watch_builder_list == null || widget_watch_builder_list.size() == 0) {
            initWatchFaceWidgetConfig(context);
        }
        return widget_watch_builder_list;
    }

}
