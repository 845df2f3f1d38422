/*
 * Runs one resumable file download and controls it through pause, resume and stop. startDownload
 * builds or restores a DownInfo, reading it from preferences when resuming, and picks the byte
 * offset. It then links the DownloadObserver to the DownloadInterceptor and calls request. request
 * sends a ranged GET on the io scheduler, writes the body into the temp file, and delivers the
 * outcome on the main thread. DownInfo, the observer, the interceptor and the client are kept
 * between calls, so pause and resume work on the same state.
 */
package com.galvenia.common.rxhttp.download;

import android.text.TextUtils;
import android.util.Log;

import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.rxhttp.manager.RxHttpManager;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLFileIOUtils;
import com.galvenia.common.utils.BLFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * 下载操作类.
 */
public class BLDownloadManager {

    private OkHttpClient okHttpClient;
    private DownloadObserver downloadObserver;
    private DownloadInterceptor downloadInterceptor;
    private DownInfo downInfo;

    public BLDownloadManager startDownload(String url, String destDir, String fileName,
                                              boolean isResume, OnBLDownloadListener fileDownloadListener) {

        // While a download is running, the call is ignored, along with its new arguments and
        // listener.
        if (downInfo != null && downInfo.getDownState() == DownState.DOWNLOADING) {
            return this;
        }

        if(isResume){
            // When resuming, progress saved in preferences for this URL replaces any DownInfo held
            // in memory.
            String downInfoStr = BLSpUtils.getInstance().getString(DownloadObserver.SP_FILE_NAME, url);
            if(!TextUtils.isEmpty(downInfoStr)){
                downInfo=DownInfo.unmarhall(downInfoStr);
            }
        }
        if (downInfo == null) {
            downInfo = new DownInfo(destDir, fileName, url);
        }

        // A download whose read length equals its nonzero total restarts at byte zero. For
        // example, 500 of 500 read becomes 0 of 500.
        if (downInfo.getReadLength()==downInfo.getCountLength()&& downInfo.getCountLength()!=0) {
            downInfo.setReadLength(0);

        } else if(!isResume || !BLFileUtils.isFileExists(downInfo.getTempSavePath())){
            downInfo.setReadLength(0);

        }

        downInfo.setAutoResume(isResume);
        downInfo.setOnBLDownloadListener(fileDownloadListener);

        if(downloadObserver==null){
            downloadObserver=new DownloadObserver<>();
        }
        if(downloadInterceptor==null){
            downloadInterceptor=new DownloadInterceptor();
        }

        downloadObserver.setDownInfo(downInfo);
        // The observer receives the current DownInfo before subscription and is handed to the
        // interceptor as its ProgressListener.
        downloadInterceptor.setProgressListener(downloadObserver);

        request();

        return this;
    }

    private void request(){

        if(okHttpClient==null){
            // The client is built once around the interceptor object. Later requests reuse both,
            // and only the interceptor's listener changes.
            okHttpClient=new OkHttpClient.Builder().addInterceptor(downloadInterceptor).build();
        }

        // The Range header asks for everything from the saved offset onward, e.g. readLength 2048
        // sends "bytes=2048-". An absolute @Url overrides the base URL given to createApi.
        BLRxHttpUtils.config().setOkHttpClient(okHttpClient)
                .createApi("defaultDownloadUrlKey", "https://xxx.xxx.xxx/", DownloadApi.class)
                .downloadFile("bytes=" + downInfo.getReadLength() + "-", downInfo.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, DownInfo>() {
                    @Override
                    public DownInfo apply(ResponseBody res) throws Exception {
                        Log.i("bbbb", "apply: "+Thread.currentThread().getName());
                        // The body is written on the io thread, and the same DownInfo is passed on
                        // to the observer.
                        writeCaches(res, new File(downInfo.getTempSavePath()), downInfo);

                        return downInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadObserver);

    }

    /**
     * Pausing disposes the request by the observer's tag and sets PAUSE, one of the two states
     * resumeDownload accepts.
     */
    public void pauseDownload() {
        if (downloadObserver != null && downInfo != null) {
            if (downInfo.getDownState() == DownState.DOWNLOADING) {
                RxHttpManager.getInstance().cancel(downloadObserver.setTag());
                downInfo.setDownState(DownState.PAUSE);

            }
        }
    }

    /**
     * The new request starts from the current readLength, which progress updates keep up to date.
     */
    public void resumeDownload() {
        if (downloadObserver != null && downInfo != null) {
            if (downInfo.getDownState() == DownState.PAUSE || downInfo.getDownState() == DownState.ERROR) {

                request();
            }
        }
    }

    public void stopDownload() {

        // A finished download is not touched. Otherwise the offset is reset, the request
        // cancelled, the saved entry removed and DownInfo dropped, so the next startDownload
        // begins fresh.
        if (downloadObserver != null && downInfo != null && downInfo.getDownState() != DownState.FINISH) {
            downInfo.setReadLength(0);
            RxHttpManager.getInstance().cancel(downloadObserver.setTag());
            downInfo.setDownState(DownState.STOP);
            BLSpUtils.getInstance().removeKey(DownloadObserver.SP_FILE_NAME,downInfo.getUrl());
            downInfo=null;
        }
    }

    private static void writeCaches(ResponseBody responseBody, File file, DownInfo downInfo) throws IOException {
        InputStream ios = null;
        long allLength;
        // With no known total, the expected size is the body length alone; otherwise it is the
        // offset plus the remaining body, e.g. 2048 plus 3000 gives 5048.
        if (0 == downInfo.getCountLength()) {
            allLength = responseBody.contentLength();
        } else {
            allLength = downInfo.getReadLength() + responseBody.contentLength();
        }
        // A negative total, such as contentLength -1 with nothing counted yet, becomes 0, which
        // picks a plain stream copy instead of a write at the offset.
        if(allLength<0){
            allLength=0;
        }

        try {
            ios = responseBody.byteStream();
            if(allLength==0){
                BLFileIOUtils.writeFileFromIS(file,ios,null);
            }else{
                BLFileIOUtils.writeFileFromBytesByMap(file,ios,downInfo.getReadLength(),
                        allLength-downInfo.getReadLength());
            }
        }finally {
            // The stream is closed even when writing throws, and the exception still reaches
            // onError.
            if(ios!=null){
                ios.close();
            }
        }

    }

}
