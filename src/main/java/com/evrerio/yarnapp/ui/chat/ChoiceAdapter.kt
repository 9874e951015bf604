/*
 * Shows a fixed list of choice messages in a RecyclerView. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the message at that position to ViewHolder.bind. bind fills the texts and
 * sets the click listener.
 */
package com.evrerio.yarnapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.model.Messages

/**
 * The options of a choice point: one row per message, with its gem price when the option is paid.
 * A tap hands the chosen message to onClick.
 */
class ChoiceAdapter(private val msgList: List<Messages?>, private val onClick: (Messages?) -> Unit) : RecyclerView.Adapter<ChoiceAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Either view may be missing from the layout. The safe calls then skip it.
         */
        private val tvChoice: TextView? = itemView.findViewById(R.id.tv_choice)
        private val tvChoicePrice: TextView? = itemView.findViewById(R.id.tv_choice_price)

        fun bind(msg: Messages?) {
            tvChoice?.text = msg?.body
            // A null message or price counts as -1, so the price shows only when positive. For
            // example, 25 shows "25", while 0 or null hides it.
            val price = msg?.price ?: -1
            if (price > 0) {
                tvChoicePrice?.visibility = View.VISIBLE
                tvChoicePrice?.text = "$price"
            } else {
                // Recycled rows keep their old visibility, so it is reset on every bind.
                tvChoicePrice?.visibility = View.GONE
            }
            // Set on every bind, so a reused row reports its current message.
            itemView.setOnClickListener { onClick(msg) }
        }
    }

    override fun getItemCount(): Int = msgList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(msgList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent supplies layout parameters, and false leaves attaching the row to the
        // RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choice, parent, false)
        return ViewHolder(view)
    }
}
