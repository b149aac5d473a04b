/*
 * DataBindingUtil sends each inflate or bind through this mapper. getDataBinder turns a layout id
 * and its root view into the matching binding. getLayoutId maps a tag back to its layout id, and
 * convertBrIdToString names the ids in BR. A root whose tag does not match the given layout throws
 * instead of being bound.
 */
package com.example.gulaohelper;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gulaohelper.databinding.ActivityDoctorInfoBindingImpl;
import com.example.gulaohelper.databinding.ActivityLoginBindingImpl;
import com.example.gulaohelper.databinding.IncludeTitleBarBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class. The root view of an inflated
 * layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final Object tag = view.getTag();
    // A root with no tag does not come from a data-binding layout, so it is rejected before the
    // layout is looked up.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (layoutId) {
      case R.layout.activity_doctor_info: {
        if ("layout/activity_doctor_info_0".equals(tag)) {
          return new ActivityDoctorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_info is invalid. Received: " + tag);
      }
      case R.layout.activity_login: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case R.layout.include_title_bar: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
    }
    // A layout id not listed here returns null, so the merged mapper can ask its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_doctor_info_0":
        return R.layout.activity_doctor_info;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/include_title_bar_0":
        return R.layout.include_title_bar;
    }
    // Unknown tags map to 0, which is not a valid layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The cases must use BR's values; a BR id without a case here returns null.
    switch (localId) {
      case BR._all:
        return "_all";
      case BR.clickListener:
        return "clickListener";
      case BR.info:
        return "info";
    }
    return null;
  }
}
