/*
 * Bundles several small callbacks into one class whose behaviour depends on the single payload
 * and, for listener and mapper calls, on kind. The largest path, onFileReady, reads a downloaded
 * file into named float tensors, renames them through the model's key mapping and builds a Model.
 * For each task in the payload list, it then reuses or fetches a rule file and passes that file,
 * with the model, to a FileReadyHandler. The other methods release a connection entry, notify a
 * controller of disconnection, forward player state to listeners, count down a latch when a task
 * finishes, or delegate mapping to ad SDK helpers.
 */
package app.callback;

import android.os.RemoteException;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.session.callback.FileReadyHandler;
import app.charset.Charsets;
import app.function.Mapper;
import app.link.FileDownloadTask;
import app.media.PlaybackParameters;
import app.media.Player;
import app.model.Model;
import app.model.ModelFiles;
import app.model.ModelManager;
import app.model.Tensor;
import app.safety.CrashShield;
import app.session.ConnectionManager;
import app.session.LegacyController;
import app.session.MediaSession;
import app.session.PlayerInfo;
import app.session.SessionImpl;
import app.text.Strings;
import app.util.Consumer;
import app.util.ListenerSet;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContinuationCallback implements ListenerSet.Event, Consumer, SessionImpl.ControllerTask, Mapper, FileDownloadTask.Callback, Continuation {
    /**
     * Read only by invoke and apply; onFileReady, accept, run and then ignore it.
     */
    public final int kind;
    /**
     * Its expected type depends on the method called: a task list for onFileReady, a latch for
     * then, player or controller state for invoke, and a mapper or native ad for apply.
     */
    public final Object payload;

    public ContinuationCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * A read or parse failure, or a crash flag already set for ModelFiles, leaves tensors null, so
     * no model is built and no rule file is requested; nothing is reported to the caller in that
     * case.
     */
    @Override
    public final void onFileReady(File file) {
        String ruleFileName;
        Model model;
        HashMap tensors;
        Map keyMapping;
        String key;
        List list = (List) this.payload;
        HashMap remapped = null;
        if (!CrashShield.isObjectCrashing(ModelFiles.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the whole file length and sizes the buffer; if fewer
                // bytes arrive, readFully throws, and the catch below turns that into a null
                // result.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // Layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
                if (available < 4) {
                    tensors = null;
                } else {
                    // The header length is the first four bytes read little-endian. For example,
                    // bytes 0x20 0x00 0x00 0x00 give 32, so the JSON spans bytes 4 to 35 and
                    // tensor data starts at offset 36.
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = wrap.getInt();
                    // Rejects a file too short to hold the four length bytes plus the declared
                    // header.
                    if (available < headerLength + 4) {
                        tensors = null;
                    } else {
                        JSONObject header = new JSONObject(new String(bytes, 4, headerLength, Charsets.UTF_8));
                        JSONArray names = header.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int index = 0; index < length; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Names are sorted, so tensor blocks are read in alphabetical order of
                        // name, and the file's data blocks must be laid out in that same order;
                        // the JSON key order is not used.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap();
                        int offset = headerLength + 4;
                        for (int index = 0; index < length; index++) {
                            String name = keys[index];
                            if (name != null) {
                                JSONArray shapeArray = header.getJSONArray(name);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                // The element count is the product of the shape's dimensions. A
                                // shape of [2, 3] gives 6 floats, or 24 bytes, and an empty shape
                                // gives 1 float.
                                int count = 1;
                                for (int dimension = 0; dimension < dimensions; dimension++) {
                                    int size = shapeArray.getInt(dimension);
                                    shape[dimension] = size;
                                    count *= size;
                                }
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // If any tensor's data would run past the end of the file, the
                                // whole parse is discarded, not just that tensor.
                                if (end > available) {
                                    parsed = null;
                                    break;
                                } else {
                                    ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                    data.order(ByteOrder.LITTLE_ENDIAN);
                                    Tensor tensor = new Tensor(shape);
                                    FloatBuffer floatBuffer = data.asFloatBuffer();
                                    // Copies exactly count floats into the tensor's own array,
                                    // then offset moves past this block so the next name reads the
                                    // following bytes.
                                    floatBuffer.get(tensor.data, 0, count);
                                    parsed.put(name, tensor);
                                    offset = end;
                                }
                            }
                        }
                        tensors = parsed;
                    }
                }
            } catch (Exception unused) {
                tensors = null;
            } catch (Throwable throwable) {
                CrashShield.handleThrowable(ModelFiles.class, throwable);
                tensors = null;
            }
        } else {
            tensors = null;
        }
        if (tensors != null) {
            remapped = new HashMap();
            if (!CrashShield.isObjectCrashing(Model.class)) {
                try {
                    // If Model is already flagged or reading the mapping throws, keyMapping stays
                    // null and every tensor keeps its original name.
                    keyMapping = Model.keyMapping;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(Model.class, throwable);
                    keyMapping = null;
                }
            } else {
                keyMapping = null;
            }
            Iterator it = tensors.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                key = (String) entry.getKey();
                // Names absent from the mapping pass through unchanged, while a name mapped to
                // null aborts the whole remapping, so no model is built. With mapping {a→b},
                // tensor a is stored as b and c stays c; if two names map to the same key, the one
                // iterated last replaces the other.
                if (keyMapping != null && keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        remapped = null;
                        break;
                    }
                }
                remapped.put(key, entry.getValue());
            }
        }
        if (remapped != null) {
            try {
                // An exception from the Model constructor yields no model, so no task receives a
                // rule file.
                model = new Model(remapped);
            } catch (Exception unused) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (ModelManager.TaskInfo task : (List<ModelManager.TaskInfo>) list) {
                // The rule file name is built from the task's name, its version and the _rule
                // text, so each task version looks for its own file in the model files directory.
                ruleFileName = Strings.concat(new StringBuilder().append(task.name).append('_'), task.version, "_rule");
                String ruleUrl = task.ruleUrl;
                FileReadyHandler fileReadyHandler = new FileReadyHandler(task, 6, model);
                File ruleFile = new File(ModelFiles.directory(), ruleFileName);
                // A task with no rule URL, or whose rule file already exists, goes straight to the
                // handler with that file, which may not exist; otherwise a download task is
                // started for the URL, with the handler as its callback.
                if (ruleUrl == null || ruleFile.exists()) {
                    fileReadyHandler.onFileReady(ruleFile);
                } else {
                    new FileDownloadTask(ruleUrl, ruleFile, fileReadyHandler).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Ignores the payload and releases the consumed item, which must be a connection entry.
     */
    @Override
    public final void accept(Object item) {
        ((ConnectionManager.Entry) item).release();
    }

    /**
     * Tells the controller callback it is disconnected, ignoring seq and the payload.
     */
    @Override
    public final void run(MediaSession.ControllerCallback callback, int seq) throws RemoteException {
        callback.onDisconnected();
    }

    @Override
    public final void invoke(Object listener) {
        // kind picks both the listener method and the payload cast. Kind 2 and every value above 4
        // fall to the metadata branch, which expects a LegacyController payload.
        switch (kind) {
            case 0:
                ((Player.Listener) listener).onTracksChanged(((PlaybackInfo) this.payload).trackSelection.tracks);
                return;
            case 1:
                ((Player.Listener) listener).onPlaybackParametersChanged((PlaybackParameters) this.payload);
                return;
            case 3:
                ((Player.Listener) listener).onLoadingChanged(((PlayerInfo) this.payload).isLoading);
                return;
            case 4:
                ((Player.Listener) listener).onRepeatModeChanged(((LegacyController.ControllerState) this.payload).playerInfo.repeatMode);
                return;
            default:
                ((Player.Listener) listener).onMetadataChanged(((LegacyController) this.payload).currentState.playerInfo.metadata);
        }
    }

    @Override
    public final Object then(Task task) {
        // Counts down whether the task succeeded, failed or was cancelled, so a waiting thread is
        // released in every case; the continuation's result is null.
        CountDownLatch countDownLatch = (CountDownLatch) this.payload;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final Object apply(Object item) {
        // Kind 7 treats the payload as a mapper for one static helper; every other kind treats it
        // as a native ad for another.
        switch (kind) {
            case 7:
                return com.applovin.impl.sdk.ad.b_2.C((Mapper) this.payload, (tl) item);
            default:
                return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) this.payload, (tl) item);
        }
    }
}
