/*
 * Binds a form row to its item and shows the item's value, or a hint while there is none. A click
 * opens a choice dialog only when the item may be modified. The choice comes back through select,
 * which marks the item updated and shows the new text. Subclasses override showDialog to use a
 * different dialog.
 */
package com.common.ui.mygroup.holder;

import android.view.View;
import android.widget.TextView;

import com.common.util.DialogUtil;
import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

/**
 * One choice from the item's selector; tag keeps the chosen position.
 */
public class SelectorVH extends BaseChildVH {
    TextView common_item_select;

    public SelectorVH(View itemView) {
        super(itemView);
        common_item_select = itemView.findViewById(R.id.common_item_select);
    }

    @Override
    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        super.onBind(bean);
        // is_require 0 gives the first hint and any other value gives the second.
        common_item_select.setHint(bean.is_require == 0? "选填": "必填");
        common_item_select.setText(bean.value);
        if (bean.is_modify > 0) {
            itemView.setOnClickListener(v -> showDialog(v, bean));
        } else {
            // Holders are recycled, so a read-only item must drop any click listener left by an
            // editable item bound earlier.
            itemView.setOnClickListener(null);
        }
    }

    void showDialog(View v, JianchaGroupBean.JianchaItemBean bean) {
        // position indexes bean.selector, the same list the dialog shows, so the chosen text is
        // read from it.
        DialogUtil.with(v.getContext()).showSelectDlg2(bean.selector,
                (position, selected) -> select(bean, bean.selector.get(position), position));
    }

    /**
     * Records a choice the user made and shows it.
     */
    void select(JianchaGroupBean.JianchaItemBean bean, String value, Object tag) {
        bean.isUpdated = true;
        bean.value = value;
        bean.tag = tag;
        common_item_select.setText(value);
    }
}
