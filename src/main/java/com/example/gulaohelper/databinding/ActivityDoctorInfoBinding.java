/*
 * Declares the typed view references and two bindable variables, a click listener and a
 * DoctorInfoEntity, for the activity_doctor_info layout, and leaves the setters abstract for the
 * implementing binding. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The title bar is kept as a nested
 * IncludeTitleBarBinding that the constructor links to this binding as its container.
 */
package com.example.gulaohelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.viewmodel.entities.DoctorInfoEntity;
import com.example.gulaohelper.R;

public abstract class ActivityDoctorInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgZyzs1;

  @NonNull
  public final AppCompatImageView imgZyzs2;

  @NonNull
  public final AppCompatImageView imgZyzs3;

  /**
   * Binding of the included title bar rather than a plain view; the implementing binding hands it
   * the click listener and runs its pending work at the end of each pass.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitle;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputNation;

  @NonNull
  public final EditText inputOccup;

  @NonNull
  public final EditText inputParty;

  @NonNull
  public final EditText inputPlace;

  @NonNull
  public final EditText inputQualifi;

  /**
   * The implementing binding writes info.phone into this field, the same value it shows in another
   * text view.
   */
  @NonNull
  public final EditText inputTel;

  @NonNull
  public final EditText inputWork;

  @NonNull
  public final EditText inputWx1;

  @NonNull
  public final LinearLayout mainFragmentContainer;

  @NonNull
  public final LinearLayout selectAddress;

  @NonNull
  public final LinearLayout selectBirth;

  @NonNull
  public final LinearLayout selectDwrz;

  @NonNull
  public final LinearLayout selectJszc1;

  @NonNull
  public final LinearLayout selectJszc2;

  @NonNull
  public final LinearLayout selectJszc3;

  @NonNull
  public final LinearLayout selectSex;

  @NonNull
  public final LinearLayout selectYsjb;

  @NonNull
  public final LinearLayout selectZyzk;

  @NonNull
  public final AppCompatButton uploadBtn1;

  @NonNull
  public final AppCompatButton uploadBtn2;

  @NonNull
  public final AppCompatButton uploadBtn3;

  @NonNull
  public final AppCompatImageView uploadHead;

  /**
   * Stored here so getClickListener can return it; the subclass setter assigns it, marks it dirty
   * and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The doctor whose values the layout shows; when it is null, the implementing binding clears
   * every bound text.
   */
  @Bindable
  protected DoctorInfoEntity mInfo;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the implementation
   * passes 1, for the included title binding.
   */
  protected ActivityDoctorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgZyzs1, AppCompatImageView imgZyzs2, AppCompatImageView imgZyzs3,
      IncludeTitleBarBinding includeTitle, EditText inputAddress, EditText inputNation,
      EditText inputOccup, EditText inputParty, EditText inputPlace, EditText inputQualifi,
      EditText inputTel, EditText inputWork, EditText inputWx1, LinearLayout mainFragmentContainer,
      LinearLayout selectAddress, LinearLayout selectBirth, LinearLayout selectDwrz,
      LinearLayout selectJszc1, LinearLayout selectJszc2, LinearLayout selectJszc3,
      LinearLayout selectSex, LinearLayout selectYsjb, LinearLayout selectZyzk,
      AppCompatButton uploadBtn1, AppCompatButton uploadBtn2, AppCompatButton uploadBtn3,
      AppCompatImageView uploadHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgZyzs1 = imgZyzs1;
    this.imgZyzs2 = imgZyzs2;
    this.imgZyzs3 = imgZyzs3;
    this.includeTitle = includeTitle;
    // Links the included binding to this one as its container, so a rebind the title bar asks for
    // goes through this binding.
    setContainedBinding(this.includeTitle);
    this.inputAddress = inputAddress;
    this.inputNation = inputNation;
    this.inputOccup = inputOccup;
    this.inputParty = inputParty;
    this.inputPlace = inputPlace;
    this.inputQualifi = inputQualifi;
    this.inputTel = inputTel;
    this.inputWork = inputWork;
    this.inputWx1 = inputWx1;
    this.mainFragmentContainer = mainFragmentContainer;
    this.selectAddress = selectAddress;
    this.selectBirth = selectBirth;
    this.selectDwrz = selectDwrz;
    this.selectJszc1 = selectJszc1;
    this.selectJszc2 = selectJszc2;
    this.selectJszc3 = selectJszc3;
    this.selectSex = selectSex;
    this.selectYsjb = selectYsjb;
    this.selectZyzk = selectZyzk;
    this.uploadBtn1 = uploadBtn1;
    this.uploadBtn2 = uploadBtn2;
    this.uploadBtn3 = uploadBtn3;
    this.uploadHead = uploadHead;
  }

  /**
   * Implementations store the listener and request a rebind, so the views get it on the next
   * binding pass rather than right away.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * As with the listener, the views are only refreshed from the new entity on the next binding
   * pass.
   */
  public abstract void setInfo(@Nullable DoctorInfoEntity info);

  @Nullable
  public DoctorInfoEntity getInfo() {
    return mInfo;
  }

  /**
   * Inflates activity_doctor_info under root with the default component; attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the other inflate variants delegate to; inflateInternal inflates the layout id
   * and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorInfoBinding>inflateInternal(inflater, R.layout.activity_doctor_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the root view somewhere itself.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorInfoBinding>inflateInternal(inflater, R.layout.activity_doctor_info, null, false, component);
  }

  /**
   * For a view that already holds this layout; bind(component, view, layoutId) returns the binding
   * for that view and layout, and it is cast to this type.
   */
  public static ActivityDoctorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDoctorInfoBinding)bind(component, view, R.layout.activity_doctor_info);
  }
}
