/*
 * Wraps a coroutine Job as a Coil request delegate; equality, hash code and string form all come
 * from the wrapped job, so two delegates are equal exactly when their jobs are equal.
 */
package valvovia;

import coil3.request.RequestDelegate;

import kotlinx.coroutines.Job;

public final class BaseRequestDelegate implements RequestDelegate {
    public final Job job;

    public BaseRequestDelegate(Job job) {
        this.job = job;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof BaseRequestDelegate) && this.job.equals(((BaseRequestDelegate) other).job);
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ")";
    }
}
