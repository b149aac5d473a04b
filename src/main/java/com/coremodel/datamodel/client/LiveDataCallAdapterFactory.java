/*
 * Plugs into Retrofit as a call adapter. It claims only methods declared to return LiveData and
 * lets Retrofit's converters parse the type inside the LiveData. The request starts as soon as the
 * method is called. The outcome arrives on OkHttp's background thread, so it is delivered with
 * postValue, and each call yields one value.
 */
package com.coremodel.datamodel.client;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.viewmodel.entities.CommonResultEntity2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Turns a call that returns LiveData into one request whose answer is posted to the LiveData.
 * When no answer can be read, a CommonResultEntity2 gets code -1 and the reason as its message;
 * any other type gets null.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null lets Retrofit try the next factory, so Observable methods go to the
            // RxJava adapter.
            return null;
        }
        // LiveData must be declared with its type argument or this cast fails. For
        // LiveData<CommonResultEntity2<X>>, bodyType is CommonResultEntity2<X>.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean isResult = getRawType(bodyType) == CommonResultEntity2.class;
        return new CallAdapter<Object, LiveData<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<Object> adapt(Call<Object> call) {
                MutableLiveData<Object> data = new MutableLiveData<>();
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Retrofit leaves the body null for any non-2xx status, so a 404 posts a
                        // CommonResultEntity2 with code -1 and the HTTP status message.
                        data.postValue(response.body() != null ? response.body() : failure(response.message()));
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        data.postValue(failure(t.getMessage()));
                    }
                });
                return data;
            }

            private Object failure(String reason) {
                if (!isResult) {
                    return null;
                }
                CommonResultEntity2<Object> result = new CommonResultEntity2<>();
                result.code = -1;
                result.message = reason;
                return result;
            }
        };
    }
}
