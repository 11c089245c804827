// Stand-in for the outside utility library: colour strings.
package com.module.utilityfunctionlib;

import android.graphics.Color;

public class UtilsGeneral {

    public static int convertStringToIntegerColor(String color) {
        return Color.parseColor(color);
    }
}
