/*
 * Declares the typed view holder for the include_title_bar layout, with the title bar's views as
 * fields and a bindable click listener. The static inflate and bind methods pass the layout id and
 * the default binding component to ViewDataBinding and cast the result to this type. Subclasses
 * must implement setClickListener so that a stored listener reaches the views.
 */
package com.example.gulaohelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gulaohelper.R;

/**
 * Abstract binding for include_title_bar: a back button (go_back), a title and a text action on
 * the right.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout goBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView textSet;

  @NonNull
  public final TextView textTitleTitle;

  /**
   * Goes to go_back only.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only a subclass can call this. The five views arrive already looked up, so each field is final
   * and set once. _localFieldCount is the number of observed fields the subclass tracks, and the
   * implementation passes 0.
   */
  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout goBack, RelativeLayout layoutTitle, TextView textSet,
      TextView textTitleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.goBack = goBack;
    this.layoutTitle = layoutTitle;
    this.textSet = textSet;
    this.textTitleTitle = textTitleTitle;
  }

  /**
   * This is abstract so the implementation can mark the listener dirty and schedule a rebind.
   * getClickListener reads only the stored field, so it returns a new listener before the views
   * have received it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout params from
   * the XML are not applied, and the caller must attach the root itself.
   */
  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a tree that was already inflated; the cast assumes the view came from include_title_bar.
   */
  public static IncludeTitleBarBinding bind(@NonNull View view) {
    return (IncludeTitleBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_title_bar);
  }
}
