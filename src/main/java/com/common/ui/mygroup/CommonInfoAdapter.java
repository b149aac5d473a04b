/*
 * Shows a flat list of JianchaItemBean entries in a RecyclerView, each drawn by a holder chosen
 * from the bean's own view type code. getItemViewType reads that code from the bean,
 * onCreateViewHolder maps it to a layout and a BaseChildVH subclass, and onBindViewHolder hands
 * the bean at the same position to the holder's onBind, which shows the bean and writes edits back
 * into it. The constructor stores the caller's list itself rather than a copy, so values the
 * holders write are visible through datas and getDatas.
 */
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
import com.common.viewmodel.entities.JianchaGroupBean.CommonViewType;
import com.example.gulaohelper.R;

import java.util.List;

/**
 * 检查分组列表适配器
 */
public class CommonInfoAdapter extends RecyclerView.Adapter<BaseChildVH> {
    /**
     * Shared with the caller; if items are added or removed here, the matching RecyclerView notify
     * call is needed, or positions and counts go out of step.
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
        // The code returned here is the viewType that onCreateViewHolder receives, so a bean's
        // code alone decides which holder class binds it.
        return datas.get(position).getViewType();
    }

    @Override
    public BaseChildVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // time, edas, address and diagnosis_info all inflate the selector layout and differ only in
        // the holder class that binds it.
        switch (viewType){
            case CommonViewType.single_line_text:
                return new SingleLineVH(inflater.inflate(R.layout.view_item_common_singleline, parent,false));
            case CommonViewType.selector:
                return new SelectorVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case CommonViewType.number:
                return new NumberVH(inflater.inflate(R.layout.view_item_common_number, parent,false));
            case CommonViewType.time:
                return new DateTimeVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case CommonViewType.edas:
                return new EdasVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case CommonViewType.address:
                return new AddressVH(inflater.inflate(R.layout.view_item_common_selector, parent,false));
            case CommonViewType.switch_btn:
                return new SwitchVH(inflater.inflate(R.layout.view_item_common_switch, parent,false));
            case CommonViewType.phone:
                return new PhoneVH(inflater.inflate(R.layout.view_item_common_phone, parent,false));
            case CommonViewType.group:
                return new GroupVH(inflater.inflate(R.layout.view_item_common_group, parent,false));
            case CommonViewType.edas0:
                return new EdasOptionVH(inflater.inflate(R.layout.view_item_common_edas, parent,false));
            case CommonViewType.diagnosis_info:
                return new DiagnosisInfoVH(inflater.inflate(R.layout.view_item_common_selector, parent, false));
            case CommonViewType.group2:
                return new Group2VH(inflater.inflate(R.layout.view_item_common_group2, parent,false));
        }
        // Reached only by a code that has none of the cases above.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseChildVH holder, int position) {
        // Uses the same position as getItemViewType, so the bean always reaches a holder built for
        // its own code.
        holder.onBind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
