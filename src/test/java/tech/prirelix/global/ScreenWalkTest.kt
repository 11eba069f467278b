package tech.prirelix.global

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import runner.AppHost
import runner.AppTestRunner

/**
 * Walks the screens within three touches of the start on a phone of 360 by 740 dp, drawn with
 * native graphics, by touches at the middle of the controls a user sees: on a fresh install the
 * residence, country and e-mail screens of sign-up; for a returning customer the unlock keypad,
 * home, the dashboard, the hero menu and its accounts list. Each screen's shown controls must have a size and lie on
 * the screen (or in a list or scroll view that brings them in), and each touch must do its job.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun walkFromTheStartByTouch() {
        var activity = AppHost.start()
        assertEquals(R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
        checkControls(activity.window.decorView)

        touch(activity, activity.findViewById(R.id.countryNationalityAtv))
        checkControls(activity.window.decorView)
        touch(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        assertEquals(R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(activity.findViewById<EditText>(R.id.countryResidenceAtv).text.isNotEmpty())

        touch(activity, activity.findViewById(R.id.saveButton))
        assertEquals(R.id.authEmailFragment, AppHost.currentDestination(activity)!!.id)
        checkControls(activity.window.decorView)

        ReturningUser.create(backend)
        activity = AppHost.start()
        assertEquals(R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        checkControls(activity.window.decorView)
        // the passcode, typed on the screen's own keypad
        for (key in listOf(R.id.twoTv, R.id.fiveTv, R.id.eightTv, R.id.zeroTv)) {
            touch(activity, activity.findViewById(key))
        }
        assertEquals(R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
        checkControls(activity.window.decorView)

        val dashboard = activity.findViewById<View>(R.id.contentState2)
        touch(activity, activity.findViewById(R.id.icon))
        assertTrue(dashboard.isShown)
        checkControls(activity.window.decorView)
        touch(activity, activity.findViewById(R.id.logo))
        assertTrue(!dashboard.isShown)

        touch(activity, activity.findViewById(R.id.closeButton))
        val accounts = activity.findViewById<RecyclerView>(R.id.accountsRv)
        assertTrue(accounts.isShown)
        checkControls(accounts.rootView)
        // the menu's row that lists the accounts
        touch(activity, activity.findViewById(R.id.versionTv))
        assertEquals(R.id.accountsFragment, AppHost.currentDestination(activity)!!.id)
        checkControls(activity.window.decorView)
    }

    private fun name(view: View): String =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private fun scrolls(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is ViewPager2) return true
            parent = parent.parent
        }
        return false
    }

    /** Where the view is laid out in its window (a turn or a move that an animation gives it aside). */
    private fun place(view: View): Rect {
        val place = Rect(0, 0, view.width, view.height)
        (view.rootView as ViewGroup).offsetDescendantRectToMyCoords(view, place)
        return place
    }

    /** A control a user may touch: it has a size and lies inside the window, unless a list or scroll view brings it in. */
    private fun checkPlace(view: View) {
        assertTrue(name(view) + " is 0 px", view.width > 0 && view.height > 0)
        if (scrolls(view)) return
        val root = view.rootView
        assertTrue(name(view) + " lies off the screen at " + place(view), Rect(0, 0, root.width, root.height).contains(place(view)))
    }

    /** Every shown, enabled control of the window (a clickable view or a field); a faded-out part is not shown. */
    private fun checkControls(view: View) {
        if (!view.isShown || view.alpha == 0f) return
        if (view.isEnabled && (view.isClickable || view is EditText)) checkPlace(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) checkControls(view.getChildAt(i))
    }

    /** Touches the middle of a shown, enabled control, as a finger does, and lets the app run. */
    private fun touch(activity: MainActivity, view: View) {
        assertTrue(name(view) + " is not shown", view.isShown)
        assertTrue(name(view) + " is disabled", view.isEnabled)
        checkPlace(view)
        val x = place(view).exactCenterX()
        val y = place(view).exactCenterY()
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            val event = MotionEvent.obtain(time, at, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHost.settle(activity)
    }
}
