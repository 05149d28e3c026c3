/*
 * Manages two league lists: an active list that can be reordered by dragging and an available list
 * to pick from. Each adapter reports adds and deletes through a listener. The activity responds by
 * refreshing the other adapter, which keeps the two lists in step. Drag handling is attached only
 * to the active list.
 */
package dalvilin.sports.modules.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import dalvilin.sports.databinding.ActivityLeagueEditBinding
import dalvilin.sportslib.common.interfaces.ListItemEditListener
import dalvilin.sportslib.common.interfaces.ListItemTouchHelper
import dalvilin.sportslib.common.ui.adapters.LeaguesActiveAdapter
import dalvilin.sportslib.common.ui.adapters.LeaguesAvailableAdapter
import dalvilin.sportslib.common.ui.views.SimpleItemTouchHelperCallback

class LeagueEditActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLeagueEditBinding

    /*******************************************
     * onCreate
     ******************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeagueEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Nested scrolling is turned off on both lists, so neither list takes part in nested
        // scrolling on its own.
        binding.rvActiveLeagues.isNestedScrollingEnabled = false
        binding.rvAvailableLeagues.isNestedScrollingEnabled = false

        val leaguesActiveAdapter = LeaguesActiveAdapter(this)
        val leaguesAvailableAdapter = LeaguesAvailableAdapter(this)

        // The callback is built around the active adapter, and the cast throws ClassCastException
        // if that adapter does not implement ListItemTouchHelper.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback((leaguesActiveAdapter as ListItemTouchHelper))
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvActiveLeagues)

        // When a drag should begin, the adapter passes a view holder, and this activity's touch
        // helper starts dragging it.
        leaguesActiveAdapter.setOnStartDragListener { holder ->
            touchHelper.startDrag(holder)
        }
        leaguesActiveAdapter.setItemEditListener(object : ListItemEditListener {
            override fun onAddedItem() {
            }

            override fun onDeletedItem() {
                // A league deleted from the active list reloads the available adapter so the
                // league can be picked again.
                leaguesAvailableAdapter.refresh()
            }
        })
        binding.rvActiveLeagues.adapter = leaguesActiveAdapter

        leaguesAvailableAdapter.setItemEditListener(object : ListItemEditListener {
            override fun onAddedItem() {
                // A league added from the available list reloads the active adapter so it shows
                // there.
                leaguesActiveAdapter.refresh()
            }

            override fun onDeletedItem() {
            }
        })
        binding.rvAvailableLeagues.adapter = leaguesAvailableAdapter
    }

    /*******************************************
     * onSupportNavigateUp
     ******************************************/
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
