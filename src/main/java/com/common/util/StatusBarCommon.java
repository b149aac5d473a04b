package com.common.util;

import android.content.Context;

public class StatusBarCommon {
    /**
     * The height of the system status bar in pixels, 0 where the system gives none.
     */
    public static int findStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
