/*
 * Runnable that reads a future's result through the dispatcher. When a result is present, it
 * delivers that result to the controller first and then records it under the stored load type.
 */
package app.session;

import concurrent.ResultFuture;

/**
 * Load task
 */
public final class LoadTask implements Runnable
{
    public final ResultDispatcher loader;
    public final ResultFuture key;
    public final MediaSessionCore.ControllerInfo request;
    public final int loadType;

    @Override
    public final void run()
    {
        ResultDispatcher dispatcher = loader;
        ResultFuture future = key;
        MediaSessionCore.ControllerInfo controller = request;
        int i = loadType;
        SessionResult data = (SessionResult) ResultDispatcher.getResult(future);
        // A null result means nothing is delivered or recorded, so the task does nothing.
        if (data != null)
        {
            dispatcher.deliver(controller, data);
            ResultDispatcher.record(i, data);
        }
    }

    public LoadTask(ResultDispatcher dispatcher, ResultFuture future, MediaSessionCore.ControllerInfo controller, int i)
    {
        loader = dispatcher;
        key = future;
        request = controller;
        loadType = i;
    }
}
