package com.pelverel.telugu_newspapers.databinding

import android.view.LayoutInflater
import android.view.View
import com.pelverel.telugu_newspapers.R
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * What view binding would generate from activity_main.xml, written by hand since no generator runs
 * here; it holds only what MainActivity uses.
 */
class ActivityMainBinding private constructor(val root: View, val bottomBar: SmoothBottomBar) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false)
            return ActivityMainBinding(root, root.findViewById(R.id.bottomBar))
        }
    }
}
