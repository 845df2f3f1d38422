/*
 * Observer for one download that turns stream events and byte-progress reports into DownInfo
 * updates, preference writes and listener callbacks. BLDownloadManager must call setDownInfo
 * before subscribing, because the hooks read downInfo. Progress arrives through update, is
 * throttled, and is applied on the main thread. An error saves the state for resuming, and
 * completion removes that entry and renames the temp file.
 */
package com.galvenia.common.rxhttp.download;

import android.os.SystemClock;

import com.galvenia.common.rxhttp.base.BaseObserver;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class DownloadObserver<T> extends BaseObserver<T> implements ProgressListener {

    public static final String SP_FILE_NAME = "rxhttp_download";
    private long preCallbackUpdateTime;
    private long preUpdateDownInfoCacheTime;
    private OnBLDownloadListener onBLDownloadListener;
    private DownInfo downInfo;

    public void setDownInfo(DownInfo downInfo) {
        this.downInfo=downInfo;
        // The listener is copied out here, so a listener set on DownInfo afterwards is not used
        // until the next setDownInfo.
        this.onBLDownloadListener=downInfo.getOnBLDownloadListener();
    }

    @Override
    public String setTag() {
        if(onBLDownloadListener!=null){
            // The listener's tag is used when it gives one, else the URL; BLDownloadManager
            // cancels by this same value.
            return onBLDownloadListener.setTag()==null?downInfo.getUrl():onBLDownloadListener.setTag();
        }
        return downInfo.getUrl();
    }

    @Override
    public void doOnSubscribe(Disposable d) {
        downInfo.setDownState(DownState.START);
        if(onBLDownloadListener!=null){
            onBLDownloadListener.onStartDownLoad();
        }

    }

    @Override
    public void doOnNext(T t) {

    }

    @Override
    public void doOnError(int code, String msg) {

        downInfo.setDownState(DownState.ERROR);
        // The state is saved only with auto-resume on, so a later resuming startDownload can
        // continue from readLength.
        if (downInfo.isAutoResume()) {
            BLSpUtils.getInstance().putString(SP_FILE_NAME, downInfo.getUrl(), downInfo.toString());
        }
        if(onBLDownloadListener!=null){
            onBLDownloadListener.onError(code,msg);
        }
    }

    @Override
    public void doOnComplete() {

        downInfo.setDownState(DownState.FINISH);
        BLSpUtils.getInstance().removeKey(SP_FILE_NAME,downInfo.getUrl());
        BLFileUtils.rename(downInfo.getTempSavePath(),downInfo.getFileName());

        if(onBLDownloadListener!=null){
            onBLDownloadListener.onComplete(downInfo.getSavePath());
        }

        // downInfo is cleared only after the listener has received the final save path.
        downInfo=null;
    }

    @Override
    public void update(final long read, final long count, final boolean done) {

        //刷新太频繁直接丢弃
        if(SystemClock.elapsedRealtime()-preCallbackUpdateTime < 10 && !done){
            return;
        }
        preCallbackUpdateTime = SystemClock.elapsedRealtime();

        Observable.create(new ObservableOnSubscribe<DownInfo>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<DownInfo> emitter) throws Throwable {
                long readLength=read;
                // A known total larger than this response's count means the response covers only
                // the rest, so the gap is added: total 5000, count 3000, read 100 gives 2100.
                // Otherwise count becomes the new total.
                if(downInfo.getCountLength()> count){
                    readLength += downInfo.getCountLength() - count;
                }else{
                    downInfo.setCountLength(count);
                }
                downInfo.setReadLength(readLength);
                downInfo.setDownState(DownState.DOWNLOADING);
                emitter.onNext(downInfo);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<DownInfo>() {
            @Override
            public void accept(DownInfo downInfo) throws Throwable {
                // The final update skips the preferences write, because completion removes that
                // entry.
                if(!done){
                    updateDownInfoCache();
                }

            }
        }).subscribe(new Consumer<DownInfo>() {
            @Override
            public void accept(DownInfo downInfo) throws Throwable {
                if(onBLDownloadListener!=null){
                    onBLDownloadListener.onUpdateProgress(downInfo.getReadLength(), downInfo.getCountLength(), downInfo.getSavePath());
                }
            }
        });

    }

    private void updateDownInfoCache() {
        // Preferences are written at most once per second and only for auto-resume downloads. The
        // timestamp moves only when a write happens.
        if(SystemClock.elapsedRealtime()-preUpdateDownInfoCacheTime<1000){
            return;
        }
        if(downInfo!=null && downInfo.isAutoResume()){
            preUpdateDownInfoCacheTime = SystemClock.elapsedRealtime();
            BLSpUtils.getInstance().putString(SP_FILE_NAME, downInfo.getUrl(), downInfo.toString());
        }
    }


}
