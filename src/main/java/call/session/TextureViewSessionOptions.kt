/*
 * OpenTok session options whose useTextureViews always returns true, so renderers use texture
 * views.
 */
package call.session

import com.opentok.android.Session

class TextureViewSessionOptions : Session.SessionOptions() {
    override fun useTextureViews(): Boolean {
        return true
    }
}
