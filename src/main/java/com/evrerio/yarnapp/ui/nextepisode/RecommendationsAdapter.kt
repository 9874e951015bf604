/*
 * Shows a list of Content items as next-episode cards in a RecyclerView. onCreateViewHolder
 * inflates each card, and onBindViewHolder passes the item and its position to ViewHolder.bind.
 * bind picks colours from the dark-background flag and uses the episode's release time to make the
 * card either a reminder or a start/continue prompt. It then fills the episode label and header
 * and loads the landscape image as the card background through Glide. Taps go out through the
 * NextEpisodeRecommendationsListener, and each playable card also stores the next story and
 * episode ids in PreferenceManager while it is bound.
 */
package com.evrerio.yarnapp.ui.nextepisode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.databinding.NextEpisodeItemBinding
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.ui.HostActivity
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility

/**
 * The context, list and listener are all nullable. A null or empty list gives zero items, but bind
 * uses context with !!, so a card can only be bound when a context was supplied.
 */
class RecommendationsAdapter(private val context: Context?, private val recommendations: List<Content>?, val recommendationListener: NextEpisodeFragment.NextEpisodeRecommendationsListener?) : RecyclerView.Adapter<RecommendationsAdapter.ViewHolder>() {

    /**
     * A single PreferenceManager is built from the adapter's context and shared by every holder.
     * bind both reads the current story id from it and writes the next ids to it.
     */
    var preferenceManager: PreferenceManager? = PreferenceManager(context)
    /**
     * Read only inside bind, so cards that are already bound keep their colours until they are
     * bound again.
     */
    private var setDarkBackground: Boolean = false

    override fun getItemCount(): Int {
        // Treats a null list the same as an empty one, so the RecyclerView asks for no cards.
        return if (recommendations.isNullOrEmpty()) 0 else recommendations.size
    }

    inner class ViewHolder(val binding: NextEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(recommendationItem: Content?, position: Int) {

            if (setDarkBackground) {
                binding?.tvRecommendationText?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                binding?.parentContainerNextEpisode?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.black))
            } else {
                binding?.tvRecommendationText?.setTextColor(ContextCompat.getColor(context!!, R.color.recommendation_text_color))
                binding?.parentContainerNextEpisode?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
            }

            val releaseDate = recommendationItem?.currentEpisode?.releaseDate
            // The release date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss into an
            // epoch-millisecond value. isUpcoming is true only when that moment is later than the
            // current clock time.
            val releaseTime = Utility.convertDateToTimeStamp(releaseDate, "yyyy-MM-dd'T'HH:mm:ss")
            val isUpcoming = releaseTime > System.currentTimeMillis()
            // The release label joins the formatted date and time with " @ " between them.
            val episodeReleaseDate = Utility.getEpisodeReleaseDate(releaseTime) + " @ " + Utility.getEpisodeReleaseTime(releaseTime)

            if (isUpcoming) {
                binding?.tvNextEpisodeRelease?.visibility = VISIBLE
                binding?.tvNextEpisodeRelease?.text = episodeReleaseDate
                binding?.tvContinue?.text = context?.getString(R.string.yarn_teaser_remind_me)
                setCustomGradient(binding?.tvContinue!!, intArrayOf(Color.parseColor("#06c1ae"), Color.parseColor("#00df5a")))
            } else {
                // Every playable card overwrites the stored next story and episode ids, using
                // Utility defaults when the item or its ids are null. When several playable cards
                // are bound, the ids from the last one bound stay stored.
                preferenceManager?.setNextStoryId(recommendationItem?.id ?: Utility.getDefaultStoryId())
                preferenceManager?.setNextEpisodeId(recommendationItem?.currentEpisode?.id ?: Utility.getDefaultEpisodeId())
                binding?.tvNextEpisodeRelease?.visibility = GONE
                val percentComplete = recommendationItem?.currentEpisode?.percentComplete ?: (0.0f)
                // The card offers Continue if the episode is partly watched or the item's id
                // equals the stored current story id. Otherwise it offers Start, with a different
                // gradient.
                if (percentComplete > 0 || preferenceManager?.getCurrentStoryId() == recommendationItem?.id) {
                    setCustomGradient(binding?.tvContinue!!, intArrayOf(Color.parseColor("#06c1ae"), Color.parseColor("#00df5a")))
                    binding?.tvContinue?.text = context?.getString(R.string.yarn_common_continue)
                } else {
                    setCustomGradient(binding?.tvContinue!!, intArrayOf(Color.parseColor("#3ea2ff"), Color.parseColor("#72cfff")))
                    binding?.tvContinue?.text = context?.getString(R.string.yarn_story_cover_start_story)
                }
            }

            binding?.tvEpisodeTitle?.text = recommendationItem?.title
            val episodeNumber = recommendationItem?.currentEpisode?.number ?: 0
            // The label shows number plus one. For example, a stored number of 4 is shown as
            // episode 5.
            val numWithinEpisode = episodeNumber + 1
            val numWithinSeason = recommendationItem?.currentEpisode?.numberInSeason ?: 0

            // Upcoming episodes also show the total episode count when more episodes follow
            if (numWithinSeason > 0) {
                // Example: an upcoming item with numberInSeason 2, number 4 and totalEpisodes 10
                // gives numWithinEpisode 5. Since 10 > 5, the season-with-total format is used
                // with the values 2, 5 and 10. With totalEpisodes 5, the plain season format is
                // used instead.
                if (isUpcoming && (recommendationItem?.totalEpisodes ?: 0) > numWithinEpisode) {
                    binding.tvStoryEpisode.text = String.format(context!!.getString(R.string.yarn_recommendation_text_season_total_episodes), numWithinSeason, numWithinEpisode, recommendationItem?.totalEpisodes)
                } else {
                    binding.tvStoryEpisode.text = String.format(context!!.getString(R.string.yarn_recommendation_text_season), numWithinSeason, numWithinEpisode)
                }
            } else {
                if (isUpcoming && (recommendationItem?.totalEpisodes ?: 0) > numWithinEpisode) {
                    binding.tvStoryEpisode.text = String.format(context!!.getString(R.string.yarn_recommendation_text_episode_total_episodes), numWithinEpisode, recommendationItem?.totalEpisodes)
                } else {
                    binding.tvStoryEpisode.text = String.format(context!!.getString(R.string.yarn_recommendation_only_episode), numWithinEpisode)
                }
            }

            if (recommendationItem != null) {
                // A match on "next" selects the header for the next episode of the same story.
                val isEpisode = recommendationItem.recommendationText?.contains("next", true)
                // recommendationText is nullable, so a null text makes the safe call yield null
                // and picks the general header, as does any non-null text without "next"
                // (ignoring case).
                if (isEpisode == true) {
                    binding.tvRecommendationText.text = String.format(context!!.getString(R.string.yarn_next_episode_in_same_story_header))
                } else {
                    binding.tvRecommendationText.text = String.format(context!!.getString(R.string.yarn_next_episode_header_title))
                }
            }
            // liked belongs to this bind call and is shared only with the love listener created
            // below. The first tap sets the filled icon and text and notifies the listener; the
            // second tap restores the outline icon and text without a callback.
            var liked = false
            // Only the card at position 0 shows the love and share controls; every other card
            // hides their container.
            if (position == 0) {
                binding?.containerLike?.visibility = VISIBLE
                setCustomGradient(binding?.tvLove!!, intArrayOf(Color.parseColor("#fd0d74"), Color.parseColor("#fe61bf")))
                setCustomGradient(binding?.tvShare!!, intArrayOf(Color.parseColor("#3ea2ff"), Color.parseColor("#72cfff")))
                binding?.tvLove?.setOnClickListener {
                    if (!liked) {
                        binding?.tvLove?.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(context!!, R.drawable.lovefilled), null, null, null
                        )
                        binding?.tvLove?.text = context?.getString(R.string.yarn_episode_loved)
                        recommendationListener?.onEpisodeLiked()
                    } else {
                        binding?.tvLove?.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(context!!, R.drawable.loveicon), null, null, null
                        )
                        binding?.tvLove?.text = context?.getString(R.string.yarn_episode_love)
                    }
                    liked = !liked
                }
                binding?.tvShare?.setOnClickListener {
                    recommendationListener?.onEpisodeShared()
                }
            } else {
                binding?.containerLike?.visibility = GONE
            }
            // The "new" badge is shown with its own gradient only when the item's new flag is
            // true.
            if (recommendationItem?.new!!) {
                binding?.tvNew?.visibility = VISIBLE
                setCustomGradient(binding?.tvNew!!, intArrayOf(Color.parseColor("#26cfd8"), Color.parseColor("#6137f3")))
            } else {
                binding?.tvNew?.visibility = GONE
            }
            // The click uses isUpcoming and releaseTime as they were computed at bind time. An
            // upcoming card schedules a notification at releaseTime; any other card passes the
            // item to showNextEpisode.
            binding?.tvContinue?.setOnClickListener {
                if (isUpcoming) {
                    Utility.scheduleNotification(releaseTime)
                } else {
                    recommendationListener?.showNextEpisode(recommendationItem)
                }
            }

            // The card background comes from the item's landscape image and is applied
            // asynchronously by setBackgroundImage.
            setBackgroundImage(context!!, binding?.containerRecommendation!!, recommendationItem.landscapeImage)

        }
    }

    fun setBackgroundImage(context: Context, view: View?, url: String?) {
        // submit() loads the image without binding it to a view, so the listener applies the
        // result itself. It sets the drawable as the view background on the UI thread, but only
        // when context is a HostActivity. Returning false from both callbacks leaves any further
        // handling to Glide.
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (context is HostActivity) {
                    context.runOnUiThread {
                        if (view != null) {
                            view.background = resource
                        }
                    }
                }
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                return false
            }
        }).submit()
    }

    fun setCustomGradient(view: View, colorsArray: IntArray) {
        // Builds a left-to-right gradient from the given colours, with corners rounded by 22 dp
        // converted to pixels. It replaces the view's whole background.
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsArray)
        gradient.cornerRadius = Utility.dpToPixelFloat(22)
        view.background = gradient
    }

    fun setDarkBackground(value: Boolean) {
        // Only stores the flag; it takes effect the next time bind runs.
        this.setDarkBackground = value
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, so the list is non-null whenever this method
        // runs.
        holder.bind(recommendations?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The card is inflated without a parent, so it is not attached to the RecyclerView here;
        // the RecyclerView adds it itself.
        val binding = NextEpisodeItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
}
