package com.common.ui.mygroup.holder;

import android.view.View;

/**
 * A header row among the items: it shows the item's title.
 */
public class GroupVH extends BaseChildVH {
    public GroupVH(View itemView) {
        super(itemView);
    }
}
