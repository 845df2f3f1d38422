/*
 * Implements the submit model, with network calls made through ApiManager and drafts kept through
 * DataBaseManger's broker comment DAO. Comment sending and country lookup return the API
 * Observables directly. The account-type query wraps the network Observable so that
 * StlCacheManager's transformer can pass a cached response as well as the network one through a
 * single observer, delivered on the main thread. Draft reads, saves and clears call the DAO
 * synchronously on the caller's thread.
 */
package com.bv.official.broker.comment.submit

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.BrokerCommentAddParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.room.database.DataBaseManger
import com.bv.official.business.room.entity.BrokerCommentCacheEntity
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.observers.DisposableObserver

class BrokerCommentSubmitModel : BrokerCommentSubmitContract.Model {
    override fun p2mQueryCountryByIp(): Observable<RxResponse<CommonCountryBean>> {
        // The API result is cast to the typed response that the contract declares.
        return ApiManager.commonApi.queryCountryByIp() as Observable<RxResponse<CommonCountryBean>>
    }

    override fun p2mSendComment(param: BrokerCommentAddParam): Observable<RxResponse<BrokerCommentBean>> {
        return ApiManager.commentApi.postAddBrokerComment(param)
    }

    override fun p2mQueryBrokerAccType(brokerId: Long): Observable<RxResponse<List<BrokerAccountBean>>> {
        // The request Observable is built here, but it only runs once the returned Observable is
        // subscribed.
        val netWorkObserver = ApiManager.brokerApi.queryBrokerAccount(brokerId)
        // The anonymous subclass keeps the generic arguments at runtime, which a plain class
        // literal would erase, and its Type is handed to the cache transformer.
        val bindType = object : TypeToken<RxResponse<List<BrokerAccountBean>>>() {}
        // serve the cached response first, then the network one, on the main thread
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<RxResponse<List<BrokerAccountBean>>> ->
            val rd: DisposableObserver<RxResponse<List<BrokerAccountBean>>> =
                object : DisposableObserver<RxResponse<List<BrokerAccountBean>>>() {
                    // rd forwards every event unchanged to the outer emitter, so the caller sees
                    // each response the transformer lets through, in the order it arrives.
                    override fun onNext(rxCache: RxResponse<List<BrokerAccountBean>>) {
                        emitter.onNext(rxCache)
                    }

                    override fun onError(t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun onComplete() {
                        emitter.onComplete()
                    }
                }
            // rd goes both to the transformer and to subscribe, and doOnSubscribe hands the
            // upstream disposable to the emitter, so disposing the returned Observable stops the
            // request; each new subscriber starts its own.
            netWorkObserver
                .compose(StlCacheManager.bindTransformerByType<RxResponse<List<BrokerAccountBean>>, RxResponse<List<BrokerAccountBean>>>(rd, bindType.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(rd)
        })
    }

    override fun p2mReadCache(brokerId: Long): BrokerCommentCacheEntity? {
        // Returns whatever the DAO finds for this broker id, or null.
        return DataBaseManger.getBrokerCommentDao().getByBrokerId(brokerId)
    }

    override fun p2mSaveCache(cache: BrokerCommentCacheEntity) {
        // insertOrUpdate replaces an existing draft for the same broker rather than adding a
        // second one.
        // A null accTypeId never conflicts in the key, so the broker's old draft is dropped first.
        DataBaseManger.getBrokerCommentDao().delete(cache.brokerId)
        DataBaseManger.getBrokerCommentDao().insertOrUpdate(cache)
    }

    override fun p2mClearCache(brokerId: Long) {
        // This is the same delete-by-broker call that p2mSaveCache runs before it inserts.
        DataBaseManger.getBrokerCommentDao().delete(brokerId)
    }
}
