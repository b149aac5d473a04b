package com.common.service;

import androidx.lifecycle.LiveData;

import com.common.viewmodel.entities.CommonResultEntity2;
import com.common.viewmodel.entities.DoctorInfoEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The doctor's profile on the app's server.
 */
public interface MyApi {
    @GET("doctor/info")
    LiveData<CommonResultEntity2<DoctorInfoEntity>> doctorInfo();

    /**
     * Sends only the changed fields; the server keeps the rest.
     */
    @POST("doctor/save")
    LiveData<CommonResultEntity2<String>> saveDoctorInfo(@Body Map<String, Object> params);

    /**
     * Stores an image; data is the URL that serves it back.
     */
    @Multipart
    @POST("upload")
    Observable<CommonResultEntity2<String>> upload(@Part MultipartBody.Part file);
}
