/*
 * Robolectric tests that launch the app and drive it through its bottom bar, menu items, back key
 * and dialogs, checking the section shown, the action bar and the intents started. launchApp
 * builds the launcher activity, and each test reads the result of an action from the shadow's
 * queue of started activities right after that action. tap idles the main looper after a click so
 * that posted work has run before the asserts.
 */
package com.pelverel.telugu_newspapers

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
fun launchApp(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    // The launch intent is resolved from the manifest's MAIN/LAUNCHER entry; the !! fails the test
    // if the package declares none.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    // setup() takes the activity through create, start, resume and visible, so its views and
    // options menu exist before any test touches them.
    return Robolectric.buildActivity(type, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new test class instance for each test method, so every test starts from a
     * freshly launched activity.
     */
    private val activity = launchApp()
    private val shadow = shadowOf(activity)
    private val bar = activity.findViewById<SmoothBottomBar>(R.id.bottomBar)

    /**
     * The last child fragment of the host found under main_fragment is taken as the section
     * currently on screen.
     */
    private fun section(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager.fragments.last()

    private fun tap(view: View) {
        view.performClick()
        // Idling runs whatever the click posted to the main looper, such as fragment transactions
        // and listener callbacks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertShown(type: Class<out Fragment>, title: String, item: Int, up: Boolean) {
        assertEquals(type, section().javaClass)
        assertEquals(title, activity.supportActionBar!!.title.toString())
        // Exactly the child at index item must be selected: with item 1, children 0 and 2 must be
        // unselected and child 1 selected.
        for (i in 0 until bar.childCount) assertEquals(i == item, bar.getChildAt(i).isSelected)
        // The up arrow counts as shown when the DISPLAY_HOME_AS_UP bit is set in the display
        // options.
        assertEquals(up, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    /**
     * The cast fails the test if the latest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun startsOnTheLocalSectionWithTheBottomBar() {
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertEquals(listOf("Local Newspapers", "National Newspapers", "English Newspapers"),
            (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        assertShown(LocalNewspapersFragment::class.java, "Local Newspapers", 0, false)
    }

    @Test
    fun bottomBarSwitchesSectionsAndUpReturnsToTheStart() {
        tap(bar.getChildAt(1))
        assertShown(NationalNewspapersFragment::class.java, "National Newspapers", 1, true)
        tap(bar.getChildAt(2))
        assertShown(EnglishFragment::class.java, "English Newspapers", 2, true)
        assertTrue(activity.onSupportNavigateUp())
        shadowOf(Looper.getMainLooper()).idle()
        assertShown(LocalNewspapersFragment::class.java, "Local Newspapers", 0, false)
    }

    @Test
    fun everySiteButtonOpensItsPageInWebViewsNews() {
        val opened = mutableListOf<String>()
        for (i in 0 until bar.childCount) {
            tap(bar.getChildAt(i))
            // Only Button views among the section's touchables are clicked, and each click must
            // start exactly one WebViewsNews, popped from the queue just below.
            for (button in section().requireView().touchables.filterIsInstance<Button>()) {
                button.performClick()
                val started = shadow.nextStartedActivity
                assertEquals(WebViewsNews::class.java.name, started.component!!.className)
                opened += started.getStringExtra("NewsLink")!!
            }
        }
        // Each one-View handler is the onClick of exactly one button.
        val handlers = MainActivity::class.java.declaredMethods
            .filter { it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
            .map { it.invoke(activity, bar); shadow.nextStartedActivity.getStringExtra("NewsLink")!! }
        // Every declared MainActivity method taking a single View is invoked with the bar as its
        // argument and must start an activity carrying NewsLink. Comparing the sorted lists means
        // the links opened by buttons and by the 70 handlers match one for one, including
        // duplicates.
        assertEquals(70, handlers.size)
        assertEquals(handlers.sorted(), opened.sorted())

        (activity as MainActivity).eenadu(bar)
        // WebViewsNews is built from the very intent eenadu started, so the NewsLink extra travels
        // through its onCreate into loadUrl.
        val page = Robolectric.buildActivity(WebViewsNews::class.java, shadow.nextStartedActivity).setup().get()
        // The WebView is the first child of the content frame because onCreate passes it to
        // setContentView.
        val webView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://www.eenadu.net/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun rateAsksBeforeOpeningTheStorePage() {
        shadow.clickMenuItem(R.id.rateId)
        val dialog = latestDialog()
        assertEquals(activity.getString(R.string.rate_app_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(dialog.isShowing)
        // A null here means cancelling started nothing.
        assertNull(shadow.nextStartedActivity)

        shadow.clickMenuItem(R.id.rateId)
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        val store = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.pelverel.telugu_newspapers", store.dataString)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        shadow.clickMenuItem(R.id.shareId)
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The chooser carries the actual SEND intent under EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Telugu Newspapers", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=com.pelverel.telugu_newspapers",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun backAsksBeforeQuitting() {
        // Back shows a confirmation dialog instead of finishing; only its positive button finishes
        // the activity.
        activity.onBackPressed()
        val dialog = latestDialog()
        assertEquals(activity.getString(R.string.quitApp),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachScreenRequestsItsBanner() {
        // isLoading is true once a load request has been made, checked for the activity's banner
        // and then for each section's own banner.
        assertTrue(activity.findViewById<AdView>(R.id.adView).isLoading)
        for (i in 0 until bar.childCount) {
            tap(bar.getChildAt(i))
            assertTrue(section().requireView().findViewById<AdView>(R.id.adView).isLoading)
        }
    }
}
