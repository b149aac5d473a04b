package com.common.ui.mygroup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.mygroup.holder.AddressVH;
import com.common.ui.mygroup.holder.BaseChildVH;
import com.common.ui.mygroup.holder.DateTimeVH;
import com.common.ui.mygroup.holder.DiagnosisInfoVH;
import com.common.ui.mygroup.holder.EdasOptionVH;
import com.common.ui.mygroup.holder.EdasVH;
import com.common.ui.mygroup.holder.Group2VH;
import com.common.ui.mygroup.holder.GroupVH;
import com.common.ui.mygroup.holder.NumberVH;
import com.common.ui.mygroup.holder.PhoneVH;
import com.common.ui.mygroup.holder.SelectorVH;
import com.common.ui.mygroup.holder.SingleLineVH;
import com.common.ui.mygroup.holder.SwitchVH;
import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

import java.util.List;

/**
 * 检查分组列表适配器
 */
public class CommonInfoAdapter extends RecyclerView.Adapter<BaseChildVH> {
    /**
     * The list is kept as passed, not copied, so changes the caller makes to it show here only
     * after the adapter is notified.
     */
    public final List<JianchaGroupBean.JianchaItemBean> datas;

    public CommonInfoAdapter(List<JianchaGroupBean.JianchaItemBean> datas) {
        this.datas = datas;
    }

    public List<JianchaGroupBean.JianchaItemBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item carries its own view type code, and that code must be one of the cases handled
        // in onCreateViewHolder.
        return datas.get(position).getViewType();
    }

    @Override
    public BaseChildVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes 13, 14, 15 and 20 all inflate the selector layout and differ only in the holder
        // class that binds it.
        switch (viewType){
            case 10:
                return new SingleLineVH(inflater.inflate(R.layout.view_item_common_singleline, parent,false));
            case 11:
                return new SelectorVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case 12:
                return new NumberVH(inflater.inflate(R.layout.view_item_common_number, parent,false));
            case 13:
                return new DateTimeVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case 14:
                return new EdasVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case 15:
                return new AddressVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case 16:
                return new SwitchVH(inflater.inflate(R.layout.view_item_common_switch, parent,false));
            case 17:
                return new PhoneVH(inflater.inflate(R.layout.view_item_common_phone, parent,false));
            case 18:
                return new GroupVH(inflater.inflate(R.layout.view_item_common_group, parent,false));
            case 19:
                return new EdasOptionVH(inflater.inflate(R.layout.view_item_common_edas, parent,false));
            case 20:
                return new DiagnosisInfoVH(inflater.inflate(R.layout.view_item_common_selector, parent, false));
            case 21:
                return new Group2VH(inflater.inflate(R.layout.view_item_common_group2, parent,false));
        }
        // Any view type code without a case above reaches this return, so every code an item can
        // report needs its own case.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseChildVH holder, int position) {
        // All binding is left to the holder, which reads and writes the item in place.
        holder.onBind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
