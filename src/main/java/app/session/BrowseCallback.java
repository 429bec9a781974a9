package app.session;

/**
 * Controller listener that is also told when browsing is dismissed.
 */
public interface BrowseCallback extends ControllerBase.Listener {
    void onDismiss();
}
