/*
 * Builds a Retrofit-backed ApiManager on an OkHttp client with a cookie jar, a logging interceptor
 * and 3-second connect, write and read timeouts. newInstance chooses the base URL from its
 * optional type argument and creates a new client on each call. When there is no network it first
 * shows a toast and then builds the client anyway. Callers use the public mApiManager field of the
 * object it returns.
 */
package com.app.longguan.property.base.net;

import com.app.longguan.property.ProApplication;
import com.app.longguan.property.base.net.interceptor.LogInterceptor;
import com.app.longguan.property.base.utils.NetUtils;
import com.app.longguan.property.base.view.ToastUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImpRetrofitClient {

    /**
     * Never assigned in this class, so newInstance returns null for any type value other than 1
     * through 5.
     */
    private static ImpRetrofitClient mInstance;
    public        ApiManager         mApiManager;

    /**
     * 构造方法私有
     */
    private ImpRetrofitClient(String baseUrl) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // A server that stays silent past 3000 ms fails the request, which reaches the observer's
        // onError.
        builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(3000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(3000L, TimeUnit.MILLISECONDS);
        builder.cookieJar(MyCookieManger.initCookies()) ;
        builder.addInterceptor(new LogInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Retrofit generates the implementation from the annotated interface. The Rx adapter lets
        // methods return Observables, and Gson converts response bodies.
        mApiManager = retrofit.create(ApiManager.class);
    }

    public static ImpRetrofitClient newInstance(int ...type) {

        // This only warns: the client is still built when there is no network.
        if (!NetUtils.isNetWork(ProApplication.getAppConext())){
            ToastUtil.showToast(ProApplication.getAppConext(),"当前无网络，请您检查网络环境！").show();
        }
        // With no argument, or with types 2 through 5, the client uses BASE_API, and type 1 uses
        // BASE_PAY_API. For example, newInstance(1) targets BASE_PAY_API, while newInstance(7)
        // returns mInstance.
        if (type.length==0){
            synchronized (ImpRetrofitClient.class) {
                return new ImpRetrofitClient(ApiService.BASE_API);
            }
        }else if (type[0]==1){
            synchronized (ImpRetrofitClient.class) {
                return new ImpRetrofitClient(ApiService.BASE_PAY_API);
            }
        }else if (type[0]==2){
            synchronized (ImpRetrofitClient.class) {
                return new ImpRetrofitClient(ApiService.BASE_API);
            }
        }else if (type[0]==3){
            synchronized (ImpRetrofitClient.class) {
                return new ImpRetrofitClient(ApiService.BASE_API);
            }
        }else if (type[0]==4){
            synchronized (ImpRetrofitClient.class) {
                return new ImpRetrofitClient(ApiService.BASE_API);
            }
        }else if (type[0]==5){
            synchronized (ImpRetrofitClient.class) {
                return new ImpRetrofitClient(ApiService.BASE_API);
            }
        }
        return mInstance;
    }
}
