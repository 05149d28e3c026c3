/*
 * Shows a bottom sheet where the user edits the settings of one notification, then returns the
 * edited values through a callback when the sheet is dismissed. The companion's show puts the
 * notification (as JSON) and the league, game and team ids into the arguments, and attaches the
 * callback. Once the view exists, adapter callbacks add ids to or remove them from the ViewModel's
 * lists. A coroutine collects the ViewModel's uiState and, on success, fills the adapter with the
 * rows that the notification type calls for. On dismissal the same type picks which callback
 * method receives those lists, so the ViewModel lists are the state shared between editing and
 * saving.
 */
package dalvilin.sports.modules.notifications.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import dalvilin.sports.databinding.FragmentNotificationSettingsBinding
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator

class NotificationSettingsFragment : BottomSheetDialogFragment() {

    /**
     * Receives the edited values. One method is called per dismissal, chosen by NotificationType,
     * and none is called for a type other than 76, 82 or 56.
     */
    interface NotificationSettingsCompleted {
        fun onSaveNewsSources(notification: Notification, newsSources: List<Int>)
        fun onSaveLineTypes(notification: Notification, lineTypes: List<Int>, lineSubTypes: List<Int>)
        fun onSaveReminderTimes(notification: Notification, reminderTimes: List<Int>)
    }

    companion object {
        /**
         * Argument keys written by show. The notification is stored as a JSON string and the three
         * ids as ints.
         */
        const val kExtraNotification = "kExtraNotification"
        const val kExtraLeagueId = "kExtraLeagueId"
        const val kExtraGameId = "kExtraGameId"
        const val kExtraTeamId = "kExtraTeamId"

        /**
         * Sets both the callback and the arguments, so a fragment built another way has neither.
         * The callback is held in a plain field, not in the bundle.
         */
        fun show(fragmentManager: FragmentManager, notification: Notification, leagueId: Int, gameId: Int, teamId: Int, notificationSettingsCompleted: NotificationSettingsCompleted) {
            val fragment = NotificationSettingsFragment()
            fragment.notificationSettingsCompleted = notificationSettingsCompleted

            val bundle = Bundle()
            bundle.putString(kExtraNotification, JSONObjectCreator.createJson(notification))
            bundle.putInt(kExtraLeagueId, leagueId)
            bundle.putInt(kExtraGameId, gameId)
            bundle.putInt(kExtraTeamId, teamId)
            fragment.arguments = bundle

            // The canonical class name serves as the fragment's tag in the manager.
            fragment.show(fragmentManager, NotificationSettingsFragment::class.java.canonicalName)
        }
    }

    private var _binding: FragmentNotificationSettingsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    internal val binding get() = _binding!!
    var notificationSettingsCompleted: NotificationSettingsCompleted? = null
    /**
     * Scoped to this fragment rather than to its view, so the selection lists it holds stay alive
     * across view recreation and are still there when onDismiss reads them.
     */
    internal val viewModel: ViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SettingsAdapter()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        // Each handler keeps its list free of duplicates. Selecting an id that is already present
        // does nothing, and unselecting removes it. For example, selecting news source 5 twice and
        // then unselecting it leaves 5 absent.
        adapter.actionListener = (object: NotificationSettingsListener {
            override fun onNewsSourceSelected(source: NewsSource) {
                if(source.isSelected) {
                    if(!viewModel.selectedNewsSources.contains(source.NewsSourceID)) {
                        viewModel.selectedNewsSources.add(source.NewsSourceID)
                    }
                } else {
                    viewModel.selectedNewsSources.remove(source.NewsSourceID)
                }
            }

            override fun onSelectLineType(line: Int, selected: Boolean) {
                if (selected) {
                    if(!viewModel.lineTypes.contains(line)) {
                        viewModel.lineTypes.add(line)
                    }
                } else {
                    viewModel.lineTypes.remove(line)
                }
            }

            override fun onSelectLineSubType(line: Int, selected: Boolean) {
                if (selected) {
                    if(!viewModel.lineSubTypes.contains(line)) {
                        viewModel.lineSubTypes.add(line)
                    }
                } else {
                    viewModel.lineSubTypes.remove(line)
                }
            }

            override fun onSelectRemindTime(time: Int, selected: Boolean) {
                if (selected) {
                    if(!viewModel.reminderTimes.contains(time)) {
                        viewModel.reminderTimes.add(time)
                    }
                } else {
                    viewModel.reminderTimes.remove(time)
                }
            }
        })

        // repeatOnLifecycle cancels collection when the view lifecycle drops below STARTED and
        // restarts it on return, and each restart re-renders the rows from the ViewModel lists.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        when (it) {
                            is Resource.Success -> {
                                binding.progressBar.hide()
                                // 76: line types, 82: reminder times, 56: news sources
                                when (viewModel.notification.NotificationType) {
                                    76 -> {
                                        adapter.updateWithLineTypes(viewModel.lineTypes, viewModel.lineSubTypes, viewModel.leagueId)
                                    }
                                    82 -> {
                                        adapter.updateWithReminderTimes(viewModel.reminderTimes)
                                    }
                                    56 -> {
                                        // The description text is shown only for news-source
                                        // notifications.
                                        binding.tvNewsSourceDescription.visibility = View.VISIBLE
                                        adapter.updateWithNewsSources(viewModel.newsSources, viewModel.selectedNewsSources)
                                    }
                                }
                            }
                            is Resource.Loading -> binding.progressBar.show()
                            else -> {
                                // Any state other than Success or Loading only hides the progress
                                // bar and shows no rows.
                                binding.progressBar.hide()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on each dismissal, so the current lists are reported even when the user changed
     * nothing. If the callback is null, nothing is reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 76: line types, 82: reminder times, 56: news sources
        when (viewModel.notification.NotificationType) {
            76 -> {
                notificationSettingsCompleted?.onSaveLineTypes(viewModel.notification, viewModel.lineTypes, viewModel.lineSubTypes)
            }
            82 -> {
                notificationSettingsCompleted?.onSaveReminderTimes(viewModel.notification, viewModel.reminderTimes)
            }
            56 -> {
                notificationSettingsCompleted?.onSaveNewsSources(viewModel.notification, viewModel.selectedNewsSources)
            }
        }
    }
}
