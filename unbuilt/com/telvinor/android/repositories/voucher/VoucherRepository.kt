/*
 * Serves voucher lookups from an in-memory session cache keyed by voucher code and restaurant, and
 * calls the remote data source on a miss. Successful remote responses with a body are stored
 * through add, so a later request with the same key returns a synthetic HTTP 200 without a network
 * call. Remote errors are logged and turned into a response with status -1 instead of reaching
 * subscribers as errors.
 */
package com.telvinor.android.repositories.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.repositories.IRepository
import com.telvinor.android.repositories.IRepositoryRequest
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.requests.RequestErrorParser
import com.telvinor.android.repositories.voucher.datasources.VoucherParameters
import com.telvinor.android.repositories.voucher.datasources.VoucherRemoteDataSource
import com.telvinor.android.repositories.voucher.model.Voucher
import java.net.HttpURLConnection
import rx.Observable

class VoucherRepository(private val remoteDataSource: VoucherRemoteDataSource) :
    IRepository<Voucher>,
    IRepositoryRequest<VoucherParameters, Voucher> {

    /**
     * Lives as long as the repository and has no removal path, so size only grows or stays the
     * same.
     */
    private val session: MutableMap<String, Voucher> = mutableMapOf()
    val size: Int
        get() = session.size

    override fun get(args: VoucherParameters): Observable<RequestResponse<Voucher>> {
        // The key is the voucher code and the restaurant id joined by a colon, e.g. "ABC" and 12
        // give "ABC:12".
        val key = generateKey(args)
        return if (session.containsKey(key))
            Observable.just(RequestResponse(HttpURLConnection.HTTP_OK, session[key]))
        else
            this.remoteDataSource.request(args)
                .doOnNext { response ->
                    if (response.statusCode == HttpURLConnection.HTTP_OK && response.successBody != null)
                        add(key, response.successBody!!)
                }
                .onErrorResumeNext { e ->
                    TakeawayLog.log(e)
                    Observable.just(
                        RequestResponse(
                            statusCode = -1,
                            errorBody = RequestErrorParser.parse(e)
                        )
                    )
                }

    }

    private fun generateKey(args: VoucherParameters): String =
        "${args.voucherCode}:${args.restaurantId}"

    override fun add(id: String, entity: Voucher) {
        session[id] = entity
    }
}
