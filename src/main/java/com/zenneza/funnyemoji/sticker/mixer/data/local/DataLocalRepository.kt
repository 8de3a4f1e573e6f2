/*
 * Forwards each call to DataLocalDao and hands back its result unchanged; only deletePackage adds
 * a step, checking the package first.
 */
package com.zenneza.funnyemoji.sticker.mixer.data.local

import androidx.lifecycle.LiveData

class DataLocalRepository(private val dao: DataLocalDao) {

    fun insert(emojiLocal: DataLocalEntity) {
        dao.insert(emojiLocal)
    }

    fun getAllUrl(packageName: String): LiveData<List<String>>{
        return dao.getAllUrlByPackageName(packageName)
    }

    fun getAllEmoji(packageName: String): LiveData<List<DataLocalEntity>>{
        return dao.getAllEmojiByPackageName(packageName)
    }

    fun getUri(packageName: String): String{
        return dao.getUrlByPackageName(packageName)
    }

    /**
     * The DAO's Int is a count, not a flag; deletePackage reads any value above zero as present.
     */
    fun checkPackageExists(packageName: String): Int {
        return dao.isExists(packageName)
    }

    fun checkEmojiExists(uri: String, packageName: String):Int{
        return dao.isEmojiExists(uri, packageName)
    }

    fun getPackages(): List<String>{
        return dao.getPackageNameList()
    }

    fun deletePackage(packageName: String){
        // A count of zero means no rows for this package name, so the delete is skipped.
        if(dao.isExists(packageName)>0){
            dao.deletePackageName(packageName)
        }
    }

    fun deleteEmoji(uri: String, packageName: String){
        dao.deleteRecord(uri, packageName)
    }
}
