package function

/**
 * A bound view's no-argument action (a retry): the () -> Unit the error views take.
 */
interface Action : () -> Unit
