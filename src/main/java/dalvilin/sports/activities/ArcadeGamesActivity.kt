/*
 * Shows a spinner until the view model's game list first arrives, then flattens the list into one
 * mixed row list that a single RecyclerView adapter draws with two view types. A null list is
 * treated as a failed load: the error text is shown and the list is emptied. Taps on a row and on
 * its preview button both go through openGame, which passes only a non-null URL to
 * UIUtils.sendLinkToCustomTabs.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderGamezopCategoryBinding
import dalvilin.sports.databinding.ListItemGamezopGameBinding
import dalvilin.sports.viewmodels.ArcadeGamesActivityViewModel
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.utils.UIUtils

/**
 * Gamezop arcade games (drawer "Arcade games", nav destination arcadeGamesActivity): the games of
 * [ArcadeGamesActivityViewModel] listed under a header per category; a game opens its GameURL, its
 * preview button its PreviewURL, in a custom tab.
 */
class ArcadeGamesActivity : AppCompatActivity() {

  private val viewModel: ArcadeGamesActivityViewModel by viewModels()
  private val adapter = GamesAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_arcade_games)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setTitle(R.string.nav_drawer_arcade_games)

    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = adapter

    val progressBar = findViewById<ProgressBar>(R.id.progressBar)
    val tvError = findViewById<TextView>(R.id.tvError)
    progressBar.visibility = View.VISIBLE
    // Each emission replaces the whole list, so the spinner is hidden on the first value, whether
    // that value is a list or null.
    viewModel.gamezopGames.observe(this) { games ->
      progressBar.visibility = View.GONE
      tvError.visibility = if (games == null) View.VISIBLE else View.GONE
      adapter.update(games ?: emptyList())
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  private fun openGame(url: String?) {
    // A game without a URL makes the tap do nothing.
    url?.let { UIUtils.sendLinkToCustomTabs(this, it) }
  }

  // category headers (String) and games (GamezopGame), in the order the categories first appear
  private inner class GamesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds String headers and game objects side by side; getItemViewType and onBindViewHolder
     * tell them apart by type, so a category must stay a String.
     */
    private val items = ArrayList<Any>()

    fun update(games: List<GamezopGame>) {
      items.clear()
      // groupBy keeps categories in first-appearance order and games in list order within each;
      // games in categories A, B, A give the rows "A", game 1, game 3, "B", game 2. A null
      // category is grouped under an empty-string header.
      for ((category, categoryGames) in games.groupBy { it.category ?: "" }) {
        items.add(category)
        items.addAll(categoryGames)
      }
      // Rows can move between groups on any update, so the whole list is redrawn.
      notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * 0 marks a header row and 1 a game row; onCreateViewHolder picks the binding from these
     * values.
     */
    override fun getItemViewType(position: Int) = if (items[position] is String) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      return if (viewType == 0) HeaderHolder(ListHeaderGamezopCategoryBinding.inflate(inflater, parent, false))
      else GameHolder(ListItemGamezopGameBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = items[position]
      if (holder is HeaderHolder) {
        holder.binding.textView.text = item as String
      } else if (holder is GameHolder) {
        val game = item as GamezopGame
        holder.binding.tvName.text = game.name
        holder.binding.tvDescription.text = game.description
        UIUtils.displayImage(holder.binding.ivThumbnail, game.thumbnailURL)
        // Holders are recycled, so the visibility and both click listeners are set on every bind,
        // replacing those of the game this holder showed before.
        holder.binding.btnShowPreview.visibility = if (game.previewURL.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.btnShowPreview.setOnClickListener { openGame(game.previewURL) }
        holder.binding.root.setOnClickListener { openGame(game.gameURL) }
      }
    }
  }

  private class HeaderHolder(val binding: ListHeaderGamezopCategoryBinding) : RecyclerView.ViewHolder(binding.root)

  private class GameHolder(val binding: ListItemGamezopGameBinding) : RecyclerView.ViewHolder(binding.root)
}
