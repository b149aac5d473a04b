/*
 * Binds a free-text item: it shows the unit, the hint and the enabled state, and copies each edit
 * into bean.value. The constructor adds a single TextWatcher that forwards to the swappable
 * myTextWatcher field, so binding a recycled holder swaps the field instead of adding listeners.
 * onBind sets a no-op first, then sets the text, and only then sets the bean's watcher. This way
 * the bind's own setText neither marks the new bean updated nor writes into the bean the holder
 * showed before.
 */
package com.common.ui.mygroup.holder;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.viewmodel.entities.JianchaGroupBean;
import com.example.gulaohelper.R;

public class SingleLineVH extends BaseChildVH {
    TextView common_item_unit;
    EditText common_item_input;
    private MyTextWatcher myTextWatcher;

    public SingleLineVH(View itemView) {
        super(itemView);
        common_item_unit = itemView.findViewById(R.id.common_item_unit);
        common_item_input = itemView.findViewById(R.id.common_item_input);
        // The field is set to a no-op before the listener is added, so afterTextChanged never
        // reads null.
        setTextWatcher(null);
        common_item_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                myTextWatcher.OnTextChange(s.toString(), false);
            }
        });
    }

    @Override
    public void onBind(JianchaGroupBean.JianchaItemBean bean) {
        super.onBind(bean);
        // A null unit shows as empty text; the unit may carry HTML markup, which fromHtml renders.
        common_item_unit.setText(Html.fromHtml(bean.unit == null ? "" : bean.unit));
        setTextWatcher(null);
        common_item_input.setHint(bean.is_require == 0? "选填": "必填");
        common_item_input.setEnabled(bean.is_modify > 0);
        MyTextWatcher myTextWatcher = (text, isInitial) -> {
            if (!isInitial) {
                bean.isUpdated = true;
            }
            bean.value = text;
        };
        // The initial call writes value back to itself without marking the bean updated.
        myTextWatcher.OnTextChange(bean.value, true);
        common_item_input.setText(bean.value);
        setTextWatcher(myTextWatcher);
    }

    public void setTextWatcher(MyTextWatcher myTextWatcher) {
        if (myTextWatcher != null) {
            this.myTextWatcher = myTextWatcher;
        }else{
            // null is replaced by a no-op, so myTextWatcher is never null.
            this.myTextWatcher = (text,isInit) -> {};
        }
    }

    interface MyTextWatcher{
        void OnTextChange(String text, boolean isInit);
    }
}
