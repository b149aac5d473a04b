package com.common.ui.mygroup.holder;

import android.view.View;

/**
 * A header row among the items: it shows the item's title.
 */
public class Group2VH extends BaseChildVH {
    public Group2VH(View itemView) {
        super(itemView);
    }
}
