/*
 * Binds an address item: it shows a three-part CityBean selection as "a-b-c" text and, when the
 * item may be modified, opens a city picker on tap. One callback does both jobs: it is called once
 * at bind with the stored tag and isInitial true, so the bean is not marked updated, and the
 * picker later calls it with the user's choice.
 */
package com.common.ui.mygroup.holder;

import android.view.View;
import android.widget.TextView;

import com.common.util.DialogUtil;
import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

public class AddressVH extends BaseChildVH {
    TextView common_item_select;

    public AddressVH(View itemView) {
        super(itemView);
        common_item_select = itemView.findViewById(R.id.common_item_select);
    }

    @Override
    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        super.onBind(bean);
        DialogUtil.OnCitySelectCallback callback = new DialogUtil.OnCitySelectCallback(){

            @Override
            public void OnSelect(DialogUtil.CityBean[] citys, boolean isInitial) {
                if (!isInitial){
                    bean.isUpdated = true;
                }
                // Only a three-part array is shown, e.g. {A, B, C} becomes "A-B-C" through each
                // CityBean's toString; null or any other length clears the text, value and tag.
                if (citys != null && citys.length == 3) {
                    String address = String.format("%s-%s-%s", citys[0], citys[1], citys[2]);
                    common_item_select.setText(address);
                    bean.value = address;
                    bean.tag = citys;
                }else{
                    common_item_select.setText("");
                    bean.value = "";
                    bean.tag = null;
                }
            }
        };
        // tag has to be null or a CityBean[] here, or this cast throws.
        callback.OnSelect((DialogUtil.CityBean[]) bean.tag, true);
        if (bean.is_modify > 0) {
            itemView.setOnClickListener(v -> {
                DialogUtil.with(v.getContext()).showCityPicker(callback);
            });
        } else {
            // Holders are recycled, so the listener is cleared, or a tap on a read-only item would
            // still open the picker.
            itemView.setOnClickListener(null);
        }
    }
}
