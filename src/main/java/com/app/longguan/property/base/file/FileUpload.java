/*
 * Sends files and three text fields as one multipart form through ApiManager.upload. The call runs
 * on an IO thread, and BaseObserver's success or error is relayed to the caller's ResultCallBack
 * on the main thread.
 */
package com.app.longguan.property.base.file;

import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传：文件以 multipart 的 "file" 部分发送，结果在主线程回调。
 */
public class FileUpload {

    /**
     * An empty list still posts the form, with only userZone, module and channelFlag.
     */
    public static void upLoad(List<File> files, String userZone, String module, String channelFlag, final ResultCallBack<FileBean> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userZone", userZone)
                .addFormDataPart("module", module)
                .addFormDataPart("channelFlag", channelFlag);
        for (File file : files) {
            // Every file goes under the same part name, with its own file name and a generic
            // binary type whatever its extension.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // subscribeOn keeps the request off the main thread; observeOn lets the callbacks touch
        // views.
        ImpRetrofitClient.newInstance().mApiManager.upload(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FileBean>().setmCallBackImp(new CallBackImp<FileBean>() {
                    @Override
                    public void onSuccess(FileBean result) {
                        callBack.onSuccess(result);
                    }

                    @Override
                    public void onError(String errMsg) {
                        callBack.onError(errMsg);
                    }
                }));
    }
}
