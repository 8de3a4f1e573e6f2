package com.zenneza.funnyemoji.sticker.mixer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.share.UiState
import com.zenneza.funnyemoji.sticker.mixer.repository.RemoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The suggestion lists from the remote API: the main host's, and the backup host's that a screen
 * turns to when the first reports an error. Each list loads once, when it is first observed.
 */
@HiltViewModel
class RemoteViewModel @Inject constructor(private val repository: RemoteRepository) : ViewModel() {
    val suggestList: LiveData<UiState> by lazy {
        MutableLiveData<UiState>().also { data -> repository.getSuggestData { data.postValue(it as UiState) } }
    }

    val suggestListBackup: LiveData<UiState> by lazy {
        MutableLiveData<UiState>().also { data -> repository.getSuggestDataBackup { data.postValue(it as UiState) } }
    }
}
