/*
 * A bottom sheet where the user chooses which leagues give pick alerts for one tout. show() stores
 * the tout as JSON in the arguments. onViewCreated parses it, loads the leagues saved for that
 * tout from LocalStorage, and gives the adapter one selection list that the adapter edits in
 * place. When the sheet is dismissed, that list is passed to the host activity, but only if the
 * host is a ToutsActivity.
 */
package dalvilin.sportslib.picks.touts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.databinding.FragmentToutNotificationsBinding
import dalvilin.sportslib.picks.activities.ToutsActivity
import dalvilin.sportslib.utils.ApplicationUtils

class ToutNotificationsFragment : BottomSheetDialogFragment() {

    companion object {
        private const val kExtraTout = "kExtraTout"

        // League ids offered for pick alerts
        private val leagueIds = intArrayOf(1, 2, 3, 4, 5, 6, 12)

        fun show(fragmentManager: FragmentManager, tout: Tout) {
            val frag = ToutNotificationsFragment()
            val args = Bundle()
            // The tout is stored in the Bundle as a JSON string and read back in onViewCreated
            // under the same key.
            args.putString(kExtraTout, JSONObjectCreator.createJson(tout))
            frag.arguments = args
            frag.show(fragmentManager, ToutNotificationsFragment::class.java.canonicalName)
        }
    }

    private var _binding: FragmentToutNotificationsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because the !! throws while
     * _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: SettingsAdapter
    private lateinit var tout: Tout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentToutNotificationsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tout = JSONObjectCreator.createObject(arguments?.getString(kExtraTout), Tout::class.java)
        val localStorage = LocalStorage.from(context)

        val leagues = mutableListOf<League>()
        val notificationLeagues = arrayListOf<Int>()
        notificationLeagues.addAll(localStorage.getPickNotificationsForTout(tout.ToutID))
        var isEmpty = false
        // If nothing is saved for this tout, every league found below is preselected. For example,
        // saved [] with only leagues 1 and 2 found gives [1, 2].
        if (notificationLeagues.size == 0) {
            isEmpty = true
        }
        leagueIds.forEach { id ->
            val league = ApplicationUtils.getLeagueById(localStorage.leagues, id)
            // Ids with no match in the stored leagues are skipped, so the rows can be fewer than
            // leagueIds.
            if (league != null) {
                leagues.add(league)
                if (isEmpty) {
                    notificationLeagues.add(id)
                }
            }
        }

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            )
        )
        // The adapter changes notificationLeagues directly, and saveSettings reads that same list
        // through adapter.selectedLeagues.
        adapter = SettingsAdapter(leagues = leagues, selectedLeagues = notificationLeagues)
        binding.recyclerView.adapter = adapter
        binding.tvSetAlertsDescription.text =
            String.format(getString(R.string.touts_page_pick_alert_description), tout.ShortName)
    }

    // 保存设置
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal of the sheet, so there is no separate confirm step.
        saveSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun saveSettings() {
        val toutsActivity = activity
        // Under any other host activity, the selection is not passed on.
        if (toutsActivity is ToutsActivity) {
            toutsActivity.updateNotifications(
                tout,
                adapter.selectedLeagues
            )
        }
    }
}
