package com.taltedex.acid.presentation.screens.dishdetails.extras

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.taltedex.acid.presentation.helpers.PriceFormatter
import com.taltedex.redpill.model.restaurant.Choice
import com.taltedex.redpill.model.restaurant.Extra
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Groups of extras of a dish, each a header that expands or collapses its choices: radio buttons
 * for a single-choice group, check boxes otherwise, of which at most the group's max are chosen.
 */
class DishExtrasViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val priceFormatter = PriceFormatter()
    private val choiceClicks = PublishSubject.create<Choice>()
    private var groups = emptyList<Extra>()
    private val groupChoices = mutableListOf<View>()
    private val buttons = mutableMapOf<String, CompoundButton>()
    private val chosen = mutableSetOf<String>()

    /**
     * Each choice the user clicks, once the selection has changed.
     */
    val changes: Observable<Choice> = choiceClicks

    val selected: List<com.taltedex.redpill.model.order.Extra>
        get() = groups.flatMap { it.choices }.filter { it.id in chosen }.map { com.taltedex.redpill.model.order.Extra(it.id, it.name, it.price) }

    /**
     * Whether every group has at least its min choices.
     */
    val isFulfilled: Boolean
        get() = groups.all { group -> group.choices.count { it.id in chosen } >= group.min }

    init {
        orientation = VERTICAL
    }

    /**
     * Shows the groups (of the restaurant's item) collapsed, with nothing chosen.
     */
    fun show(restaurantId: String, extras: List<Extra>) {
        groups = extras
        removeAllViews()
        groupChoices.clear()
        buttons.clear()
        chosen.clear()
        extras.forEach { group ->
            val choices = LinearLayout(context).apply {
                orientation = VERTICAL
                visibility = View.GONE
            }
            group.choices.forEach { choice ->
                val button = if (group.max == 1) RadioButton(context) else CheckBox(context)
                button.text = if (choice.price > 0) "${choice.name} (+${priceFormatter.formatWithCurrencySymbol(choice.price)})" else choice.name
                button.setOnClickListener { onClicked(group, choice) }
                buttons[choice.id] = button
                choices.addView(button)
            }
            addView(TextView(context).apply {
                text = group.name
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, 24, 0, 24)
                setOnClickListener { choices.visibility = if (choices.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            })
            addView(choices)
            groupChoices += choices
        }
    }

    fun expandGroup(index: Int) {
        groupChoices[index].visibility = View.VISIBLE
    }

    /**
     * Chooses the given extras that belong to these groups, in place of the chosen ones.
     */
    fun select(extras: List<com.taltedex.redpill.model.order.Extra>) {
        chosen.clear()
        chosen += extras.map { it.id }.filter { it in buttons }
        showChosen()
    }

    /**
     * A single choice replaces the group's chosen one; a multiple choice is added, while the group
     * has fewer than its max, or removed.
     */
    private fun onClicked(group: Extra, choice: Choice) {
        val ids = group.choices.map { it.id }
        when {
            group.max == 1 -> {
                chosen -= ids
                chosen += choice.id
            }
            choice.id in chosen -> chosen -= choice.id
            ids.count { it in chosen } < group.max -> chosen += choice.id
        }
        showChosen()
        choiceClicks.onNext(choice)
    }

    private fun showChosen() = buttons.forEach { (id, button) -> button.isChecked = id in chosen }
}
