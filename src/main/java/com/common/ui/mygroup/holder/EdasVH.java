package com.common.ui.mygroup.holder;

import android.view.View;

/**
 * One choice from the item's selector, as SelectorVH.
 */
public class EdasVH extends SelectorVH {
    public EdasVH(View itemView) {
        super(itemView);
    }
}
