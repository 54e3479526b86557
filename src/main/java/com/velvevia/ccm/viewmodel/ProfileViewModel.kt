/*
 * Publishes the user profile from UserRepository as LiveData: loadProfile collects the repository
 * flow in viewModelScope and posts each value, and getProfileData gives observers a view that
 * skips consecutive equal values.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.repository.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * ViewModel for user profile operations.
 */
class ProfileViewModel : ViewModel() {
    /**
     * Lazy, so the repository is built on first access, normally in loadProfile.
     */
    private val repository by lazy { UserRepository(false) }
    
    private val profileLiveData = MutableLiveData<UserRepository.ProfileData>()
    
    /**
     * Each call wraps the LiveData in a new distinctUntilChanged instance, so observers should
     * keep one reference.
     */
    fun getProfileData(): LiveData<UserRepository.ProfileData> = profileLiveData.distinctUntilChanged()
    
    /**
     * Loads the user profile data.
     */
    fun loadProfile() {
        viewModelScope.launch {
            // postValue is used so values can be posted from any thread.
            repository.getProfile().collectLatest { data ->
                profileLiveData.postValue(data)
            }
        }
    }
}
