/*
 * Builds this fragment's view from fragment_local_newspapers and starts the banner ad inside it
 * loading. The view is inflated with attachToRoot false, because the fragment manager attaches it
 * to the container.
 */
package com.pelverel.telugu_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class LocalNewspapersFragment: Fragment(){
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val localnewslayout = inflater.inflate(R.layout.fragment_local_newspapers, container, false)
        // The lookup runs on the new view, so it reaches the banner inside this layout, not the
        // one in the activity's own layout.
        val adView: AdView = localnewslayout.findViewById(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
        return localnewslayout
    }

}
