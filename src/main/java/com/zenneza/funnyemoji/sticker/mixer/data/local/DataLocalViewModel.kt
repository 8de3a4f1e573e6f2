/*
 * Exposes a local emoji store, grouped by package name, to the UI through one repository that init
 * builds from the database DAO. Every write and non-LiveData query runs on the IO dispatcher
 * inside viewModelScope. The longer operations report progress as LoadingState, then SuccessState
 * or ErrorState, through LiveData or a callback.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState

import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataLocalViewModel(application: Application): AndroidViewModel(application) {

    var repository : DataLocalRepository

    init {
        val emojiDao = DataLocalDatabase.getDatabase(application).dao()
        repository = DataLocalRepository(emojiDao)
    }

    fun insert(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A package is recorded as a row with a null first field and empty name and url,
            // holding only the package name.
            repository.insert(DataLocalEntity(null, "", "", packageName))
        }
    }

    fun getEmojis(packageName: String): LiveData<List<DataLocalEntity>> {
        return repository.getAllEmoji(packageName)
    }

    fun getUrlEmoji(packageName: String): LiveData<List<String>> {
        return repository.getAllUrl(packageName)
    }

    /**
     * This is a getter, so each read creates a fresh LiveData and starts a fresh query; observers
     * must keep the instance they got.
     */
    val packageName: MutableLiveData<Any> get() = run {
        val data = MutableLiveData<Any>()
        data.postValue(LoadingState)
        viewModelScope.launch(Dispatchers.IO) {
            val listData = mutableListOf<PackageModel>()
            repository.getPackages().forEach {name->
                // skip the reserved icon package
                if(name != "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK")
                    listData.add(
                        PackageModel(
                            name,
                            repository.getUri(name)
                        )
                    )
            }
            // Stored order is reversed for display, so packages read as A, B, C are posted as C,
            // B, A.
            listData.reverse()
            delay(500)
            data.postValue(SuccessState(listData))
        }
        data
    }

    fun checkPackageExists(packageName: String, result: (Any) -> Unit) {
        result.invoke(LoadingState)
        viewModelScope.launch(Dispatchers.IO) {
            // The meaning is inverted: SuccessState(true) means no row uses the name (count 0), so
            // it is free. The second callback runs on an IO thread.
            if (repository.checkPackageExists(packageName) > 0)
                result.invoke(SuccessState(false))
            else
                result.invoke(SuccessState(true))
        }
    }

    fun insert(name: String, url: String, packageNameList: ArrayList<PackageModel>): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        data.postValue(LoadingState)
        viewModelScope.launch(
            Dispatchers.IO) {
            // collect the packages that already contain this emoji
            val def = async {
                val listWarning = mutableListOf<String>()
                packageNameList.forEach { packageModel ->
                    if (repository.checkEmojiExists(
                            url,
                            packageModel.name
                        ) != 0
                    ) {
                        listWarning.add(packageModel.name)
                    }
                }
                // With warnings such as A and B, this waits 1.5 s, posts ErrorState("[A, B]") and
                // returns false, so no SuccessState follows.
                if (listWarning.isEmpty()) {
                    true
                }
                else {
                    delay(1500)
                    data.postValue(ErrorState(listWarning.toString()))
                    false
                }
            }
            // Runs alongside the check. It waits 1.5 s, then awaits its verdict, so success
            // arrives about 1.5 s after the call.
            launch {
                delay(1500)
                if (def.await()) {
                    // Each package is checked again before inserting, so rows added meanwhile are
                    // not duplicated.
                    packageNameList.forEach { packageModel ->
                        if (repository.checkEmojiExists(
                                url,
                                packageModel.name
                            ) == 0
                        ) {
                            repository.insert(
                                DataLocalEntity(
                                    null, name,
                                    url, packageModel.name
                                )
                            )
                        }
                    }
                    data.postValue(SuccessState(true))
                }
            }
        }
        return data
    }

    fun deleteEmoji(uri: String, packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both the uri and the package name are passed, so the delete targets that emoji
            // within that one package.
            repository.deleteEmoji(uri, packageName)
        }
    }

    fun deletePackage(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deletePackage(packageName)
        }
    }

    fun insertIcon(dataLocalEntity: DataLocalEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes a caller-built entity as is, unlike the package insert, which fills in empty
            // fields.
            repository.insert(dataLocalEntity)
        }
    }

}
