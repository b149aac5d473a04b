package com.common.ui.mygroup.holder;

import android.view.View;
import android.widget.TextView;

import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * Base of every form row: a child row of JianchaInfoAdapter and a row of CommonInfoAdapter.
 * Every row shows its item's title.
 */
public class BaseChildVH extends ChildViewHolder {
    TextView common_item_title;

    public BaseChildVH(View itemView) {
        super(itemView);
        common_item_title = itemView.findViewById(R.id.common_item_title);
    }

    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        common_item_title.setText(bean.title);
    }
}
