package com.common.ui.mygroup.holder;

import android.view.View;

/**
 * One choice from the item's selector, as SelectorVH.
 */
public class DiagnosisInfoVH extends SelectorVH {
    public DiagnosisInfoVH(View itemView) {
        super(itemView);
    }
}
