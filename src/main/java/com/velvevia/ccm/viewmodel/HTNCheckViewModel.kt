/*
 * Starts a blood pressure upload and publishes its result. uploadBPReading runs the repository
 * call in viewModelScope and posts only a non-null result, so a null result leaves observers with
 * their previous value. Both the repository and the MutableLiveData are created lazily, and
 * getBpUploadResult returns that same instance typed as read-only LiveData.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.repository.BPRepository
import com.velvevia.ccm.repository.BPUploadResult
import kotlinx.coroutines.launch

class HTNCheckViewModel : ViewModel() {
    private val repositoryLazy = lazy(CheckRepositoryProvider)
    fun getRepository() = repositoryLazy.value

    private val uploadResultLazy = lazy(UploadResultProvider)
    private fun getUploadResultLiveData() = uploadResultLazy.value
    fun getBpUploadResult(): LiveData<BPUploadResult> = getUploadResultLiveData()

    fun uploadBPReading() {
        viewModelScope.launch {
            getRepository().uploadBPReading()
                ?.let { uploadResult ->
                    getUploadResultLiveData().postValue(uploadResult)
                }
        }
    }
}

private object CheckRepositoryProvider : Function0<BPRepository> {
    override fun invoke() = BPRepository()
}

/**
 * Lazy initializer that creates one empty MutableLiveData per view model, with no value until the
 * first upload result.
 */
private object UploadResultProvider : Function0<MutableLiveData<BPUploadResult>> {
    override fun invoke() = MutableLiveData<BPUploadResult>()
}
