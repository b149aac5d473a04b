/*
 * Binds a multi-select item whose value is a comma-joined string of the chosen options and whose
 * tag is the same options as a list. At bind the callback is called once with the stored value and
 * isInitial true, which rebuilds the text and tag without marking the bean updated. A tap opens a
 * multi-select dialog with bean.selector, the current tag list, max_len and the same callback.
 * Whether the item may be changed is reported through isEditable rather than by removing the click
 * listener.
 */
package com.common.ui.mygroup.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.util.DialogUtil;
import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectorVH2 extends BaseChildVH {
    private static final String TAG = SelectorVH2.class.getSimpleName();
    TextView common_item_select;

    public SelectorVH2(View itemView) {
        super(itemView);
        common_item_select = itemView.findViewById(R.id.common_item_select);
    }

    @Override
    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        super.onBind(bean);
        common_item_select.setHint(bean.is_require == 0? "选填": "必填");
        DialogUtil.OnMultiSelectCallback callback = new DialogUtil.OnMultiSelectCallback() {
            @Override
            public void OnSelect(String item, boolean isInitial) {
                if (!isInitial) {
                    bean.isUpdated = true;
                }
                if (TextUtils.isEmpty(item)) {
                    common_item_select.setText("");
                    bean.value = "";
                    // Empty input sets tag to an empty list, not null, so the dialog below always
                    // gets a list.
                    bean.tag = new ArrayList<>();
                }else {
                    common_item_select.setText(item);
                    bean.value = item;
                    // For example "a,b" becomes the list ["a", "b"]; Arrays.asList gives a
                    // fixed-size list, so nothing may add to or remove from tag.
                    bean.tag = Arrays.asList(item.split(","));
                }
           }

            @Override
            public boolean isEditable() {
                return bean.is_modify > 0;
            }
        };
        callback.OnSelect(bean.value, true);
        itemView.setOnClickListener(v -> {
            // The raw cast depends on the initial OnSelect above having already made tag a List.
            DialogUtil.with(v.getContext()).showMultiSelectDlg(bean.selector, (List) bean.tag, bean.max_len, callback);
        });
    }
}
