/*
 * Matches a TeamFavorite whose teamID equals the view model's team id, which is read again on each
 * call.
 */
package dalvilin.sports.modules.team

import dalvilin.sportsdata.data.TeamFavorite

internal class TeamPageViewModelToggleFavoriteTeamMatcher(
    private val viewModel: TeamPageViewModel
) : (TeamFavorite) -> Boolean {
    override fun invoke(favorite: TeamFavorite): Boolean {
        return favorite.teamID == viewModel.teamId
    }
}
