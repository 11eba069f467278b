/*
 * Identity function returning its CharSequence argument unchanged, shared through INSTANCE.
 */
package app.ui.listeners

class ToCharSequenceMapper : Function1<CharSequence, CharSequence> {
    override fun invoke(it: CharSequence): CharSequence {
        return it
    }

    companion object {
        val INSTANCE = ToCharSequenceMapper()
    }
}
