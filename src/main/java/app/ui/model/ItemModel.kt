package app.ui.model

/** The texts and icon of one list row; a row that is not [visible] hides its title. */
open class ItemModel(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val value: String?,
    @JvmField val icon: Int?,
    @JvmField val visible: Boolean,
)
