package com.common.ui.mygroup.holder;

import android.view.View;

/**
 * A phone-number input; its layout sets the input type, the rest is as SingleLineVH.
 */
public class PhoneVH extends SingleLineVH {
    public PhoneVH(View itemView) {
        super(itemView);
    }
}
