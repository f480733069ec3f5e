/*
 * Decides what context the live chat opens with: stored last-order info if any, otherwise the
 * first submitted order returned for a signed-in user, otherwise an empty chat after asking for
 * user details. Each step is an Rx Single run through the thread transformer, added to the shared
 * disposables and cleared in onDetach. Errors at any step are logged and fall through to the next
 * option. A failed last-order read goes to the user check, and a failed session or order fetch
 * falls back to asking for details.
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat

import com.taltedex.acid.data.orderlist.OrderListData
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo
import com.taltedex.acid.domain.usecases.order.EnrichOrderListWithRestaurants
import com.taltedex.acid.domain.usecases.order.GetOrderList
import com.taltedex.acid.domain.usecases.users.GetUserSession
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField.OrderId
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField.OrderNumber
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField.RestaurantId
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField.RestaurantName
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField.UserEmail
import com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatField.UserName
import com.taltedex.acid.utils.reactivex.Disposables
import com.taltedex.acid.utils.reactivex.ThreadTransformer
import com.taltedex.redpill.model.user.UserSession
import com.taltedex.redpill.service.QueryFilter
import com.taltedex.redpill.service.filters.FieldsQueryFilter
import com.taltedex.redpill.service.filters.SubmittedOrdersQueryFilter
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class LiveChatPresenter @Inject constructor(
    private val getLastOrderInfo: GetLastOrderInfo,
    private val getOrderList: GetOrderList,
    private val enrichWithRestaurant: EnrichOrderListWithRestaurants,
    private val getUserSession: GetUserSession,
    private val transformer: ThreadTransformer,
    private val disposables: Disposables
) : LiveChat.Presenter {
    /**
     * Empty stored info triggers the session and order checks; otherwise the stored info goes
     * straight into the chat with no session or order request.
     */
    override fun bindView(view: LiveChat.View) {
        getLastOrderInfo(view) { lastOrderInfo ->
            if (lastOrderInfo.isEmpty()) {
                checkUserState(view)
            } else {
                view.showChat(liveChatData(lastOrderInfo))
            }
        }
    }

    private fun checkUserState(view: LiveChat.View) {
        // Guests, and signed-in users with no submitted orders, get the empty chat plus a details
        // prompt; otherwise the first order returned, with its restaurant, fills the chat.
        getUserSession(view) { user ->
            if (user.isGuest) {
                showChatQueryingUserDetails(view)
            } else {
                checkPastOrders(view) { orderListData ->
                    if (orderListData.isEmpty()) {
                        showChatQueryingUserDetails(view)
                    } else {
                        showChat(orderListData.first(), view, user)
                    }
                }
            }
        }
    }

    /**
     * On error the failure is logged and the user state is checked as without stored info.
     */
    private fun getLastOrderInfo(view: LiveChat.View, onNext: (LastOrderInfo) -> Unit) {
        disposables += getLastOrderInfo()
            .compose(transformer.applySingleSchedulers())
            .subscribe(
                { onNext(it) },
                { Timber.e("Error happened reading last order info"); checkUserState(view) }
            )
    }

    private fun getUserSession(view: LiveChat.View, onNext: (UserSession) -> Unit) {
        disposables += getUserSession()
            .compose(transformer.applySingleSchedulers())
            .subscribe(
                { onNext(it) },
                { Timber.e("Error happened reading user session"); showChatQueryingUserDetails(view) }
            )
    }

    private fun checkPastOrders(view: LiveChat.View, onNext: (List<OrderListData>) -> Unit) {
        // Requests submitted orders with only the restaurant id, number and name fields; an empty
        // result skips restaurant enrichment and emits an empty list, which checkUserState treats
        // like having no orders.
        disposables +=
            getOrderList(filters(), 0)
                .flatMap {
                    if (it.orders.isNotEmpty()) enrichWithRestaurant(it) else Single.just(listOf())
                }
                .compose(transformer.applySingleSchedulers())
                .subscribe(
                    { onNext(it) },
                    { Timber.e("Error happened getting order list/restaurant list"); showChatQueryingUserDetails(view) }
                )
    }

    private fun showChat(orderData: OrderListData, view: LiveChat.View, user: UserSession) {
        view.showChat(liveChatData(lastOrderInfo(user, orderData)))
    }

    private fun showChatQueryingUserDetails(view: LiveChat.View) {
        // The view is asked for details first, then shown the chat with empty data.
        view.askUserDetails()
        view.showChat()
    }

    private fun lastOrderInfo(
        user: UserSession,
        orderData: OrderListData
    ) = LastOrderInfo(
        userName = listOfNotNull(user.name, user.lastName).joinToString(" "),
        userEmail = user.email,

        orderId = orderData.order.id,
        orderNumber = orderData.order.number,
        restaurantName = orderData.restaurant?.name ?: "",
        restaurantId = orderData.restaurant?.id ?: ""
    )

    private fun filters(): List<QueryFilter> = listOf(
        SubmittedOrdersQueryFilter(),
        FieldsQueryFilter("general:restaurant_id", "number", "general:name")
    )

    override fun onDetach() {
        // Each request above is added to disposables, so this one call covers all of them.
        disposables.clear()
    }

    /**
     * Maps each LastOrderInfo property to its LiveChatField key; all six fields are always set,
     * possibly to empty strings.
     */
    private fun liveChatData(lastOrder: LastOrderInfo) = LiveChatData.create(
        OrderId to lastOrder.orderId,
        OrderNumber to lastOrder.orderNumber,
        RestaurantId to lastOrder.restaurantId,
        RestaurantName to lastOrder.restaurantName,
        UserEmail to lastOrder.userEmail,
        UserName to lastOrder.userName
    )
}
