package app.callback;

import android.os.Handler;

public interface RendererFactory {
   /**
    * Returns the renderers a player uses, built with the given handler and outputs.
    */
   androidx.media3.exoplayer.o_2[] createRenderers(Handler handler, androidx.media3.exoplayer.f_2.b_2 videoListener, androidx.media3.exoplayer.f_2.b_2 audioListener, androidx.media3.exoplayer.f_2.b_2 textOutput, androidx.media3.exoplayer.f_2.b_2 metadataOutput);
}
