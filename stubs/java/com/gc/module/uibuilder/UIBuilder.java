// Stand-in for the outside UI builder library: maps a design size onto a real size.
package com.gc.module.uibuilder;

public class UIBuilder {

    public final UIMappingInfo _uiUiMappingInfo;

    public UIBuilder(float design_width, float design_height, float real_width, float real_height) {
        _uiUiMappingInfo = new UIMappingInfo(real_width / design_width, real_height / design_height);
    }

    public static class UIMappingInfo {
        final float scale_x;
        final float scale_y;

        UIMappingInfo(float scale_x, float scale_y) {
            this.scale_x = scale_x;
            this.scale_y = scale_y;
        }

        public float getPX(float design_x) {
            return design_x * scale_x;
        }

        public float getPY(float design_y) {
            return design_y * scale_y;
        }
    }
}
