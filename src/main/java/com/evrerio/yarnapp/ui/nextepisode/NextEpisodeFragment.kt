/*
 * Shows a bottom sheet listing recommended Content items. newInstance stores the list in the
 * fragment's arguments, and onAttach takes the host context as the listener. onViewCreated reads
 * the list back and builds a RecommendationsAdapter from it, the listener and darkBackground.
 */
package com.evrerio.yarnapp.ui.nextepisode

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.databinding.NextEpisodeFragmentBinding
import com.evrerio.yarnapp.model.Content
import java.util.ArrayList

class NextEpisodeFragment : BottomSheetDialogFragment() {

    private var recommendations: List<Content>? = null
    var recommendationListener: NextEpisodeRecommendationsListener? = null
    private var mainBinding: NextEpisodeFragmentBinding? = null
    /**
     * Read once, in onViewCreated, so it must be set before the view is created for the adapter to
     * get it.
     */
    var darkBackground = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; any other context makes this cast throw
        // ClassCastException on attach.
        recommendationListener = context as NextEpisodeRecommendationsListener?
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.layout_next_episode, container, false)
        return mainBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The key must match the one in newInstance; with no arguments the list stays null and
            // the adapter receives null.
            recommendations = arguments?.getParcelableArrayList("recommendations")

            val linearLayoutManager = LinearLayoutManager(context)
            mainBinding?.recyclerviewRecommendations?.layoutManager = linearLayoutManager
            mainBinding?.recyclerviewRecommendations?.setHasFixedSize(true)
            var adapter: RecommendationsAdapter = RecommendationsAdapter(context, recommendations, recommendationListener)
            adapter.setDarkBackground(darkBackground)
            mainBinding?.recyclerviewRecommendations?.adapter = adapter
        } catch (e: IllegalArgumentException) {
            // On this exception the list is left without an adapter, so the sheet shows no items
            // and only this log records it.
            Log.e(TAG, "NextEpisodeFragment/onViewCreated error")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface NextEpisodeRecommendationsListener {
        fun showNextEpisode(content: Content?)
        fun onEpisodeLiked()
        fun onEpisodeShared()
    }

    companion object {
        fun newInstance(recos: List<Content?>): NextEpisodeFragment {
            val fragment = NextEpisodeFragment()
            val bundle = Bundle(1)
            // putParcelableArrayList needs an ArrayList, hence the copy; Bundle(1) is sized for
            // this single entry.
            bundle.putParcelableArrayList("recommendations", ArrayList<Content?>(recos))
            fragment.arguments = bundle
            return fragment
        }
    }
}
