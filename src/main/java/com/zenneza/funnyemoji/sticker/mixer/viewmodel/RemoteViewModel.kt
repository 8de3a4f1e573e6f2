/*
 * Exposes remote sticker suggestions as LiveData and per-category stickers as a Flow, all fetched
 * through RemoteRepository. The top-level onState extension unpacks a Flow's UiState values into
 * loading, success and error callbacks.
 */
package com.zenneza.funnyemoji.sticker.mixer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import app.share.UiState
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import kotlinx.coroutines.flow.Flow
import com.zenneza.funnyemoji.sticker.mixer.repository.RemoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The suggestion lists from the remote API: the main host's, and the backup host's that a screen
 * turns to when the first reports an error. Each list loads once, when it is first observed.
 */
@HiltViewModel
class RemoteViewModel @Inject constructor(private val repository: RemoteRepository) : ViewModel() {
    /**
     * by lazy defers the repository call until this property is first read. The ViewModel keeps
     * the result across configuration changes, so a recreated screen gets the cached state instead
     * of making a second request.
     */
    val suggestList: LiveData<UiState> by lazy {
        // postValue lets the repository's callback deliver from any thread; each value it delivers
        // is cast to UiState and replaces the previous one.
        MutableLiveData<UiState>().also { data -> repository.getSuggestData { data.postValue(it as UiState) } }
    }

    /**
     * This loads independently of suggestList, so reading one never starts the other.
     */
    val suggestListBackup: LiveData<UiState> by lazy {
        MutableLiveData<UiState>().also { data -> repository.getSuggestDataBackup { data.postValue(it as UiState) } }
    }

    /** A sticker category's stickers. */
    fun getDataDetail(type: String): Flow<UiState> = repository.getDataDetail(type)
}

/** Hands each state of a sticker list to its handler, until the flow ends. */
suspend fun Flow<UiState>.onState(onLoading: () -> Unit, onSuccess: (List<DataRemoteModel>) -> Unit, onError: (String) -> Unit) =
    collect { state ->
        @Suppress("UNCHECKED_CAST")
        when (state) {
            is LoadingState -> onLoading()
            is SuccessState -> onSuccess(state.items as List<DataRemoteModel>)
            is ErrorState -> onError(state.error)
        }
    }
