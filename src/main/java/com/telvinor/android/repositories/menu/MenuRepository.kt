package com.telvinor.android.repositories.menu

import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.menu.model.MenuResponse
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.TakeawayService
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Menus with their restaurants from the backend. Answers are kept for the repository's lifetime
 * and served again unless forceUpdate asks the backend anew.
 */
class MenuRepository @Inject constructor(private val service: TakeawayService) {

    private val session: MutableMap<MenuParameters, MenuResponse> = mutableMapOf()

    suspend fun get(args: MenuParameters, forceUpdate: Boolean): RequestResponse<MenuResponse> {
        session[args]?.takeIf { !forceUpdate }?.let { return RequestResponse(HttpURLConnection.HTTP_OK, it) }
        val response = service.get("/menu/${args.restaurantId}?language=${args.language.iso}", MenuResponse::class.java)
        response.successBody?.let { session[args] = it }
        return response
    }
}
