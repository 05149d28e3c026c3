/*
 * Fills the game details box from a Game and turns its button taps into callbacks. The init block
 * wires each button once to a listener field, and the click lambdas read that field at tap time,
 * so the setters may be called before or after displayGame, and a tap with no listener set does
 * nothing. displayGame writes venue, location and TV text with "-" for a null, then shows or hides
 * the full-game and halftime odds rows depending on which favorites and over/unders the game has,
 * and last decides on the place bet button.
 */
package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import dalvilin.sports.databinding.LayoutGameDetailsInfoBinding
import dalvilin.sportsdata.model.Game

/**
 * The venue, TV and betting line box of the game details screens: venue and location, TV stations, the game line
 * and over/under (and the halftime ones when there are), a "line moves" button for each line, and the place bet
 * button while the game is live. The line moves buttons report the line type (1 game, 3 halftime).
 */
class GameInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val kLineTypeGame = 1
        const val kLineTypeHalftime = 3
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout, so
     * the view itself is the box.
     */
    private val binding = LayoutGameDetailsInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private var onClickLineHistory: ((Int) -> Unit)? = null
    private var onClickPlaceBet: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // Each button reports its own line type, so one listener serves both line moves buttons.
        binding.btnLineMoves.setOnClickListener { onClickLineHistory?.invoke(kLineTypeGame) }
        binding.btnHalftimeLineMoves.setOnClickListener { onClickLineHistory?.invoke(kLineTypeHalftime) }
        binding.btnPlaceBet.setOnClickListener { onClickPlaceBet?.invoke() }
    }

    fun setOnClickLineHistory(listener: (Int) -> Unit) {
        onClickLineHistory = listener
    }

    fun setOnClickPlaceBet(listener: () -> Unit) {
        onClickPlaceBet = listener
    }

    fun displayGame(game: Game, useDecimalOdds: Boolean, showPlaceBetButton: Boolean) {
        binding.tvVenue.text = game.Venue ?: "-"
        binding.tvLocation.text = game.Location ?: "-"
        binding.tvTVStations.text = game.TVStations ?: "-"

        // With neither favorite set the whole odds area is hidden, halftime included, even when an
        // over/under exists: a game with only OverUnder shows no odds at all.
        if (game.Favorite == null && game.HalftimeFavorite == null) {
            binding.layoutOdds.visibility = View.GONE
            binding.layoutHalftimeOdds.visibility = View.GONE
        } else {
            binding.layoutOdds.visibility = View.VISIBLE
            if (game.Favorite != null) {
                // The false flag asks for the full-game line, as the true flag below asks for the
                // halftime one.
                binding.tvLine.text = game.getLineText(false, useDecimalOdds)
                binding.btnLineMoves.visibility = View.VISIBLE
            } else {
                binding.tvLine.text = "-"
                // INVISIBLE rather than GONE keeps the button's space, so the "-" line stays where
                // a real line would sit.
                binding.btnLineMoves.visibility = View.INVISIBLE
            }

            if (game.OverUnder != null) {
                binding.layoutOverUnder.visibility = View.VISIBLE
                binding.tvOverUnder.text = game.getOverUnderText(false)
            } else {
                binding.layoutOverUnder.visibility = View.INVISIBLE
            }

            // Reached only when Favorite or HalftimeFavorite is set; the halftime row then needs
            // at least one halftime value of its own.
            if (game.HalftimeFavorite == null && game.HalftimeOverUnder == null) {
                binding.layoutHalftimeOdds.visibility = View.GONE
            } else {
                binding.layoutHalftimeOdds.visibility = View.VISIBLE
                if (game.HalftimeFavorite != null) {
                    binding.tvHalftimeLine.text = game.getLineText(true, useDecimalOdds)
                    binding.btnHalftimeLineMoves.visibility = View.VISIBLE
                } else {
                    binding.tvHalftimeLine.text = "-"
                    binding.btnHalftimeLineMoves.visibility = View.INVISIBLE
                }

                if (game.HalftimeOverUnder != null) {
                    binding.layoutHalftimeOverUnder.visibility = View.VISIBLE
                    binding.tvHalftimeOverUnder.text = game.getOverUnderText(true)
                } else {
                    binding.layoutHalftimeOverUnder.visibility = View.INVISIBLE
                }
            }
        }

        // the place bet button is offered while the game is being played
        binding.btnPlaceBet.visibility = if (showPlaceBetButton && game.Status == 2) View.VISIBLE else View.GONE
    }
}
