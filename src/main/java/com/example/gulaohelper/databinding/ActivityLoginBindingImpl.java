/*
 * Binds the login layout. The constructor maps a 10-slot view array, clears view tags except a
 * fixed tag on the login button, and schedules a full pass. The only variable is a click listener:
 * setClickListener sets bit 0x1, invalidateAll sets 0x2, and executeBindings attaches the listener
 * to six views when either bit is set. No observable fields are tracked, so onFieldChange always
 * returns false.
 */
package com.example.gulaohelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gulaohelper.BR;
import com.example.gulaohelper.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three edit texts have ids but no bound expression and take slots 7 to 9; slots 0 to
        // 6 are the root and the views the listener is bound to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_captcha, 8);
        sViewsWithIds.put(R.id.et_password, 9);
    }

    private long mDirtyFlags = -1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The login button is given the string tag "password" instead of being cleared like the
        // others, and that tag stays readable from the view afterwards.
        this.buttonLogin.setTag("password");
        this.captchaLogin.setTag(null);
        this.forgetPassword.setTag(null);
        this.getCaptcha.setTag(null);
        this.mainFragmentContainer.setTag(null);
        this.passwordLogin.setTag(null);
        this.registration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, forcing the listener onto all six views on the next
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener, the id setClickListener notifies, is accepted. Any other id
        // reports false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x1 is the listener bit; together with 0x2 it makes up the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a concurrent setClickListener sets a new bit for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickListener = mClickListener;
        // The same listener goes to all six views, so a handler must tell them apart by the
        // clicked view; a null listener clears the listener on each.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonLogin.setOnClickListener(ClickListener);
            this.captchaLogin.setOnClickListener(ClickListener);
            this.forgetPassword.setOnClickListener(ClickListener);
            this.getCaptcha.setOnClickListener(ClickListener);
            this.passwordLogin.setOnClickListener(ClickListener);
            this.registration.setOnClickListener(ClickListener);
        }
    }
}
