package state

/**
 * The shown state of a view node: a valid state shows the node, an invalid one hides it.
 */
class ViewState(val isValid: Boolean)
