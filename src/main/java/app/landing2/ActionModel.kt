package app.landing2

/**
 * A landing button's action: the layout's button binds one and runs it on a tap.
 */
interface ActionModel {
	fun execute()
}
