/*
 * View holder for the injuries list header row; it binds the header layout once so the adapter can
 * reach its scroll view.
 */
package dalvilin.sports.fragments

import android.view.View
import dalvilin.sports.databinding.ListHeaderTeamInjuriesBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class HeaderViewHolder(itemView: View) :
    BaseHeaderFooterAdapter.ViewHolder(itemView) {

    val binding: ListHeaderTeamInjuriesBinding = ListHeaderTeamInjuriesBinding.bind(itemView)
}
