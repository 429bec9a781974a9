/*
 * Bridges an OutcomeReceiver callback to a coroutine Continuation: a result resumes it with
 * success and an error resumes it with failure. The inherited AtomicBoolean is flipped by
 * compareAndSet, so only the first callback resumes the continuation and later ones are ignored.
 */
package outcome

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
        private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
