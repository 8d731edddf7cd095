package com.pelverel.telugu_newspapers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
fun launchApp(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun AppCompatActivity.section(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager.fragments.last()

    @Test
    fun startsOnTheLocalSectionWithTheBottomBar() {
        val activity = launchApp()
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertEquals(LocalNewspapersFragment::class.java, activity.section().javaClass)
        assertEquals("Local Newspapers", activity.supportActionBar!!.title.toString())
        val bar = activity.findViewById<SmoothBottomBar>(R.id.bottomBar)
        assertEquals(3, bar.childCount)
        assertEquals(true, bar.getChildAt(0).isSelected)
    }
}
