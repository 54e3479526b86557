package com.gardafen.members.sdk.utils.operations

/**
 * Abstract class that represents an operation with a result
 *
 * @param <T> the [OperationResult.data] type
 */
abstract class ResultOperation<T> : Operation() {
    /**
     * Set only once, by the first non-null result; later results are ignored.
     */
    var result: OperationResult<T>? = null
        private set

    private val resultListeners: MutableList<ResultListener<T>> = mutableListOf()

    /**
     * Runs resultWork, so a subclass must override it or this throws
     * UnsupportedOperationException.
     */
    override fun work(): OperationStatus =
        resultWork().also {
            setResult(it)
        }.status

    override suspend fun workAsync(): OperationStatus =
        resultWorkAsync().also {
            setResult(it)
        }.status

    /**
     * @see [ResultListener]
     */
    fun addResultListener(listener: ResultListener<T>) {
        // Listeners added after the result is set are not called for it.
        resultListeners.add(listener)
    }

    /**
     * Called from [work] operation, to get the result data and map it to [OperationResult]
     *
     * @return The [OperationResult] object representing the operation
     */
    open fun resultWork(): OperationResult<T> {
        // Subclasses override only the variant they support; the other fails fast here.
        throw UnsupportedOperationException("method not defined")
    }

    /**
     * Called from [workAsync] operation, to get the result data and map it to [OperationResult]
     *
     * @return The [OperationResult] object representing the operation
     */
    open suspend fun resultWorkAsync(): OperationResult<T> {
        throw UnsupportedOperationException("method not defined")
    }

    private fun notifyListeners(result: OperationResult<T>) {
        resultListeners.forEach {
            it.onResult(result)
        }
    }

    private fun setResult(result: OperationResult<T>?) {
        // The first non-null result wins, so listeners are notified at most once per operation.
        if (result != null && this.result == null) {
            this.result = result
            notifyListeners(result)
        }
    }

    data class OperationResult<T>(
        val status: OperationStatus,
        val data: T? = null
    )

    /**
     * Callback interface for when a [ResultOperation] has completed.
     *
     * Implement this to retrieve the resulting operation data, according to the [OperationStatus]
     */
    fun interface ResultListener<T> {
        /**
         * Operation callback listener
         *
         * @param result The result of the finished operation
         */
        fun onResult(result: OperationResult<T>)
    }
}
