/*
 * Async transform that wraps a list into a PositionedItems carrying a fixed type and timeout. The
 * returned future is already complete, so no work is deferred or run on another thread.
 */
package app.session;

import java.util.List;

import app.concurrent.AsyncTransform;
import app.concurrent.ResultFuture;
import app.concurrent.Results;

public final class ListFlowMapper implements AsyncTransform {
    public final int type;
    public final long timeout;

    @Override
    public final ResultFuture apply(Object obj) {
        int type = this.type;
        long timeout = this.timeout;
        List list = (List) obj;
        // The incoming object must be a List, or the cast throws before any future is made.
        return Results.completed(new Session.PositionedItems(type, list, timeout));
    }

    public ListFlowMapper(int type, long timeout) {
        this.type = type;
        this.timeout = timeout;
    }
}
