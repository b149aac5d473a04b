/*
 * Sends a local image file to the server's upload call as multipart form data and passes the URL
 * it returns to a consumer. The request runs on an IO thread and the result is delivered on the
 * main thread.
 */
package com.common.ui;

import android.util.Log;

import com.common.service.MyApi;
import com.coremodel.datamodel.client.HttpRetrofitRequest;
import com.coremodel.datamodel.client.RxSchedulers;

import java.io.File;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImage {
    private static final String TAG = UploadImage.class.getSimpleName();

    /**
     * Uploads the image file at path and hands the URL the server gives it to consumer, on the
     * main thread.
     */
    public static void upload(String path, Consumer<String> consumer) {
        File file = new File(path);
        // The part is named file and carries the file's own name. The body reads the file only
        // when the request is written, so a bad path fails then; the failure is only logged and
        // consumer is not called.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        HttpRetrofitRequest.retrofit(MyApi.class)
                .upload(part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> consumer.accept(result.data),
                        t -> Log.d(TAG, "上传失败:" + t.getMessage()));
    }
}
