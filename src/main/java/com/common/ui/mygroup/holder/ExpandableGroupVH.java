package com.common.ui.mygroup.holder;

import android.view.View;
import android.widget.TextView;

import com.common.ui.mygroup.MyGroup;
import com.example.gulaohelper.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * A group's header row; a click on it expands or collapses the group.
 */
public class ExpandableGroupVH extends GroupViewHolder {
    TextView common_item_title;

    public ExpandableGroupVH(View itemView) {
        super(itemView);
        common_item_title = itemView.findViewById(R.id.common_item_title);
    }

    public void onBind(MyGroup group) {
        common_item_title.setText(group.getTitle());
    }
}
