/*
 * Converts last-order details between the storage entity and the domain model, copying the same
 * six fields (user name, email, order id and number, restaurant name and id) both ways; the class
 * holds no state and needs no dependencies.
 */
package com.taltedex.acid.data.lastorderinfo.mapper

import com.taltedex.acid.data.lastorderinfo.model.LastOrderInfoEntity
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import javax.inject.Inject

class LastOrderInfoMapper @Inject constructor() {

    /**
     * Passes values by position, so their order must match the LastOrderInfo constructor's
     * parameter order, and a misordering between same-typed fields would still compile.
     */
    fun from(lastOrderInfoEntity: LastOrderInfoEntity): LastOrderInfo {
        return LastOrderInfo(
                lastOrderInfoEntity.userName,
                lastOrderInfoEntity.userEmail,
                lastOrderInfoEntity.orderId,
                lastOrderInfoEntity.orderNumber,
                lastOrderInfoEntity.restaurantName,
                lastOrderInfoEntity.restaurantId
        )
    }

    fun from(lastOrderInfo: LastOrderInfo): LastOrderInfoEntity {
        // Starts from an empty entity and fills it through setters, so any entity field not
        // assigned here keeps its default value.
        val entity = LastOrderInfoEntity()
        entity.userName = lastOrderInfo.userName
        entity.userEmail = lastOrderInfo.userEmail
        entity.orderId = lastOrderInfo.orderId
        entity.orderNumber = lastOrderInfo.orderNumber
        entity.restaurantId = lastOrderInfo.restaurantId
        entity.restaurantName = lastOrderInfo.restaurantName

        return entity
    }

}
