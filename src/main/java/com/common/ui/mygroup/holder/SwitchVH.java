/*
 * Binds a yes/no item to a RadioGroup with two buttons. Checking yes stores "1" in value, checking
 * no stores "0", and the checked button id goes into tag. If tag is null at bind time, yes is
 * checked.
 */
package com.common.ui.mygroup.holder;

import android.view.View;
import android.widget.RadioGroup;

import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

public class SwitchVH extends BaseChildVH {
    RadioGroup common_switch_group;

    public SwitchVH(View itemView) {
        super(itemView);
        common_switch_group = itemView.findViewById(R.id.common_switch_group);
    }

    @Override
    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        super.onBind(bean);
        // The listener is removed before clearCheck, which itself fires the listener with -1, so
        // clearing does not write -1 into the tag of the bean this holder showed before.
        common_switch_group.setOnCheckedChangeListener(null);
        common_switch_group.clearCheck();
        common_switch_group.setOnCheckedChangeListener((group, checkedId) -> {
            bean.tag = checkedId;
            if (checkedId == R.id.switch_btn_yes) {
                bean.value = "1";
            }else if (checkedId == R.id.switch_btn_no) {
                bean.value = "0";
            }
        });
        // check fires the new listener, so binding writes value too: for a null tag, yes is
        // checked and value becomes "1".
        common_switch_group.check(bean.tag == null ? R.id.switch_btn_yes : (Integer) bean.tag);
        // A RadioGroup passes no enabled state on to its buttons, so each is set.
        for (int i = 0; i < common_switch_group.getChildCount(); i++) {
            common_switch_group.getChildAt(i).setEnabled(bean.is_modify > 0);
        }
    }
}
