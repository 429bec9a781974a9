package permission;

import java.util.ArrayList;

/** Result of a {@link app.permission.PermissionRequest}. */
public interface PermissionCallback {

    /** Some or all of the requested permissions are granted; {@code allGranted} when every one is. */
    void onGranted(ArrayList<String> permissions, boolean allGranted);

    /** The permissions the user refused. */
    void onDenied(ArrayList<String> permissions);
}
