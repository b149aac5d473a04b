package com.common.ui.mygroup.holder;

import android.view.View;

/**
 * A number input; its layout sets the input type, the rest is as SingleLineVH.
 */
public class NumberVH extends SingleLineVH {
    public NumberVH(View itemView) {
        super(itemView);
    }
}
