/*
 * Small extensions used across the app. They format seconds and gem counts as text, round doubles,
 * send analytics events through MammothEventsLogger, turn substrings of a TextView into clickable
 * coloured links, split a legal sentence into two link phrases, and download a bitmap from a URL.
 * Each helper stands alone. shortenGemBalance uses round for its one-decimal thousands. The
 * logging and link helpers read shared singletons: the logger instance and the application
 * context.
 */
package com.evrerio.yarnapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evrerio.mammothsdk.events.Event
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.events.MammothEventsLogger
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.util.Locale

/**
 * Gives whole minutes, then seconds zero-padded to two digits, so 125 gives "2:05".
 */
fun Int.convertSecondsToMinutesSecondsText(): String {
    val minutes = (this / 60)
    val seconds = this % 60
    return "%d:%02d".format(minutes, seconds)
}

/**
 * Builds an Event with value 1 and passes it to the logger's accelerated path. It matches logEvent
 * except for that final call.
 */
fun Fragment.acceleratelogEvent(eventName: String, tags: ArrayList<String>?) {

    val event = Event()
    event.name = eventName
    event.value = 1
    // Tags are attached only when the list is non-null and non-empty; otherwise event.tags is left
    // unset.
    if (null != tags && tags.size > 0) {
        event.tags = tags
    }
    MammothEventsLogger.getInstance().logAcceleratedEvent(event)
}

fun Fragment.logEvent(eventName: String, tags: ArrayList<String>?) {

    val event = Event()
    event.name = eventName
    event.value = 1
    if (null != tags && tags.size > 0) {
        event.tags = tags
    }
    MammothEventsLogger.getInstance().logEvent(event)
}

/**
 * Turns each given substring of the current text into a clickable span; whiteLinks picks white
 * link colour when true, otherwise the paywall text colour.
 */
fun TextView.makeLinks(
    whiteLinks: Boolean = true,
    vararg links: Pair<String, View.OnClickListener>
) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Collapses the selection to index 0 so the tapped span does not stay highlighted.
                // The cast holds because the text is set with BufferType.SPANNABLE below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super keeps the standard link styling, such as the underline, and only the
                // colour is replaced afterwards.
                super.updateDrawState(ds)
                if (whiteLinks) {
                    ds.color = ContextCompat.getColor(
                        YarnApplication.getContext(),
                        R.color.white
                    )
                } else {
                    ds.color = ContextCompat.getColor(
                        YarnApplication.getContext(),
                        R.color.comparison_paywall_text
                    )
                }
            }
        }
        // Only the first occurrence of each phrase is linked. Positions come from the original
        // text, and spans do not change character indices.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod the ClickableSpans receive no taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Known languages are tested in order, case-insensitively, and the first match wins. A match
 * returns the fixed phrases written here, not the text as it appears in the string.
 */
fun String.partitionText(): List<String> {
    val partition = mutableListOf<String>()
    when {
        this.contains("Terms of Use", true) -> {
            partition.add("Terms of Use")
            partition.add("Privacy Policy")
        }
        this.contains("Términos de uso", true) -> {
            partition.add("Términos de uso")
            partition.add("política de privacidad")
        }
        this.contains("Nutzungsbedingungen", true) -> {
            partition.add("Nutzungsbedingungen")
            partition.add("Datenschutzbestimmungen")
        }
        this.contains("Conditions d'utilisation et politique de confidentialité", true) -> {
            partition.add("Conditions d'utilisation")
            partition.add("politique de confidentialité")
        }
        this.contains("Termos de uso e politica", true) -> {
            partition.add("Termos de uso")
            partition.add("politica de privacidade")
        }
        else -> {
            // As a fallback, the text is split on single spaces and the word at index size/2 is
            // dropped. For example, "Read A and B now" (5 words) gives "Read A" and "B now".
            val split = this.split(" ")
            val start = split.subList(0, (split.size / 2))
                .joinToString(" ")
            val finish = split.subList((split.size / 2) + 1, split.lastIndex + 1)
                .joinToString(" ")
            partition.add(start)
            partition.add(finish)
        }
    }
    return partition
}

fun Double.round(decimals: Int = 1): Double = "%.${decimals}f".format(Locale.US, this).toDouble()

/**
 * Under 1000 the plain number is returned. Below a million, exact thousands give "2k" and other
 * values get one decimal, so 1500 gives "1.5k". Larger values use whole millions with "m", from
 * integer division. Each k and m string is wrapped by the gems_view_count resource.
 */
fun Int.shortenGemBalance(context: Context): String {
    return when {
        this < 1000 -> {
            this.toString()
        }
        (this / 1000) < 1000 -> {
            when {
                this % 1000 == 0 -> {
                    context.getString(
                        R.string.gems_view_count,
                        (this / 1000).toString() + "k"
                    )
                }
                else -> {
                    context.getString(
                        R.string.gems_view_count,
                        ((this.toDouble() / 1000).round(1).toString() + "k")
                    )
                }
            }
        }
        else -> {
            val format = DecimalFormat("#.#")
            context.getString(
                R.string.gems_view_count,
                format.format((this / 1000) / 1000) + "m"
            )

        }
    }
}

/**
 * Connects and decodes synchronously on the calling thread. It returns null when the URL does not
 * open an HTTP connection, and decodeStream's null when the data cannot be decoded as an image.
 */
fun String.getBitMapFromUrl(): Bitmap? {
    val url = URL(this)
    val connection = url.openConnection() as? HttpURLConnection ?: return null
    connection.doInput = true
    connection.connect()
    val input = connection.inputStream
    return BitmapFactory.decodeStream(input)
}
