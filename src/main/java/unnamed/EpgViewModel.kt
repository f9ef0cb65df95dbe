/*
 * Feeds the leanback guide binding: the categories and the selected name drive its chips, and the
 * channels drive its channel cards.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The guide: the stored EPG's categories, and the channels of the chosen one with their shows.
 * The first category is chosen until another is selected.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EpgViewModel(private val epg: EpgDataSource) : BaseViewModel() {

    /**
     * Stays null until selectCategory runs; null stands for the first category.
     */
    private val selected = MutableStateFlow<String?>(null)

    /**
     * A null category name becomes an empty string, and a failed load gives no categories.
     */
    private val categoriesFlow = epg.observeAllEpg().map { result -> result.getOrDefault(emptyList()).map { it.name.orEmpty() } }

    val categories: LiveData<List<String>> = categoriesFlow.toLiveData()

    val selectedCategory: LiveData<String?> = selected.toLiveData()

    /**
     * When the selection or the category list changes, flatMapLatest drops the previous category
     * query and starts a new one. For example, with [News, Sports] and nothing selected, News is
     * loaded; selecting Sports cancels that query. A failed result gives no channels.
     */
    val channels: LiveData<List<GuideChannel>> = selected.flatMapLatest { name ->
        categoriesFlow.flatMapLatest { names -> epg.observeEpgByCategory(name ?: names.firstOrNull()) }
    }.map { result ->
        result.getOrDefault(emptyList()).map { show ->
            GuideChannel(show.channelId, show.name.orEmpty(), show.icon.orEmpty(),
                show.programs.map { GuideProgram(it.start, it.end, it.id, it.title, show.channelId) })
        }
    }.toLiveData()

    fun selectCategory(category: String) {
        selected.value = category
    }
}
