/*
 * Media controller listener that adds one callback for when the browse view is dismissed.
 */
package app.session;

import androidx.media3.session.MediaController;

public interface BrowseCallback extends MediaController.Listener {
    void onDismiss();
}
