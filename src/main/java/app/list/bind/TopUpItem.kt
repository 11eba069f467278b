/*
 * Models the rows of a top-up payment method list as one sealed type, so a diffing adapter can
 * tell rows apart and spot changed contents. Cards and add rows are data classes, the account row
 * writes its own equality, and the footer is a single object.
 */
package app.list.bind

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

sealed class TopUpItem {

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TopUpItem>() {

            // Cards are matched by id; other items compare class only, so any two items of the
            // same other subtype count as the same item.
            override fun areItemsTheSame(o: TopUpItem, n: TopUpItem) =
                    if (o is CardItem && n is CardItem) o.id == n.id
                    else o.javaClass == n.javaClass

            // Content equality falls to each subtype's equals: generated for the data classes,
            // hand-written for accounts, identity for the footer object, whose one instance always
            // matches itself.
            override fun areContentsTheSame(o: TopUpItem, n: TopUpItem) =
                    o == n

        }
    }

    data class TitleItem(@StringRes val title: Int) : TopUpItem() {
        override fun toString() = "TitleIVM(title=$title)"
    }

    /**
     * All fields are var and take part in equals, so a change to any of them shows up as changed
     * content.
     */
    data class CardItem(
        var id: String,
        var title: String? = null,
        var description: String? = null,
        @DrawableRes
        var image: Int? = null,
        @DrawableRes
        var background: Int? = null
    ) : TopUpItem() {
        override fun toString() =
            "CardIVM(id=$id, title=$title, description=$description, image=$image, background=$background)"
    }

    class AccountItem : TopUpItem() {
        /**
         * Must be set before the item is compared or hashed, because equals and hashCode read it
         * and an unset lateinit throws.
         */
        lateinit var id: String
        var title: String? = null
        var description: String? = null
        var imageUrl: Uri? = null
        @DrawableRes
        var background: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountItem) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false
            if (background != other.background) return false
            return true
        }

        /**
         * Folds the five fields with the factor 31, a null counting as 0; with every nullable
         * field null the result is id.hashCode() times 31 to the fourth.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (background?.hashCode() ?: 0)
            return result
        }

        override fun toString() =
            "AccountIVM(id=$id, title=$title, description=$description, imageUrl=$imageUrl, background=$background)"
    }

    data class AddMethodItem(
        @StringRes var title: Int,
        var type: Int,
        @DrawableRes var background: Int?
    ) : TopUpItem() {
        override fun toString() = "AddMethodIVM(title=$title, type=$type, background=$background)"
    }

    object FooterItem : TopUpItem()

}
