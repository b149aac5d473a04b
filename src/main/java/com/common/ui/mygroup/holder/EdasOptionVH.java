package com.common.ui.mygroup.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

/**
 * The item's choices shown in the row, one checked at a time; tag keeps the checked position.
 */
public class EdasOptionVH extends BaseChildVH {
    RadioGroup common_switch_group;

    public EdasOptionVH(View itemView) {
        super(itemView);
        common_switch_group = itemView.findViewById(R.id.common_switch_group);
    }

    @Override
    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        super.onBind(bean);
        // The listener is removed first so rebuilding the buttons writes nothing into an item.
        common_switch_group.setOnCheckedChangeListener(null);
        common_switch_group.removeAllViews();
        for (String option : bean.selector) {
            RadioButton button = new RadioButton(itemView.getContext());
            button.setId(View.generateViewId());
            button.setText(option);
            button.setEnabled(bean.is_modify > 0);
            button.setChecked(option.equals(bean.value));
            common_switch_group.addView(button);
        }
        common_switch_group.setOnCheckedChangeListener((group, checkedId) -> {
            int position = group.indexOfChild(group.findViewById(checkedId));
            bean.isUpdated = true;
            bean.value = bean.selector.get(position);
            bean.tag = position;
        });
    }
}
