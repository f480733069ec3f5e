package com.taltedex.redpill.model.restaurant

import java.io.Serializable

/**
 * A group of extras of a menu item: at least min and at most max of its choices are picked. A
 * group with max 1 is a single choice.
 */
class Extra(
        var id: String = "",
        var name: String = "",
        var min: Int = 0,
        var max: Int = 1,
        var choices: List<Choice> = emptyList()
) : Serializable

class Choice(var id: String = "", var name: String = "", var price: Double = 0.0) : Serializable
