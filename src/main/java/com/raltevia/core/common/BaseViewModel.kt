/*
 * Each instance creates its own BaseRepository, reassignable through the mutable mRepository.
 */
package com.raltevia.core.common

import androidx.lifecycle.ViewModel

import com.raltevia.core.http.kt.BaseRepository

open class BaseViewModel : ViewModel() {

    var mRepository: BaseRepository = BaseRepository()


}
