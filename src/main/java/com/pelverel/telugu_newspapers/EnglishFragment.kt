/*
 * Inflates fragment_english_newspapers without attaching it, since the fragment manager adds the
 * view itself, and starts the layout's banner ad loading before returning the view.
 */
package com.pelverel.telugu_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class EnglishFragment : Fragment(){
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val englishlayout = inflater.inflate(R.layout.fragment_english_newspapers, container, false)
        // Searched in the inflated view rather than the activity, so it finds this layout's own
        // adView and not the activity's banner with the same id.
        val adView: AdView = englishlayout.findViewById(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
        return englishlayout
    }

}
