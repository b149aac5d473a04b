/*
 * Implements the doctor info binding. The constructor maps the inflated view tree into a 40-slot
 * array, picks the views out, clears their tags and marks everything dirty. Setters record a dirty
 * bit and request a rebind; executeBindings later reads and clears those bits and copies only the
 * affected values into the views. The bits are 0x1 for a title bar change, 0x2 for the click
 * listener, 0x4 for info and 0x8 for a full refresh. The included title bar gets the listener and
 * has its own pass run at the end of each pass.
 */
package com.example.gulaohelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.common.extension.DataBindingAdapterKt;
import com.common.viewmodel.entities.DoctorInfoEntity;
import com.example.gulaohelper.BR;
import com.example.gulaohelper.R;

public class ActivityDoctorInfoBindingImpl extends ActivityDoctorInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the LinearLayout kept as mboundView1, hosts the include_title_bar layout, whose
        // binding lands in slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, new String[]{"include_title_bar"}, new int[]{23}, new int[]{R.layout.include_title_bar});
        // Views that have ids but no bound expression take slots 24 to 39; slots 0 to 22 hold the
        // root and the views with bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_sex, 24);
        sViewsWithIds.put(R.id.select_birth, 25);
        sViewsWithIds.put(R.id.select_address, 26);
        sViewsWithIds.put(R.id.input_address, 27);
        sViewsWithIds.put(R.id.select_dwrz, 28);
        sViewsWithIds.put(R.id.select_ysjb, 29);
        sViewsWithIds.put(R.id.select_zyzk, 30);
        sViewsWithIds.put(R.id.img_zyzs1, 31);
        sViewsWithIds.put(R.id.upload_btn1, 32);
        sViewsWithIds.put(R.id.img_zyzs2, 33);
        sViewsWithIds.put(R.id.upload_btn2, 34);
        sViewsWithIds.put(R.id.img_zyzs3, 35);
        sViewsWithIds.put(R.id.upload_btn3, 36);
        sViewsWithIds.put(R.id.select_Jszc1, 37);
        sViewsWithIds.put(R.id.select_Jszc2, 38);
        sViewsWithIds.put(R.id.select_Jszc3, 39);
    }

    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * These bound text views have no id and are reached only through their slot numbers; each
     * shows one info value in executeBindings.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView9;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityDoctorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 40-element array by slot number, using sIncludes for
        // the title bar and sViewsWithIds for id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityDoctorInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; as onFieldChange shows, local field 0 is
        // the included title binding.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[33]
                , (AppCompatImageView) bindings[35]
                , (IncludeTitleBarBinding) bindings[23]
                , (EditText) bindings[27]
                , (EditText) bindings[6]
                , (EditText) bindings[17]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[18]
                , (EditText) bindings[12]
                , (EditText) bindings[19]
                , (EditText) bindings[10]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[30]
                , (AppCompatButton) bindings[32]
                , (AppCompatButton) bindings[34]
                , (AppCompatButton) bindings[36]
                , (AppCompatImageView) bindings[2]
        );
        // Clears the tags used to find bound views now that they are mapped; id-only views such as
        // inputAddress are not touched here.
        this.inputNation.setTag(null);
        this.inputOccup.setTag(null);
        this.inputParty.setTag(null);
        this.inputPlace.setTag(null);
        this.inputQualifi.setTag(null);
        this.inputTel.setTag(null);
        this.inputWork.setTag(null);
        this.inputWx1.setTag(null);
        this.mainFragmentContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.uploadHead.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 matches both masks tested in executeBindings
            // (0x8 & 0xc and 0x8 & 0xa are both 8), which forces a full refresh of the listener
            // and all texts.
            mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated as well, so its own values are redone on the same pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any dirty bit, or when the title bar has its own
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.clickListener is the id setClickListener notifies and BR.info the id setInfo
        // notifies. Any other id is ignored and reports false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.info == variableId) {
            setInfo((com.common.viewmodel.entities.DoctorInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x2 is tested only by the 0xa mask, so the next pass reapplies the title bar
            // listener and leaves the info texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable DoctorInfoEntity Info) {
        this.mInfo = Info;
        synchronized (this) {
            // 0x4 is only in the 0xc mask, so the next pass rewrites every text field and the head
            // image but not the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle as this one.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((com.example.gulaohelper.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(IncludeTitleBarBinding IncludeTitle, int fieldId) {
        // Only fieldId 0 sets 0x1. That bit is outside both masks in executeBindings, so its
        // effect is to make hasPendingBindings true and lead to a pass that ends in
        // executeBindingsOn(includeTitle).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits that cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        // Both variables are read once into locals, so the whole pass uses one value even if a
        // setter replaces a field meanwhile.
        com.common.viewmodel.entities.DoctorInfoEntity info = mInfo;
        java.lang.String infoBirthday = null;
        java.lang.String infoNation = null;
        java.lang.String infoOccupCode = null;
        java.lang.String infoThirdTitle = null;
        java.lang.String infoZyStatus = null;
        java.lang.String infoPhone = null;
        java.lang.String infoHeadimgurl = null;
        java.lang.String infoName = null;
        java.lang.String infoFirstTitle = null;
        java.lang.String infoWorkCode = null;
        java.lang.String infoLevel = null;
        java.lang.String infoTakeOffice = null;
        java.lang.String infoParty = null;
        java.lang.String infoQualifiCode = null;
        java.lang.String infoRegion = null;
        java.lang.String infoIdcard = null;
        java.lang.String infoWechatId = null;
        java.lang.String infoNativePlace = null;
        java.lang.String infoSecondTitle = null;
        java.lang.String infoSex = null;

        // 0xc covers info (0x4) and full refresh (0x8). For example, after setInfo alone
        // dirtyFlags is 0x4, 0x4 & 0xc is 4, and the values are read.
        if ((dirtyFlags & 0xcL) != 0) {


            // With a null info every local stays null, so the texts below are cleared and the
            // image loader gets a null url. getSex is called here and throws if info.sex is not 0
            // or 1, while getZy_status yields an empty string for a bad code.
            if (info != null) {
                // read info.zy_status
                infoZyStatus = info.getZy_status();
                // read info.take_office
                infoTakeOffice = info.take_office;
                // read info.party
                infoParty = info.party;
                // read info.native_place
                infoNativePlace = info.native_place;
                // read info.region
                infoRegion = info.region;
                // read info.name
                infoName = info.name;
                // read info.third_title
                infoThirdTitle = info.third_title;
                // read info.idcard
                infoIdcard = info.idcard;
                // read info.headimgurl
                infoHeadimgurl = info.headimgurl;
                // read info.qualifi_code
                infoQualifiCode = info.qualifi_code;
                // read info.birthday
                infoBirthday = info.birthday;
                // read info.getSex()
                infoSex = info.getSex();
                // read info.occup_code
                infoOccupCode = info.occup_code;
                // read info.work_code
                infoWorkCode = info.work_code;
                // read info.first_title
                infoFirstTitle = info.first_title;
                // read info.level
                infoLevel = info.level;
                // read info.phone
                infoPhone = info.phone;
                // read info.nation
                infoNation = info.nation;
                // read info.wechat_id
                infoWechatId = info.wechat_id;
                // read info.second_title
                infoSecondTitle = info.second_title;
            }
        }
        // 0xa covers the listener (0x2) and full refresh (0x8); the listener is given only to the
        // title bar, not to the select rows or upload buttons.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeTitle.setClickListener(ClickListener);
        }
        // Every info value is written even if only one changed, because info has a single dirty
        // bit. TextViewBindingAdapter.setText leaves views whose text already matches untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.inputNation, infoNation);
            TextViewBindingAdapter.setText(this.inputOccup, infoOccupCode);
            TextViewBindingAdapter.setText(this.inputParty, infoParty);
            TextViewBindingAdapter.setText(this.inputPlace, infoNativePlace);
            TextViewBindingAdapter.setText(this.inputQualifi, infoQualifiCode);
            // inputTel and mboundView9 both show info.phone; info.tel is not read in this pass.
            TextViewBindingAdapter.setText(this.inputTel, infoPhone);
            TextViewBindingAdapter.setText(this.inputWork, infoWorkCode);
            TextViewBindingAdapter.setText(this.inputWx1, infoWechatId);
            TextViewBindingAdapter.setText(this.mboundView11, infoRegion);
            TextViewBindingAdapter.setText(this.mboundView13, infoIdcard);
            TextViewBindingAdapter.setText(this.mboundView14, infoTakeOffice);
            TextViewBindingAdapter.setText(this.mboundView15, infoLevel);
            TextViewBindingAdapter.setText(this.mboundView16, infoZyStatus);
            TextViewBindingAdapter.setText(this.mboundView20, infoFirstTitle);
            TextViewBindingAdapter.setText(this.mboundView21, infoSecondTitle);
            TextViewBindingAdapter.setText(this.mboundView22, infoThirdTitle);
            TextViewBindingAdapter.setText(this.mboundView3, infoName);
            TextViewBindingAdapter.setText(this.mboundView4, infoSex);
            TextViewBindingAdapter.setText(this.mboundView5, infoBirthday);
            TextViewBindingAdapter.setText(this.mboundView9, infoPhone);
            // Hands the head image url to loadCircleImageForUrl for the uploadHead view, passing a
            // null url through as is.
            DataBindingAdapterKt.loadCircleImageForUrl(this.uploadHead, infoHeadimgurl);
        }
        // Runs the title bar binding's own pending work after this one, so the listener set above
        // takes effect in the same pass.
        executeBindingsOn(includeTitle);
    }
}
