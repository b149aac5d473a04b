package com.common.ui.mygroup;

import com.common.viewmodel.entities.JianchaGroupBean;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A titled group of form items for JianchaInfoAdapter.
 */
public class MyGroup extends ExpandableGroup<JianchaGroupBean.JianchaItemBean> {
    public MyGroup(String title, List<JianchaGroupBean.JianchaItemBean> items) {
        super(title, items);
    }
}
