/*
 * Counts down once per second from range to zero in the lifecycle scope and posts each step to
 * LiveData, mapping zero to the completion label. The running job is cached, so repeated timing
 * calls reuse it. forceFinish cancels the job and posts completion.
 */
package com.belnevan.mercer.core.usecase.countdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.mercer.core.vm.UseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class CountDownUseCase(
    private val completeLabel: String,
    private val range: Int = 60,
) : UseCase() {
    private var cache: Job? = null
    /**
     * Seeded through transform(range), so the completion label shows before any countdown runs.
     */
    private val export = MutableLiveData<Snippet>(transform(range))

    fun export(): LiveData<Snippet> = export

    fun checkJob(): Boolean {
        return cache?.isActive ?: false
    }

    fun job() = cache

    /**
     * Returns the cached job while it is active. With range 60, it emits 60 down to 0, which is 61
     * values, with zero posted after about sixty seconds.
     */
    suspend fun timing(): Job {
        cache?.apply {
            if (isActive) return this
        }
        val job = flow<Int> {
            for (i in range downTo 0) {
                emit(i)
                delay(1_000)
            }
        }
            .take(range + 1)
            .map { value -> if (value == 0) CountDownComplete(completeLabel) else CountDownValue(value) }
            .onEach { value ->
                export.postValue(value)
            }
            .launchIn(requireLifecycleScope())

        cache = job
        return job
    }

    // Both the starting value and zero show the completion label.
    private fun transform(value: Int): Snippet {
        return when(value) {
            0, range ->  CountDownComplete(completeLabel)
            else -> CountDownValue(value)
        }
    }

    fun forceFinish() {
        cache?.cancel()
        export.postValue(CountDownComplete(completeLabel))
        cache = null
    }
}
