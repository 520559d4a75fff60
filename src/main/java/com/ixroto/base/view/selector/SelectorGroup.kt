package com.ixroto.base.view.selector

/**
 * Chooses among Selectors that share a group tag. In single-choice mode (1) a click selects the
 * item and clears the one chosen before; in multiple-choice mode (2) a click toggles the item.
 * The listener hears of every change.
 */
class SelectorGroup {

    companion object {
        const val MODE_SINGLE_CHOICE = 1
        const val MODE_MULTIPLE_CHOICE = 2
    }

    fun interface StateListener {
        fun onStateChange(groupTag: String, tag: String, isSelected: Boolean)
    }

    private var choiceMode = MODE_SINGLE_CHOICE
    private var stateListener: StateListener? = null

    /**
     * The chosen item of each group in single-choice mode.
     */
    private val selected = HashMap<String, Selector>()

    fun setChoiceMode(mode: Int) {
        choiceMode = mode
    }

    fun setStateListener(listener: StateListener) {
        stateListener = listener
    }

    fun onSelectorClick(selector: Selector) {
        if (choiceMode == MODE_MULTIPLE_CHOICE) {
            setSelected(selector, !selector.isSelected)
            return
        }
        val previous = selected[selector.groupTag]
        if (previous === selector && selector.isSelected) return
        previous?.let { setSelected(it, false) }
        selected[selector.groupTag] = selector
        setSelected(selector, true)
    }

    private fun setSelected(selector: Selector, isSelected: Boolean) {
        selector.isSelected = isSelected
        stateListener?.onStateChange(selector.groupTag, selector.selectorTag, isSelected)
    }
}
