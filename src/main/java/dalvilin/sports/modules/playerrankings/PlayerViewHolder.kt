/*
 * Fills one ranking list row for a tennis, golf or combat player, binding the row view to the
 * matching generated layout binding and copying rank, full name, country, flag image and
 * sport-specific figures into it. The adapter must call the bind method that matches the layout
 * the row was inflated with, because each binding looks up its own view IDs and bind throws when a
 * required view is missing.
 */
package dalvilin.sports.modules.playerrankings

import android.view.View
import dalvilin.sports.databinding.ListItemRankingCombatPlayerBinding
import dalvilin.sports.databinding.ListItemRankingGolfPlayerBinding
import dalvilin.sports.databinding.ListItemRankingTennisPlayerBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class PlayerViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    fun bindTennisPlayer(player: TennisPlayer) {
        ListItemRankingTennisPlayerBinding.bind(itemView).apply {
            // A null singlesRank, singlesPoints or tournamentsPlayed sets null text through the
            // safe call, which leaves that TextView empty.
            tvRank.text = player.singlesRank?.toString()
            // The name is first and last name joined by one space, so Ana and Lopez give "Ana
            // Lopez"; a null part is formatted as the text "null".
            tvName.text = "%s %s".format(player.firstName, player.lastName)
            tvCountry.text = player.country
            ivFlag.loadImage(Functions.getCountryLogo(itemView.context, player.countryId))
            tvPoints.text = player.singlesPoints?.toString()
            tvTournaments.text = player.tournamentsPlayed?.toString()
        }
    }

    fun bindGolfPlayer(player: GolfPlayer) {
        ListItemRankingGolfPlayerBinding.bind(itemView).apply {
            // Golf rank, points and events are converted with toString directly, with no safe call
            // as in the tennis row.
            tvRank.text = player.cupRank.toString()
            tvName.text = "%s %s".format(player.firstName, player.lastName)
            tvCountry.text = player.country
            ivFlag.loadImage(Functions.getCountryLogo(itemView.context, player.countryId))
            tvPoints.text = player.cupPoints.toString()
            tvEvents.text = player.cupEvents.toString()
        }
    }

    fun bindCombatPlayer(player: CombatPlayer) {
        ListItemRankingCombatPlayerBinding.bind(itemView).apply {
            // Combat rows read the capitalised fields Rank, CountryID and Record, and show the
            // Record text where the other rows show points.
            tvRank.text = player.Rank.toString()
            tvName.text = "%s %s".format(player.firstName, player.lastName)
            tvCountry.text = player.country
            ivFlag.loadImage(Functions.getCountryLogo(itemView.context, player.CountryID))
            tvRecord.text = player.Record
        }
    }
}
