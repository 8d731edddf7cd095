package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

/**
 * Stand-in for the SmoothBottomBar library, which no registry here serves: a row with one tappable
 * item per menu item, which navigates to that item's destination and marks the current one.
 */
class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setupWithNavController(menu: Menu, navController: NavController) {
        removeAllViews()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setTextColor(0xFFFFFFFF.toInt())
                setOnClickListener { NavigationUI.onNavDestinationSelected(item, navController) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            for (i in 0 until menu.size()) {
                val current = menu.getItem(i).itemId == destination.id
                getChildAt(i).isSelected = current
                getChildAt(i).alpha = if (current) 1f else 0.5f
            }
        }
    }
}
