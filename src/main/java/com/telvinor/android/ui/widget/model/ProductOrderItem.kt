package com.telvinor.android.ui.widget.model

/**
 * One line of an order summary: a product, its price (null when not shown), its choices joined
 * into one text, the user's remark and how many were ordered.
 */
data class ProductOrderItem(
    val name: String,
    val price: String?,
    val choices: String,
    val remark: String?,
    val amount: Int
)
