package lib.base.usecase

/**
 * Receives the outcome of a UseCase: a result (onSuccess, handed on to onNext) or an error
 * (onError, handed on to onFailure).
 */
open class UseCaseSubscriber<T> {
    open fun onSuccess(t: T) = onNext(t)

    open fun onNext(t: T) {}

    open fun onError(e: Throwable) = onFailure(e)

    open fun onFailure(throwable: Throwable) {}
}
