/*
 * Inflates fragment_national as this fragment's view, leaving the fragment manager to attach it,
 * and requests a banner ad into that view before returning it.
 */
package com.pelverel.telugu_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class NationalNewspapersFragment: Fragment(){
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val nationallayout = inflater.inflate(R.layout.fragment_national, container, false)
        // Found by searching the inflated view, so it is this layout's banner, not the
        // activity-level view that shares the adView id.
        val adView: AdView = nationallayout.findViewById(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
        return nationallayout
    }
}
