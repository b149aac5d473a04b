/*
 * Keeps SelectorVH's binding and click handling but opens a date picker instead of a list. The
 * date reaches select as text and as an int array.
 */
package com.common.ui.mygroup.holder;

import android.view.View;

import com.common.util.DialogUtil;
import com.common.viewmodel.entities.JianchaGroupBean;

/**
 * A date, written like "1990-5-3"; tag keeps year, month and day.
 */
public class DateTimeVH extends SelectorVH {
    public DateTimeVH(View itemView) {
        super(itemView);
    }

    @Override
    void showDialog(View v, JianchaGroupBean.JianchaItemBean bean) {
        // Month and day are printed as plain ints with no zero padding.
        DialogUtil.with(v.getContext()).showDatePickDlg((year, month, day) ->
                select(bean, year + "-" + month + "-" + day, new int[]{year, month, day}));
    }
}
