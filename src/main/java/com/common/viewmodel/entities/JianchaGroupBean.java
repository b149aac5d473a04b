/*
 * Describes a group of form fields as a header (info) and an ordered list of field items. Each
 * item carries its type name, length limits, requirement and edit flags, and the entered value. An
 * item's type string is resolved to an integer view type through CommonViewType.mapOfType, and
 * invalid() flags a required item left empty.
 */
package com.common.viewmodel.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class JianchaGroupBean {

    public InfoBean info;
    public ArrayList<JianchaItemBean> list;

    public class InfoBean {
        public String title;
        public String color;
        public String post_name;
    }

    public static class JianchaItemBean implements Parcelable {
        public int id;
        public String title;
        public String type;//字段类型名，对应 CommonViewType 中的名称
        public ArrayList<String> selector;
        public String color;
        public String unit;

        public int min_len;//输入文字长度的最小值
        public int max_len;//最大值
        public int is_require;//1必须，0可选
        public int is_modify = 0;//0不可修改，1可修改
        public String field_name;
        public String value = "";//输入框的输入项

        public boolean isUpdated = false;//是否被编辑过

        /**
         * Looks up type in mapOfType and unboxes the result. type must be one of the twelve names
         * registered there, because an unknown or null type gets null from the map and unboxing it
         * throws NullPointerException.
         */
        public int getViewType() {
            return CommonViewType.mapOfType.get(type);
        }

        public Object tag = null;

        public JianchaItemBean() {
        }

        /**
         * True only when the item is required and value is null or empty. For example, is_require
         * 1 with value "" is invalid, while an item with is_require 0 is never invalid whatever
         * its value.
         */
        public boolean invalid() {
            return is_require > 0 && TextUtils.isEmpty(value);
        }

        protected JianchaItemBean(Parcel in) {

        }

        public static final Creator<JianchaItemBean> CREATOR = new Creator<JianchaItemBean>() {
            @Override
            public JianchaItemBean createFromParcel(Parcel in) {
                return new JianchaItemBean(in);
            }

            @Override
            public JianchaItemBean[] newArray(int size) {
                return new JianchaItemBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }


    /**
     * Pairs each type name that can appear in JianchaItemBean.type with its integer view type. The
     * numbers run from 10 to 21, one per name, so every name maps to a distinct view type.
     */
    public static class CommonViewType {
        /**
         * The map is filled in an initializer written above the constants it uses. This works only
         * because those constants are compile-time constants inlined into the put calls; a
         * non-constant value would still be unassigned when read here.
         */
        public static final HashMap<String, Integer> mapOfType = new HashMap<String, Integer>() {{
            put(single_line_text_name, single_line_text);
            put(selector_name, selector);
            put(number_name, number);
            put(time_name, time);
            put(edas_name, edas);
            put(address_name, address);
            put(switch_btn_name, switch_btn);
            put(phone_name, phone);
            put(group_name, group);
            put(edas0_name, edas0);
            put(diagnosis_info_name, diagnosis_info);
            put(group2_name, group2);
        }};

        /**
         * Adding a type needs an unused number here, a matching name string below and a put in the
         * map above; otherwise getViewType fails for that name.
         */
        public static final int single_line_text = 10;
        public static final int selector = 11;
        public static final int number = 12;
        public static final int time = 13;
        public static final int edas = 14;
        public static final int address = 15;
        public static final int switch_btn = 16;
        public static final int phone = 17;
        public static final int group = 18;
        public static final int edas0 = 19;
        public static final int diagnosis_info = 20;
        public static final int group2 = 21;


        public static final String single_line_text_name = "single_line_text";
        public static final String selector_name = "selector";
        public static final String number_name = "number";
        public static final String time_name = "time";
        public static final String edas_name = "edas";
        public static final String address_name = "address";
        public static final String switch_btn_name = "switch_btn";
        public static final String phone_name = "phone";
        public static final String group_name = "group";
        public static final String edas0_name = "edas0";
        public static final String diagnosis_info_name = "diagnosis_info";
        public static final String group2_name = "group2";
    }
}
