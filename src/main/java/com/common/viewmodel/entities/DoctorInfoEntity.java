/*
 * Holds one doctor's profile as public fields that are filled from outside. Two getters turn coded
 * values into display labels using the static label arrays. The doctor info screen binding reads
 * these fields and both getters.
 */
package com.common.viewmodel.entities;

import java.util.ArrayList;

public class DoctorInfoEntity {
    /**
     * Labels indexed by the sex code: 0 picks the first entry and 1 picks the second.
     */
    public static String[] sex_ = new String[]{"男", "女"};
    /**
     * Labels indexed by the parsed zy_status string, so "0" gives the first entry and "1" gives
     * the second.
     */
    public static String[] zy_status_ = new String[]{"不在职", "在职"};
    public String id;
    public String uuid;
    public String openid;
    public String name;
    public int sh_status;// '审核状态',
    public String zy_status;//'是否在职，0离职，1在职',
    public String token;

    public String headimgurl;//'头像',
    public long expiretime;//'失效期限',
    public String phone;//'手机号',
    public String address;//'地址',
    public String last_login_time;//'上次登录时间',
    public long create_time;//'插入时间',
    public String region;//'地区',
    public String autograph;//'医生签名',

    public String occup_code;//'执业编码',
    public int sex;//'性别，0男',
    public String qualifi_code;//'资格证编码',
    public String qualifi_img;//'资格证图片',
    public String occup_img;//'执业证图片',
    public String work_code;//'工作证编码',
    public String work_img;//'工作证图片',
    public String first_title;//'第一职称',
    public String second_title;//'第二职称',
    public String third_title;//'第三职称',
    public String level;//'科室',
    public String idcard;//'身份证',
    public String nation;//'民族',
    public String native_place;//'籍贯',
    public String party;//'党员',
    public String cash;//'免证金额',
    public String birthday;//'出生年月',
    public String wechat_id;//'微信号',
    public String tel;//'电话',
    public String take_office;//'任职时间',
    public String examine_time;//'审核时间',
    public String other_take_office;//'同时兼任机构',
    public ArrayList<DoctorInfoItems> doctor_title;
    public ArrayList<DoctorInfoItems> doctor_level;
    public ArrayList<DoctorInfoItems> doctor_office;



    /**
     * Parses zy_status and uses it to index zy_status_. A null or non-numeric string, or a number
     * outside 0..1 such as "2", throws inside the try and yields an empty string instead.
     */
    public String getZy_status() {
        try {
            return zy_status_[Integer.parseInt(zy_status)];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike getZy_status, this has no guard: sex must be 0 or 1, and any other value throws
     * ArrayIndexOutOfBoundsException to the caller, including the binding pass that reads it.
     */
    public String getSex() {
        return sex_[sex];
    }


}
