/*
 * View holder for four simple grid rows. Each row is selected by a public constructor that fixes
 * viewType from 0 to 3 and keeps its binding. bind casts both the item and the binding for that
 * viewType. The broken and shift cells apply the item's aspect ratio, and the publish-date row
 * formats and colors its date. The try-more row gets its click listener at construction.
 */
package app.grid

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.StateLayoutBinding
import app.design.space.TryItemViewType
import filter.FilterNameBinding
import listener.OnDesignTryLayoutListener
import app.publish6.PublishDateItem
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import la.unum.design.R

// viewType selects which binding and which item type this holder works with
class GridSpaceViewHolder private constructor(
    val viewType: Int,
    view: View,
    val binding: Any
) : BaseViewHolder<ListItem>(view) {

    constructor(binding: ItemSpaceBrokenBinding) :
            this(viewType = 0, view = binding.root, binding = binding)

    constructor(binding: ItemSpaceShiftBinding) :
            this(viewType = 1, view = binding.root, binding = binding)

    constructor(binding: FilterNameBinding, listener: OnDesignTryLayoutListener) :
            this(viewType = 2, view = binding.root, binding = binding) {
        binding.container.setOnClickListener(TryMoreLayoutsClickListener(this, listener))
    }

    constructor(binding: StateLayoutBinding) :
            this(viewType = 3, view = binding.root, binding = binding)

    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> (item as BrokenGridItem).run {
                (binding as ItemSpaceBrokenBinding).container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = aspectRatio
                }
            }
            1 -> (item as ShiftGridItem).run {
                (binding as ItemSpaceShiftBinding).container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = aspectRatio
                }
            }
            // This only checks that the item is a TryItemViewType; no views are updated here.
            2 -> item as TryItemViewType
            3 -> (item as PublishDateItem).run {
                (binding as StateLayoutBinding).run {
                    // The date is shown in the long localized style in the device's time zone.
                    val componentFormatted = DateTimeFormatter
                            .ofLocalizedDate(FormatStyle.LONG)
                            .format(date.atZone(ZoneId.systemDefault()))

                    // A description replaces the date as title. For example, isPast false with a
                    // description shows the description above a visible small date, while isPast
                    // true hides the small date and turns the title red.
                    title.text = description ?: componentFormatted
                    smallDate.text = componentFormatted

                    smallDate.isVisible = !isPast && description != null

                    title.setTextColor(context.getColor(if (isPast) R.color.red else R.color.black))
                }
            }
        }
    }
}
