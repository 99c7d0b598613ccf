/*
 * Binds one language row: a radio button shows the language name with its flag drawable on the
 * left, and it is checked when the item's code equals the shared current language code. A tap logs
 * an event and passes the item and its position to onClick. This holder never changes the current
 * code itself, so the caller must update it and rebind rows for the check to move.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.ItemLangaugeRvBinding
import com.braritec.livedigitalclock.models.LanguageModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LanguageRecyclerViewHolder(
    private val binding: ItemLangaugeRvBinding,
    val onClick: (LanguageModel, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val context = itemView.context

    private val tinyDb: MyTinyDB by inject()

    fun bindView(item: LanguageModel, position: Int) {

        binding.apply {
            itemLanguageRadioButton.text = item.lnName
            itemLanguageRadioButton.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, item.lnFlag),
                null,
                null,
                null
            )

            itemLanguageRadioButton.setSmartClickListener {
                // A Timber tag applies only to the next log call, so it is set right before the
                // info message.
                Timber.tag("Settings")
                Timber.i("settings_languages_clicked")

                onClick.invoke(item, position)
            }

            // Set on every bind because rows are recycled, so a reused view would otherwise keep
            // the check state of the row it showed before.
            itemLanguageRadioButton.isChecked = item.lnCode == LiveClockDataSource.languageCode
        }

    }
}
