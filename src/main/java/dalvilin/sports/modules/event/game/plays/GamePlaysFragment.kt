package dalvilin.sports.modules.event.game.plays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dalvilin.sports.databinding.FragmentGamePlaysBinding
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.Resource

class GamePlaysFragment : Fragment() {
    //reference to activity viewModel
    private val activityViewModel: GameActivityViewModel by activityViewModels()

    //reference to fragment viewModel
    private val viewModel: ViewModel by viewModels()

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var _binding: FragmentGamePlaysBinding? = null

    //Adapters
    private var gameDrivesAdapter: GameDrivesAdapter? = null
    private var gameIndicesAdapter: GameIndicesAdapter? = null

    //Lifecycle
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The fragment attaches the returned view itself, so it isn't attached to the container
        // here.
        _binding = FragmentGamePlaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    //Set up selectors and observe the game and its drives
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //scoring type selector
        binding.buttonGroupScoring.check(if (viewModel.gamePlaysScoringType == 0) binding.btnShowAllPlays.id else binding.btnShowScoring.id)
        binding.buttonGroupScoring.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // 0 shows all plays and 1 shows scoring plays only; updateList treats exactly 1 as
                // scoring mode.
                viewModel.gamePlaysScoringType = if (checkedId == binding.btnShowAllPlays.id) 0 else 1
                updateList()
            }
        }

        //sorting type selector
        binding.buttonGroupSorting.check(if (viewModel.gamePlaysSortingType == 0) binding.btnSortAscending.id else binding.btnSortDescending.id)
        binding.buttonGroupSorting.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // 0 sorts ascending and 1 sorts descending; updateList passes ascending as
                // gamePlaysSortingType == 0.
                viewModel.gamePlaysSortingType = if (checkedId == binding.btnSortAscending.id) 0 else 1
                updateList()
            }
        }

        //swipe to refresh plays
        binding.swipeLayout.setOnRefreshListener {
            getPlays()
        }

        //observe game
        activityViewModel.game.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                it.data?.let { game ->
                    //setup adapters if we haven't already
                    if(binding.rlGameDrives.adapter == null || binding.rlGameIndices.adapter == null){
                        // The game observer fires on every game update, but setupAdapters adds a
                        // divider and a scroll listener each time it runs, so it only runs while
                        // either list still has no adapter to keep them from stacking.
                        setupAdapters(game)
                    }

                    //get updated plays
                    getPlays()
                }
            }
        }

        viewModel.gameDrives.observe(viewLifecycleOwner) {
            //when making the request
            if (it is Resource.Loading) {
                // A swipe refresh already shows its own spinner, so the progress bar is only shown
                // for loads not started by a swipe.
                if (!binding.swipeLayout.isRefreshing)
                    binding.progressBar.show()
                binding.tvNoPlays.visibility = View.GONE
            }

            //when an error has occurred
            else if (it is Resource.Error) {
                binding.progressBar.hide()
                binding.swipeLayout.isRefreshing = false

                val snackbar =
                    Snackbar.make(binding.root, "error loading", Snackbar.LENGTH_INDEFINITE)
                // An indefinite snackbar stays until it is dismissed, so Reload is the way to
                // retry after an error.
                snackbar.setAction("Reload") {
                    getPlays()
                }.show()
            }

            //when the response was fetched successfully
            else if (it is Resource.Success) {
                binding.progressBar.hide()
                binding.swipeLayout.isRefreshing = false
                val data = it.data
                // Both a null list and an empty list show the "no plays" message instead of the
                // list.
                if (data.isNullOrEmpty()) {
                    binding.rlGameDrives.visibility = View.GONE
                    binding.tvNoPlays.visibility = View.VISIBLE
                } else {
                    binding.rlGameDrives.visibility = View.VISIBLE
                    binding.tvNoPlays.visibility = View.GONE

                    // updateList reads viewModel.gameDrives.value, which at this point holds this
                    // same Success.
                    updateList()
                }
            }
        }
    }

    //Setup plays recycler view and associated adapters
    private fun setupAdapters(game: Game) {
        //Adapter for drive headers
        run {
            //drive plays recyclerview
            binding.rlGameDrives.addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    DividerItemDecoration.VERTICAL
                )
            )

            //game drives adapter
            gameDrivesAdapter = GameDrivesAdapter(game)
            binding.rlGameDrives.adapter = gameDrivesAdapter

            //when the drive plays view scrolls
            binding.rlGameDrives.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //get the layout manager of the recyclerview
                    val mgr = binding.rlGameDrives.layoutManager as LinearLayoutManager

                    //get the first visible item
                    val firstVisibleItem = mgr.findFirstVisibleItemPosition()

                    //get the header index for the first visible item
                    val firstVisibleIndex =
                        gameDrivesAdapter?.findHeaderIndexByPosition(firstVisibleItem)
                    // -1 means the first visible row has no header. Selection is only pushed when
                    // it differs, so scrolling within one drive doesn't reset the indices list on
                    // every pixel.
                    if (firstVisibleIndex != null && firstVisibleIndex != -1) {
                        //if the header of the first visible item is not the selected item
                        if (firstVisibleIndex != gameIndicesAdapter?.getSelection()) {
                            //update the selected item in the recyclerview
                            gameIndicesAdapter?.setSelection(firstVisibleIndex)
                        }
                    }
                }
            })
        }

        //Game indices adapter
        run {
            //initialize adapter
            val miniAdapter = GameIndicesAdapter(game)
            miniAdapter.setItemClickListener {
                //get position of selection
                val position =
                    gameDrivesAdapter?.findPositionByHeaderIndex(miniAdapter.getSelection())

                //if we're not at position -1, then we scroll to it
                if (position != null && position != -1) {
                    val llm = binding.rlGameDrives.layoutManager as LinearLayoutManager
                    // An offset of 0 puts the chosen drive's first row at the very top of the
                    // list.
                    llm.scrollToPositionWithOffset(position, 0)
                }
            }

            //set adapter
            gameIndicesAdapter = miniAdapter
            binding.rlGameIndices.adapter = miniAdapter
        }
    }

    //Request the game drives for the current game
    private fun getPlays() {
        val game = activityViewModel.game.value?.data
        // Nothing is requested until the activity holds a game.
        game?.let {
            //request game drives
            viewModel.getGameDrives(game.League_2, game.GameID, null)
        }
    }

    private fun updateList() {
        //is scoring drives
        val isScoringDrives = viewModel.gamePlaysScoringType == 1

        viewModel.gameDrives.value?.let{
            if(it is Resource.Success){
                //update the list
                gameDrivesAdapter?.updateWith(it.data, isScoringDrives, viewModel.gamePlaysSortingType == 0)

                //set the visibility of the game indices
                binding.rlGameIndices.visibility = if (isScoringDrives) View.GONE else View.VISIBLE

                //update if game indices aren't hidden
                if(!isScoringDrives){
                    //update game indices
                    gameIndicesAdapter?.updateWith(it.data, false, viewModel.gamePlaysSortingType == 0)
                }
            }
        }
    }
}
