/*
 * Declares Retrofit form-encoded POST calls for the account flow, each returning an RxJava
 * Observable of a status entity whose msg the caller shows. The three code calls take only a phone
 * number and ask the server to send an SMS code. Registration and password reset then send the
 * code the user typed, together with the new details.
 */
package com.common.service;

import com.common.viewmodel.entities.CommonResultStatusEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Account requests: SMS codes, registration and password reset.
 */
public interface HttpApi_xie {
    @FormUrlEncoded
    @POST("code/login")
    Observable<CommonResultStatusEntity> codeLogin(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("code/register")
    Observable<CommonResultStatusEntity> codeRegistered(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("register")
    Observable<CommonResultStatusEntity> registered(@Field("phone") String phone, @Field("code") String code,
                                                    @Field("password") String password, @Field("name") String name,
                                                    @Field("idcard") String ID, @Field("area") String area,
                                                    @Field("title_id") int titleId);

    @FormUrlEncoded
    @POST("code/forget")
    Observable<CommonResultStatusEntity> codeForgetPassword(@Field("phone") String phone);

    /**
     * Here code comes before phone in the parameter list, so callers must pass them in this order.
     */
    @FormUrlEncoded
    @POST("password/forget")
    Observable<CommonResultStatusEntity> forgetPassword(@Field("code") String code, @Field("phone") String phone,
                                                        @Field("password") String password);
}
