package com.veltatec.zouyunjiazu.network;

import com.alibaba.fastjson.JSON;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the one ApiService on first use, against the string resource base_url. Answers are
 * parsed with fastjson into the call's return type; a POJO body (upLoadLocation) is sent as
 * fastjson JSON. okhttp3.RequestBody bodies built by the callers go out as they are.
 */
public class RetrofitClient {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=UTF-8");

    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.base_url))
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            return body -> JSON.parseObject(body.string(), type);
                        }

                        @Override
                        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                            return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
