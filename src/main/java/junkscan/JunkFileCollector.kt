package junkscan

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState
import model.JunkItem

/**
 * Every junk item of a state, all categories together.
 */
fun JunkFileCollector(state: JunkLoadingState): List<JunkItem> = state.allCategoryFiles
