/*
 * Supplies the two pages of a tennis player's ViewPager2: position 0 shows the player's details,
 * and any other position shows that player's matches.
 */
package dalvilin.sports.modules.player.tennis

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import dalvilin.sports.modules.player.tennis.matches.PlayerMatchesFragment

internal class PagerAdapter (
    fragmentActivity: FragmentActivity,
    private val playerId: Int
): FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            PlayerDetailsFragment()
        } else {
            // The matches fragment gets only playerId, with null and 0 for its other two
            // arguments.
            PlayerMatchesFragment.newInstance(null, playerId, 0)
        }
    }
}
