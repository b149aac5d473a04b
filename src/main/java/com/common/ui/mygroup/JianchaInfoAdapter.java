/*
 * Shows MyGroup headers that expand to list their JianchaItemBean children, built on the
 * thoughtbot MultiTypeExpandableRecyclerViewAdapter, which tracks expansion and turns groups and
 * children into flat positions. Every header uses one layout and an ExpandableGroupVH. Child rows
 * take their view type from the child bean and are built by the same code-to-holder switch as
 * CommonInfoAdapter. The library calls isChild to tell child view types from group ones, so a
 * child code is only handled as a child if it is among the values of mapOfType.
 */
package com.common.ui.mygroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.ui.mygroup.holder.AddressVH;
import com.common.ui.mygroup.holder.BaseChildVH;
import com.common.ui.mygroup.holder.DateTimeVH;
import com.common.ui.mygroup.holder.EdasOptionVH;
import com.common.ui.mygroup.holder.EdasVH;
import com.common.ui.mygroup.holder.ExpandableGroupVH;
import com.common.ui.mygroup.holder.Group2VH;
import com.common.ui.mygroup.holder.GroupVH;
import com.common.ui.mygroup.holder.NumberVH;
import com.common.ui.mygroup.holder.PhoneVH;
import com.common.ui.mygroup.holder.SelectorVH2;
import com.common.ui.mygroup.holder.SingleLineVH;
import com.common.ui.mygroup.holder.SwitchVH;
import com.common.viewmodel.entities.JianchaGroupBean;
import com.common.viewmodel.entities.JianchaGroupBean.CommonViewType;
import com.example.gulaohelper.R;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class JianchaInfoAdapter extends MultiTypeExpandableRecyclerViewAdapter<ExpandableGroupVH, BaseChildVH> {
    /**
     * @param groups The groups to be displayed.
     */
    public JianchaInfoAdapter(List<MyGroup> groups) {
        // The library keeps this list and reads each group's items when it computes flat positions
        // and child indexes.
        super(groups);
    }

    @Override
    public ExpandableGroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so all groups share this layout whatever their content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_common_group, parent,false);
        return new ExpandableGroupVH(view);
    }

    @Override
    public BaseChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These are the same codes as in CommonInfoAdapter, except that selector binds the
        // multi-select SelectorVH2 and diagnosis_info has no case here.
        switch (viewType){
            case CommonViewType.single_line_text:
                return new SingleLineVH(inflater.inflate(R.layout.view_item_common_singleline, parent,false));
            case CommonViewType.selector:
                return new SelectorVH2(inflater.inflate(R.layout.view_item_common_selector, parent,false));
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
            case CommonViewType.group2:
                return new Group2VH(inflater.inflate(R.layout.view_item_common_group2, parent,false));
        }
        // Reached only by a code that has no case here; diagnosis_info is one of them.
        return null;
    }

    @Override
    public void onBindChildViewHolder(BaseChildVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // getItems on the raw ExpandableGroup gives an unchecked list, which works only as long as
        // every group holds JianchaItemBean items.
        List<JianchaGroupBean.JianchaItemBean> datas = group.getItems();
        // childIndex counts within this group, not the flat position, so it indexes the group's
        // own item list.
        holder.onBind(datas.get(childIndex));
    }

    @Override
    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast is needed because the group is raw; the code returned here is passed back as
        // the viewType for onCreateChildViewHolder.
        return ((JianchaGroupBean.JianchaItemBean)group.getItems().get(childIndex)).getViewType();
    }

    @Override
    public boolean isChild(int viewType) {
        // This is a linear search over the map's values, and it is done for each view type the
        // library asks about.
        return JianchaGroupBean.CommonViewType.mapOfType.values().contains(viewType);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableGroupVH holder, int flatPosition, ExpandableGroup group) {
        // The constructor takes only MyGroup, so this cast holds for every group the library
        // passes back.
        holder.onBind((MyGroup) group);
    }
}
