// Stand-in for the outside UI builder library: sets a view's size, margins and text size in
// design units, mapped to pixels by the UIBuilder.
package com.gc.module.uibuilder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewBuilder {

    final View view;
    final UIBuilder.UIMappingInfo mapping;

    public ViewBuilder(View view, UIBuilder uiBuilder) {
        this.view = view;
        this.mapping = uiBuilder._uiUiMappingInfo;
    }

    private ViewGroup.MarginLayoutParams params() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            params = new ViewGroup.MarginLayoutParams(params);
        }
        // Setting the params again asks for a new layout, which reads the values set below.
        view.setLayoutParams(params);
        return (ViewGroup.MarginLayoutParams) params;
    }

    private int px(float design) {
        return Math.round(mapping.getPX(design));
    }

    private int py(float design) {
        return Math.round(mapping.getPY(design));
    }

    public void width(int width) {
        params().width = px(width);
    }

    public void height(int height) {
        params().height = py(height);
    }

    public void dimention(int size) {
        width(size);
        height(size);
    }

    public void width_fill_parent() {
        params().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void height_fill_parent() {
        params().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void height_wrap_content() {
        params().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void marginLeft(int margin) {
        params().leftMargin = px(margin);
    }

    public void marginRight(int margin) {
        params().rightMargin = px(margin);
    }

    public void marginTop(int margin) {
        params().topMargin = py(margin);
    }

    public void marginBottom(int margin) {
        params().bottomMargin = py(margin);
    }

    public void margin(int left, int top, int right, int bottom) {
        marginLeft(left);
        marginTop(top);
        marginRight(right);
        marginBottom(bottom);
    }

    public void textSize(float size) {
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, mapping.getPY(size));
    }
}
