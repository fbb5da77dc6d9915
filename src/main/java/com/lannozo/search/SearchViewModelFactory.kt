/*
 * Builds a SearchViewModel from the given Context plus a new SearchRepository and UserRepository.
 * Any other requested ViewModel class throws IllegalArgumentException.
 */
package com.lannozo.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.repository.SearchRepository

/**
 * Factory for creating [SearchViewModel]
 */
class SearchViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            // The unchecked cast holds because the check above confirms T accepts SearchViewModel.
            return SearchViewModel(context, SearchRepository(), UserRepository()) as T
        }

        throw IllegalArgumentException("Unknown SearchViewModelFactory class")
    }
}
